package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_schedule_item_other_junior with the views ScheduleTableAdapter reads.
 */
public abstract class ScheduleItemOtherJuniorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView pvAvatar;

  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView tvItem;

  @NonNull
  public final android.widget.TextView tvReserved;

  protected ScheduleItemOtherJuniorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView pvAvatar, android.widget.RelativeLayout rootView, android.widget.TextView tvItem, android.widget.TextView tvReserved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvAvatar = pvAvatar;
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvReserved = tvReserved;
  }

  @NonNull
  public static ScheduleItemOtherJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemOtherJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleItemOtherJuniorBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_item_other_junior, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleItemOtherJuniorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemOtherJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleItemOtherJuniorBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_item_schedule_item_other_junior, null, false, component);
  }

  public static ScheduleItemOtherJuniorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleItemOtherJuniorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleItemOtherJuniorBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_item_schedule_item_other_junior);
  }
}
