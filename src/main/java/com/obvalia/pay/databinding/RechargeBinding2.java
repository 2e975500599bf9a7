/*
 * Holds typed references to the views of the recharge layout: five SelectLabel choices, one
 * InputLabel, a total-reward text, four FrameLayout containers, title and description texts, a
 * button and the navigation bar. Static factories inflate LayoutIds.fragment_recharge or wrap a
 * view already inflated from it, using DataBindingUtil's default component where the caller
 * supplies none. The protected constructor stores each view once in a public final field, so code
 * holding the binding reads views from these fields instead of searching by id. Unlike the coupon
 * bindings, navBar here is a NavigationBar rather than a NavigationBarNew.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.pay.InputLabel;
import com.obvalia.pay.pay.SelectLabel;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class RechargeBinding2 extends ViewDataBinding {
  @NonNull
  public final NoShadowButton btnJoinIn;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * slFirst to slFifth are SelectLabel views, which the subclass fills from slots 1 to 5 in that
   * order.
   */
  @NonNull
  public final SelectLabel slFifth;

  @NonNull
  public final SelectLabel slFirst;

  @NonNull
  public final SelectLabel slForth;

  /**
   * Despite the sl prefix this is an InputLabel, not a SelectLabel, so calls specific to
   * SelectLabel do not apply to it.
   */
  @NonNull
  public final InputLabel slOther;

  @NonNull
  public final SelectLabel slSecond;

  @NonNull
  public final SelectLabel slThird;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDrawBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * One of the four FrameLayout containers; the subclass fills all four from slots 8 to 11.
   */
  @NonNull
  public final FrameLayout vgAliPay;

  @NonNull
  public final FrameLayout vgOtherRechargeWays;

  @NonNull
  public final FrameLayout vgPayPal;

  @NonNull
  public final LinearLayout vgTitle;

  @NonNull
  public final FrameLayout vgWeiXinPay;

  /**
   * Parameters follow alphabetical field order, not the order of the id map, so each argument must
   * match its type by position.
   */
  protected RechargeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton btnJoinIn, NavigationBar navBar, RelativeLayout rootView, SelectLabel slFifth,
      SelectLabel slFirst, SelectLabel slForth, InputLabel slOther, SelectLabel slSecond,
      SelectLabel slThird, TextView tvDescription, TextView tvDrawBack, TextView tvTitle,
      TextView tvTotalReward, FrameLayout vgAliPay, FrameLayout vgOtherRechargeWays,
      FrameLayout vgPayPal, LinearLayout vgTitle, FrameLayout vgWeiXinPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinIn = btnJoinIn;
    this.navBar = navBar;
    this.rootView = rootView;
    this.slFifth = slFifth;
    this.slFirst = slFirst;
    this.slForth = slForth;
    this.slOther = slOther;
    this.slSecond = slSecond;
    this.slThird = slThird;
    this.tvDescription = tvDescription;
    this.tvDrawBack = tvDrawBack;
    this.tvTitle = tvTitle;
    this.tvTotalReward = tvTotalReward;
    this.vgAliPay = vgAliPay;
    this.vgOtherRechargeWays = vgOtherRechargeWays;
    this.vgPayPal = vgPayPal;
    this.vgTitle = vgTitle;
    this.vgWeiXinPay = vgWeiXinPay;
  }

  @NonNull
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false; the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root, typed as this
    // class.
    return ViewDataBinding.<RechargeBinding2>inflateInternal(inflater, LayoutIds.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RechargeBinding2>inflateInternal(inflater, LayoutIds.fragment_recharge, null, false, component);
  }

  public static RechargeBinding2 bind(@NonNull View view) {
    // Wraps an existing view tree of this layout; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class binding for this layout id to this class.
    return (RechargeBinding2)bind(component, view, LayoutIds.fragment_recharge);
  }
}
