package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_schedule_status_describe (root only: only the data binding mapper names it).
 */
public abstract class ScheduleStatusDescribeBinding extends ViewDataBinding {
  protected ScheduleStatusDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleStatusDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleStatusDescribeBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_schedule_status_describe, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleStatusDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleStatusDescribeBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_schedule_status_describe, null, false, component);
  }

  public static ScheduleStatusDescribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleStatusDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleStatusDescribeBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_schedule_status_describe);
  }
}
