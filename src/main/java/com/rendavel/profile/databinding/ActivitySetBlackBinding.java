/*
 * Holds typed references to the four views of the set-black screen layout: a confirm button, a
 * comment text field, a navigation bar and the root RelativeLayout. The inflate overloads build
 * the tree from LayoutIds.activity_set_black, and bind wraps a tree that already exists. Each path
 * ends in a ViewDataBinding call that returns this type, and the protected constructor stores each
 * view once in a final field.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class ActivitySetBlackBinding extends ViewDataBinding {
  public final NoShadowButton bnConfirm;

  public final EditText etComment;

  public final NavigationBar navBar;

  public final RelativeLayout rootView;

  /**
   * A subclass must pass the views in this order, after the component, root view and tracked-field
   * count.
   */
  protected ActivitySetBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton bnConfirm, EditText etComment, NavigationBar navBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnConfirm = bnConfirm;
    this.etComment = etComment;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivitySetBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the delegate passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBlackBinding>inflateInternal(inflater, LayoutIds.activity_set_black, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBlackBinding>inflateInternal(inflater, LayoutIds.activity_set_black, null, false, component);
  }

  public static ActivitySetBlackBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this class for the set-black layout id.
    return (ActivitySetBlackBinding)bind(component, view, LayoutIds.activity_set_black);
  }
}
