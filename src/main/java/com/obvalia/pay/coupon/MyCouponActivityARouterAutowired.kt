/*
 * When ARouter injects a MyCouponActivity, this copies the closeCouponPlus and fragmentRoute
 * extras from its intent into the matching fields. The target must be a non-null MyCouponActivity.
 */
package com.obvalia.pay.coupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `MyCouponActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // An absent boolean extra keeps the field's current value (false by default).
        val substitute = target as MyCouponActivity?
        substitute!!.closeCouponPlus = substitute.intent.getBooleanExtra("closeCouponPlus", substitute.closeCouponPlus)

        // An absent extra sets fragmentRoute to null.
        substitute.fragmentRoute = substitute.intent.getStringExtra("fragmentRoute")

    }
}
