/*
 * Declares the binding type for the appointment_list_header_course_plan_junior layout, holding
 * direct references to its seventeen child views. Callers obtain an instance through inflate or
 * bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which ask ViewDataBinding to inflate or attach the layout and return the
 * result typed as this class. The view fields are final and are set once in the constructor.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class AppointmentListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointmentFavouriteContainer;

  @NonNull
  public final ImageView appointmentFavouriteIcon;

  @NonNull
  public final TextView appointmentFixSubTitle;

  @NonNull
  public final TextView appointmentFixTitle;

  @NonNull
  public final TextView appointmentSingleSubTitle;

  @NonNull
  public final TextView appointmentSingleTitle;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so hiding
   * coursePlanCard hides every member. A visibility set on one member alone can be overridden by
   * the group's own visibility.
   */
  @NonNull
  public final Group coursePlanCard;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout llAppointmentClassesFix;

  @NonNull
  public final RelativeLayout llAppointmentClassesSingle;

  @NonNull
  public final TextView textAppointFavouriteSetting;

  @NonNull
  public final TextView textNotify;

  @NonNull
  public final TextView tvAdjustProgress;

  @NonNull
  public final TextView tvAppointmentFix;

  @NonNull
  public final TextView tvAppointmentSingle;

  @NonNull
  public final TextView tvNextCoursePlan;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCourseLevelCardBg;

  /**
   * Arguments are positional and many share the TextView type, so this order must match the order
   * in which the concrete binding passes them. Swapping two TextView parameters still compiles but
   * wires each field to the other view.
   */
  protected AppointmentListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appointmentFavouriteContainer, ImageView appointmentFavouriteIcon,
      TextView appointmentFixSubTitle, TextView appointmentFixTitle,
      TextView appointmentSingleSubTitle, TextView appointmentSingleTitle, Group coursePlanCard,
      ImageView imgArrow, RelativeLayout llAppointmentClassesFix,
      RelativeLayout llAppointmentClassesSingle, TextView textAppointFavouriteSetting,
      TextView textNotify, TextView tvAdjustProgress, TextView tvAppointmentFix,
      TextView tvAppointmentSingle, TextView tvNextCoursePlan, View viewCourseLevelCardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentFavouriteContainer = appointmentFavouriteContainer;
    this.appointmentFavouriteIcon = appointmentFavouriteIcon;
    this.appointmentFixSubTitle = appointmentFixSubTitle;
    this.appointmentFixTitle = appointmentFixTitle;
    this.appointmentSingleSubTitle = appointmentSingleSubTitle;
    this.appointmentSingleTitle = appointmentSingleTitle;
    this.coursePlanCard = coursePlanCard;
    this.imgArrow = imgArrow;
    this.llAppointmentClassesFix = llAppointmentClassesFix;
    this.llAppointmentClassesSingle = llAppointmentClassesSingle;
    this.textAppointFavouriteSetting = textAppointFavouriteSetting;
    this.textNotify = textNotify;
    this.tvAdjustProgress = tvAdjustProgress;
    this.tvAppointmentFix = tvAppointmentFix;
    this.tvAppointmentSingle = tvAppointmentSingle;
    this.tvNextCoursePlan = tvNextCoursePlan;
    this.viewCourseLevelCardBg = viewCourseLevelCardBg;
  }

  @NonNull
  public static AppointmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same path the deprecated overload
    // takes when it is given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentListHeaderBinding>inflateInternal(inflater, AppointmentLayouts.appointment_list_header_course_plan_junior, root, attachToRoot, component);
  }

  @Deprecated
  public static AppointmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the header comes back unattached for
    // the caller to add.
    return ViewDataBinding.<AppointmentListHeaderBinding>inflateInternal(inflater, AppointmentLayouts.appointment_list_header_course_plan_junior, null, false, component);
  }

  @Deprecated
  public static AppointmentListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; a binding of another class throws
    // ClassCastException.
    return (AppointmentListHeaderBinding)bind(component, view, AppointmentLayouts.appointment_list_header_course_plan_junior);
  }
}
