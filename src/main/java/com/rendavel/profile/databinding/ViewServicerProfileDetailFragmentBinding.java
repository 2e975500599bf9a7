/*
 * Holds a typed reference to the single named view of the servicer profile detail layout, a
 * PodCastListView. The inflate overloads build the tree from
 * LayoutIds.view_servicer_profile_detail_fragment, and bind wraps a tree that already exists; each
 * path ends in a ViewDataBinding call. The protected constructor stores the view once in a final
 * field.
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

public abstract class ViewServicerProfileDetailFragmentBinding extends ViewDataBinding {
  /**
   * The field name follows the layout id id_stickynavlayout_innerscrollview. The subclass fills it
   * from slot 1, below the NestedScrollView root in slot 0.
   */
  public final PodCastListView idStickynavlayoutInnerscrollview;

  protected ViewServicerProfileDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PodCastListView idStickynavlayoutInnerscrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStickynavlayoutInnerscrollview = idStickynavlayoutInnerscrollview;
  }

  @NonNull
  public static ViewServicerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewServicerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewServicerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewServicerProfileDetailFragmentBinding>inflateInternal(inflater, LayoutIds.view_servicer_profile_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewServicerProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewServicerProfileDetailFragmentBinding>inflateInternal(inflater, LayoutIds.view_servicer_profile_detail_fragment, null, false, component);
  }

  public static ViewServicerProfileDetailFragmentBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewServicerProfileDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewServicerProfileDetailFragmentBinding)bind(component, view, LayoutIds.view_servicer_profile_detail_fragment);
  }
}
