/*
 * Declares the binding type for the fragment_study_plan_outer layout, whose only exposed view is a
 * root FrameLayout. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding with
 * AppointmentLayouts.fragment_study_plan_outer.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class FragmentStudyPlanOuterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  protected FragmentStudyPlanOuterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentStudyPlanOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent container with attachToRoot false lets the root take that container's
    // layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudyPlanOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStudyPlanOuterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlanOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in one of the two below, so changing the layout id means
    // changing all three.
    return ViewDataBinding.<FragmentStudyPlanOuterBinding>inflateInternal(inflater, AppointmentLayouts.fragment_study_plan_outer, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentStudyPlanOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlanOuterBinding>inflateInternal(inflater, AppointmentLayouts.fragment_study_plan_outer, null, false, component);
  }

  @Deprecated
  public static FragmentStudyPlanOuterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from this layout; another binding class raises ClassCastException.
    return (FragmentStudyPlanOuterBinding)bind(component, view, AppointmentLayouts.fragment_study_plan_outer);
  }
}
