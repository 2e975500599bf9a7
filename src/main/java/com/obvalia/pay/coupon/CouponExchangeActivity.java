/*
 * Lets the user type a coupon code and redeem it on the server. initData only fills the title,
 * button text and hint fields that the base edit-text screen displays. trySubmit sends the code to
 * the exchange endpoint behind a progress HUD. On success it posts kCouponExchangeSuccess on the
 * default EventBus, shows a toast and closes. On a failure with a known error code it shows
 * CouponExchangeDialog; any other failure shows the server's message as a toast.
 */
package com.obvalia.pay.coupon;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.activity.BaseEditTextActivity;
import com.obvalia.data.EventReporter;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.coupon.dialog.CouponExchangeDialog;
import com.obvalia.talk.baseservice.coupon.CouponEventType;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import cn.cydevex.ui.widget.ProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.toast.ToastActivityTracker;

@Route(path = "/pay/coupon/activity/exchange", name = "优惠券兑换")
public class CouponExchangeActivity extends BaseEditTextActivity {

  /**
   * Server error codes that get their own dialog text in trySubmit; any other code falls through
   * to a plain toast.
   */
  private static final int K_ERROR_CODE_COUPON_CODE_INVALID = 2;
  private static final int K_ERROR_CODE_COUPON_CODE_OVERDUE = 3;
  private static final int K_ERROR_CODE_COUPON_CODE_USED = 4;

  @Override
  protected boolean initData() {
    mTitle = getString(StringResources.new_coupon_exchange);
    mNextText = getString(StringResources.new_coupon_exchange_btn);
    mHintInput = getString(StringResources.my_coupon_input_hint);
    return true;
  }

  @Override
  protected void initViewVisibleAndOthers() {
    tvDesc.setVisibility(View.GONE);
  }

  @Override
  protected void trySubmit(final String text) {
    // Empty input is dropped silently: no request, no HUD, no message.
    if (TextUtils.isEmpty(text)) {
      return;
    }

    DeviceUtils.hideSoftInput(this);
    JSONObject params = new JSONObject();
    try {
      params.put("code", text);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The HUD is dismissed first thing in the listener, so every result path below clears it.
    ProgressHUD.showProgressHUB(this);
    new HttpRequestBuilder("/trade/wallet/coupon/exch")
        .addParams(params).setLifeCycleOwner(getActivity())
        .setListener(request -> {
          ProgressHUD.dismiss(CouponExchangeActivity.this);
          // Success or failure is reported to analytics before the result is acted on.
          if (request.m_result._succ) {
            EventReporter.reportEvent(CouponExchangeActivity.this, "MyCouponsPage",
                "优惠码兑换成功");
          } else {
            EventReporter.reportEvent(CouponExchangeActivity.this, "MyCouponsPage",
                "优惠码兑换失败");
          }
          if (request.m_result._succ) {
            // Posted so that other screens subscribed to the default EventBus can react to the new
            // coupon.
            EventBus.getDefault().post(new EventMessage(CouponEventType.kCouponExchangeSuccess));
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.coupon_exchange_success);
            finish();
            return;
          }

          // Only the invalid-code case fills subTitle; for example, error code 3 gives the overdue
          // title with an empty subtitle.
          String title = "";
          String subTitle = "";
          switch (request.m_result._errorCode) {
            case K_ERROR_CODE_COUPON_CODE_INVALID:
              title = getString(StringResources.coupon_exchange_failed_invalid);
              subTitle = getString(StringResources.coupon_exchange_failed_tip_invalid);
              break;
            case K_ERROR_CODE_COUPON_CODE_OVERDUE:
              title = getString(StringResources.coupon_exchange_failed_overdue);
              break;
            case K_ERROR_CODE_COUPON_CODE_USED:
              title = getString(StringResources.coupon_exchange_failed_used);
              break;
            default:
              // Unknown codes show the server message and return without a dialog.
              ToastActivityTracker.INSTANCE.showLENGTH_LONG(request.m_result.errMsg());
              return;
          }

          // _succ is always false at this point because the success path has already returned; the
          // dialog's click handler does nothing.
          CouponExchangeDialog.Companion.showDlg(CouponExchangeActivity.this,
              title, subTitle, request.m_result._succ, ignoredView -> {

              });
        }).build();
  }
}
