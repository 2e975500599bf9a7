/*
 * Gives typed access to thirteen views of the fragment_bind_study_plan_success layout, among them
 * a NavigationBarNew, through final fields. BindStudyPlanSuccessBindingImpl fills these fields
 * from the views it maps. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with that one layout id. Overloads without a component argument pass
 * DataBindingUtil's default component, and the one-argument inflate also passes a null parent and
 * attachToRoot false.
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

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class BindStudyPlanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clIntro;

  /**
   * Typed as the custom NavigationBarNew widget, so the view behind this id must be of that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final ImageView ivGuideCancelFixedAppointDecorate;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvFixedAppointCourseName;

  @NonNull
  public final TextView tvFixedAppointTime;

  @NonNull
  public final TextView tvSuccessRemind;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Despite its tv prefix this field holds an ImageView, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final ImageView tvTeacherAvatar;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Receives views already resolved by the subclass. Each is stored once in a final field, and
   * _localFieldCount goes to the base class unchanged.
   */
  protected BindStudyPlanSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRight, ConstraintLayout clContent, ConstraintLayout clIntro,
      NavigationBarNew clNavBar, ImageView ivGuideCancelFixedAppointDecorate,
      ImageView ivSuccessIcon, TextView tvFixedAppointCourseName, TextView tvFixedAppointTime,
      TextView tvSuccessRemind, TextView tvSuccessTitle, ImageView tvTeacherAvatar,
      TextView tvTipContent, TextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRight = btnRight;
    this.clContent = clContent;
    this.clIntro = clIntro;
    this.clNavBar = clNavBar;
    this.ivGuideCancelFixedAppointDecorate = ivGuideCancelFixedAppointDecorate;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvFixedAppointCourseName = tvFixedAppointCourseName;
    this.tvFixedAppointTime = tvFixedAppointTime;
    this.tvSuccessRemind = tvSuccessRemind;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTeacherAvatar = tvTeacherAvatar;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @NonNull
  public static BindStudyPlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching through the component overload, so the caller must
    // place the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindStudyPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindStudyPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet every inflate path ends here or in the next overload, with the layout id
    // fixed.
    return ViewDataBinding.<BindStudyPlanSuccessBinding>inflateInternal(inflater, AppointmentLayouts.fragment_bind_study_plan_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindStudyPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindStudyPlanSuccessBinding>inflateInternal(inflater, AppointmentLayouts.fragment_bind_study_plan_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static BindStudyPlanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindStudyPlanSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (BindStudyPlanSuccessBinding)bind(bindingComponent, view, AppointmentLayouts.fragment_bind_study_plan_success);
  }
}
