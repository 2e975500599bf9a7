/*
 * Coupon picker for a trade. ARouter injects the trade type, price, course owner and available
 * type. initData turns these into a CouponForTradeQuery and, if present, parses the currently
 * applied coupon from a JSON extra. initViews adds a "no coupon" header row, wires both that
 * header and the adapter to onCoupon, and loads the list. Every pick posts kEventSelectCoupon with
 * the chosen coupon, or null for none, and closes the page.
 */
package com.obvalia.pay.coupon;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.pay.coupon.model.CouponForTradeQuery;
import com.obvalia.talk.baseservice.coupon.CouponEventType;
import com.obvalia.talk.baseservice.coupon.TradeCouponType;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import widget.refresh.LinearRecyclerView;
import app.router.PageRouter;

@Route(path = "/pay/coupon/select")
public class SelectCouponActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements CouponListAdapter.OnCouponItemSelectListener {

  private final static String K_OBJECT_TRADE_TYPE = "trade_type";
  private final static String K_OBJECT_PRICE = "price";
  private final static String K_OBJECT_COURSE_OWNER_ID = "course_owner";
  private final static String K_OBJECT_COUPON = "coupon";
  private final static String K_OBJECT_AVAILABLE_TYPE = "available";

  /**
   * These fields are not private because the generated injector in this package assigns them
   * directly.
   */
  @Autowired(name = K_OBJECT_TRADE_TYPE)
  int tradeType;

  @Autowired(name = K_OBJECT_PRICE)
  float price;

  @Autowired(name = K_OBJECT_COURSE_OWNER_ID)
  long courseOwnerId;

  @Autowired(name = K_OBJECT_AVAILABLE_TYPE)
  int availableType;

  /**
   * The currently applied coupon; it stays null when the extra is missing or is not valid JSON.
   */
  Coupon coupon;


  private QueryListView2 qvCoupon;
  private CouponForTradeQuery mCouponList;
  private CouponHeaderView mHeaderView;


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
    // Must run first: the fields read just below are filled only by this call.
    ARouter.getInstance().inject(this);

    // Price is scaled by 100 and rounded to the nearest cent. For example, 12.5 becomes 1250 and
    // 19.99 becomes 1999.
    mCouponList = new CouponForTradeQuery(
            TradeCouponType.Companion.fromValue(tradeType),
            Math.round(price * 100), courseOwnerId);
    mCouponList.setGType(availableType);

    String couponJsonString =
            getIntent().getStringExtra(K_OBJECT_COUPON);
    // A parse failure is swallowed, so the page opens as if no coupon were applied and the header
    // row shows as chosen.
    if (!TextUtils.isEmpty(couponJsonString)) {
      try {
        JSONObject json = new JSONObject(couponJsonString);
        coupon = new Coupon().parse(json);
      } catch (JSONException ignored) {
      }
    }
    // Built here so that initViews can wire its listener and add its view.
    mHeaderView = new CouponHeaderView(this, coupon);
    return true;
  }

  @Override
  protected void initViews() {
    // The current coupon is passed so the adapter can mark it among the loaded rows.
    CouponListAdapter adapter = new CouponListAdapter(this, mCouponList, 0, coupon);
    adapter.setSelectable(true);
    adapter.setOnCouponItemSelect(this);
    mHeaderView.setOnCouponItemSelect(this);

    // Assumes the refreshable view is a LinearRecyclerView; the header is added before init so it
    // sits above the coupon rows.
    LinearRecyclerView listView = (LinearRecyclerView) qvCoupon.getRefreshableView();
    listView.addHeaderView(mHeaderView.getLayoutView());
    qvCoupon.init(mCouponList, adapter);
    // Unlike the read-only detail page, this list is loaded from the query.
    qvCoupon.refresh();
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
  public void onCoupon(@Nullable Coupon coupon) {
    if (coupon == null) {
      EventReporter.reportEvent(this, "SelectCouponPage", "选择不使用优惠券");
    } else {
      // A switch is reported only when the id differs: with coupon 5 applied, tapping 5 reports
      // nothing and tapping 7 reports a switch.
      if (this.coupon == null || this.coupon.getCouponId() != coupon.getCouponId()) {
        EventReporter.reportEvent(this, "SelectCouponPage", "其他优惠券切换点击");
      }
    }
    EventMessage event = new EventMessage(CouponEventType.kEventSelectCoupon);
    event.setData(coupon);
    // Posted even when the same coupon is picked again; null data means no coupon.
    EventBus.getDefault().post(event);
    finish();
  }

  @Override
  protected void onNavBarRightViewClick() {
    EventReporter.reportEvent(this, "MyCouponsPage","优惠券使用规则按钮点击");
    PageRouter.INSTANCE.openWebPage(this, RendaVelAppUrlSuffix.kCouponUrl.value(), new JsonMap());
  }
}
