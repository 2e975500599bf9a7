/*
 * Syncs chat messages from the server page by page and hands each finished batch to a listener.
 * requestMessage starts a POST to /im/sync_msgs. Each response's messages are buffered in
 * mMessages while the highest msgid is tracked, and while the server reports more, the next page
 * is requested with the returned bmsgid and emsgid. When paging ends, the batch is reversed and
 * reported, the buffer is cleared, and any request that was queued during the sync starts a new
 * sync. Server delete notices are applied right away instead of being buffered, and group and user
 * info from each response's ext is pushed to their managers.
 */
package cn.weldalor.im.chat

import cn.weldalor.im.chat.group.GroupInfoManager
import cn.weldalor.im.database.ChatMessageDataOperation
import cn.weldalor.im.util.NetworkClient
import com.velraria.utils.AppContextHolder
import com.velraria.utils.DebugLog
import com.obvalia.account.AccountImpl
import com.obvalia.image.MemberInfo
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one sync at a time and keeps the listener until close is called.
 */
internal class ChatMessageRequester(onRequestFinishListener: RequestFinishListener?) {

    /**
     * maxMsgId is the highest msgid seen during the sync, messages are in reverse of the order
     * they were received, and maxRecordMsgId is the server's max_record_msgid from the last page.
     */
    interface RequestFinishListener {
        fun onRequestMessageFinish(
            maxMsgId: Long,
            messages: ArrayList<ChatMessage>,
            maxRecordMsgId: Long
        )
    }

    private var mOnRequestFinishListener: RequestFinishListener? = onRequestFinishListener
    private val mMessages = ArrayList<ChatMessage>()
    /**
     * Raised by every parsed item, including delete notices and items that fail to become a
     * ChatMessage.
     */
    private var mMaxMsgId = 0L
    /**
     * Set when requestMessage is called while a page is in flight, so exactly one more sync runs
     * after the current one finishes; repeated calls collapse into that one.
     */
    private var mIsWaitingRequest = false
    /**
     * Non-null only while a page request is outstanding.
     */
    private var mRequestTask: HttpTask? = null

    // 处理服务器的删除信息
    private fun delMessageByServer(message: ChatMessage) {
        // The notice's content is JSON giving the target server msgid and chat type. The lookup
        // and deletion run in a coroutine on the main dispatcher, so this method returns, and
        // parsing goes on, before the delete is done.
        DebugLog.d("yyyy:del message start================")
        val content = message.content()
        try {
            val contentJson = JSONObject(content)
            val smsgId = contentJson.optLong("msgid")
            val chatTypeJson = contentJson.optInt("ctype")
            val chatType = ChatType.fromValue(chatTypeJson)
            val tableName = chatType.msgTableName
            DebugLog.d("yyyy:del message msgId:${smsgId} chatid:${message.chatId()} tablename:${tableName}")
            CoroutineScope(Dispatchers.Main).launch {

                // If no stored message matches the chat and server msgid, nothing is deleted.
                var chatMsg = ChatMessageDataOperation.queryByServerMessageIdAndChatId(AppContextHolder.getContext(), chatType.value(), message.chatId(), smsgId) ?: return@launch

                try {
                    val messageJson = chatMsg.messageData
                    val messageContentJson = JSONObject(messageJson)
                    val json = messageContentJson
                    val messageId = chatMsg.messageId
                    val message = ChatMessage(chatType, messageId).parse(json)

                    var manager = ChatManager.instance()!!
                    val chatManager = manager.findChat(message)

                    // If findChat finds a loaded chat, the message is removed through it by server
                    // msgid; otherwise only the database row is deleted.
                    if (chatManager != null) {
                        DebugLog.d("yyyy:del message 内存删除")
                        val removeMsg = chatManager.getMessageByServerMsgId(message.serverMsgId())
                        removeMsg?.let {
                            chatManager.deleteMessage(it)
                        }
                    } else {
                        DebugLog.d("yyyy:del message 直接数据库删除")
                        ChatMessageDataOperation.deleteChatMessageByServerIdAndChatId(AppContextHolder.getContext(), message.serverMsgId(), message.chatId())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DebugLog.d("yyyy:del message end===================")
    }

    /**
     * beenget sends the count of messages already buffered in this sync. If a put fails, that key
     * is left out, but the request is still sent.
     */
    private fun doRequest(beginMsgId: Long, endMsgId: Long) {
        val params = JSONObject()
        try {
            val manager = ChatManager.instance()!!
            params.put("max_msgid", manager.getMaxMsgId())
            params.put("bmsgid", beginMsgId)
            params.put("emsgid", endMsgId)
            params.put("beenget", mMessages.size)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mRequestTask = NetworkClient.instance().post("/im/sync_msgs", params) {
            // This is cleared before handling, so a requestMessage call made during handling
            // starts a request instead of queuing one.
            mRequestTask = null
            handleRequestResult(it.m_result)
        }
    }

    /**
     * A successful sync is reported only if it collected messages or saw a positive msgid. On
     * failure the partial batch is discarded.
     */
    private fun handleRequestFinish(succ: Boolean, maxRecordMsgId: Long) {
        DebugLog.i("succ: $succ, mIsWaitingRequest: $mIsWaitingRequest")
        if (succ) {
            if (mMaxMsgId > 0 || !mMessages.isEmpty()) {
                val messageList = ArrayList(mMessages)
                // Pages accumulate in arrival order and are reversed as a whole, e.g. page one [a,
                // b] and page two [c] are reported as [c, b, a].
                messageList.reverse()
                mOnRequestFinishListener?.onRequestMessageFinish(
                    mMaxMsgId,
                    messageList,
                    maxRecordMsgId
                )
            }
        }
        mMessages.clear()
        // The queued sync restarts from (0, 0) after the buffer has been cleared.
        if (mIsWaitingRequest) {
            mIsWaitingRequest = false
            doRequest(0, 0)
        }

    }

    /**
     * A successful result without ent neither continues nor finishes paging, so a queued request
     * stays pending.
     */
    private fun handleRequestResult(result: HttpEngine.Result) {
        if (result._succ) {
            val ent = result._data.optJSONObject("ent")
            if (ent != null) {
                val messages = ent.optJSONArray("msgs")
                if (messages != null) {
                    parseMessages(messages)
                }
                if (ent.optBoolean("more")) {
                    doRequest(ent.optLong("bmsgid"), ent.optLong("emsgid"))
                } else {
                    handleRequestFinish(true, ent.optLong("max_record_msgid"))
                }
            }

            // The ext info is applied after ent, so on the last page it is applied after the
            // listener has already been called.
            val ext = result._data.optJSONObject("ext")
            if (ext != null) {
                val groups = ext.optJSONArray("groups")
                if (groups != null) {
                    val count = groups.length()
                    for (i in 0 until count) {
                        val group = groups.optJSONObject(i)
                        if (group != null) {
                            GroupInfoManager.instance().updateGroup(group)
                        }
                    }
                }
                val users = ext.optJSONArray("users")
                if (users != null) {
                    val count = users.length()
                    for (i in 0 until count) {
                        val user = users.optJSONObject(i)
                        if (user != null) {
                            val memberInfo = MemberInfo().parse(user)
                            MemberInfoManager.instance().updateMemberInfo(memberInfo, true)
                        }
                    }
                }
            }

        } else {
            handleRequestFinish(false, 0)
        }
    }

    /**
     * Entries that are not objects are skipped. Delete notices are applied immediately and never
     * reach the buffer.
     */
    private fun parseMessages(messages: JSONArray) {
        val count = messages.length()
        (0 until count).forEach {
            val messageJson = messages.optJSONObject(it)
            if (messageJson != null) {
                mMaxMsgId = Math.max(mMaxMsgId, messageJson.optLong("msgid"))
                val message = ChatMessage.fromJson(messageJson)
                if (message != null) {
                    if (message.type() == ChatMessageType.kGroupDelMessage) {
                        delMessageByServer(message)
                    } else {
                        mMessages.add(message)
                    }
                }
            }
        }
    }

    private fun parseUsers(users: JSONArray) {
        val count = users.length()
        (0 until count).forEach {
            val userJson = users.optJSONObject(it)
            if (userJson != null) {
                val user = MemberInfo().parse(userJson)
                MemberInfoManager.instance().updateMemberInfo(user, true)
            }
        }
    }

    /**
     * Cancels the outstanding page and drops the listener, so a finish reached later reports
     * nothing.
     */
    fun close() {
        if (mRequestTask != null) {
            mRequestTask!!.cancel()
            mRequestTask = null
        }
        mOnRequestFinishListener = null
    }

    /**
     * Returns without doing anything if the account user id is not positive or a follow-up is
     * already queued. While a page is in flight, it only queues a follow-up.
     */
    fun requestMessage() {
        DebugLog.i("mIsWaitingRequest: $mIsWaitingRequest")
        if (AccountImpl.instance().getUserId() <= 0 || mIsWaitingRequest) {
            return
        }
        if (mRequestTask != null) {
            mIsWaitingRequest = true
        } else {
            doRequest(0, 0)
        }
    }

}
