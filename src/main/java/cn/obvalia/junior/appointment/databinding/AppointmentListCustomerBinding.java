package cn.obvalia.junior.appointment.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_item_appointment_list_customer that carry ids, in name order; AppointmentItemBinding binds them.
 */
public abstract class AppointmentListCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llFirstNameContainer;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textAppointmentTime;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textCurrentAppointment;

  @NonNull
  public final TextView textEnter;

  @NonNull
  public final TextView textLessonTitle;

  @NonNull
  public final TextView textOfficial;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textTipMessage;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final View viewClickDelegate;

  @NonNull
  public final View viewDivider;

  protected AppointmentListCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, ImageView imgMore, LinearLayout llFirstNameContainer,
      RelativeLayout rootView, TextView textAppointmentTime, TextView textCourseName,
      TextView textCurrentAppointment, TextView textEnter, TextView textLessonTitle,
      TextView textOfficial, TextView textPreview, TextView textTipMessage, TextView textUserName,
      TextView tvEvaluation, View viewClickDelegate, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
    this.llFirstNameContainer = llFirstNameContainer;
    this.rootView = rootView;
    this.textAppointmentTime = textAppointmentTime;
    this.textCourseName = textCourseName;
    this.textCurrentAppointment = textCurrentAppointment;
    this.textEnter = textEnter;
    this.textLessonTitle = textLessonTitle;
    this.textOfficial = textOfficial;
    this.textPreview = textPreview;
    this.textTipMessage = textTipMessage;
    this.textUserName = textUserName;
    this.tvEvaluation = tvEvaluation;
    this.viewClickDelegate = viewClickDelegate;
    this.viewDivider = viewDivider;
  }
}
