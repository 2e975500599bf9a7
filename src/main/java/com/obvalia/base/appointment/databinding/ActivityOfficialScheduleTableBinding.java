package com.obvalia.base.appointment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_official_schedule_table. OfficialCourseFreeTrialScheduleTableActivity
 * finds its views itself, so the binding holds none.
 */
public abstract class ActivityOfficialScheduleTableBinding extends ViewDataBinding {
  protected ActivityOfficialScheduleTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
