/*
 * Turns a coupon-selection event into JSON for callers of this router service. When the event type
 * is kEventSelectCoupon and its data is a Coupon, the coupon's toJson result is returned; in every
 * other case the result is null.
 */
package com.obvalia.pay.coupon.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.velraria.utils.EventMessage
import com.obvalia.pay.coupon.model.Coupon
import com.obvalia.talk.baseservice.coupon.CouponEventType
import com.obvalia.talk.baseservice.service.CouponSelectService
import org.json.JSONObject

@Route(path = "/pay/service/coupon/parse")
class CouponSelectServiceImpl : CouponSelectService {
    override fun init(context: Context?) {
    }

    override fun onEventMainThread(event: EventMessage): JSONObject? {
        if (CouponEventType.kEventSelectCoupon == event.eventType) {
            val coupon = event.data as?Coupon
            return coupon?.toJson()
        }

        return null
    }

}
