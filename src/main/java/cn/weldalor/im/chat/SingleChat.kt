package cn.weldalor.im.chat

import android.content.Context
import cn.weldalor.im.util.NetworkClient
import com.obvalia.network.HttpTask
import org.json.JSONObject

/**
 * The one-to-one chat with the member whose id is the chat id. A message is posted to
 * kSendMessagePath with the peer under "touid", as /im/history/msgs names it. The chat loads its
 * history on its first loadMore, not when made: loading at once would race the message its caller
 * sends next and hold that message twice.
 */
class SingleChat(context: Context, memberId: Long) : Chat(context, memberId, ChatType.kSingleChat, null, false) {

    override fun createSendMessageTask(msgForSend: ChatMessage, c: HttpTask.TaskListener): HttpTask {
        val json = sendMessageJson(msgForSend)
        json.put("touid", chatId())
        return NetworkClient.instance().post(this, kSendMessagePath, json, c)
    }

    companion object {
        /** No file names the send path: this build's own, beside /im/del/msg. */
        internal const val kSendMessagePath = "/im/send/msg"

        /**
         * The message as the server hands messages back (ChatMessage.parse): its type, content and
         * local id (a received copy with my local id is known as mine), its chat type and the scene.
         */
        internal fun sendMessageJson(msg: ChatMessage): JSONObject {
            val json = JSONObject()
            json.put("ctype", msg.chatType().value())
            json.put("mtype", msg.type().value())
            json.put("content", msg.content())
            json.put("localid", msg.localId())
            json.put("scene", msg.scene)
            return json
        }
    }
}
