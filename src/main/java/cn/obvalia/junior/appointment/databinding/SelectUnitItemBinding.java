/*
 * Binds a unit selection row that has a text view and a divider, and carries two bindable
 * variables: a SelectableCourse and an OnItemClickListener presenter. The getters read the
 * protected fields directly, while the setters are abstract. A subclass therefore decides how a
 * new value is stored and when the views refresh. The inflate and bind overloads follow the same
 * chain as the other bindings and end in inflateInternal or bind with the select unit layout id.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.model.SelectableCourse;

import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class SelectUnitItemBinding extends ViewDataBinding {
  /**
   * Starts as null, so getInfo returns null until a subclass assigns it.
   */
  @Bindable
  protected SelectableCourse mInfo;

  /**
   * Starts as null, so getPresenter returns null until a subclass assigns it.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final View viewDivider;

  protected SelectUnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUnitName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnitName = tvUnitName;
    this.viewDivider = viewDivider;
  }

  /**
   * The concrete binding implements this. getInfo reads mInfo directly, so a setter that never
   * assigns mInfo leaves getInfo returning null.
   */
  public abstract void setInfo(@Nullable SelectableCourse info);

  @Nullable
  public SelectableCourse getInfo() {
    return mInfo;
  }

  /**
   * Same contract as setInfo: getPresenter returns only what the subclass wrote to mPresenter.
   */
  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  @Nullable
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SelectUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. Pass the list as parent through the three-argument form to keep
    // the row's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout id maps to this binding class. Otherwise it throws a
    // ClassCastException.
    return (SelectUnitItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_select_unit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SelectUnitItemBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_select_unit, null, false, component);
  }

  public static SelectUnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectUnitItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row view, passing the given component to ViewDataBinding.bind.
    return (SelectUnitItemBinding)bind(component, view, AppointmentLayouts.junior_appointment_view_item_select_unit);
  }
}
