/*
 * Wraps the layout LayoutIds.dlg_class_end_leave_class_room_pad in an object with typed fields.
 * Either inflate method builds the view tree and passes its root to bind. bind finds three
 * required TextViews and only then calls the private constructor. Because construction happens
 * only after every lookup succeeds, each public field is non-null for the life of the object, and
 * callers can read the views straight from it without their own lookups or null checks.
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

public final class ClassEndLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  private ClassEndLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textConfirm,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvTopDesc) {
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
   * Calls the three-argument inflate with no parent and no attaching, so the returned root is not
   * in any view hierarchy.
   */
  @NonNull
  public static ClassEndLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false. The root is added to parent only
   * afterwards, and only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ClassEndLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dlg_class_end_leave_class_room_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for textConfirm, then tv_bottom_desc, then tv_top_desc under rootView. The first id not
   * found leaves the labeled block early, so later ids are never checked and only that one is
   * named in the NullPointerException. rootView must also be a ConstraintLayout, or the cast fails
   * after all three views are found.
   */
  @NonNull
  public static ClassEndLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new ClassEndLeaveBinding((ConstraintLayout) rootView, textConfirm, tvBottomDesc,
          tvTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
