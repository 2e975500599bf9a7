/*
 * Typed binding for the activity_my_coupon layout, exposing its root RelativeLayout as rootView.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * to the deprecated overloads, and those call ViewDataBinding with the layout id.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.LayoutIds;

public abstract class MyCouponBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Called by the generated subclass with the root view it pulled from the layout. The local field
   * count is passed through to ViewDataBinding.
   */
  protected MyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCouponBinding>inflateInternal(inflater, LayoutIds.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyCouponBinding>inflateInternal(inflater, LayoutIds.activity_my_coupon, null, false, component);
  }

  public static MyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for LayoutIds.activity_my_coupon. The cast relies on
    // that layout producing this binding type.
    return (MyCouponBinding)bind(component, view, LayoutIds.activity_my_coupon);
  }
}
