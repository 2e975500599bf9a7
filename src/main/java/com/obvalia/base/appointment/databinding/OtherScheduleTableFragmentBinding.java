package com.obvalia.base.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_other_schedule_table_fragment with the views OtherScheduleTableFragment reads.
 */
public abstract class OtherScheduleTableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSendAskMessage;

  @NonNull
  public final com.obvalia.talk.baseui.widgets.NavigationBarNew clNavBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constrainBannerContent;

  @NonNull
  public final android.widget.EditText editAskTeacherOpen;

  @NonNull
  public final android.widget.ImageView imgAvatar;

  @NonNull
  public final android.widget.ImageView imgFlag;

  @NonNull
  public final android.widget.ImageView ivBannerClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listScheduleOpenedDays;

  @NonNull
  public final android.widget.LinearLayout llNoScheduleAvailableSingleClass;

  @NonNull
  public final android.widget.LinearLayout llTeacherNoOpenTip;

  @NonNull
  public final android.widget.RelativeLayout relativeHead;

  @NonNull
  public final android.widget.TextView textNoScheduleAvailable;

  @NonNull
  public final android.widget.TextView textRefund;

  @NonNull
  public final android.widget.TextView textTeacherName;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView tvBannerContent;

  @NonNull
  public final android.view.View viewDivider;

  protected OtherScheduleTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSendAskMessage, com.obvalia.talk.baseui.widgets.NavigationBarNew clNavBar, androidx.constraintlayout.widget.ConstraintLayout constrainBannerContent, android.widget.EditText editAskTeacherOpen, android.widget.ImageView imgAvatar, android.widget.ImageView imgFlag, android.widget.ImageView ivBannerClose, androidx.recyclerview.widget.RecyclerView listScheduleOpenedDays, android.widget.LinearLayout llNoScheduleAvailableSingleClass, android.widget.LinearLayout llTeacherNoOpenTip, android.widget.RelativeLayout relativeHead, android.widget.TextView textNoScheduleAvailable, android.widget.TextView textRefund, android.widget.TextView textTeacherName, android.widget.TextView textTitle, android.widget.TextView tvBannerContent, android.view.View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAskMessage = btnSendAskMessage;
    this.clNavBar = clNavBar;
    this.constrainBannerContent = constrainBannerContent;
    this.editAskTeacherOpen = editAskTeacherOpen;
    this.imgAvatar = imgAvatar;
    this.imgFlag = imgFlag;
    this.ivBannerClose = ivBannerClose;
    this.listScheduleOpenedDays = listScheduleOpenedDays;
    this.llNoScheduleAvailableSingleClass = llNoScheduleAvailableSingleClass;
    this.llTeacherNoOpenTip = llTeacherNoOpenTip;
    this.relativeHead = relativeHead;
    this.textNoScheduleAvailable = textNoScheduleAvailable;
    this.textRefund = textRefund;
    this.textTeacherName = textTeacherName;
    this.textTitle = textTitle;
    this.tvBannerContent = tvBannerContent;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static OtherScheduleTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherScheduleTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherScheduleTableFragmentBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_other_schedule_table_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OtherScheduleTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherScheduleTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherScheduleTableFragmentBinding>inflateInternal(inflater, com.obvalia.base.appointment.R.layout.view_other_schedule_table_fragment, null, false, component);
  }

  public static OtherScheduleTableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherScheduleTableFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OtherScheduleTableFragmentBinding)bind(component, view, com.obvalia.base.appointment.R.layout.view_other_schedule_table_fragment);
  }
}
