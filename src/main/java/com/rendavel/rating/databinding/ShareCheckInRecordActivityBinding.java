/*
 * Gives typed access to the activity_share_check_in_record layout, exposing a NavigationBar, the
 * root RelativeLayout, a ViewPagerIndicator and a ViewPagerFixed. All inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants. The Impl subclass supplies the four views from its mapped array.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public abstract class ShareCheckInRecordActivityBinding extends ViewDataBinding {
  /**
   * The view with id navBar, taken from slot 1.
   */
  @NonNull
  public final NavigationBar navBar;

  /**
   * The top-level RelativeLayout, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with id svpiTitle, taken from slot 3.
   */
  @NonNull
  public final ViewPagerIndicator svpiTitle;

  /**
   * The view with id viewPager, taken from slot 2.
   */
  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Parameters are ordered by field name rather than by slot, so callers must match each position
   * by type.
   */
  protected ShareCheckInRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, RelativeLayout rootView,
      ViewPagerIndicator svpiTitle, ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.rootView = rootView;
    this.svpiTitle = svpiTitle;
    this.viewPager = viewPager;
  }

  public static ShareCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ShareCheckInRecordActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_share_check_in_record, root, attachToRoot, component);
  }

  public static ShareCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the top view's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<ShareCheckInRecordActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_share_check_in_record, null, false, component);
  }

  public static ShareCheckInRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCheckInRecordActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout id; the cast assumes that view is the root of this layout.
    return (ShareCheckInRecordActivityBinding)bind(component, view, com.rendavel.rating.R.layout.activity_share_check_in_record);
  }
}
