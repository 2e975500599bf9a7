/*
 * Shows a read-only list of coupons handed over in the intent, each shown as its own row. open()
 * packs the coupon list and the trade type's int value into extras. initData reads them back and
 * builds a CouponForTradeQuery holding just those coupons. initViews then binds that query to the
 * list with selection and pull-down refresh turned off. initViews needs qvCoupon from getViews and
 * mCouponList from initData, so both must have run before it.
 */
package com.obvalia.pay.coupon;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.pay.coupon.model.CouponForTradeQuery;
import com.obvalia.talk.baseservice.coupon.TradeCouponType;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import app.router.PageRouter;

public class CombinedCouponDetailActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

  private final static String K_OBJECT_COUPONS = "coupons";
  private final static String K_OBJECT_TRADE_TYPE = "trade_type";

  private QueryListView2 qvCoupon;
  private CouponForTradeQuery mCouponList;

  /**
   * coupons travels as a Serializable extra, so every Coupon in it must be serializable; type must
   * be non-null because its int value is read here.
   */
  public static void open(Context context, TradeCouponType type, ArrayList<Coupon> coupons) {
    Intent intent = new Intent(context, CombinedCouponDetailActivity.class);
    intent.putExtra(K_OBJECT_COUPONS, coupons);
    intent.putExtra(K_OBJECT_TRADE_TYPE, type.getValue());
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResId() {
    return LayoutIds.activity_select_coupon;
  }

  @Override
  protected void getViews() {
    qvCoupon = this.findViewById(PayViewIds.qvCoupon);
  }

  @Override
  protected boolean initData() {
    // Unchecked cast; a missing extra yields null rather than an exception.
    ArrayList<Coupon> coupons = (ArrayList<Coupon>)
            getIntent().getSerializableExtra(K_OBJECT_COUPONS);
    if (coupons == null || coupons.isEmpty()) {
      // With no coupons to show, mCouponList stays null and false is handed back to the base
      // class.
      return false;
    }

    // A missing trade type falls back to BUY_COURSE; the two zeros sit where SelectCouponActivity
    // passes the price in cents and the course owner id.
    mCouponList = new CouponForTradeQuery(
            TradeCouponType.Companion.fromValue(getIntent().getIntExtra(K_OBJECT_TRADE_TYPE,
                    TradeCouponType.BUY_COURSE.getValue())), 0, 0);
    // Show every passed coupon on its own instead of combining them
    for (Coupon coupon: coupons) {
      mCouponList.addItemNotCombine(coupon);
    }

    return true;
  }

  @Override
  protected void initViews() {
    if (getMNavBar() != null) {
      getMNavBar().setLeftText(getString(StringResources.coupon_select_available_list));
    }

    // No current coupon is passed, so no row is marked as chosen.
    CouponListAdapter adapter = new CouponListAdapter(this, mCouponList, 0, null);
    adapter.setSelectable(false);
    // No refresh() is called after init, so the list holds only the coupons added in initData.
    qvCoupon.disablePullDownRefresh();
    qvCoupon.init(mCouponList, adapter);
  }

  @Override
  protected void registerListeners() {

  }

  @Override
  public void onBackPressed() {
    EventReporter.reportEvent(this, "SelectCouponPage", "返回按钮点击");
    super.onBackPressed();
  }

  @Override
  protected void onNavBarRightViewClick() {
    EventReporter.reportEvent(this, "MyCouponsPage","优惠券使用规则按钮点击");
    // Opens the coupon rules web page with no extra parameters.
    PageRouter.INSTANCE.openWebPage(this, RendaVelAppUrlSuffix.kCouponUrl.value(), new JsonMap());
  }
}
