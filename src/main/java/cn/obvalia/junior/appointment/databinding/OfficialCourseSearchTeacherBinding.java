/*
 * Abstract binding for the teacher-search screen. It exposes just one view, a RelativeLayout held
 * in rootView. The static inflate and bind factories all resolve to the
 * activtiy_official_course_search_teacher layout, and a subclass hands the view over through the
 * protected constructor.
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

public abstract class OfficialCourseSearchTeacherBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The layout's only view is stored in a final field. _localFieldCount is the number of
   * observable fields ViewDataBinding tracks for the subclass.
   */
  protected OfficialCourseSearchTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static OfficialCourseSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfficialCourseSearchTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfficialCourseSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<OfficialCourseSearchTeacherBinding>inflateInternal(inflater, AppointmentLayouts.activtiy_official_course_search_teacher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfficialCourseSearchTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfficialCourseSearchTeacherBinding>inflateInternal(inflater, AppointmentLayouts.activtiy_official_course_search_teacher, null, false, component);
  }

  public static OfficialCourseSearchTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialCourseSearchTeacherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the teacher-search layout.
    return (OfficialCourseSearchTeacherBinding)bind(component, view, AppointmentLayouts.activtiy_official_course_search_teacher);
  }
}
