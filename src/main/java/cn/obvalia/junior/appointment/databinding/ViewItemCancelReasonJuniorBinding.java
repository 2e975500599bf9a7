package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_item_cancel_reason_junior with the views CancelReasonAdapter reads.
 */
public abstract class ViewItemCancelReasonJuniorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancelReason;

  protected ViewItemCancelReasonJuniorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancelReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelReason = tvCancelReason;
  }

  @NonNull
  public static ViewItemCancelReasonJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCancelReasonJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemCancelReasonJuniorBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.view_item_cancel_reason_junior, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemCancelReasonJuniorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCancelReasonJuniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemCancelReasonJuniorBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.R.layout.view_item_cancel_reason_junior, null, false, component);
  }

  public static ViewItemCancelReasonJuniorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCancelReasonJuniorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemCancelReasonJuniorBinding)bind(component, view, cn.obvalia.junior.appointment.R.layout.view_item_cancel_reason_junior);
  }
}
