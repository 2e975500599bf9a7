package cn.obvalia.junior.appointment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Views of appointment_list_header_course_plan_training that carry ids, in name order; the training list header includes it as level (CoursePlanBindingImpl binds it).
 */
public abstract class CoursePlanHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointmentFavouriteContainer;

  @NonNull
  public final Group coursePlanCard;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final RelativeLayout llAppointmentClassesFix;

  @NonNull
  public final RelativeLayout llAppointmentClassesSingle;

  @NonNull
  public final TextView textAppointFavouriteSetting;

  @NonNull
  public final TextView tvAdjustProgress;

  @NonNull
  public final TextView tvAppointmentFix;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvNextCoursePlan;

  protected CoursePlanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appointmentFavouriteContainer, Group coursePlanCard,
      LinearLayout layoutHeaderText, RelativeLayout llAppointmentClassesFix,
      RelativeLayout llAppointmentClassesSingle, TextView textAppointFavouriteSetting,
      TextView tvAdjustProgress, TextView tvAppointmentFix, TextView tvHeaderText,
      TextView tvNextCoursePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentFavouriteContainer = appointmentFavouriteContainer;
    this.coursePlanCard = coursePlanCard;
    this.layoutHeaderText = layoutHeaderText;
    this.llAppointmentClassesFix = llAppointmentClassesFix;
    this.llAppointmentClassesSingle = llAppointmentClassesSingle;
    this.textAppointFavouriteSetting = textAppointFavouriteSetting;
    this.tvAdjustProgress = tvAdjustProgress;
    this.tvAppointmentFix = tvAppointmentFix;
    this.tvHeaderText = tvHeaderText;
    this.tvNextCoursePlan = tvNextCoursePlan;
  }
}
