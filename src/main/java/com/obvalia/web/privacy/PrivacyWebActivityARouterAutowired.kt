/*
 * Fills a PrivacyWebActivity's url and title fields from the "url" and "title" string extras of
 * its intent, leaving them null when absent; the argument must be a PrivacyWebActivity or the cast
 * throws.
 */
package com.obvalia.web.privacy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PrivacyWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as PrivacyWebActivity
        substitute.url = substitute.intent.getStringExtra(PrivacyWebActivity.INTENT_URL)
        substitute.title = substitute.intent.getStringExtra(PrivacyWebActivity.INTENT_TITLE)
    }
}
