package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_pad_appointment with the views AppointmentFragment reads.
 */
public abstract class PadAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAppointment;

  protected PadAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAppointment = rvAppointment;
  }

  @NonNull
  public static PadAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PadAppointmentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.fragment_pad_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static PadAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadAppointmentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.fragment_pad_appointment, null, false, component);
  }

  public static PadAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PadAppointmentBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.fragment_pad_appointment);
  }
}
