package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout appointment_appointment_list_header_junior_customer with the views its users read.
 */
public abstract class AppointmentAppointmentListHeaderJuniorCustomerBinding extends ViewDataBinding {
  @NonNull
  public final View rlWeChatBindView;

  @NonNull
  public final TextView tvBindingTip;

  @NonNull
  public final TextView tvBingingTitle;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvStarCount;

  protected AppointmentAppointmentListHeaderJuniorCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, View rlWeChatBindView, TextView tvBindingTip, TextView tvBingingTitle, TextView tvHeaderText, TextView tvStarCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWeChatBindView = rlWeChatBindView;
    this.tvBindingTip = tvBindingTip;
    this.tvBingingTitle = tvBingingTitle;
    this.tvHeaderText = tvHeaderText;
    this.tvStarCount = tvStarCount;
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
