package com.obvalia.pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

/**
 * Binding for layout fragment_course_coupon: redeeming a course coupon.
 */
public abstract class FragmentCourseCouponBinding extends ViewDataBinding {
  @NonNull
  public final View buttonExchange;

  @NonNull
  public final EditText couponCardNumber;

  @NonNull
  public final EditText couponNumber;

  @NonNull
  public final RelativeLayout layoutItemContainer;

  @NonNull
  public final NavigationBarNew navBar;

  protected FragmentCourseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonExchange, EditText couponCardNumber, EditText couponNumber, RelativeLayout layoutItemContainer, NavigationBarNew navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExchange = buttonExchange;
    this.couponCardNumber = couponCardNumber;
    this.couponNumber = couponNumber;
    this.layoutItemContainer = layoutItemContainer;
    this.navBar = navBar;
  }
}
