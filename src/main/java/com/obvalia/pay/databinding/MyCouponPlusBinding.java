/*
 * Holds typed references to the views of the my-coupon-plus layout: a top background image, a logo
 * image, the navigation bar, an item container, and two title/page text pairs. Static factories
 * inflate that layout or wrap an existing view of it, all passing
 * LayoutIds.fragment_my_coupon_plus to the base class. DataBindingUtil's default component is
 * filled in where the caller gives none. The protected constructor sets each public final field
 * once, from views located by a subclass.
 */
package com.obvalia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class MyCouponPlusBinding extends ViewDataBinding {
  /**
   * couponPage and couponTitle form one text pair, and courseCouponPage and courseCouponTitle the
   * other; the subclass fills them from slots 6, 5, 8 and 7.
   */
  @NonNull
  public final TextView couponPage;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView courseCouponPage;

  @NonNull
  public final TextView courseCouponTitle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTopBackground;

  @NonNull
  public final RelativeLayout layoutItemContainer;

  @NonNull
  public final NavigationBarNew navBar;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so the subclass reorders its
   * slots to match.
   */
  protected MyCouponPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponPage, TextView couponTitle, TextView courseCouponPage,
      TextView courseCouponTitle, ImageView imgLogo, ImageView imgTopBackground,
      RelativeLayout layoutItemContainer, NavigationBarNew navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponPage = couponPage;
    this.couponTitle = couponTitle;
    this.courseCouponPage = courseCouponPage;
    this.courseCouponTitle = courseCouponTitle;
    this.imgLogo = imgLogo;
    this.imgTopBackground = imgTopBackground;
    this.layoutItemContainer = layoutItemContainer;
    this.navBar = navBar;
  }

  @NonNull
  public static MyCouponPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCouponPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCouponPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<MyCouponPlusBinding>inflateInternal(inflater, LayoutIds.fragment_my_coupon_plus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyCouponPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCouponPlusBinding>inflateInternal(inflater, LayoutIds.fragment_my_coupon_plus, null, false, component);
  }

  /**
   * For a view tree that already exists; no views are inflated.
   */
  public static MyCouponPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCouponPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for this layout id to this class.
    return (MyCouponPlusBinding)bind(component, view, LayoutIds.fragment_my_coupon_plus);
  }
}
