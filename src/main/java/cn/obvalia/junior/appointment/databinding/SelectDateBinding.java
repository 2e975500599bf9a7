/*
 * Typed access to the junior_appointment_view_item_select_date layout: a RecyclerView and a
 * TextView, plus two bindable variables, a presenter listener and a string value. Callers get an
 * instance through the inflate or bind overloads, which end in ViewDataBinding's inflateInternal
 * or bind with that one layout id. Afterwards they set the variables through the abstract setters,
 * which the concrete class implements.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.obvalia.junior.appointment.AppointmentLayouts;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class SelectDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSelectDate;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Written by the subclass in setPresenter and returned unchanged by getPresenter; null until
   * set.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  /**
   * Text for the value variable; the subclass setter decides when it reaches the views.
   */
  @Bindable
  protected String mValue;

  /**
   * Stores the two views resolved by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected SelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSelectDate, TextView tvWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSelectDate = rvSelectDate;
    this.tvWeekDay = tvWeekDay;
  }

  @NonNull
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but every other inflate overload ends here or in the next method.
    return ViewDataBinding.<SelectDateBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_select_date, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectDateBinding>inflateInternal(inflater, AppointmentLayouts.junior_appointment_view_item_select_date, null, false, component);
  }

  public static SelectDateBinding bind(@NonNull View view) {
    // Wraps an already inflated item view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for this layout id and casts it to this type.
    return (SelectDateBinding)bind(bindingComponent, view, AppointmentLayouts.junior_appointment_view_item_select_date);
  }

  /**
   * In SelectDateBindingImpl this only stores the listener and schedules no rebind.
   */
  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  @Nullable
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * In SelectDateBindingImpl this stores the text, marks it dirty and requests a rebind that
   * writes it into tvWeekDay.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }
}
