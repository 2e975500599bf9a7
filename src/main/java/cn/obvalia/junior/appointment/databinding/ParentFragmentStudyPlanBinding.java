package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout parent_fragment_study_plan with the views StudyPlanFragment reads.
 */
public abstract class ParentFragmentStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.obvalia.talk.baseui.widgets.NavigationBarNew clNavBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAddStudyPlan;

  @NonNull
  public final android.view.View vEmpty;

  @NonNull
  public final android.view.View viewTipBg;

  protected ParentFragmentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obvalia.talk.baseui.widgets.NavigationBarNew clNavBar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAddStudyPlan, android.view.View vEmpty, android.view.View viewTipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.recyclerView = recyclerView;
    this.tvAddStudyPlan = tvAddStudyPlan;
    this.vEmpty = vEmpty;
    this.viewTipBg = viewTipBg;
  }

  @NonNull
  public static ParentFragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentFragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParentFragmentStudyPlanBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.parent_fragment_study_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ParentFragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentFragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParentFragmentStudyPlanBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.parent_fragment_study_plan, null, false, component);
  }

  public static ParentFragmentStudyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentFragmentStudyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ParentFragmentStudyPlanBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.parent_fragment_study_plan);
  }
}
