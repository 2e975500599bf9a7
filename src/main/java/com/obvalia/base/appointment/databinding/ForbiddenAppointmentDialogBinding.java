package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout appointment_dialog_forbidden_appointment (root only: only the data binding mapper names it).
 */
public abstract class ForbiddenAppointmentDialogBinding extends ViewDataBinding {
  protected ForbiddenAppointmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ForbiddenAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForbiddenAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForbiddenAppointmentDialogBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.appointment_dialog_forbidden_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ForbiddenAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForbiddenAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForbiddenAppointmentDialogBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.appointment_dialog_forbidden_appointment, null, false, component);
  }

  public static ForbiddenAppointmentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForbiddenAppointmentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForbiddenAppointmentDialogBinding)bind(component, view, com.obvalia.base.appointment.R.layout.appointment_dialog_forbidden_appointment);
  }
}
