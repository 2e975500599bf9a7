/*
 * Declares the typed views of the dlg_auto_more_appointment layout as public final fields, and
 * offers static factories that either inflate that layout or bind an existing view to it. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * versions that take one. Those versions hand the layout resource to ViewDataBinding.
 */
package com.rendavel.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.app.common.LayoutResources;

public abstract class DialogAutoMoreAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dlgBindStudyPlan;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAppointment;

  @NonNull
  public final TextView tvDialogueButtonCancel;

  @NonNull
  public final TextView tvDialogueButtonNormal;

  @NonNull
  public final TextView tvRemindTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewButtom;

  @NonNull
  public final View viewContent;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * views. The views arrive in the same order as the fields are declared.
   */
  protected DialogAutoMoreAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dlgBindStudyPlan, ImageView ivClose,
      RecyclerView rvAppointment, TextView tvDialogueButtonCancel,
      TextView tvDialogueButtonNormal, TextView tvRemindTip, TextView tvTitle, View viewButtom,
      View viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlgBindStudyPlan = dlgBindStudyPlan;
    this.ivClose = ivClose;
    this.rvAppointment = rvAppointment;
    this.tvDialogueButtonCancel = tvDialogueButtonCancel;
    this.tvDialogueButtonNormal = tvDialogueButtonNormal;
    this.tvRemindTip = tvRemindTip;
    this.tvTitle = tvTitle;
    this.viewButtom = viewButtom;
    this.viewContent = viewContent;
  }

  /**
   * Inflates without a parent, so the returned root is not attached and gets no layout params from
   * a container.
   */
  @NonNull
  public static DialogAutoMoreAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAutoMoreAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAutoMoreAppointmentBinding>inflateInternal(inflater, LayoutResources.dlg_auto_more_appointment, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root. With false,
   * root only supplies the layout params.
   */
  @NonNull
  public static DialogAutoMoreAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAutoMoreAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAutoMoreAppointmentBinding>inflateInternal(inflater, LayoutResources.dlg_auto_more_appointment, root, attachToRoot, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  @NonNull
  public static DialogAutoMoreAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAutoMoreAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type. ViewDataBinding picks the binding class from the layout id
    // it is given.
    return (DialogAutoMoreAppointmentBinding)bind(component, view, LayoutResources.dlg_auto_more_appointment);
  }
}
