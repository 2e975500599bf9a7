/*
 * Declares the abstract binding for fragment_webview. Its static inflate and bind overloads all
 * resolve through ViewDataBinding with that layout id, defaulting to DataBindingUtil's component.
 * The generated subclass passes the located views to the constructor once, so callers read them
 * from final fields instead of searching the view tree.
 */
package com.obvalia.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.web.RendaVelWebView;
import com.obvalia.web.R;

/**
 * Binding for R.layout.fragment_webview. It exposes the close icon, navigation bar, progress bar,
 * root layout, web view container and RendaVelWebView, all required in the layout.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout vgWebViewContainer;

  /**
   * Typed as RendaVelWebView, so the layout has to declare that class for this view.
   */
  @NonNull
  public final RendaVelWebView wvWebPage;

  /**
   * Parameters follow field-name order, not the slot order of the subclass's bindings array.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvClose, NavigationBar navBar, ProgressBar pBar, RelativeLayout rootView,
      LinearLayout vgWebViewContainer, RendaVelWebView wvWebPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.navBar = navBar;
    this.pBar = pBar;
    this.rootView = rootView;
    this.vgWebViewContainer = vgWebViewContainer;
    this.wvWebPage = wvWebPage;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Passing attachToRoot as true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed to inflateInternal, which creates the concrete
    // binding.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and no container layout params apply.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind assumes the view came from fragment_webview, and the cast presumes the matching binding
    // class is returned.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
