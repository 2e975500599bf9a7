package cn.obvalia.junior.appointment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of appointment_appointment_list_header_junior_global that carry ids, in name order; level is the included course plan card.
 */
public abstract class AppointmentListHeaderGlobalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final AppointmentListHeaderCoursePlanBinding level;

  @NonNull
  public final LinearLayout llEmptyAppointment;

  @NonNull
  public final TextView tvAppointmentRecord;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvStartFreeTrial;

  protected AppointmentListHeaderGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyPhoto, LinearLayout layoutHeaderText,
      AppointmentListHeaderCoursePlanBinding level, LinearLayout llEmptyAppointment,
      TextView tvAppointmentRecord, TextView tvEmptyPrompt, TextView tvHeaderText,
      TextView tvStartFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.layoutHeaderText = layoutHeaderText;
    this.level = level;
    this.llEmptyAppointment = llEmptyAppointment;
    this.tvAppointmentRecord = tvAppointmentRecord;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvHeaderText = tvHeaderText;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }
}
