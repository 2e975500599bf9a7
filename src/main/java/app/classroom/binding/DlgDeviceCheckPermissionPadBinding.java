/*
 * Gives typed access to the views of the dlg_device_check_permission_pad layout: a title, a
 * description, a confirm text, a background view and a bottom divider. The inflate overloads
 * create the root and delegate to bind. bind resolves the five children in order and reuses the
 * root itself as vgBody. A missing child ends binding with a NullPointerException naming its id.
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

public final class DlgDeviceCheckPermissionPadBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; vgBody refers to the same object.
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
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Not looked up: bind assigns the root cast to ConstraintLayout, so vgBody and getRoot return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout vgBody;

  private DlgDeviceCheckPermissionPadBinding(@NonNull ConstraintLayout rootView,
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
  public static DlgDeviceCheckPermissionPadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeviceCheckPermissionPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the dialog layout's own top view.
    View root = inflater.inflate(LayoutIds.dlg_device_check_permission_pad, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeviceCheckPermissionPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = ViewIds.bottom_divider;
      // The divider and the background are typed as plain View, so no cast beyond View is needed.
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout vgBody = (ConstraintLayout) rootView;

      return new DlgDeviceCheckPermissionPadBinding((ConstraintLayout) rootView, bottomDivider,
          textConfirm, tvDesc, tvTitle, vBg, vgBody);
    }
    // Reached only by a break; for example, if tv_desc is missing, the message carries that name
    // even when tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
