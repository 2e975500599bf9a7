/*
 * Binds the device permission dialog layout, exposing its title, description, confirm text, a
 * divider and a background view. bind finds the five children by ID in order, then uses the root
 * itself as vgBody; the first missing child ends the search with a NullPointerException that names
 * its resource.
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

public final class DeviceCheckPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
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
   * The root view, not a child: bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout vgBody;

  private DeviceCheckPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static DeviceCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only supplies layout parameters, and attaching
    // happens via addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_device_check_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCheckPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_divider;
      // findChildViewById returns null for an absent ID; id already holds that ID when the break
      // jumps to the exception.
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

      // Cast of the root, since the child search does not include the root; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout vgBody = (ConstraintLayout) rootView;

      return new DeviceCheckPermissionBinding((ConstraintLayout) rootView, bottomDivider,
          textConfirm, tvDesc, tvTitle, vBg, vgBody);
    }
    // For example, a layout without tv_desc leaves id as ViewIds.tv_desc, whose resource name, in
    // package:id/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
