package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout junior_appointment_fragment_vice_course_join (root only: only the data binding mapper names it).
 */
public abstract class ViceCourseJoinBinding extends ViewDataBinding {
  protected ViceCourseJoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViceCourseJoinBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.junior_appointment_fragment_vice_course_join, root, attachToRoot, component);
  }

  @NonNull
  public static ViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViceCourseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViceCourseJoinBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.junior_appointment_fragment_vice_course_join, null, false, component);
  }

  public static ViceCourseJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViceCourseJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViceCourseJoinBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.junior_appointment_fragment_vice_course_join);
  }
}
