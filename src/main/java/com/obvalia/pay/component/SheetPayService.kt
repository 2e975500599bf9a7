/*
 * Starts a payment sheet from routed parameters. parseData copies the payment fields into private
 * state. startService passes them to PaySheet.startPaySheet and returns a RouteResult at once. The
 * sheet later reports the outcome through that result's onResult callback. Without a prior
 * parseData, the defaults are sent: zeros, empty strings and paySrc -1.
 */
package com.obvalia.pay.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import app.router.RouteResult
import com.app.log.JsonMap
import com.obvalia.pay.pay.operation.PaySheet
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import org.json.JSONObject

@Route(path = "/pay/service/start/paysheet")
class SheetPayService : BaseServiceProvider() {

    private var payMethod = 0
    private var channel = 0
    private var payType = 0
    private var amount = 0
    private var payContext = ""
    private var saleOrderId = ""
    private var currency = ""
    private var foreignCurrencyAmount = ""
    private var appId = ""
    /**
     * -1 is kept when the caller gives no "paysrc".
     */
    private var paySrc = -1
    override fun parseData(param: JsonMap) {
        // The fields up to foreign_currency_amount are read without defaults. The later ones fall
        // back to "" or -1 when absent.
        payMethod = param.getInt("paymethod")
        channel = param.getInt("channel")
        payType = param.getInt("paytype")
        amount = param.getInt("amount")
        currency = param.getString("currency")
        foreignCurrencyAmount = param.getString("foreign_currency_amount")
        payContext = param.getString("paycontext", "")
        saleOrderId = param.getString("saleorderId", "")
        appId = param.getString("app_id", "")
        paySrc = param.getInt("paysrc", -1)
    }

    override fun startService(activity: Activity?): RouteResult {

        // Returned before the payment finishes. The outcome arrives asynchronously through
        // onResult, and nothing is delivered if onResult is left null.
        val result = RouteResult(true, JSONObject(), true)
        val payOrder = PaySheet.PayOrder(0L, payContext)
        payOrder.setSaleOrderId(saleOrderId)
        PaySheet.startPaySheet(activity, appId, paySrc, payType, payMethod, payOrder, currency, foreignCurrencyAmount, 0L, channel, amount, object :PaySheet.SheetStatusListener{
            override fun onSheetStatusFailed(errorReason: String?) {

                // A sheet failure always reports false, with a null reason sent as an empty "msg".
                result.onResult?.invoke(false, JSONObject().apply {
                    put("msg", errorReason ?: "")
                })
            }

            override fun onSheetStatusSuccess(isPaySuccess: Boolean, paySuccessReason: String?) {

                // isPaySuccess is passed through, so a sheet that completes can still report an
                // unsuccessful payment.
                result.onResult?.invoke(isPaySuccess, JSONObject().apply {
                    put("msg", paySuccessReason ?: "")
                })
            }
        })

        return result
    }
}
