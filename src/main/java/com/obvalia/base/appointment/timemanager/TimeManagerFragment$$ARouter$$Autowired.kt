/*
 * Copies two boolean route arguments into the matching fields of a TimeManagerFragment. It runs
 * when that fragment calls ARouter's inject in onCreateView.
 */
package com.obvalia.base.appointment.timemanager

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TimeManagerFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TimeManagerFragment = `object` as TimeManagerFragment
        // Needs a non-null arguments Bundle; a missing key reads as false, the same as the field
        // defaults.
        substitute.isReachTeacher = substitute.arguments!!.getBoolean("isReachTeacher")
        substitute.isNewReachTeacher = substitute.arguments!!.getBoolean("isNewReachTeacher")
    }
}
