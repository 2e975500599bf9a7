/*
 * Gives typed access to the fifteen views of the activity_official_class_detail layout. These
 * include a query list of recommended lessons, the price and purchase status texts, and the
 * containers for direct and group buying. The class only stores view references. Instances come
 * from the static inflate and bind methods, which all target this one layout id and let
 * ViewDataBinding build the concrete subclass, which then calls the protected constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class OfficialClassDetailBinding extends ViewDataBinding {
  public final ImageView imvServicer;

  public final NavigationBar navBar;

  public final QueryListView2 qvRecommendLessons;

  public final RelativeLayout rootView;

  public final TextView tvBuyStatus;

  public final TextView tvDirectPrice;

  public final TextView tvGroupBuyPrice;

  public final TextView tvGroupBuyPriceTip;

  public final TextView tvPrompt;

  public final TextView tvSchedule;

  public final FrameLayout vgButtons;

  public final FrameLayout vgBuyStatus;

  public final LinearLayout vgDirectBuy;

  public final LinearLayout vgGroupBuy;

  public final LinearLayout vgStartGroupBuy;

  /**
   * Fifteen views are passed in alphabetical field order, and several share a type: six TextViews,
   * three LinearLayouts and two FrameLayouts. A swapped argument therefore still compiles but
   * binds the wrong view, so check the order of the subclass call when editing.
   */
  protected OfficialClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvServicer, NavigationBar navBar, QueryListView2 qvRecommendLessons,
      RelativeLayout rootView, TextView tvBuyStatus, TextView tvDirectPrice,
      TextView tvGroupBuyPrice, TextView tvGroupBuyPriceTip, TextView tvPrompt,
      TextView tvSchedule, FrameLayout vgButtons, FrameLayout vgBuyStatus,
      LinearLayout vgDirectBuy, LinearLayout vgGroupBuy, LinearLayout vgStartGroupBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvServicer = imvServicer;
    this.navBar = navBar;
    this.qvRecommendLessons = qvRecommendLessons;
    this.rootView = rootView;
    this.tvBuyStatus = tvBuyStatus;
    this.tvDirectPrice = tvDirectPrice;
    this.tvGroupBuyPrice = tvGroupBuyPrice;
    this.tvGroupBuyPriceTip = tvGroupBuyPriceTip;
    this.tvPrompt = tvPrompt;
    this.tvSchedule = tvSchedule;
    this.vgButtons = vgButtons;
    this.vgBuyStatus = vgBuyStatus;
    this.vgDirectBuy = vgDirectBuy;
    this.vgGroupBuy = vgGroupBuy;
    this.vgStartGroupBuy = vgStartGroupBuy;
  }

  public static OfficialClassDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  public static OfficialClassDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialClassDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OfficialClassDetailBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_official_class_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static OfficialClassDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OfficialClassDetailBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_official_class_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied here.
   */
  public static OfficialClassDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialClassDetailBinding bind(View view, Object component) {
    // The cast is required because ViewDataBinding.bind returns the base binding type.
    return (OfficialClassDetailBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_official_class_detail);
  }
}
