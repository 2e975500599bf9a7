package cn.weldalor.im.chat

import android.content.Context
import cn.weldalor.im.util.NetworkClient
import com.obvalia.network.HttpTask
import org.json.JSONArray

/**
 * The chat of the group whose dialog id is the chat id. A message is posted like a single chat's,
 * with the group under "dialogid" and the members it mentions under "at". Like a single chat it
 * loads its history on its first loadMore.
 */
class GroupChat(context: Context, dialogId: Long) : Chat(context, dialogId, ChatType.kGroupChat, null, false) {

    override fun createSendMessageTask(msgForSend: ChatMessage, c: HttpTask.TaskListener): HttpTask {
        val json = SingleChat.sendMessageJson(msgForSend)
        json.put("dialogid", chatId())
        val atMembers = msgForSend.atMembers()
        if (atMembers.size() > 0) {
            val at = JSONArray()
            for (i in 0 until atMembers.size()) {
                at.put(atMembers.valueAt(i).toJson())
            }
            json.put("at", at)
        }
        return NetworkClient.instance().post(this, SingleChat.kSendMessagePath, json, c)
    }
}
