/*
 * Handles a pass-through push by passing a saveable parsed chat message on for handling. It then
 * saves the push callback parameters and triggers a message sync.
 */
package cn.weldalor.im.chat

import cn.rendavel.push.client.PushManager
import pushparser.PushMessageParser
import org.json.JSONObject

//收到透传 push 之后的处理
suspend fun ChatManager.onMessage(data: JSONObject) {
    val parser = PushMessageParser()
    parser.parse(data)
    if (parser.canSave()) {
        val messages = ArrayList<ChatMessage>()
        if (parser.chatMessage == null) {
            // A saveable push without a message returns here, which skips saving the callback
            // parameters and the sync request below.
            return
        }
        messages.add(parser.chatMessage)
        handleReceivesMessageList(0, messages, Long.MIN_VALUE)
    }
    PushManager.saveCallbackParam(data)
    requestMessage()
}
