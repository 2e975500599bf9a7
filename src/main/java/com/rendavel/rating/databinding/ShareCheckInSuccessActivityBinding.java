/*
 * Gives typed access to the activity_share_check_in_success layout, exposing a FrameLayout, a
 * NavigationBar and the root RelativeLayout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. The Impl subclass maps the views and passes them into the constructor.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ShareCheckInSuccessActivityBinding extends ViewDataBinding {
  /**
   * The view with id flFragmentContainer, taken from slot 2.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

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
   * Parameters are ordered by field name, not by slot, so the Impl casts bindings[2], [1] and [0]
   * in that order.
   */
  protected ShareCheckInSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragmentContainer, NavigationBar navBar,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  public static ShareCheckInSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCheckInSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ShareCheckInSuccessActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_share_check_in_success, root, attachToRoot, component);
  }

  public static ShareCheckInSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCheckInSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout attributes are not applied.
    return ViewDataBinding.<ShareCheckInSuccessActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_share_check_in_success, null, false, component);
  }

  public static ShareCheckInSuccessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCheckInSuccessActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through this layout id; the cast relies on view being the root of this
    // layout.
    return (ShareCheckInSuccessActivityBinding)bind(component, view, com.rendavel.rating.R.layout.activity_share_check_in_success);
  }
}
