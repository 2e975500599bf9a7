/*
 * Exposes the eleven views of the activity_share_course_group_buy layout as public final fields,
 * among them a picture, several texts, a share area and a top container. Instances come only from
 * the static factories. The inflate overloads fill in a null parent and the default component
 * where these are omitted, then call inflateInternal with that layout id. bind wraps a view that
 * is already inflated, and the concrete subclass chosen by DataBindingUtil calls the protected
 * constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ShareCourseGroupBuyBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View divider;

  public final ImageView imvPicture;

  public final NavigationBar navBar;

  public final RelativeLayout rootView;

  public final TextView tvCount;

  public final TextView tvShareTitle;

  public final TextView tvTime;

  public final TextView tvTip;

  public final TextView tvTitle;

  /**
   * Also a plain View rather than a layout container, so children cannot be added through this
   * reference without a cast.
   */
  public final View vgShare;

  public final RelativeLayout vgTop;

  /**
   * Five TextView parameters sit next to each other, so a caller that reorders them still compiles
   * but binds the wrong texts.
   */
  protected ShareCourseGroupBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imvPicture, NavigationBar navBar, RelativeLayout rootView,
      TextView tvCount, TextView tvShareTitle, TextView tvTime, TextView tvTip, TextView tvTitle,
      View vgShare, RelativeLayout vgTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imvPicture = imvPicture;
    this.navBar = navBar;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvShareTitle = tvShareTitle;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vgShare = vgShare;
    this.vgTop = vgTop;
  }

  public static ShareCourseGroupBuyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShareCourseGroupBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCourseGroupBuyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShareCourseGroupBuyBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_share_course_group_buy, root, attachToRoot, component);
  }

  @Deprecated
  public static ShareCourseGroupBuyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ShareCourseGroupBuyBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_share_course_group_buy, null, false, component);
  }

  public static ShareCourseGroupBuyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCourseGroupBuyBinding bind(View view, Object component) {
    return (ShareCourseGroupBuyBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_share_course_group_buy);
  }
}
