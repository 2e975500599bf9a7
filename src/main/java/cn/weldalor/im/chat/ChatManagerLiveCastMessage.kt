/*
 * Handles live-cast pushes. Only type 9001 is acted on: its optional peer info updates the
 * in-memory member cache, and its optional message is parsed and passed, as a one-item list, into
 * the regular received-message handling.
 */
package cn.weldalor.im.chat

import com.velraria.utils.DebugLog
import com.obvalia.image.MemberInfo
import org.json.JSONObject

private suspend fun ChatManager.onMessageLiveCastSystem(data: JSONObject) {
    var peerInfo = data.optJSONObject("peerinfo")
    peerInfo?.let {
        val memberInfo = MemberInfo().parse(it)
        MemberInfoManager.instance().updateMemberInfoInMemory(memberInfo)
    }
    var jsonMessage = data.optJSONObject("msg")
    jsonMessage?.let {
        val chatMessage = ChatMessage.fromJson(it)
        // A message that fails to parse is dropped, but the peer info above has already been
        // applied.
        if (chatMessage != null) {
            val messageList = ArrayList<ChatMessage>()
            messageList.add(chatMessage)
            handleReceivedMessages(messageList, 0)
        }
    }
}

//处理 livecast
suspend fun ChatManager.onLiveCastMessage(type: Int, data: JSONObject) {
    when (type) {
        9001 -> {
            DebugLog.d("livecast push message: $data")
            onMessageLiveCastSystem(data)
        }
        else -> {

        }
    }
}
