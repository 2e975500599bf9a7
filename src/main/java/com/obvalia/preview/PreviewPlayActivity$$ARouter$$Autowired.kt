package com.obvalia.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The injector ARouter's Autowired processor writes for this activity's @Autowired fields (the
 * processor runs on no Kotlin source here, and the first commit carries none for this class):
 * each field from the intent extras under its name, keeping its value when the extra is absent.
 */
class `PreviewPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PreviewPlayActivity
        substitute.mPreviewId = substitute.intent.getLongExtra("preview_id", substitute.mPreviewId)
    }
}
