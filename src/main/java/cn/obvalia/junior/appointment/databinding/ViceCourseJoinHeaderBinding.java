/*
 * Declares the binding type for the junior_appointment_view_header_vice_course_join layout: five
 * child views plus two bindable variables, a ShareCard info and an OnItemClickListener presenter.
 * Instances come from the inflate and bind overloads, which route through ViewDataBinding. Callers
 * then hand in data with setInfo and setPresenter, whose bodies are in the concrete binding, and
 * can read the current values back with the getters.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.utils.dialog.widget.BYCornerImageView;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.model.ShareCard;

public abstract class ViceCourseJoinHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final BYCornerImageView ivCourseCover;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * Null until setInfo runs; its property id is BindingIds.info, which is 2.
   */
  @Bindable
  protected ShareCard mInfo;

  /**
   * Null until setPresenter runs; its property id is BindingIds.presenter, which is 4.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  /**
   * Only the five views are constructor arguments; info and presenter start unset and arrive later
   * through the setters.
   */
  protected ViceCourseJoinHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowDown, BYCornerImageView ivCourseCover,
      TextView tvCourseDesc, TextView tvCourseName, TextView tvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowDown = ivArrowDown;
    this.ivCourseCover = ivCourseCover;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvSelectTime = tvSelectTime;
  }

  @NonNull
  public static ViceCourseJoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViceCourseJoinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViceCourseJoinHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViceCourseJoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViceCourseJoinHeaderBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_header_vice_course_join, root, attachToRoot, component);
  }

  @Deprecated
  public static ViceCourseJoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViceCourseJoinHeaderBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_header_vice_course_join, null, false, component);
  }

  @Deprecated
  public static ViceCourseJoinHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViceCourseJoinHeaderBinding)bind(component, view, AppointmentLayouts.junior_appointment_view_header_vice_course_join);
  }

  public abstract void setInfo(@Nullable ShareCard info);

  /**
   * Returns mInfo as stored, which is null before setInfo is called.
   */
  public ShareCard getInfo() {
    return mInfo;
  }

  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  /**
   * Returns the stored listener directly, which is null before setPresenter is called.
   */
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }
}
