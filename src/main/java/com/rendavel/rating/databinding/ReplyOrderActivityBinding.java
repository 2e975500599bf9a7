/*
 * Gives typed access to the activity_reply_order layout, exposing an EditText, a NavigationBar and
 * the root RelativeLayout. Every inflate and bind overload goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The Impl subclass
 * passes the three views into the constructor in the order its parameters list them.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ReplyOrderActivityBinding extends ViewDataBinding {
  /**
   * The view with id etReply, taken from slot 1 of the mapped array.
   */
  @NonNull
  public final EditText etReply;

  /**
   * The view with id navBar, taken from slot 2.
   */
  @NonNull
  public final NavigationBar navBar;

  /**
   * The top-level RelativeLayout, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  protected ReplyOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReply, NavigationBar navBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReply = etReply;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  public static ReplyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReplyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ReplyOrderActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_reply_order, root, attachToRoot, component);
  }

  public static ReplyOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReplyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the top view's layout attributes are not applied.
    return ViewDataBinding.<ReplyOrderActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_reply_order, null, false, component);
  }

  public static ReplyOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplyOrderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by this layout id; the cast relies on view being the layout's root.
    return (ReplyOrderActivityBinding)bind(component, view, com.rendavel.rating.R.layout.activity_reply_order);
  }
}
