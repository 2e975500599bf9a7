/*
 * Wraps the layout LayoutIds.dlg_class_net_exception in an object that holds its root and three
 * TextViews, looked up by the same three ids that ClassEndLeaveBinding uses. inflate creates the
 * views and always finishes through bind. bind refuses to build the object unless every view is
 * present, which is what lets the fields be non-null. The root is stored privately and exposed
 * through getRoot, for example to set as a window's content.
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

public final class ClassNetExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  private ClassNetExceptionBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with a null parent and attachToParent false, so the caller must add the returned root
   * to a hierarchy itself.
   */
  @NonNull
  public static ClassNetExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, then calls addView itself when attachToParent is true, so the
   * root is attached at most once. A true flag with a null parent fails at parent.addView.
   */
  @NonNull
  public static ClassNetExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dlg_class_net_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup jumps past the constructor call to the throw. For example, if
   * tv_bottom_desc is absent, id still holds that value when the block is left, and its resource
   * name is what the message reports.
   */
  @NonNull
  public static ClassNetExceptionBinding bind(@NonNull View rootView) {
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

      // The cast to ConstraintLayout is checked only here, after all three lookups, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ClassNetExceptionBinding((ConstraintLayout) rootView, textConfirm, tvBottomDesc,
          tvTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
