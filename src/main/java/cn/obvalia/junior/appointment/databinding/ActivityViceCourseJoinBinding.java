/*
 * Gives typed access to one layout whose only exposed view is a root ConstraintLayout. Instances
 * come either from the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * the same layout resource, or from bind, which wraps a view already inflated from that layout. A
 * concrete subclass fills rootView through the protected constructor.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class ActivityViceCourseJoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only subclasses call this; rootView is assigned once here and stays fixed, and
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityViceCourseJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a parent and attachToRoot false, the parent only supplies
    // layout params and the new hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViceCourseJoinBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_activity_vice_course_join, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViceCourseJoinBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_activity_vice_course_join, null, false, component);
  }

  @Deprecated
  public static ActivityViceCourseJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout, because bind resolves the
    // binding class from the layout id passed here.
    return (ActivityViceCourseJoinBinding)bind(component, view, AppointmentLayouts.junior_appointment_activity_vice_course_join);
  }

  public static ActivityViceCourseJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
