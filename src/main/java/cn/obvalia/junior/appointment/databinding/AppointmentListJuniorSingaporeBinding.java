/*
 * Gives typed access to thirteen views of the view_item_appointment_list_junior_singapore layout
 * as final fields, so callers use them without findViewById. Callers get an instance from an
 * inflate overload, which inflates the layout, or from bind, which wraps a view that is already
 * inflated. Every path ends in ViewDataBinding's inflateInternal or bind with that one layout id.
 * Overloads without a component argument fill in DataBindingUtil's default component before they
 * delegate.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class AppointmentListJuniorSingaporeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiEntrance;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final FrameLayout rootView;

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
   * A subclass calls this with views it has already found. Each reference is stored once and never
   * reassigned, and _localFieldCount goes to the base class to size its tracking of observable
   * fields.
   */
  protected AppointmentListJuniorSingaporeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiEntrance, ConstraintLayout clContainer,
      ImageView imgAvatar, ImageView imgCancel, FrameLayout rootView,
      TextView textAppointmentTime, TextView textCourseName, TextView textEnter,
      TextView textLessonTitle, TextView textPreview, TextView tvEvaluation,
      TextView tvNearAlert, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEntrance = aiEntrance;
    this.clContainer = clContainer;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.rootView = rootView;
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
  public static AppointmentListJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with a null parent
    // and attachToRoot false, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component. With
    // attachToRoot false the parent is used only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentListJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet every inflate overload ends here or in the next one. The layout id
    // fixed here decides which layout is inflated.
    return ViewDataBinding.<AppointmentListJuniorSingaporeBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_singapore, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentListJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, but with no parent and no attaching.
    return ViewDataBinding.<AppointmentListJuniorSingaporeBinding>inflateInternal(inflater, AppointmentLayouts.view_item_appointment_list_junior_singapore, null, false, component);
  }

  public static AppointmentListJuniorSingaporeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListJuniorSingaporeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for the view and this layout id through ViewDataBinding.bind, then
    // casts it to this type.
    return (AppointmentListJuniorSingaporeBinding)bind(bindingComponent, view, AppointmentLayouts.view_item_appointment_list_junior_singapore);
  }
}
