package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_bind_study_plan_time_footer (root only: only the data binding mapper names it).
 */
public abstract class StudyPlanTimeFooterBinding extends ViewDataBinding {
  protected StudyPlanTimeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StudyPlanTimeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlanTimeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyPlanTimeFooterBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.view_item_bind_study_plan_time_footer, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlanTimeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlanTimeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyPlanTimeFooterBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.view_item_bind_study_plan_time_footer, null, false, component);
  }

  public static StudyPlanTimeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlanTimeFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyPlanTimeFooterBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.view_item_bind_study_plan_time_footer);
  }
}
