/*
 * A data-binding base class for the select-pictures activity layout. It holds the layout's
 * fragment container, navigation bar and root relative layout as public final fields. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The overloads without a component pass DataBindingUtil's default component. The concrete
 * subclass supplies the view instances through the protected constructor.
 */
package cn.obvalia.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.picture.LayoutIds;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ActivitySelectPicturesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  protected ActivitySelectPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, NavigationBar navBar, RelativeLayout rootView) {
    // _localFieldCount is the number of observable fields the subclass watches; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivitySelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivitySelectPicturesBinding>inflateInternal(inflater, LayoutIds.activity_select_pictures, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<ActivitySelectPicturesBinding>inflateInternal(inflater, LayoutIds.activity_select_pictures, null, false, component);
  }

  public static ActivitySelectPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_select_pictures; bind looks the binding up by
    // this layout id.
    return (ActivitySelectPicturesBinding)bind(component, view, LayoutIds.activity_select_pictures);
  }
}
