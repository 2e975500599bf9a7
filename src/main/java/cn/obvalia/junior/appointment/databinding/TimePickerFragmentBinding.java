/*
 * Holds typed references to the ten views of the junior_appointment_time_picker_fragment layout
 * and offers static bind and inflate entry points for it. The views are a SingleCalendarView, a
 * NavigationBarNew, a constraint Group, a RecyclerView, an ImageView, four TextViews and a divider
 * View. The overloads without a component take DataBindingUtil's default one and delegate to the
 * overloads that pass the layout id to the library and cast the result. A subclass supplies the
 * views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.obvalia.junior.appointment.R;

import com.jalnerix.calendar.view.SingleCalendarView;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class TimePickerFragmentBinding extends ViewDataBinding {

  @NonNull
  public final SingleCalendarView calendarView;

  @NonNull
  public final NavigationBarNew clNavBar;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group fixAppointmentGroup;

  @NonNull
  public final ImageView imgFixAppointmentArrow;

  @NonNull
  public final RecyclerView recyclerTimeSelector;

  @NonNull
  public final TextView textFixAppointment;

  @NonNull
  public final TextView textFixAppointmentArrow;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textSingleAppointment;

  @NonNull
  public final View viewDivider;

  /**
   * Each view argument goes to the field of the same name, so the arguments must follow this
   * order; the count of observable fields goes to ViewDataBinding.
   */
  protected TimePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleCalendarView calendarView, NavigationBarNew clNavBar, Group fixAppointmentGroup,
      ImageView imgFixAppointmentArrow, RecyclerView recyclerTimeSelector,
      TextView textFixAppointment, TextView textFixAppointmentArrow, TextView textNext,
      TextView textSingleAppointment, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clNavBar = clNavBar;
    this.fixAppointmentGroup = fixAppointmentGroup;
    this.imgFixAppointmentArrow = imgFixAppointmentArrow;
    this.recyclerTimeSelector = recyclerTimeSelector;
    this.textFixAppointment = textFixAppointment;
    this.textFixAppointmentArrow = textFixAppointmentArrow;
    this.textNext = textNext;
    this.textSingleAppointment = textSingleAppointment;
    this.viewDivider = viewDivider;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  public static TimePickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new view is added to it.
   */
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view against this layout id; the cast assumes the view came from this
   * layout.
   */
  @Deprecated
  public static TimePickerFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TimePickerFragmentBinding)bind(bindingComponent, view, R.layout.junior_appointment_time_picker_fragment);
  }

  /**
   * Inflation with a parent ends here, so the layout id appears only here and in the two-argument
   * form below.
   */
  @Deprecated
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TimePickerFragmentBinding)inflateInternal(inflater, R.layout.junior_appointment_time_picker_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent; the view comes back unattached.
   */
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the root's layout_ attributes are not resolved against any parent.
   */
  @Deprecated
  public static TimePickerFragmentBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TimePickerFragmentBinding)inflateInternal(inflater, R.layout.junior_appointment_time_picker_fragment, null, false, bindingComponent);
  }
}
