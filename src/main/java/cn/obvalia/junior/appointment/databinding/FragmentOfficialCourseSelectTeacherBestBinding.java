/*
 * Gives typed access to six views of layout
 * AppointmentLayouts.fragment_official_course_select_teacher_best: four text views, a
 * QueryListView2 named qvTeachers and a ConstraintLayout. Instances come from the static bind and
 * inflate overloads, which all resolve through ViewDataBinding.bind or inflateInternal with this
 * layout id. Overloads that take no component supply DataBindingUtil.getDefaultComponent(). The
 * protected constructor stores whatever views a subclass passes in.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class FragmentOfficialCourseSelectTeacherBestBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTime;
  @NonNull
  public final TextView nextTime;
  @NonNull
  public final TextView preTime;
  @NonNull
  public final QueryListView2 qvTeachers;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView textChange;

  /**
   * ViewDataBinding first records the component, root and number of observable local fields; each
   * view reference is then kept unchanged.
   */
  protected FragmentOfficialCourseSelectTeacherBestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentTime, TextView nextTime, TextView preTime,
      QueryListView2 qvTeachers,
      ConstraintLayout rootView, TextView textChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTime = currentTime;
    this.nextTime = nextTime;
    this.preTime = preTime;
    this.qvTeachers = qvTeachers;
    this.rootView = rootView;
    this.textChange = textChange;
  }

  /**
   * Wraps an already inflated root of this layout, using the default component.
   */
  public static FragmentOfficialCourseSelectTeacherBestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOfficialCourseSelectTeacherBestBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialCourseSelectTeacherBestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass helper returns a general ViewDataBinding for the layout id, which is cast to
    // this type.
    return (FragmentOfficialCourseSelectTeacherBestBinding) bind(bindingComponent, view,
        AppointmentLayouts.fragment_official_course_select_teacher_best);
  }

  @Deprecated
  public static FragmentOfficialCourseSelectTeacherBestBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout under root, attaching only if attachToRoot is true, and returns the
    // binding of the new tree.
    return (FragmentOfficialCourseSelectTeacherBestBinding) inflateInternal(inflater,
        AppointmentLayouts.fragment_official_course_select_teacher_best, root, attachToRoot,
        bindingComponent);
  }

  public static FragmentOfficialCourseSelectTeacherBestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialCourseSelectTeacherBestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null and false means the root is not attached and its layout_* attributes get no
    // parent-based layout params, so the caller adds the view to a container.
    return (FragmentOfficialCourseSelectTeacherBestBinding) inflateInternal(inflater,
        AppointmentLayouts.fragment_official_course_select_teacher_best, null, false, bindingComponent);
  }
}
