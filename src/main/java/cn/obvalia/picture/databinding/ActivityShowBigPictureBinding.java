/*
 * A data-binding base class for the big-picture activity layout, whose only exposed view is a
 * frame used as a fragment container. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * pass DataBindingUtil's default component. The concrete subclass passes the container through the
 * protected constructor.
 */
package cn.obvalia.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.picture.LayoutIds;

public abstract class ActivityShowBigPictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  protected ActivityShowBigPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload: it adds the default component and delegates to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowBigPictureBinding>inflateInternal(inflater, LayoutIds.activity_show_big_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<ActivityShowBigPictureBinding>inflateInternal(inflater, LayoutIds.activity_show_big_picture, null, false, component);
  }

  public static ActivityShowBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBigPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_show_big_picture, because bind resolves the binding by that
    // layout id.
    return (ActivityShowBigPictureBinding)bind(component, view, LayoutIds.activity_show_big_picture);
  }
}
