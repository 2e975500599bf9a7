/*
 * Holds typed references to the fourteen views of an appointment list row layout and provides the
 * entry points that create or wrap that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the AppointmentLayouts id. The bind overloads wrap a view
 * that was already inflated. A concrete subclass passes every view through the protected
 * constructor, so each final field is set once, before the binding is returned to a caller.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class AppointmentListSinologyItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final ConstraintLayout rootView;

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
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvNearAlert;

  @NonNull
  public final View viewDivider;

  /**
   * The view parameters are in alphabetical order of field name. A subclass must pass them in
   * exactly this order, because swapping two TextViews would still compile and would leave each
   * field pointing at the wrong view.
   */
  protected AppointmentListSinologyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView imgAvatar, ImageView imgCancel,
      LinearLayout llButtonsContainer, ConstraintLayout rootView, TextView textAiStatus,
      TextView textAppointmentTime, TextView textCourseName, TextView textEnter,
      TextView textLessonTitle, TextView textPreview, TextView tvEvaluation,
      TextView tvNearAlert, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.llButtonsContainer = llButtonsContainer;
    this.rootView = rootView;
    this.textAiStatus = textAiStatus;
    this.textAppointmentTime = textAppointmentTime;
    this.textCourseName = textCourseName;
    this.textEnter = textEnter;
    this.textLessonTitle = textLessonTitle;
    this.textPreview = textPreview;
    this.tvEvaluation = tvEvaluation;
    this.tvNearAlert = tvNearAlert;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static AppointmentListSinologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so this call behaves like the deprecated
    // four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListSinologyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root element's layout_ attributes. For a row that
    // will sit inside a list, the three-argument form with the list as parent keeps them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentListSinologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding mapper returning this class for this layout id. If the mapper
    // returns a different class, the call throws a ClassCastException here.
    return (AppointmentListSinologyItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_sinology, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppointmentListSinologyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppointmentListSinologyItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_sinology, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AppointmentListSinologyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListSinologyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Carries the same cast assumption as inflate, here through ViewDataBinding.bind with the
    // layout id.
    return (AppointmentListSinologyItemBinding)bind(component, view, AppointmentLayouts.view_item_appointment_list_junior_sinology);
  }
}
