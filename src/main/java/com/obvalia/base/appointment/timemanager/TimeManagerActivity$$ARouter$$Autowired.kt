/*
 * ARouter injector for TimeManagerActivity that copies the two boolean intent extras into the
 * activity's matching fields when inject is called.
 */
package com.obvalia.base.appointment.timemanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 本类由系统自动生成,请不要进行修改.
 */
class `TimeManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Each current field value is passed as the default, so an absent extra leaves the field
        // unchanged (false from its initializer).
        val substitute = target as TimeManagerActivity
        substitute.isReachTeacher = substitute.intent.getBooleanExtra("isReachTeacher",
                substitute.isReachTeacher)
        substitute.isNewReachTeacher = substitute.intent.getBooleanExtra("isNewReachTeacher",
                substitute.isNewReachTeacher)
    }
}
