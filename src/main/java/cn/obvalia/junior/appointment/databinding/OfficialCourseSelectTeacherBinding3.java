/*
 * Abstract binding for the fragment_official_course_select_teacher_new_out layout with final
 * fields for a NavigationBarNew, a FrameLayout and a ViewPagerFixed, each set once through the
 * protected constructor. Callers get an instance through the static methods. The three short ones
 * supply DataBindingUtil's default component and defer to the deprecated component-taking ones.
 * Those give this layout's id to ViewDataBinding so the library creates and fills the matching
 * subclass.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class OfficialCourseSelectTeacherBinding3 extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final FrameLayout frameDialog;

  @NonNull
  public final ViewPagerFixed viewPagerTeachers;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views arrive already found
   * and cast by the subclass.
   */
  protected OfficialCourseSelectTeacherBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBarNew clNavBar, FrameLayout frameDialog,
      ViewPagerFixed viewPagerTeachers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.frameDialog = frameDialog;
    this.viewPagerTeachers = viewPagerTeachers;
  }

  @NonNull
  public static OfficialCourseSelectTeacherBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root keeps the view detached but sized by root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfficialCourseSelectTeacherBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfficialCourseSelectTeacherBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfficialCourseSelectTeacherBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed through unchanged together with this layout's id.
    return ViewDataBinding.<OfficialCourseSelectTeacherBinding3>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.fragment_official_course_select_teacher_new_out, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OfficialCourseSelectTeacherBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfficialCourseSelectTeacherBinding3>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.fragment_official_course_select_teacher_new_out, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OfficialCourseSelectTeacherBinding3 bind(@NonNull View view,
      @Nullable Object component) {
    // bind with a component and layout id returns a plain ViewDataBinding, so it is cast to this
    // type.
    return (OfficialCourseSelectTeacherBinding3)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.fragment_official_course_select_teacher_new_out);
  }
}
