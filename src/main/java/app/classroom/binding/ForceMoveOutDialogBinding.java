/*
 * Binds a pad dialog layout that shows a description and a single confirm text. inflate loads the
 * layout and passes the root to bind, which finds both views and wraps them with the root in an
 * immutable holder. If either view is missing, bind throws with that view's resource name.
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
 * There is no cancel view, so the only control bound is textConfirm.
 */
public final class ForceMoveOutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvDesc;

  private ForceMoveOutDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ForceMoveOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceMoveOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_student_force_move_out_room_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceMoveOutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // textConfirm is searched first. If it is missing, the message names textConfirm even when
    // tv_desc is also absent.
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

      // Needs a ConstraintLayout root element, or the cast throws ClassCastException.
      return new ForceMoveOutDialogBinding((ConstraintLayout) rootView, textConfirm, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
