/*
 * Gives typed access to a layout whose exposed view is a single LinearLayout, llReserveTip. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with the same layout resource, and
 * bind wraps a view already inflated from it. The field is set once by the protected constructor,
 * which a concrete subclass calls.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class ParentActivityStudyPlanTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReserveTip;

  /**
   * Only subclasses call this; llReserveTip is assigned once and stays fixed afterwards.
   */
  protected ParentActivityStudyPlanTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llReserveTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReserveTip = llReserveTip;
  }

  @NonNull
  public static ParentActivityStudyPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params and the view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParentActivityStudyPlanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParentActivityStudyPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay equal to the one in the other overloads and in bind, or bind
    // would fail on inflated views.
    return ViewDataBinding.<ParentActivityStudyPlanTipBinding>inflateInternal(inflater, AppointmentLayouts.parent_activity_study_plan_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ParentActivityStudyPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParentActivityStudyPlanTipBinding>inflateInternal(inflater, AppointmentLayouts.parent_activity_study_plan_tip, null, false, component);
  }

  @Deprecated
  public static ParentActivityStudyPlanTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout.
    return (ParentActivityStudyPlanTipBinding)bind(component, view, AppointmentLayouts.parent_activity_study_plan_tip);
  }

  public static ParentActivityStudyPlanTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
