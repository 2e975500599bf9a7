/*
 * Builds or wraps the dlg_class_end_leave_class_room view tree and keeps references to its
 * ConstraintLayout root and three text views. inflate creates the tree and passes it to bind,
 * which searches textConfirm, tv_bottom_desc and tv_top_desc in that order and throws at the first
 * absent one. The root is cast and the instance built only after all three are found.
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

/**
 * Binding for the dlg_class_end_leave_class_room layout.
 */
public final class DlgClassEndLeaveClassRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root that bind casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DlgClassEndLeaveClassRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textConfirm, @NonNull TextView tvBottomDesc, @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.textConfirm = textConfirm;
    this.tvBottomDesc = tvBottomDesc;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller receives a detached root without container layout
   * params.
   */
  @NonNull
  public static DlgClassEndLeaveClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClassEndLeaveClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the new root, not parent, comes back; parent only provides
    // layout params.
    View root = inflater.inflate(LayoutIds.dlg_class_end_leave_class_room, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClassEndLeaveClassRoomBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each break jumps past this block with id left at the identifier that was not found.
    missingId: {
      // textConfirm is checked first, so if it and tv_top_desc are both missing, only textConfirm
      // is named.
      id = ViewIds.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_top_desc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // Cast after all three lookups, so a missing child is reported before a wrong root class
      // would fail.
      return new DlgClassEndLeaveClassRoomBinding((ConstraintLayout) rootView, textConfirm,
          tvBottomDesc, tvTopDesc);
    }
    // getResourceName converts the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
