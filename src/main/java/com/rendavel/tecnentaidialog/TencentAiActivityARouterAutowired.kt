/*
 * Implements ARouter's ISyringe for TencentAiActivity: inject copies three Long intent extras into
 * the activity's fields, and a missing extra leaves the field unchanged because its current value
 * is passed as the default.
 */
package com.rendavel.tecnentaidialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TencentAiActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or is not a TencentAiActivity.
        val substitute = target as TencentAiActivity
        substitute.sectionId = substitute.intent.getLongExtra("secid", substitute.sectionId)
        substitute.lessonId = substitute.intent.getLongExtra("lessonid", substitute.lessonId)
        substitute.courseId = substitute.intent.getLongExtra("kid", substitute.courseId)
    }
}
