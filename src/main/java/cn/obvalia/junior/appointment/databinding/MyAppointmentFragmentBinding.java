package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout appointment_fragment_my_appointment_junior with the views MyAppointmentFragment reads.
 */
public abstract class MyAppointmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView imgTrialTips;

  @NonNull
  public final cn.cydevex.ui.widget.queryview.QueryListView2 qvAppointment;

  @NonNull
  public final android.view.View titleBarContainer;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected MyAppointmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.ImageView imgTrialTips, cn.cydevex.ui.widget.queryview.QueryListView2 qvAppointment, android.view.View titleBarContainer, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgTrialTips = imgTrialTips;
    this.qvAppointment = qvAppointment;
    this.titleBarContainer = titleBarContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MyAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAppointmentFragmentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.appointment_fragment_my_appointment_junior, root, attachToRoot, component);
  }

  @NonNull
  public static MyAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyAppointmentFragmentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.appointment_fragment_my_appointment_junior, null, false, component);
  }

  public static MyAppointmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAppointmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyAppointmentFragmentBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.appointment_fragment_my_appointment_junior);
  }
}
