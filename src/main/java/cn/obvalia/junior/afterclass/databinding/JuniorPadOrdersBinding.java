/*
 * Holds direct references to the five views of the fragment_junior_pad_orders layout: an
 * AnimationView, a FrameLayout, a TextView, a plain View and a QueryListView2. The constructor
 * fills the public final fields once. The static bind and inflate overloads resolve
 * LayoutIds.fragment_junior_pad_orders, use DataBindingUtil.getDefaultComponent() when no
 * component is given, and cast what ViewDataBinding returns.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import cn.obvalia.junior.afterclass.LayoutIds;

import com.obvalia.talk.baseui.widgets.AnimationView;

public abstract class JuniorPadOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AnimationView avHomeLoading;

  @NonNull
  public final FrameLayout flLazyLoading;

  @NonNull
  public final TextView iconTopIcon;

  @NonNull
  public final View line;

  @NonNull
  public final QueryListView2 qvOrders;

  /**
   * Views arrive in alphabetical field order after the three ViewDataBinding arguments, and each
   * is stored once in its final field.
   */
  protected JuniorPadOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationView avHomeLoading, FrameLayout flLazyLoading, TextView iconTopIcon, View line,
      QueryListView2 qvOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avHomeLoading = avHomeLoading;
    this.flLazyLoading = flLazyLoading;
    this.iconTopIcon = iconTopIcon;
    this.line = line;
    this.qvOrders = qvOrders;
  }

  @NonNull
  public static JuniorPadOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JuniorPadOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JuniorPadOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the orders layout id and casts the result to this type.
    return (JuniorPadOrdersBinding)bind(component, view, LayoutIds.fragment_junior_pad_orders);
  }

  @Deprecated
  @NonNull
  public static JuniorPadOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (JuniorPadOrdersBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_junior_pad_orders, root, attachToRoot, component);
  }

  @NonNull
  public static JuniorPadOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JuniorPadOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach return a detached view with no parent layout parameters.
    return (JuniorPadOrdersBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_junior_pad_orders, null, false, component);
  }
}
