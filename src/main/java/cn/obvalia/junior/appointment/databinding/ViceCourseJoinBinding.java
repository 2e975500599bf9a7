package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.AnimationView;
import cn.obvalia.junior.appointment.vicecourse.join.ViceCourseJoinFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout junior_appointment_fragment_vice_course_join with the views its users read.
 */
public abstract class ViceCourseJoinBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final View frameLoading;

  @NonNull
  public final AnimationView loadingView;

  @NonNull
  public final RecyclerView rvCourseContent;

  @NonNull
  public final TextView textAppointmentClass;

  protected ViceCourseJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationBarNew clNavBar, View frameLoading, AnimationView loadingView, RecyclerView rvCourseContent, TextView textAppointmentClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.frameLoading = frameLoading;
    this.loadingView = loadingView;
    this.rvCourseContent = rvCourseContent;
    this.textAppointmentClass = textAppointmentClass;
  }

  @Nullable
  protected ViceCourseJoinFragment mFragment;

  public abstract void setFragment(@Nullable ViceCourseJoinFragment fragment);

  @Nullable
  public ViceCourseJoinFragment getFragment() {
    return mFragment;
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
