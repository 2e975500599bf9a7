/*
 * Exposes the views of layout
 * AppointmentLayouts.appointment_appointment_list_header_junior_singapore as final fields,
 * including level, which is the binding of an included layout rather than a plain view. Every
 * static bind and inflate overload funnels into the ViewDataBinding helpers bind or
 * inflateInternal with that one layout id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only records the component,
 * root and local field count in ViewDataBinding and stores the views a subclass hands it.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class AppointmentListHeaderJuniorSingaporeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyFreeTrial;
  @NonNull
  public final ImageView ivEmptyPhoto;
  @NonNull
  public final AppointmentListHeaderCoursePlanBinding level;
  @NonNull
  public final ConstraintLayout llEmptyAppointment;
  @NonNull
  public final TextView tvEmptyPrompt;
  @NonNull
  public final TextView tvHeaderText;
  @NonNull
  public final TextView tvNoBuyPrompt;
  @NonNull
  public final TextView tvStartFreeTrial;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding tracks for this binding;
   * the view arguments are stored exactly as given.
   */
  protected AppointmentListHeaderJuniorSingaporeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmptyFreeTrial, ImageView ivEmptyPhoto,
      AppointmentListHeaderCoursePlanBinding level, ConstraintLayout llEmptyAppointment,
      TextView tvEmptyPrompt, TextView tvHeaderText, TextView tvNoBuyPrompt,
      TextView tvStartFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyFreeTrial = clEmptyFreeTrial;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.level = level;
    this.llEmptyAppointment = llEmptyAppointment;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvHeaderText = tvHeaderText;
    this.tvNoBuyPrompt = tvNoBuyPrompt;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }

  /**
   * The view is expected to be the root of this layout; the default component is filled in.
   */
  public static AppointmentListHeaderJuniorSingaporeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentListHeaderJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListHeaderJuniorSingaporeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The helper resolves a binding for the layout id as a general ViewDataBinding, so it is
    // narrowed to this type here.
    return (AppointmentListHeaderJuniorSingaporeBinding)bind(bindingComponent, view, AppointmentLayouts.appointment_appointment_list_header_junior_singapore);
  }

  @Deprecated
  public static AppointmentListHeaderJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view tree.
    return (AppointmentListHeaderJuniorSingaporeBinding)inflateInternal(inflater, AppointmentLayouts.appointment_appointment_list_header_junior_singapore, root, attachToRoot, bindingComponent);
  }

  public static AppointmentListHeaderJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListHeaderJuniorSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, no parent generates layout params for the root's layout_*
    // attributes, so the caller must add the view to a container itself.
    return (AppointmentListHeaderJuniorSingaporeBinding)inflateInternal(inflater, AppointmentLayouts.appointment_appointment_list_header_junior_singapore, null, false, bindingComponent);
  }
}
