/*
 * Receives direct broadcast group messages from ChatManager and forwards each one to the
 * LiveCastService that ARouter resolves by path; when that lookup yields no LiveCastService, the
 * message is dropped.
 */
package com.rendavel.app.common.push

import cn.weldalor.im.chat.ChatManager
import cn.weldalor.im.chat.ChatMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.talk.baseservice.service.LiveCastService

class DirectBroadcastListener : ChatManager.DirectBroadcastGroupListener {
    override fun onDirectBroadcastGroupMessage(message: ChatMessage?) {
        val liveCastService = ARouter.getInstance().build("/livecast/service/live").navigation() as? LiveCastService
        liveCastService?.handleChatMessage(message!!)
    }
}
