package com.obvalia.pay.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.cydevex.ui.widget.ViewPagerFixed;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

/**
 * Binding for layout fragment_my_coupon: coupon tabs over a pager.
 */
public abstract class FragmentMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ViewPagerIndicator svpiTitle;

  @NonNull
  public final ViewPagerFixed viewPager;

  protected FragmentMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navBar, ViewPagerIndicator svpiTitle, ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.svpiTitle = svpiTitle;
    this.viewPager = viewPager;
  }
}
