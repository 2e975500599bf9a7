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
 * Binding of layout fragment_guide_cancel_single_class with the views GuideCancelSingleClassFragment reads.
 */
public abstract class AppointmentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final View clContent;

  @NonNull
  public final TextView tvGuideCancelSingleAppointContent;

  protected AppointmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnRight, View clContent, TextView tvGuideCancelSingleAppointContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clContent = clContent;
    this.tvGuideCancelSingleAppointContent = tvGuideCancelSingleAppointContent;
  }

  @NonNull
  public static AppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentSuccessBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.fragment_guide_cancel_single_class, root, attachToRoot, component);
  }

  @NonNull
  public static AppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentSuccessBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.fragment_guide_cancel_single_class, null, false, component);
  }

  public static AppointmentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointmentSuccessBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.fragment_guide_cancel_single_class);
  }
}
