/*
 * Binds the dlg_multi_user_in_class_room_pad layout to typed fields. inflate creates the view tree
 * and passes its root to bind, which finds four children by id in order and throws, naming the
 * first id not found, if any is absent. vgBody is the root itself, so vgBody and getRoot return
 * the same ConstraintLayout.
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

public final class MultiUserInClassDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vBg;

  @NonNull
  public final ConstraintLayout vgBody;

  private MultiUserInClassDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView textConfirm, @NonNull TextView tvDesc,
      @NonNull View vBg, @NonNull ConstraintLayout vgBody) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.textConfirm = textConfirm;
    this.tvDesc = tvDesc;
    this.vBg = vBg;
    this.vgBody = vgBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiUserInClassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiUserInClassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dlg_multi_user_in_class_room_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiUserInClassDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Worked case: if bottom_divider and textConfirm are found but tv_desc is not, the break
    // leaves id at ViewIds.tv_desc and only that id is reported.
    missingId: {
      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.textConfirm;
      // The assignment casts to TextView, so a view that is not a TextView under textConfirm
      // throws ClassCastException here.
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout vgBody = (ConstraintLayout) rootView;

      return new MultiUserInClassDialogBinding((ConstraintLayout) rootView, bottomDivider,
          textConfirm, tvDesc, vBg, vgBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
