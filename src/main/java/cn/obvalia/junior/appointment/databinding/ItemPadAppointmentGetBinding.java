package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_pad_appointment_get with the views AppointmentAdapter reads.
 */
public abstract class ItemPadAppointmentGetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAppointment;

  protected ItemPadAppointmentGetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppointment = tvAppointment;
  }

  @NonNull
  public static ItemPadAppointmentGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPadAppointmentGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPadAppointmentGetBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.item_pad_appointment_get, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPadAppointmentGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPadAppointmentGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPadAppointmentGetBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.item_pad_appointment_get, null, false, component);
  }

  public static ItemPadAppointmentGetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPadAppointmentGetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPadAppointmentGetBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.item_pad_appointment_get);
  }
}
