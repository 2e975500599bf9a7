/*
 * Abstract binding for the all-moments header layout, holding the banner image, the local text
 * view and the divider line as final fields that the constructor sets once. The inflate overloads
 * without a component fill in the default binding component and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with the header's layout id. bind wraps a
 * view that is already inflated. AllMomentsHeaderBindingImpl finds the views and passes them up.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.moments.LayoutIds;

public abstract class AllMomentsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bvBanner;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final View viewLine;

  /**
   * Takes views the subclass has already found; the local field count goes unchanged to
   * ViewDataBinding, which tracks that many observable fields.
   */
  protected AllMomentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bvBanner, TextView tvLocal, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBanner = bvBanner;
    this.tvLocal = tvLocal;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AllMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllMomentsHeaderBinding>inflateInternal(inflater, LayoutIds.moments_view_header_all_moments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AllMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not generated and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<AllMomentsHeaderBinding>inflateInternal(inflater, LayoutIds.moments_view_header_all_moments, null, false, component);
  }

  public static AllMomentsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllMomentsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind, keyed by the header layout id, returns a plain ViewDataBinding, hence the
    // cast.
    return (AllMomentsHeaderBinding)bind(component, view, LayoutIds.moments_view_header_all_moments);
  }
}
