/*
 * Abstract binding for the moments_view_header_growup_moments layout, whose only exposed view is a
 * ShadowedBannerView. The non-deprecated inflate overloads supply the default binding component
 * and forward to the deprecated ones, which call ViewDataBinding.inflateInternal with that layout
 * id. bind attaches to a view inflated elsewhere. GrowupMomentsHeaderBindingImpl finds the banner
 * in the view tree and passes it to the constructor.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.moments.LayoutIds;

import com.obvalia.baselogic.banner.ShadowedBannerView;

public abstract class GrowupMomentsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedBannerView bvBanner;

  /**
   * The banner arrives already found; the local field count is handed to ViewDataBinding
   * unchanged.
   */
  protected GrowupMomentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedBannerView bvBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBanner = bvBanner;
  }

  @NonNull
  public static GrowupMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrowupMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrowupMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrowupMomentsHeaderBinding>inflateInternal(inflater, LayoutIds.moments_view_header_growup_moments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GrowupMomentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<GrowupMomentsHeaderBinding>inflateInternal(inflater, LayoutIds.moments_view_header_growup_moments, null, false, component);
  }

  public static GrowupMomentsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrowupMomentsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (GrowupMomentsHeaderBinding)bind(component, view, LayoutIds.moments_view_header_growup_moments);
  }
}
