/*
 * Holds typed references to the views of the available-coupons layout. Static factories either
 * inflate that layout or wrap a view already inflated from it. Every inflate and bind overload
 * ends in a base-class call with LayoutIds.pay_view_coupon_available_fragment. The overloads
 * without a component argument fill in DataBindingUtil's default component. A subclass finds the
 * views and passes them to the protected constructor, which sets each public final field once, so
 * the fields stay fixed for the life of the binding.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.pay.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class CouponAvailableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton btnExchange;

  @NonNull
  public final NoShadowButton btnShare;

  @NonNull
  public final NavigationBarNew navBar;

  @NonNull
  public final QueryListView2 qvCoupon;

  /**
   * The layout's top-level view; the subclass fills it from slot 0 of its bindings array, the slot
   * reserved for the root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final LinearLayout vgButtons;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * in this package passes 0.
   */
  protected CouponAvailableFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoShadowButton btnExchange, NoShadowButton btnShare,
      NavigationBarNew navBar, QueryListView2 qvCoupon, RelativeLayout rootView,
      TextView tvEmptyPrompt, LinearLayout vgButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.btnShare = btnShare;
    this.navBar = navBar;
    this.qvCoupon = qvCoupon;
    this.rootView = rootView;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.vgButtons = vgButtons;
  }

  @NonNull
  public static CouponAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<CouponAvailableFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_available_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CouponAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponAvailableFragmentBinding>inflateInternal(inflater, LayoutIds.pay_view_coupon_available_fragment, null, false, component);
  }

  /**
   * For a view tree that already exists; no new views are created.
   */
  public static CouponAvailableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponAvailableFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-class result for this layout id to this layout's binding type.
    return (CouponAvailableFragmentBinding)bind(component, view, LayoutIds.pay_view_coupon_available_fragment);
  }
}
