/*
 * Gives typed access to a list item with an avatar image and two time TextViews, plus two bindable
 * variables: a click presenter and a ScheduleItem. Getters read the protected fields directly
 * while setters are abstract, so a concrete subclass decides how setting a variable marks dirty
 * flags and schedules a rebind. Instances come from the inflate overloads or from bind on an
 * already inflated view.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

import appointment.studyplan.model.ScheduleItem;

import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class ItemBindStudyPlanTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThirdAvatar;

  @NonNull
  public final TextView tvStartThirdTime;

  @NonNull
  public final TextView tvThirdTime;

  /**
   * Read by the subclass when the item is clicked; null means clicks do nothing there.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  /**
   * Passed to the presenter with each click; it may be null.
   */
  @Bindable
  protected ScheduleItem mInfo;

  protected ItemBindStudyPlanTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThirdAvatar, TextView tvStartThirdTime, TextView tvThirdTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThirdAvatar = ivThirdAvatar;
    this.tvStartThirdTime = tvStartThirdTime;
    this.tvThirdTime = tvThirdTime;
  }

  /**
   * Implementations must assign mPresenter and request a rebind, otherwise getPresenter and click
   * handling keep the old value.
   */
  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  @Nullable
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations must assign mInfo; the subclass in this package also fires a property change
   * for info.
   */
  public abstract void setInfo(@Nullable ScheduleItem info);

  @Nullable
  public ScheduleItem getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemBindStudyPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindStudyPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBindStudyPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the detached variant with the same layout id.
    return ViewDataBinding.<ItemBindStudyPlanTimeBinding>inflateInternal(inflater, AppointmentLayouts.view_item_bind_study_plan_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBindStudyPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBindStudyPlanTimeBinding>inflateInternal(inflater, AppointmentLayouts.view_item_bind_study_plan_time, null, false, component);
  }

  @Deprecated
  public static ItemBindStudyPlanTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout.
    return (ItemBindStudyPlanTimeBinding)bind(component, view, AppointmentLayouts.view_item_bind_study_plan_time);
  }

  public static ItemBindStudyPlanTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
