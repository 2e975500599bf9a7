/*
 * Exposes the two views of the fragment_customer_orders layout, a QueryListView and a
 * VoicePlayViewController, as final fields, and creates or attaches bindings for that layout. Each
 * public inflate and bind call uses DataBindingUtil's default component. It then forwards to a
 * deprecated overload, which passes LayoutIds.fragment_customer_orders to ViewDataBinding.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.obvalia.talk.baseui.utils.voice.controller.VoicePlayViewController;

import cn.obvalia.junior.afterclass.LayoutIds;

public abstract class FragmentCustomerOrdersBinding extends ViewDataBinding {
  public final QueryListView qvOrders;

  public final VoicePlayViewController vpcRecordPlayController;

  /**
   * Called by a concrete subclass once it has found the two views. The local field count goes
   * straight to ViewDataBinding.
   */
  protected FragmentCustomerOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QueryListView qvOrders,
      VoicePlayViewController vpcRecordPlayController) {
    super(_bindingComponent, _root, _localFieldCount);

    this.qvOrders = qvOrders;

    this.vpcRecordPlayController = vpcRecordPlayController;
  }

  @NonNull
  public static FragmentCustomerOrdersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The attachToRoot choice is passed through unchanged: when it is true, the inflated views are
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCustomerOrdersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerOrdersBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerOrdersBinding>inflateInternal(inflater, LayoutIds.fragment_customer_orders, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerOrdersBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<FragmentCustomerOrdersBinding>inflateInternal(inflater, LayoutIds.fragment_customer_orders, null, false, component);
  }

  @Deprecated
  public static FragmentCustomerOrdersBinding bind(View view, @Nullable Object component) {
    // The view must belong to fragment_customer_orders for the cast to the binding type to
    // succeed.
    return (FragmentCustomerOrdersBinding)bind(component, view, LayoutIds.fragment_customer_orders);
  }
}
