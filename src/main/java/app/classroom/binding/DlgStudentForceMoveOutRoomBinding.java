/*
 * Gives typed access to a dialog layout with a ConstraintLayout root holding a confirm text and a
 * description text. inflate builds the tree and passes it to bind, which finds textConfirm and
 * then tv_desc and throws naming whichever is absent first.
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

public final class DlgStudentForceMoveOutRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DlgStudentForceMoveOutRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.textConfirm = textConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgStudentForceMoveOutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgStudentForceMoveOutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching it below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_student_force_move_out_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgStudentForceMoveOutRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only two lookups: if textConfirm is absent the message names it and tv_desc is never
    // searched.
    missingId: {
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

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new DlgStudentForceMoveOutRoomBinding((ConstraintLayout) rootView, textConfirm, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
