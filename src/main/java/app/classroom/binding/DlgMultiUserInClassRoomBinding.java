/*
 * Gives typed access to the views of the dlg_multi_user_in_class_room layout: a description, a
 * confirm text, a background view and a bottom divider. The inflate overloads create the root and
 * pass it to bind. bind finds each of the four children in order and wraps them with the root in a
 * binding. Unlike the permission dialog binding, there is no title and no public field for the
 * root. A missing child stops binding with a NullPointerException naming its id.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlgMultiUserInClassRoomBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout in the constructor call; getRoot is the only access to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vBg;

  private DlgMultiUserInClassRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView textConfirm, @NonNull TextView tvDesc,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.textConfirm = textConfirm;
    this.tvDesc = tvDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMultiUserInClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller attaches getRoot wherever the dialog content belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMultiUserInClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // passed for layout params.
    View root = inflater.inflate(LayoutIds.dlg_multi_user_in_class_room, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMultiUserInClassRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking this label skips construction and reports the id of the lookup that failed.
    missingId: {
      id = ViewIds.bottom_divider;
      // Returns null when no view under rootView has this id.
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

      id = ViewIds.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups have succeeded.
      return new DlgMultiUserInClassRoomBinding((ConstraintLayout) rootView, bottomDivider,
          textConfirm, tvDesc, vBg);
    }
    // Only the first missing id in lookup order is reported; the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
