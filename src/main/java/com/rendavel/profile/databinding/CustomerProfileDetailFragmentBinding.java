/*
 * Exposes the podcast list and the refresh container of the customer profile detail layout as
 * final fields, and offers static factories that either inflate that layout or attach to a view
 * that is already inflated. Each short factory supplies DataBindingUtil's default component and
 * delegates to a longer one. The longer one hands the layout id to ViewDataBinding, which builds
 * the matching concrete binding and returns it as this type.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.widgets.PodCastListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CustomerProfileDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PodCastListView podcastListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes views the concrete subclass has already located and stores them in the final fields. The
   * base constructor receives the component, the root and the number of observable fields.
   */
  protected CustomerProfileDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PodCastListView podcastListView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastListView = podcastListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerProfileDetailFragmentBinding>inflateInternal(inflater, LayoutIds.view_customer_profile_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is not attached anywhere and the caller
    // must add the returned root itself.
    return ViewDataBinding.<CustomerProfileDetailFragmentBinding>inflateInternal(inflater, LayoutIds.view_customer_profile_detail_fragment, null, false, component);
  }

  public static CustomerProfileDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerProfileDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind resolves the binding for this layout id on the given view, and the result
    // is downcast to this type.
    return (CustomerProfileDetailFragmentBinding)bind(component, view, LayoutIds.view_customer_profile_detail_fragment);
  }
}
