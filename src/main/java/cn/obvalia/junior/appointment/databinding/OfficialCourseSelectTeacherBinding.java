/*
 * Typed access to the activity_official_course_select_teacher_new layout, with a single
 * ConstraintLayout, rootView, supplied by a subclass constructor. The inflate and bind overloads
 * all end in ViewDataBinding's inflateInternal or bind with that one layout id. They fill in
 * DataBindingUtil's default component when none is given.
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

public abstract class OfficialCourseSelectTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  protected OfficialCourseSelectTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static OfficialCourseSelectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfficialCourseSelectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfficialCourseSelectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but every other inflate overload reaches inflateInternal through here or the
    // next method.
    return ViewDataBinding.<OfficialCourseSelectTeacherBinding>inflateInternal(inflater, AppointmentLayouts.activity_official_course_select_teacher_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OfficialCourseSelectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfficialCourseSelectTeacherBinding>inflateInternal(inflater, AppointmentLayouts.activity_official_course_select_teacher_new, null, false, component);
  }

  public static OfficialCourseSelectTeacherBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialCourseSelectTeacherBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for this layout id and casts it to this type.
    return (OfficialCourseSelectTeacherBinding)bind(bindingComponent, view, AppointmentLayouts.activity_official_course_select_teacher_new);
  }
}
