package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_schedule_table_other (root only: only the data binding mapper names it).
 */
public abstract class ScheduleTableOtherBinding extends ViewDataBinding {
  protected ScheduleTableOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleTableOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTableOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleTableOtherBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleTableOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleTableOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleTableOtherBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other, null, false, component);
  }

  public static ScheduleTableOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleTableOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleTableOtherBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other);
  }
}
