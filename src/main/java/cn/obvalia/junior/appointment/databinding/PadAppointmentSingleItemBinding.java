/*
 * Holds typed references to the seventeen views of a pad appointment card layout and offers the
 * usual inflate and bind entry points. The non-deprecated overloads supply the default
 * DataBindingComponent. The deprecated ones call inflateInternal or bind with the
 * item_pad_appointment_single id and cast the result to this class. A subclass supplies every view
 * through the protected constructor, so each field is final and set once.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wj.android.colorcardview.CardView;
import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.view.CourseTopArcView;

public abstract class PadAppointmentSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEnter;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout itemCourseCl;

  @NonNull
  public final View itemItemBottomLine;

  @NonNull
  public final ImageView ivEnterIcon;

  /**
   * Typed as TextView; the image beside it is ivEnterIcon.
   */
  @NonNull
  public final TextView ivEnterTitle;

  @NonNull
  public final ImageView ivPreviewIcon;

  /**
   * Also a TextView; the image is ivPreviewIcon.
   */
  @NonNull
  public final TextView ivPreviewTitle;

  /**
   * The card at the root of the layout. Its CardView type comes from the colorcardview library,
   * not AndroidX.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CourseTopArcView topView;

  @NonNull
  public final TextView tvCancelAppoint;

  @NonNull
  public final TextView tvCourseLessionName;

  @NonNull
  public final TextView tvCourseLessionTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final View viewEnter;

  @NonNull
  public final View viewEnterTopLine;

  @NonNull
  public final View viewPreview;

  /**
   * Parameters follow alphabetical field order, from clEnter to viewPreview. A subclass must keep
   * this order, because several neighbours share a type and a swap would still compile.
   */
  protected PadAppointmentSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEnter, ConstraintLayout clPreview,
      ConstraintLayout itemCourseCl, View itemItemBottomLine, ImageView ivEnterIcon,
      TextView ivEnterTitle, ImageView ivPreviewIcon, TextView ivPreviewTitle,
      CardView rootView, CourseTopArcView topView, TextView tvCancelAppoint,
      TextView tvCourseLessionName, TextView tvCourseLessionTime, TextView tvCourseTitle,
      View viewEnter, View viewEnterTopLine, View viewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEnter = clEnter;
    this.clPreview = clPreview;
    this.itemCourseCl = itemCourseCl;
    this.itemItemBottomLine = itemItemBottomLine;
    this.ivEnterIcon = ivEnterIcon;
    this.ivEnterTitle = ivEnterTitle;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivPreviewTitle = ivPreviewTitle;
    this.rootView = rootView;
    this.topView = topView;
    this.tvCancelAppoint = tvCancelAppoint;
    this.tvCourseLessionName = tvCourseLessionName;
    this.tvCourseLessionTime = tvCourseLessionTime;
    this.tvCourseTitle = tvCourseTitle;
    this.viewEnter = viewEnter;
    this.viewEnterTopLine = viewEnterTopLine;
    this.viewPreview = viewPreview;
  }

  @NonNull
  public static PadAppointmentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this behaves like the four-argument form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadAppointmentSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's root layout_ attributes are dropped until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadAppointmentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id maps to this binding class; otherwise the call throws
    // a ClassCastException.
    return (PadAppointmentSingleItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_single, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadAppointmentSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PadAppointmentSingleItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_single, null, false, component);
  }

  public static PadAppointmentSingleItemBinding bind(@NonNull View view) {
    // Wraps an already inflated card view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadAppointmentSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PadAppointmentSingleItemBinding)bind(component, view, AppointmentLayouts.item_pad_appointment_single);
  }
}
