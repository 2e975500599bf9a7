/*
 * Holds typed references to the navigation bar and query list of the used-coupons layout. Static
 * factories inflate that layout or wrap a view already inflated from it. Each inflate and bind
 * overload hands LayoutIds.pay_view_coupon_uesd_fragment to the base class, and overloads lacking
 * a component argument take DataBindingUtil's default. The protected constructor assigns the two
 * public final fields once, from views that a subclass finds.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.pay.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class CouponUsedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew navBar;

  @NonNull
  public final QueryListView2 qvCoupon;

  /**
   * _localFieldCount is forwarded unchanged to the base class, which tracks that many observable
   * fields.
   */
  protected CouponUsedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarNew navBar, QueryListView2 qvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvCoupon = qvCoupon;
  }

  @NonNull
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false; the caller places the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root, typed as this
    // class.
    return ViewDataBinding.<CouponUsedFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_uesd_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponUsedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponUsedFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_uesd_fragment, null, false, component);
  }

  /**
   * Wraps existing views rather than inflating new ones.
   */
  public static CouponUsedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponUsedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result for this layout id to this class.
    return (CouponUsedFragmentBinding)bind(component, view, LayoutIds.pay_view_coupon_uesd_fragment);
  }
}
