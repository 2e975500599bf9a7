/*
 * Holds typed references to the navigation bar and query list of the overdue-coupons layout.
 * Static factories inflate that layout or wrap an existing view of it. All inflate and bind
 * overloads pass LayoutIds.pay_view_coupon_overdue_fragment to the base class, and those without a
 * component argument use DataBindingUtil's default component. The protected constructor sets the
 * two public final fields once, from views a subclass has located.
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

public abstract class CouponOverdueFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew navBar;

  @NonNull
  public final QueryListView2 qvCoupon;

  /**
   * The implementation passes 0 for _localFieldCount, so the base class tracks no observable
   * fields.
   */
  protected CouponOverdueFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarNew navBar, QueryListView2 qvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvCoupon = qvCoupon;
  }

  @NonNull
  public static CouponOverdueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponOverdueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponOverdueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<CouponOverdueFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_overdue_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponOverdueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponOverdueFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_overdue_fragment, null, false, component);
  }

  public static CouponOverdueFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponOverdueFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base-class binding for this layout id to this type.
    return (CouponOverdueFragmentBinding)bind(component, view, LayoutIds.pay_view_coupon_overdue_fragment);
  }
}
