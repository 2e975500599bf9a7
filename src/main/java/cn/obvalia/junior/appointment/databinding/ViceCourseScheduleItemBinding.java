/*
 * Abstract binding for one row of the secondary course schedule. It exposes a cancel icon, an
 * enter-classroom label and the time and title labels, plus two bindable values: the ClassroomInfo
 * shown and the OnItemClickListener that handles clicks. Callers get it from the static inflate or
 * bind factories, all tied to the junior_appointment_view_item_vice_course_schedule layout. A
 * subclass implements setInfo and setPresenter, which store into mInfo and mPresenter for the
 * getters to read.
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

import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.model.ClassroomInfo;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class ViceCourseScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivViceCourseRecordCancel;

  @NonNull
  public final TextView tvEnterClasRoom;

  @NonNull
  public final TextView tvViceCourseScheduleTime;

  @NonNull
  public final TextView tvViceCourseScheduleTitle;

  /**
   * Read by getInfo. Only subclasses write it, through setInfo, and it is null until set.
   */
  @Bindable
  protected ClassroomInfo mInfo;

  /**
   * Read by getPresenter. Only subclasses write it, through setPresenter, and it stays null until
   * set.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  /**
   * The four views are stored once in final fields. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected ViceCourseScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivViceCourseRecordCancel, TextView tvEnterClasRoom,
      TextView tvViceCourseScheduleTime, TextView tvViceCourseScheduleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViceCourseRecordCancel = ivViceCourseRecordCancel;
    this.tvEnterClasRoom = tvEnterClasRoom;
    this.tvViceCourseScheduleTime = tvViceCourseScheduleTime;
    this.tvViceCourseScheduleTitle = tvViceCourseScheduleTitle;
  }

  /**
   * Implementations store the value and schedule a rebind. Null is accepted.
   */
  public abstract void setInfo(@Nullable ClassroomInfo info);

  @Nullable
  public ClassroomInfo getInfo() {
    return mInfo;
  }

  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  @Nullable
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViceCourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViceCourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the schedule row and returns its binding cast to this type. If
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ViceCourseScheduleItemBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_vice_course_schedule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViceCourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViceCourseScheduleItemBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_vice_course_schedule, null, false, component);
  }

  public static ViceCourseScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViceCourseScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the schedule-row layout.
    return (ViceCourseScheduleItemBinding)bind(component, view, AppointmentLayouts.junior_appointment_view_item_vice_course_schedule);
  }
}
