/*
 * Binds the dlg_notify_user_get_permission layout to typed fields. inflate creates the view tree
 * and passes its root to bind, which looks up five children by id in a fixed order and throws with
 * the resource name of the first one missing. vgBody and getRoot both give the root
 * ConstraintLayout, since bind casts the root rather than searching for it.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class NotifyPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Required like the others: a layout without tv_title cannot be bound at all.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final ConstraintLayout vgBody;

  private NotifyPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView textConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull ConstraintLayout vgBody) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.textConfirm = textConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vgBody = vgBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root during inflation; attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_notify_user_get_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPermissionDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run in the order bottom_divider, textConfirm, tv_desc, tv_title, v_bg. If both
    // tv_desc and v_bg are missing, only tv_desc is reported, because the first break ends the
    // search.
    missingId: {
      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // The TextView cast is applied on assignment, so a view of another class here throws
      // ClassCastException rather than the missing-view error.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      ConstraintLayout vgBody = (ConstraintLayout) rootView;

      return new NotifyPermissionDialogBinding((ConstraintLayout) rootView, bottomDivider,
          textConfirm, tvDesc, tvTitle, vBg, vgBody);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
