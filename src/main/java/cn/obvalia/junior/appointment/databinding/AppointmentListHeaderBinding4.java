/*
 * Holds typed, final references to the thirteen views of the
 * appointment_appointment_list_header_junior_sinology layout, and offers static entry points that
 * either wrap an already inflated view or inflate the layout fresh. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the overloads that take
 * one. Those pass this layout id to the data binding library's bind or inflateInternal and cast
 * the result to this type. A concrete subclass fills the fields through the protected constructor,
 * and callers then read the views as public fields.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.R;

public abstract class AppointmentListHeaderBinding4 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTableSheet;

  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout linearAdvertise;

  @NonNull
  public final LinearLayout llAppointmentClassesFix;

  @NonNull
  public final LinearLayout llAppointmentClassesSingle;

  @NonNull
  public final LinearLayout llEmptyAppointment;

  @NonNull
  public final RelativeLayout llRecord;

  @NonNull
  public final TextView tvAppointmentRecord;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvStartFreeTrial;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding may watch; the
   * subclass in this package passes 0. Each view argument lands in the final field of the same
   * name, so a subclass must supply the arguments in exactly this parameter order.
   */
  protected AppointmentListHeaderBinding4(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTableSheet, ImageView ivEmptyPhoto,
      ImageView ivRecord, LinearLayout linearAdvertise, LinearLayout llAppointmentClassesFix,
      LinearLayout llAppointmentClassesSingle, LinearLayout llEmptyAppointment,
      RelativeLayout llRecord, TextView tvAppointmentRecord, TextView tvEmptyPrompt,
      TextView tvHeaderText, TextView tvStartFreeTrial, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTableSheet = clTableSheet;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.ivRecord = ivRecord;
    this.linearAdvertise = linearAdvertise;
    this.llAppointmentClassesFix = llAppointmentClassesFix;
    this.llAppointmentClassesSingle = llAppointmentClassesSingle;
    this.llEmptyAppointment = llEmptyAppointment;
    this.llRecord = llRecord;
    this.tvAppointmentRecord = tvAppointmentRecord;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvHeaderText = tvHeaderText;
    this.tvStartFreeTrial = tvStartFreeTrial;
    this.viewLine = viewLine;
  }

  /**
   * Uses whatever default component was registered with DataBindingUtil, which is null when none
   * was set.
   */
  public static AppointmentListHeaderBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view, and attachToRoot decides whether that view
   * is also added to root.
   */
  public static AppointmentListHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view against this layout id; the cast assumes the view
   * was inflated from this layout.
   */
  @Deprecated
  public static AppointmentListHeaderBinding4 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AppointmentListHeaderBinding4)bind(bindingComponent, view, R.layout.appointment_appointment_list_header_junior_sinology);
  }

  /**
   * Every inflate overload ends here or in the two-argument form below, so the layout id is named
   * only in those two places.
   */
  @Deprecated
  public static AppointmentListHeaderBinding4 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AppointmentListHeaderBinding4)inflateInternal(inflater, R.layout.appointment_appointment_list_header_junior_sinology, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
   * against and the view comes back unattached.
   */
  public static AppointmentListHeaderBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  public static AppointmentListHeaderBinding4 inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AppointmentListHeaderBinding4)inflateInternal(inflater, R.layout.appointment_appointment_list_header_junior_sinology, null, false, bindingComponent);
  }
}
