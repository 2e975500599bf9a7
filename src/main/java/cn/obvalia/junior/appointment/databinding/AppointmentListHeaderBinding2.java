package cn.obvalia.junior.appointment.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of appointment_appointment_list_header_junior that carry ids, in name order; AppointmentListBinding binds them.
 */
public abstract class AppointmentListHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final AppointmentListHeaderBinding level;

  @NonNull
  public final LinearLayout llEmptyAppointment;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvStartFreeTrial;

  protected AppointmentListHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyPhoto, LinearLayout layoutHeaderText, AppointmentListHeaderBinding level,
      LinearLayout llEmptyAppointment, TextView tvEmptyPrompt, TextView tvHeaderText,
      TextView tvStartFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.layoutHeaderText = layoutHeaderText;
    this.level = level;
    this.llEmptyAppointment = llEmptyAppointment;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvHeaderText = tvHeaderText;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }
}
