package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_header_other_schedule_table (root only: only the data binding mapper names it).
 */
public abstract class HeaderOtherScheduleTableBinding extends ViewDataBinding {
  protected HeaderOtherScheduleTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderOtherScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOtherScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderOtherScheduleTableBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_header_other_schedule_table, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderOtherScheduleTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderOtherScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderOtherScheduleTableBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_header_other_schedule_table, null, false, component);
  }

  public static HeaderOtherScheduleTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderOtherScheduleTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderOtherScheduleTableBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_header_other_schedule_table);
  }
}
