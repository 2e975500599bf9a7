package com.rendavel.profile

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The injector ARouter's Autowired processor writes for this activity's @Autowired fields (the
 * processor runs on no Kotlin source here, and the first commit carries none for this class):
 * each field from the intent extras under its name, keeping its value when the extra is absent.
 */
class `TeacherProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TeacherProfileActivity
        substitute.referUrl = substitute.intent.extras?.getString("refer_url", substitute.referUrl) ?: substitute.referUrl
        substitute.teacherId = substitute.intent.getLongExtra("teacher_id", substitute.teacherId)
    }
}
