/*
 * Abstract base for the training appointment list row. It exposes the layout's twelve views as
 * public final fields and one bindable Boolean, within24hours. Callers get an instance from the
 * static inflate or bind factories, each of which resolves to the
 * view_item_appointment_list_junior_training layout. A concrete subclass supplies the views
 * through the protected constructor and implements setWithin24hours.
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

public abstract class AppointmentListTrainingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiEntrance;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView imgCancel;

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

  @NonNull
  public final View viewTimeBar;

  @NonNull
  public final View viewTimeDivider;

  /**
   * Backing field read by getWithin24hours. Only subclasses write it, through setWithin24hours. It
   * stays null until set.
   */
  @Bindable
  protected Boolean mWithin24hours;

  /**
   * Each view passed in is stored once in a final field, so the set of views is fixed for the life
   * of the binding. _localFieldCount goes to ViewDataBinding as the number of observable fields it
   * tracks.
   */
  protected AppointmentListTrainingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiEntrance, ImageView imgAvatar, TextView imgCancel,
      TextView textAppointmentTime, TextView textCourseName, TextView textEnter,
      TextView textLessonTitle, TextView textPreview, TextView textUserName, TextView tvEvaluation,
      View viewTimeBar, View viewTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEntrance = aiEntrance;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.textAppointmentTime = textAppointmentTime;
    this.textCourseName = textCourseName;
    this.textEnter = textEnter;
    this.textLessonTitle = textLessonTitle;
    this.textPreview = textPreview;
    this.textUserName = textUserName;
    this.tvEvaluation = tvEvaluation;
    this.viewTimeBar = viewTimeBar;
    this.viewTimeDivider = viewTimeDivider;
  }

  /**
   * Subclasses store the value and schedule a rebind. Null is accepted as well as true and false.
   */
  public abstract void setWithin24hours(@Nullable Boolean within24hours);

  @Nullable
  public Boolean getWithin24hours() {
    return mWithin24hours;
  }

  @NonNull
  public static AppointmentListTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate, which passes a null parent and false, so the row is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentListTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. If
    // attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<AppointmentListTrainingItemBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_training, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppointmentListTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is returned detached, and the caller must add the root view itself.
    return ViewDataBinding.<AppointmentListTrainingItemBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_training, null, false, component);
  }

  /**
   * For a view already inflated from this same layout.
   */
  public static AppointmentListTrainingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListTrainingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is the training row. A view from another layout will not
    // yield this type.
    return (AppointmentListTrainingItemBinding)bind(component, view, AppointmentLayouts.view_item_appointment_list_junior_training);
  }
}
