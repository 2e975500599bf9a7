/*
 * Holds typed, final references to the four views of the activity_orders layout, plus static
 * factories that create or attach such a binding. The public factories fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with LayoutIds.activity_orders. A concrete subclass
 * finds the views and supplies them through the protected constructor.
 */
package cn.obvalia.junior.afterclass.databinding;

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

import cn.obvalia.junior.afterclass.LayoutIds;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  public final ViewPagerIndicator indicator;

  public final NavigationBar navBar;

  public final RelativeLayout rootView;

  public final ViewPagerFixed viewPager;

  /**
   * Subclasses look the views up and pass them in positionally. Each field is final, so these
   * references stay fixed for the life of the binding.
   */
  protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator indicator, NavigationBar navBar, RelativeLayout rootView,
      ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.indicator = indicator;

    this.navBar = navBar;

    this.rootView = rootView;

    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The attachToRoot choice is passed through unchanged: when it is true, the inflated views are
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrdersBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false for attach, so the returned root has no parent and its XML layout
    // parameters are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrdersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, LayoutIds.activity_orders, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, LayoutIds.activity_orders, null, false, component);
  }

  @Deprecated
  public static ActivityOrdersBinding bind(View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general binding type. The view must
    // belong to the activity_orders layout for it to succeed.
    return (ActivityOrdersBinding)bind(component, view, LayoutIds.activity_orders);
  }
}
