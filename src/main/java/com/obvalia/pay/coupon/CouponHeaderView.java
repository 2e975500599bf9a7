/*
 * Builds the "no coupon" row that sits above the coupon list. It inflates its layout, tags the
 * root view with itself and marks the selector as chosen when no coupon is applied. A tap on the
 * row sends null to the listener, meaning no coupon. The listener is set after construction, so
 * taps before that are ignored.
 */
package com.obvalia.pay.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.coupon.model.Coupon;

public class CouponHeaderView {

  private final Coupon mCoupon;
  private CouponListAdapter.OnCouponItemSelectListener mOnCouponItemSelect;

  private final View layoutView;
  private View rootView;
  private ImageView imvSelector;


  @SuppressLint("InflateParams")
  CouponHeaderView(Context context, Coupon coupon) {
    mCoupon = coupon;
    // Inflated with no parent because the view is later added to the list as a header.
    layoutView = LayoutInflater.from(context)
        .inflate(LayoutIds.view_header_select_conpon, null);
    // The tag lets code that holds only the View get back to this object.
    layoutView.setTag(this);
    // Views must be looked up before listeners and state are applied, since both use rootView and
    // imvSelector.
    getViews();
    setListeners();
    initViews();
  }

  private void getViews() {
    rootView = layoutView.findViewById(PayViewIds.rootView);
    imvSelector = layoutView.findViewById(PayViewIds.imvSelector);
  }

  // The header row is selected when no coupon is chosen
  private void initViews() {
    imvSelector.setSelected(mCoupon == null);
  }

  private void setListeners() {
    rootView.setOnClickListener(v -> {
      if (mOnCouponItemSelect != null) {
        // null stands for choosing no coupon at all.
        mOnCouponItemSelect.onCoupon(null);
      }
    });
  }

  public View getLayoutView() {
    return layoutView;
  }

  void setOnCouponItemSelect(CouponListAdapter.OnCouponItemSelectListener listener) {
    mOnCouponItemSelect = listener;
  }

}
