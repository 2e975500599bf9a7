/*
 * Declares the abstract binding for webview_fragment_webview2. It exposes a FrameLayout container,
 * a close icon, a navigation bar, a progress bar and a root layout as final fields. Unlike the
 * fragment_webview binding, it holds no web view field, only the container. Every inflate and bind
 * overload resolves through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is passed.
 */
package com.obvalia.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.web.R;

public abstract class WebviewFragmentWebview2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Arguments are in alphabetical order by field name, which differs from the slot order in the
   * generated subclass.
   */
  protected WebviewFragmentWebview2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWebContainer, ImageView imvClose, NavigationBar navBar,
      ProgressBar pBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebContainer = flWebContainer;
    this.imvClose = imvClose;
    this.navBar = navBar;
    this.pBar = pBar;
    this.rootView = rootView;
  }

  @NonNull
  public static WebviewFragmentWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFragmentWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<WebviewFragmentWebview2Binding>inflateInternal(inflater, R.layout.webview_fragment_webview2, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewFragmentWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFragmentWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<WebviewFragmentWebview2Binding>inflateInternal(inflater, R.layout.webview_fragment_webview2, null, false, component);
  }

  public static WebviewFragmentWebview2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewFragmentWebview2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from webview_fragment_webview2 for the cast to hold.
    return (WebviewFragmentWebview2Binding)bind(component, view, R.layout.webview_fragment_webview2);
  }
}
