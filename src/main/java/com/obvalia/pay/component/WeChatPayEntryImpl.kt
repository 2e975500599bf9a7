/*
 * Serves the routed WeChat payment entry. Incoming WeChat intents go to the FishPayManager
 * singleton, and error codes become text through PayErrorMessages.
 */
package com.obvalia.pay.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import com.weldalor.fishpay.FishPayManager
import com.obvalia.pay.pay.operation.PayErrorMessages
import com.obvalia.talk.baseservice.service.WeChatPayEntryService

@Route(path = "/pay/service/wechat/entry")
class WeChatPayEntryImpl : WeChatPayEntryService {

    /**
     * Performs no setup of its own.
     */
    override fun init(context: Context) {

    }

    override fun handleWXIntent(intent: Intent) {
        FishPayManager.instance().handleWXIntent(intent)
    }

    override fun getErrorMessage(errorCode: Int): String {
        return PayErrorMessages.INSTANCE.getErrorMessage(errorCode)
    }
}
