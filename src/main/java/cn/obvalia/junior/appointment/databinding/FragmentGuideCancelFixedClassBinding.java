/*
 * Gives typed access to a layout with a content ConstraintLayout, two button-like TextViews,
 * several title and detail TextViews and three ImageViews. The protected constructor stores each
 * view once in a final field, and the inflate and bind overloads create or attach an instance for
 * the same layout resource. No variables are declared, so callers fill these views directly.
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

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class FragmentGuideCancelFixedClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGuideCancelFixedAppointDecorate;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvFixedAppointCourseName;

  @NonNull
  public final TextView tvFixedAppointTime;

  @NonNull
  public final TextView tvGuideCancelFixedAppointTitle;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Declared as an ImageView despite its prefix, so callers must treat it as an image, not text.
   */
  @NonNull
  public final ImageView tvTeacherAvatar;

  /**
   * Only subclasses call this; the views arrive in the fixed parameter order, which must match the
   * order the subclass passes them in.
   */
  protected FragmentGuideCancelFixedClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, TextView btnRight, ConstraintLayout clContent,
      ImageView ivGuideCancelFixedAppointDecorate, ImageView ivSuccessIcon,
      TextView tvFixedAppointCourseName, TextView tvFixedAppointTime,
      TextView tvGuideCancelFixedAppointTitle, TextView tvSuccessTitle, ImageView tvTeacherAvatar) {
    // ViewDataBinding must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clContent = clContent;
    this.ivGuideCancelFixedAppointDecorate = ivGuideCancelFixedAppointDecorate;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvFixedAppointCourseName = tvFixedAppointCourseName;
    this.tvFixedAppointTime = tvFixedAppointTime;
    this.tvGuideCancelFixedAppointTitle = tvGuideCancelFixedAppointTitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTeacherAvatar = tvTeacherAvatar;
  }

  @NonNull
  public static FragmentGuideCancelFixedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params; the hierarchy
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideCancelFixedClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideCancelFixedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload reaches this call with the same layout id, so they differ only in parent,
    // attachment and component.
    return ViewDataBinding.<FragmentGuideCancelFixedClassBinding>inflateInternal(inflater, AppointmentLayouts.fragment_guide_cancel_fixed_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuideCancelFixedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideCancelFixedClassBinding>inflateInternal(inflater, AppointmentLayouts.fragment_guide_cancel_fixed_class, null, false, component);
  }

  @Deprecated
  public static FragmentGuideCancelFixedClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout.
    return (FragmentGuideCancelFixedClassBinding)bind(component, view, AppointmentLayouts.fragment_guide_cancel_fixed_class);
  }

  public static FragmentGuideCancelFixedClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
