/*
 * Typed binding for the activity_recharge layout, holding a final reference to each of its 27
 * views: two buttons, six images, the navigation bar, the root, six labels, seven texts and four
 * groups. The generated subclass fills them through the constructor. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding with the layout id.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.pay.InputLabel;
import com.obvalia.pay.pay.SelectLabel;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class RechargeBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which is also the constructor's parameter order.
   * The subclass passes its casts in that same order, so adding or renaming a view means changing
   * both classes.
   */
  @NonNull
  public final NoShadowButton btnJoinIn;

  @NonNull
  public final NoShadowButton btnRecharge;

  /**
   * The six ImageView fields come in check and tag pairs for three groups, and each field is read
   * from its own binding slot.
   */
  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivAlipayTag;

  @NonNull
  public final ImageView ivPaypalCheck;

  @NonNull
  public final ImageView ivPaypalTag;

  @NonNull
  public final ImageView ivWeixinpayCheck;

  @NonNull
  public final ImageView ivWeixinpayTag;

  @NonNull
  public final NavigationBarNew navBar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Five of these labels are SelectLabel, but slOther is an InputLabel, so code that handles the
   * labels as SelectLabel cannot include it.
   */
  @NonNull
  public final SelectLabel slFifth;

  @NonNull
  public final SelectLabel slFirst;

  @NonNull
  public final SelectLabel slForth;

  @NonNull
  public final InputLabel slOther;

  @NonNull
  public final SelectLabel slSecond;

  @NonNull
  public final SelectLabel slThird;

  @NonNull
  public final TextView tvAliTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDrawBack;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPaypalTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * vgAliPay, vgPayPal and vgWeiXinPay are ConstraintLayout, while vgTitle is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout vgAliPay;

  @NonNull
  public final ConstraintLayout vgPayPal;

  @NonNull
  public final LinearLayout vgTitle;

  @NonNull
  public final ConstraintLayout vgWeiXinPay;

  /**
   * Each argument is stored unchanged. The arguments must follow the field order: several share a
   * type, so a swapped pair would still compile but point at the wrong view.
   */
  protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton btnJoinIn, NoShadowButton btnRecharge, ImageView ivAlipayCheck,
      ImageView ivAlipayTag, ImageView ivPaypalCheck, ImageView ivPaypalTag,
      ImageView ivWeixinpayCheck, ImageView ivWeixinpayTag, NavigationBarNew navBar,
      RelativeLayout rootView, SelectLabel slFifth, SelectLabel slFirst, SelectLabel slForth,
      InputLabel slOther, SelectLabel slSecond, SelectLabel slThird, TextView tvAliTitle,
      TextView tvDescription, TextView tvDrawBack, TextView tvPayWay, TextView tvPaypalTitle,
      TextView tvTitle, TextView tvTotalReward, ConstraintLayout vgAliPay,
      ConstraintLayout vgPayPal, LinearLayout vgTitle, ConstraintLayout vgWeiXinPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinIn = btnJoinIn;
    this.btnRecharge = btnRecharge;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivAlipayTag = ivAlipayTag;
    this.ivPaypalCheck = ivPaypalCheck;
    this.ivPaypalTag = ivPaypalTag;
    this.ivWeixinpayCheck = ivWeixinpayCheck;
    this.ivWeixinpayTag = ivWeixinpayTag;
    this.navBar = navBar;
    this.rootView = rootView;
    this.slFifth = slFifth;
    this.slFirst = slFirst;
    this.slForth = slForth;
    this.slOther = slOther;
    this.slSecond = slSecond;
    this.slThird = slThird;
    this.tvAliTitle = tvAliTitle;
    this.tvDescription = tvDescription;
    this.tvDrawBack = tvDrawBack;
    this.tvPayWay = tvPayWay;
    this.tvPaypalTitle = tvPaypalTitle;
    this.tvTitle = tvTitle;
    this.tvTotalReward = tvTotalReward;
    this.vgAliPay = vgAliPay;
    this.vgPayPal = vgPayPal;
    this.vgTitle = vgTitle;
    this.vgWeiXinPay = vgWeiXinPay;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the new views are added to
   * root.
   */
  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with LayoutIds.activity_recharge. root supplies
    // layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<RechargeBinding>inflateInternal(inflater, LayoutIds.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RechargeBinding>inflateInternal(inflater, LayoutIds.activity_recharge, null, false, component);
  }

  public static RechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns for LayoutIds.activity_recharge to this
    // type.
    return (RechargeBinding)bind(component, view, LayoutIds.activity_recharge);
  }
}
