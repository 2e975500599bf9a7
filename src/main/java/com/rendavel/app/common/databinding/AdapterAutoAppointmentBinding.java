/*
 * Abstract data-binding class for the adapter_auto_appointment layout. It holds the layout's four
 * views as public final fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with LayoutResources.adapter_auto_appointment, which
 * supplies the concrete subclass that fills the fields. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rendavel.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.app.common.LayoutResources;

public abstract class AdapterAutoAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvAppontmentTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final ImageView tvTimer;

  /**
   * Only subclasses call this; they pass views already found in the inflated layout, in exactly
   * this parameter order.
   */
  protected AdapterAutoAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTeacherAvatar, TextView tvAppontmentTime,
      TextView tvTeacherName, ImageView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvAppontmentTime = tvAppontmentTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static AdapterAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAutoAppointmentBinding>inflateInternal(inflater, LayoutResources.adapter_auto_appointment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAutoAppointmentBinding>inflateInternal(inflater, LayoutResources.adapter_auto_appointment, null, false, component);
  }

  public static AdapterAutoAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAutoAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an adapter_auto_appointment layout; the result is cast to this
    // type.
    return (AdapterAutoAppointmentBinding)bind(component, view, LayoutResources.adapter_auto_appointment);
  }
}
