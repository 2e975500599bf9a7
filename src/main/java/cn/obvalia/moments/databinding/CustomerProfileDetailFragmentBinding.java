/*
 * Gives typed access to the views of the moments_customer_profile_detail_fragment layout. These
 * are a refresh container, a podcast list and an empty-state view. inflate builds the tree from
 * that layout id and bind attaches to an existing one. The overloads without a component add the
 * default component and forward to the deprecated overloads, which call inflateInternal or
 * ViewDataBinding.bind. The three view fields are assigned once in the constructor and never
 * change afterwards.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.widgets.PodCastListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CustomerProfileDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final PodCastListView podcastListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the field order: emptyView, podcastListView, refreshLayout. A subclass must
   * pass the views in this order. For example, the implementation passes its mapped slots 2, 3 and
   * 0.
   */
  protected CustomerProfileDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, PodCastListView podcastListView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.podcastListView = podcastListView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With it false, root only provides layout
    // parameters.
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
    return ViewDataBinding.<CustomerProfileDetailFragmentBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_customer_profile_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<CustomerProfileDetailFragmentBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_customer_profile_detail_fragment, null, false, component);
  }

  public static CustomerProfileDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerProfileDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library resolves this layout id to a binding of this type, so
    // the id here must match the one used in inflate.
    return (CustomerProfileDetailFragmentBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_customer_profile_detail_fragment);
  }
}
