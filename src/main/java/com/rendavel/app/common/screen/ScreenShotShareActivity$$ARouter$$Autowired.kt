/*
 * Fills a ScreenShotShareActivity's fields from the launching intent extras "filepath",
 * "generate_suffix" and "qrCodeUrl"; a missing filepath or qrCodeUrl becomes an empty string,
 * while generate_suffix stays nullable.
 */
package com.rendavel.app.common.screen

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScreenShotShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val substitute = target as ScreenShotShareActivity
        substitute.screenShotFilePath = substitute.intent.getStringExtra("filepath") ?: ""
        substitute.generateSuffix = substitute.intent.getStringExtra("generate_suffix")
        substitute.qrCodeUrl = substitute.intent.getStringExtra("qrCodeUrl") ?: ""
    }
}
