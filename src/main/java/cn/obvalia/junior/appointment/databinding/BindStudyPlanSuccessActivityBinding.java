/*
 * Gives typed access to a layout whose single named view is a RelativeLayout, and provides inflate
 * and bind entry points for it. The non-deprecated overloads supply the default
 * DataBindingComponent and forward to the deprecated ones. Those call inflateInternal or bind with
 * the AppointmentLayouts id. A subclass sets rootView once through the protected constructor.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class BindStudyPlanSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  protected BindStudyPlanSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static BindStudyPlanSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindStudyPlanSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindStudyPlanSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if this layout id maps to this binding class; otherwise the call
    // throws a ClassCastException.
    return (BindStudyPlanSuccessActivityBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.activtiy_bind_study_plan_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindStudyPlanSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BindStudyPlanSuccessActivityBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.activtiy_bind_study_plan_success, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating a new one.
   */
  public static BindStudyPlanSuccessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindStudyPlanSuccessActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindStudyPlanSuccessActivityBinding)bind(component, view, AppointmentLayouts.activtiy_bind_study_plan_success);
  }
}
