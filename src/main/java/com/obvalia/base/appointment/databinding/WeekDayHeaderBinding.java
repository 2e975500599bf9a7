package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_schedule_table_other_junior with the views ScheduleTableAdapter reads.
 */
public abstract class WeekDayHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvWeekDay;

  protected WeekDayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeekDay = tvWeekDay;
  }

  @NonNull
  public static WeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekDayHeaderBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other_junior, root, attachToRoot, component);
  }

  @NonNull
  public static WeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeekDayHeaderBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other_junior, null, false, component);
  }

  public static WeekDayHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekDayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekDayHeaderBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_item_schedule_table_other_junior);
  }
}
