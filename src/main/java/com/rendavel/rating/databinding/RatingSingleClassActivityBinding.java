/*
 * Gives typed access to the activity_rating_single_class layout, exposing only its top-level
 * RelativeLayout. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. View mapping and dirty tracking
 * are left to the Impl subclass.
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

public abstract class RatingSingleClassActivityBinding extends ViewDataBinding {
  /**
   * Slot 0 of the mapped views, which is the layout's outermost RelativeLayout; it is assigned
   * once and is final.
   */
  @NonNull
  public final RelativeLayout rootView;

  protected RatingSingleClassActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public static RatingSingleClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingSingleClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<RatingSingleClassActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_rating_single_class, root, attachToRoot, component);
  }

  public static RatingSingleClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingSingleClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<RatingSingleClassActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_rating_single_class, null, false, component);
  }

  public static RatingSingleClassActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingSingleClassActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout id; the cast assumes that view is the root of this layout.
    return (RatingSingleClassActivityBinding)bind(component, view, com.rendavel.rating.R.layout.activity_rating_single_class);
  }
}
