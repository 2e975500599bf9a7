/*
 * Declares the binding type for the view_item_appointment_list_junior layout, exposing fourteen
 * child views and one bindable Boolean, within24hours. Instances come from the inflate and bind
 * overloads, which all pass this layout id to ViewDataBinding. The value goes in through
 * setWithin24hours, which the concrete binding implements, and is read back with getWithin24hours.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class AppointmentListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiEntrance;

  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Declared as a TextView despite its name, so it offers text APIs rather than ImageView ones.
   */
  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final FrameLayout layoutAppointmentTime;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textAiStatus;

  @NonNull
  public final TextView textAppointmentTime;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textEnter;

  @NonNull
  public final TextView textLessonTitle;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tvEvaluation;

  /**
   * Stays null until setWithin24hours is called, so null, false and true are three distinct
   * states; its property id is BindingIds.within24hours, which is 6.
   */
  @Bindable
  protected Boolean mWithin24hours;

  protected AppointmentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiEntrance, RelativeLayout clContainer, ImageView imgAvatar, TextView imgCancel,
      FrameLayout layoutAppointmentTime, RelativeLayout rootView, TextView textAiStatus,
      TextView textAppointmentTime, TextView textCourseName, TextView textEnter,
      TextView textLessonTitle, TextView textPreview, TextView textUserName,
      TextView tvEvaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEntrance = aiEntrance;
    this.clContainer = clContainer;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.layoutAppointmentTime = layoutAppointmentTime;
    this.rootView = rootView;
    this.textAiStatus = textAiStatus;
    this.textAppointmentTime = textAppointmentTime;
    this.textCourseName = textCourseName;
    this.textEnter = textEnter;
    this.textLessonTitle = textLessonTitle;
    this.textPreview = textPreview;
    this.textUserName = textUserName;
    this.tvEvaluation = tvEvaluation;
  }

  @NonNull
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the root take layout params from that parent
    // while leaving attachment to the caller.
    return ViewDataBinding.<AppointmentListItemBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior, root, attachToRoot, component);
  }

  @Deprecated
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentListItemBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior, null, false, component);
  }

  @Deprecated
  public static AppointmentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointmentListItemBinding)bind(component, view, AppointmentLayouts.view_item_appointment_list_junior);
  }

  public abstract void setWithin24hours(@Nullable Boolean within24hours);

  /**
   * Returns the field as it is, possibly null; unboxing it straight into a boolean throws
   * NullPointerException before any value has been set.
   */
  public Boolean getWithin24hours() {
    return mWithin24hours;
  }
}
