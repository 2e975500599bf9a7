package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout junior_appointment_view_item_item_select_date with the views its users read.
 */
public abstract class JuniorAppointmentViewItemItemSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  protected JuniorAppointmentViewItemItemSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static JuniorAppointmentViewItemItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JuniorAppointmentViewItemItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JuniorAppointmentViewItemItemSelectDateBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.junior_appointment_view_item_item_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static JuniorAppointmentViewItemItemSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JuniorAppointmentViewItemItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JuniorAppointmentViewItemItemSelectDateBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.junior_appointment_view_item_item_select_date, null, false, component);
  }

  public static JuniorAppointmentViewItemItemSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JuniorAppointmentViewItemItemSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (JuniorAppointmentViewItemItemSelectDateBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.junior_appointment_view_item_item_select_date);
  }
}
