/*
 * Abstract data-binding class for the base_activity_screen_shot layout. It holds five views: the
 * image to share, the button container, two share TextViews and a cancel TextView. Its static
 * inflate and bind factories all resolve through LayoutResources.base_activity_screen_shot. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.rendavel.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.app.common.LayoutResources;

public abstract class BaseActivityScreenShotBinding extends ViewDataBinding {
  /**
   * This field is a TextView, as is imgShareWeiXinCircle, so ImageView methods are not available
   * on it.
   */
  @NonNull
  public final TextView imgShareWeiXin;

  @NonNull
  public final TextView imgShareWeiXinCircle;

  @NonNull
  public final ImageView imgToShare;

  @NonNull
  public final LinearLayout rlShareButtonContainer;

  @NonNull
  public final TextView tvCancel;

  /**
   * Subclasses must pass the views in this parameter order when they pick them out of their
   * bindings array; three TextView parameters would swap silently if reordered.
   */
  protected BaseActivityScreenShotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imgShareWeiXin, TextView imgShareWeiXinCircle,
      ImageView imgToShare, LinearLayout rlShareButtonContainer, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShareWeiXin = imgShareWeiXin;
    this.imgShareWeiXinCircle = imgShareWeiXinCircle;
    this.imgToShare = imgToShare;
    this.rlShareButtonContainer = rlShareButtonContainer;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static BaseActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout parameters from the XML root are not applied and the caller
    // must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseActivityScreenShotBinding>inflateInternal(inflater, LayoutResources.base_activity_screen_shot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseActivityScreenShotBinding>inflateInternal(inflater, LayoutResources.base_activity_screen_shot, null, false, component);
  }

  public static BaseActivityScreenShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityScreenShotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a base_activity_screen_shot layout; the result is cast to this
    // abstract type.
    return (BaseActivityScreenShotBinding)bind(component, view, LayoutResources.base_activity_screen_shot);
  }
}
