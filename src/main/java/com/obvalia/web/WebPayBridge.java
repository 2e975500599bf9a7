/*
 * Starts a payment by packing its arguments into a JsonMap and routing them to the pay-sheet
 * route. When the route later reports back, the bridge relays the outcome to the registered
 * PayListener and dismisses the activity's progress HUD. The interface pay method forwards to the
 * longer overload with empty currency fields.
 */
package com.obvalia.web;

import android.app.Activity;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;

import org.json.JSONObject;

import app.router.PageRouter;
import app.router.RouteResult;

public class WebPayBridge implements IWebBridge.PayHandler {

    private final Activity mActivity;

    /**
     * Stays null until setPayListener is called, and is read only when a result arrives. An
     * outcome that comes while it is null still dismisses the HUD, but nobody is told.
     */
    private IWebBridge.PayListener mPayListener;

    public WebPayBridge(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay(int payMethod, int channel, int payType, int amount, String payContext, String saleOrderId) {
        pay(payMethod, channel, payType, amount, payContext, saleOrderId, "", "");
    }

    @Override
    public void setPayListener(IWebBridge.PayListener payListener) {
        mPayListener = payListener;
    }

    public void pay(int payMethod, int channel, int payType, int amount, String payContext,
                    String saleOrderId, String currency, String foreignCurrencyAmount) {
        // With no activity there is nothing to route from, so the request is dropped without any
        // callback.
        if (mActivity == null) {
            return;
        }
        final JsonMap param = new JsonMap();
        param.set("saleorderId", saleOrderId);
        param.set("paytype", payType);
        param.set("amount", amount);

        param.set("paymethod", payMethod);
        param.set("channel", channel);
        param.set("paycontext", payContext);
        param.set("currency", currency);
        param.set("foreign_currency_amount", foreignCurrencyAmount);

        RouteResult result = PageRouter.INSTANCE.openUrl(mActivity, "/pay/service/start/paysheet", param);
        // Only a delayed-return route delivers an outcome here; otherwise neither the listener nor
        // the HUD is touched.
        if (result.getDelayReturn()) {
            result.setOnResult((returnData, returnRequestCode) -> {
                // The route passes a Boolean outcome as data and a JSONObject in the request-code
                // slot. On failure, that object's msg field, or an empty string if it is absent,
                // becomes the failure text.
                Boolean payResult = (Boolean) returnData;
                JSONObject extraJson = ((JSONObject) returnRequestCode);
                if (payResult) {
                    if (mPayListener != null) {
                        mPayListener.onPaySucc();
                    }
                } else {
                    if (mPayListener != null) {
                        mPayListener.onPayFail(true, extraJson.optString("msg"));
                    }
                }
                ProgressHUD.dismiss(mActivity);
                return null;
            });
        }
    }
}
