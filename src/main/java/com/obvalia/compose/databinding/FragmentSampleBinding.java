/*
 * Binds the sample fragment layout and exposes its ComposeView as a field, so callers can set
 * Compose content on it. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout resource. The shorter overloads fill in the default binding component from
 * DataBindingUtil. The bind overloads wrap a view already inflated from that layout instead of
 * inflating a new one. FragmentSampleBindingImpl supplies the view lookup and the dirty-flag
 * handling.
 */
package com.obvalia.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.compose.LayoutRes;

public abstract class FragmentSampleBinding extends ViewDataBinding {

  /**
   * Final and non-null, so it refers to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final ComposeView sampleComposeView;

  protected FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView sampleComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sampleComposeView = sampleComposeView;
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned hierarchy stays detached; with a root
    // and true, it is added to that root.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, LayoutRes.compose_fragment_sample, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, LayoutRes.compose_fragment_sample, null, false, component);
  }

  public static FragmentSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from compose_fragment_sample, since the base bind
    // resolves the binding class by that layout id.
    return (FragmentSampleBinding)bind(component, view, LayoutRes.compose_fragment_sample);
  }
}
