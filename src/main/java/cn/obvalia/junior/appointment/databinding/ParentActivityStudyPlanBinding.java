package cn.obvalia.junior.appointment.databinding;

import android.widget.RelativeLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of parent_activity_study_plan that carry ids, in name order; RelativeItemBinding binds them.
 */
public abstract class ParentActivityStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  protected ParentActivityStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
