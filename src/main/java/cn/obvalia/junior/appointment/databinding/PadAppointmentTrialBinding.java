/*
 * Abstract binding for the trial-appointment item on the tablet layout. It exposes an image, three
 * text views and the root ConstraintLayout as public final fields, with no data variables. Callers
 * obtain it through the static inflate or bind factories, all tied to the
 * item_pad_appointment_trial layout. A concrete subclass finds the five views and passes them to
 * the protected constructor.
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

public abstract class PadAppointmentTrialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTryGetIv1;

  @NonNull
  public final TextView itemTryGetTitleTv;

  @NonNull
  public final TextView itemTryGetTv;

  @NonNull
  public final TextView itemTryGetTv1;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views are assigned once to final fields, so their references stay valid for the life of the
   * binding. The parameter order must match the order the subclass supplies them in.
   */
  protected PadAppointmentTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTryGetIv1, TextView itemTryGetTitleTv, TextView itemTryGetTv,
      TextView itemTryGetTv1, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTryGetIv1 = itemTryGetIv1;
    this.itemTryGetTitleTv = itemTryGetTitleTv;
    this.itemTryGetTv = itemTryGetTv;
    this.itemTryGetTv1 = itemTryGetTv1;
    this.rootView = rootView;
  }

  @NonNull
  public static PadAppointmentTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadAppointmentTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item comes back detached and the caller must add it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadAppointmentTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. If
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<PadAppointmentTrialBinding>inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_trial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadAppointmentTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadAppointmentTrialBinding>inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_trial, null, false, component);
  }

  public static PadAppointmentTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadAppointmentTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the tablet trial layout.
    return (PadAppointmentTrialBinding)bind(component, view, AppointmentLayouts.item_pad_appointment_trial);
  }
}
