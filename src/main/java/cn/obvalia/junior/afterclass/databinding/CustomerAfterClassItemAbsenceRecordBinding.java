package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout customer_after_class_item_absence_record (root only: only the data binding mapper names it).
 */
public abstract class CustomerAfterClassItemAbsenceRecordBinding extends ViewDataBinding {
  protected CustomerAfterClassItemAbsenceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomerAfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerAfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerAfterClassItemAbsenceRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.customer_after_class_item_absence_record, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerAfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerAfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomerAfterClassItemAbsenceRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.customer_after_class_item_absence_record, null, false, component);
  }

  public static CustomerAfterClassItemAbsenceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerAfterClassItemAbsenceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomerAfterClassItemAbsenceRecordBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.customer_after_class_item_absence_record);
  }
}
