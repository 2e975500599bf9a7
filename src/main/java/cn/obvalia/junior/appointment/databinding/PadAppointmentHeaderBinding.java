/*
 * Typed access to nine views of the item_pad_appointment_header layout: a ConstraintLayout Group,
 * two images, three texts and three plain Views. PadAppointmentHeaderBindingImpl fills them from
 * the views it maps. The inflate and bind overloads all end in ViewDataBinding's inflateInternal
 * or bind with that one layout id. They use DataBindingUtil's default component when none is
 * passed, and the one-argument inflate also uses a null parent and no attaching.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class PadAppointmentHeaderBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility also changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group coursePlanCard;

  @NonNull
  public final ImageView ivFix;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final TextView tvAdjustProgress;

  @NonNull
  public final TextView tvNextCoursePlan;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the next two are plain View references, so only generic View methods apply to
   * them.
   */
  @NonNull
  public final View viewClassesFixCard;

  @NonNull
  public final View viewClassesSingleCard;

  @NonNull
  public final View viewCourseLevelCard;

  /**
   * Stores the nine views resolved by the subclass in final fields; _localFieldCount is passed to
   * the base class unchanged.
   */
  protected PadAppointmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group coursePlanCard, ImageView ivFix, ImageView ivSingle, TextView tvAdjustProgress,
      TextView tvNextCoursePlan, TextView tvTitle, View viewClassesFixCard,
      View viewClassesSingleCard, View viewCourseLevelCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursePlanCard = coursePlanCard;
    this.ivFix = ivFix;
    this.ivSingle = ivSingle;
    this.tvAdjustProgress = tvAdjustProgress;
    this.tvNextCoursePlan = tvNextCoursePlan;
    this.tvTitle = tvTitle;
    this.viewClassesFixCard = viewClassesFixCard;
    this.viewClassesSingleCard = viewClassesSingleCard;
    this.viewCourseLevelCard = viewCourseLevelCard;
  }

  @NonNull
  public static PadAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but every other inflate overload reaches inflateInternal through here or the
    // next method.
    return ViewDataBinding.<PadAppointmentHeaderBinding>inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PadAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadAppointmentHeaderBinding>inflateInternal(inflater, AppointmentLayouts.item_pad_appointment_header, null, false, component);
  }

  public static PadAppointmentHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadAppointmentHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (PadAppointmentHeaderBinding)bind(bindingComponent, view, AppointmentLayouts.item_pad_appointment_header);
  }
}
