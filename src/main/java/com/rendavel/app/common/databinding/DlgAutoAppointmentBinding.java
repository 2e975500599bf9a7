/*
 * Abstract data-binding class for the dlg_auto_appointment layout. It exposes ten views as public
 * final fields, among them a Lottie animation view, a CornerImageView avatar and two fields typed
 * only as View. Its static inflate and bind factories all go through ViewDataBinding with
 * LayoutResources.dlg_auto_appointment. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rendavel.app.common.LayoutResources;
import com.obvalia.talk.baseui.widgets.CornerImageView;

public abstract class DlgAutoAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivTitleTip;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final TextView tvAppontmentTime;

  /**
   * Declared only as View, so callers get no TextView or button methods from this field without a
   * cast.
   */
  @NonNull
  public final View tvConfirm;

  @NonNull
  public final TextView tvRemindTip;

  @NonNull
  public final TextView tvRemindTip2;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTip;

  @NonNull
  public final View viewTeacher;

  /**
   * Subclasses must pass the ten views in exactly this parameter order; same-typed neighbours such
   * as tvRemindTip and tvRemindTip2 would swap silently if reordered.
   */
  protected DlgAutoAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView ivTeacherAvatar, ImageView ivTitleTip, LottieAnimationView lottieBg,
      TextView tvAppontmentTime, View tvConfirm, TextView tvRemindTip, TextView tvRemindTip2,
      TextView tvTeacherName, TextView tvTeacherTip, View viewTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivTitleTip = ivTitleTip;
    this.lottieBg = lottieBg;
    this.tvAppontmentTime = tvAppontmentTime;
    this.tvConfirm = tvConfirm;
    this.tvRemindTip = tvRemindTip;
    this.tvRemindTip2 = tvRemindTip2;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTip = tvTeacherTip;
    this.viewTeacher = viewTeacher;
  }

  @NonNull
  public static DlgAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgAutoAppointmentBinding>inflateInternal(inflater, LayoutResources.dlg_auto_appointment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DlgAutoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgAutoAppointmentBinding>inflateInternal(inflater, LayoutResources.dlg_auto_appointment, null, false, component);
  }

  public static DlgAutoAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgAutoAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_auto_appointment layout; the result is cast to this type.
    return (DlgAutoAppointmentBinding)bind(component, view, LayoutResources.dlg_auto_appointment);
  }
}
