package cn.obvalia.junior.appointment.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Views of appointment_list_header_course_plan that carry ids, in name order; CoursePlanCardBinding binds them.
 */
public abstract class AppointmentListHeaderCoursePlanBinding extends ViewDataBinding {
  @NonNull
  public final Group coursePlanCard;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llAppointmentClassesFix;

  @NonNull
  public final LinearLayout llAppointmentClassesSingle;

  @NonNull
  public final TextView textAppointFavouriteSetting;

  @NonNull
  public final TextView tvAdjustProgress;

  @NonNull
  public final TextView tvNextCoursePlan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCourseLevelCardBg;

  protected AppointmentListHeaderCoursePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group coursePlanCard, View dividerView, LinearLayout llAppointmentClassesFix,
      LinearLayout llAppointmentClassesSingle, TextView textAppointFavouriteSetting,
      TextView tvAdjustProgress, TextView tvNextCoursePlan, TextView tvTitle,
      View viewCourseLevelCardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursePlanCard = coursePlanCard;
    this.dividerView = dividerView;
    this.llAppointmentClassesFix = llAppointmentClassesFix;
    this.llAppointmentClassesSingle = llAppointmentClassesSingle;
    this.textAppointFavouriteSetting = textAppointFavouriteSetting;
    this.tvAdjustProgress = tvAdjustProgress;
    this.tvNextCoursePlan = tvNextCoursePlan;
    this.tvTitle = tvTitle;
    this.viewCourseLevelCardBg = viewCourseLevelCardBg;
  }
}
