/*
 * Handles a routed coupon-selection request. parseData replaces the stored parameters with a JSON
 * copy. startService reads the "coupon" array and builds a Coupon for each entry. It returns one
 * coupon as JSON in a successful RouteResult. parseData has to run first; until then data is empty
 * and the result is an empty object.
 */
package com.obvalia.pay.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import app.router.RouteResult
import com.app.log.JsonMap
import com.obvalia.pay.coupon.model.Coupon
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/pay/service/coupon/select")
class CouponPayService : BaseServiceProvider() {

    /**
     * Replaced as a whole on every parseData call.
     */
    var data = JSONObject()
    override fun parseData(param: JsonMap) {
        data = JSONObject(param.toString())
    }

    override fun startService(activity: Activity?): RouteResult {

        val jsonArray = data.optJSONArray("coupon")
        var coupon: Coupon? = null
        var result: Coupon? = null
        // A missing or non-array "coupon" value gives null here, so count is 0 and the loop is
        // skipped.
        val count = jsonArray?.length() ?: 0
        // Combinable coupons are merged into one; otherwise the last created coupon is used
        for (i in 0 until count) {
            try {
                val item = jsonArray.getJSONObject(i)
                val itemCoupon = Coupon()
                // result is set before parse, so it always holds the latest Coupon created, even
                // one whose parse threw.
                result = itemCoupon
                itemCoupon.parse(item)
                // Only the first coupon decides the mode. For [A combinable, B not, C combinable]
                // the output is A+C. For [B not, A combinable] the loop stops at B and returns B
                // alone.
                if (coupon == null) {
                    if (itemCoupon.combineAble()) {
                        coupon = Coupon.combinedCoupon(itemCoupon)
                        coupon.addCoupon(itemCoupon)
                    } else {
                        break
                    }
                } else {
                    if (itemCoupon.combineAble()) {
                        coupon.addCoupon(itemCoupon)
                    }
                }
            } catch (e: JSONException) {
            }
        }

        // The combined coupon wins over result; an empty array yields an empty JSONObject.
        val json = (coupon ?: result)?.toJson() ?: JSONObject()

        return RouteResult(true, json)
    }
}
