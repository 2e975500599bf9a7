package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout appointment_appointment_list_header_junior_customer (root only: only the data binding mapper names it).
 */
public abstract class AppointmentAppointmentListHeaderJuniorCustomerBinding extends ViewDataBinding {
  protected AppointmentAppointmentListHeaderJuniorCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppointmentAppointmentListHeaderJuniorCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentAppointmentListHeaderJuniorCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentAppointmentListHeaderJuniorCustomerBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.appointment_appointment_list_header_junior_customer, root, attachToRoot, component);
  }

  @NonNull
  public static AppointmentAppointmentListHeaderJuniorCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentAppointmentListHeaderJuniorCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentAppointmentListHeaderJuniorCustomerBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.appointment_appointment_list_header_junior_customer, null, false, component);
  }

  public static AppointmentAppointmentListHeaderJuniorCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentAppointmentListHeaderJuniorCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointmentAppointmentListHeaderJuniorCustomerBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.appointment_appointment_list_header_junior_customer);
  }
}
