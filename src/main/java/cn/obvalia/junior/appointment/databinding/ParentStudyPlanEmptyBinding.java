/*
 * Holds typed references to the three views of the parent_study_plan_empty layout, an ImageView, a
 * TextView and the ConstraintLayout vEmpty, and provides static bind and inflate entry points. The
 * overloads without a component use DataBindingUtil's default one and delegate to the overloads
 * that pass the layout id to the library and cast the result.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.R;

public abstract class ParentStudyPlanEmptyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyNotes;

  /**
   * In the subclass in this package, vEmpty is filled from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout vEmpty;

  /**
   * Arguments are stored in the same-named fields, so their order must match this list.
   */
  protected ParentStudyPlanEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, TextView tvEmptyNotes, ConstraintLayout vEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmptyNotes = tvEmptyNotes;
    this.vEmpty = vEmpty;
  }

  /**
   * The default component is null unless one was registered with DataBindingUtil.
   */
  public static ParentStudyPlanEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ParentStudyPlanEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from parent_study_plan_empty.
   */
  @Deprecated
  public static ParentStudyPlanEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ParentStudyPlanEmptyBinding)bind(bindingComponent, view, R.layout.parent_study_plan_empty);
  }

  /**
   * root gives layout params; attachToRoot decides whether the view is added to it.
   */
  @Deprecated
  public static ParentStudyPlanEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ParentStudyPlanEmptyBinding)inflateInternal(inflater, R.layout.parent_study_plan_empty, root, attachToRoot, bindingComponent);
  }

  public static ParentStudyPlanEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return the view unattached.
   */
  @Deprecated
  public static ParentStudyPlanEmptyBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ParentStudyPlanEmptyBinding)inflateInternal(inflater, R.layout.parent_study_plan_empty, null, false, bindingComponent);
  }
}
