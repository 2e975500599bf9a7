/*
 * Exposes the views of the activity_category_detail_multi_class layout (a navigation bar, a query
 * list and a RelativeLayout) as final fields of an abstract ViewDataBinding. Callers get an
 * instance by inflating that layout or by binding a view that is already inflated, and both routes
 * end at the same layout id. A subclass fills the fields through the protected constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class CategoryDetailMultiClassBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView2 qvClasses;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three views arrive by position, so a subclass must pass them in exactly this order.
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields.
   */
  protected CategoryDetailMultiClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, QueryListView2 qvClasses,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvClasses = qvClasses;
    this.rootView = rootView;
  }

  @NonNull
  public static CategoryDetailMultiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload, so
    // callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryDetailMultiClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, but through the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryDetailMultiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root,
    // LayoutInflater ignores attachToRoot.
    return ViewDataBinding.<CategoryDetailMultiClassBinding>inflateInternal(inflater, LayoutIds.activity_category_detail_multi_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CategoryDetailMultiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's layout parameters are not resolved against
    // any container and the view is returned unattached.
    return ViewDataBinding.<CategoryDetailMultiClassBinding>inflateInternal(inflater, LayoutIds.activity_category_detail_multi_class, null, false, component);
  }

  public static CategoryDetailMultiClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryDetailMultiClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, which is why the result is cast
    // to this class.
    return (CategoryDetailMultiClassBinding)bind(component, view, LayoutIds.activity_category_detail_multi_class);
  }
}
