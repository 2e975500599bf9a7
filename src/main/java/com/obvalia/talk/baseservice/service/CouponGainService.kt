/*
 * Declares an ARouter provider that shows a coupon gain dialog over an activity and reports
 * through a callback.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback

interface CouponGainService: IProvider {
    fun showCouponGainDialog(activity: Activity, function: ResultCallback)
}
