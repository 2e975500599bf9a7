/*
 * Abstract binding for the appointment_appointment_list_header_training layout, holding final
 * references to an ImageView, a LinearLayout, two TextViews and, in level, the binding of an
 * included layout. Callers get instances through the static methods. The short inflate and bind
 * overloads pass DataBindingUtil's default component to the component-taking overloads. Those hand
 * this layout's id to ViewDataBinding, so the library builds the concrete subclass, which fills
 * the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentListHeaderTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final CoursePlanHeaderBinding level;

  @NonNull
  public final LinearLayout llEmptyAppointment;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final TextView tvStartFreeTrial;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the subclass finds the
   * views before this runs, and they never change after.
   */
  protected AppointmentListHeaderTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyPhoto, CoursePlanHeaderBinding level,
      LinearLayout llEmptyAppointment, TextView tvEmptyPrompt, TextView tvStartFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.level = level;
    this.llEmptyAppointment = llEmptyAppointment;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }

  @NonNull
  public static AppointmentListHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false lets root only supply layout params, and a
    // null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListHeaderTrainingBinding bind(@NonNull View view) {
    // view must be the root of a view tree inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentListHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentListHeaderTrainingBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.appointment_appointment_list_header_training, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentListHeaderTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentListHeaderTrainingBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.appointment_appointment_list_header_training, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentListHeaderTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this type.
    return (AppointmentListHeaderTrainingBinding)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.appointment_appointment_list_header_training);
  }
}
