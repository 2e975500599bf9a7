/*
 * Keeps one conversation's messages in memory in time order and tells registered listeners and the
 * list data source about every change. Messages arrive from four places: a local cache page, a
 * server history page, received messages, and outgoing messages. Outgoing messages from every Chat
 * instance share one queue in the companion object, so only one is uploaded or sent at a time;
 * each success, failure or cancel frees that slot and starts the next waiting message. Unuploaded
 * pictures and voice clips are uploaded before the send request. An optional bridge can rewrite or
 * drop messages before they are shown, and subclasses build the send request.
 */
package cn.weldalor.im.chat

import android.content.Context
import android.text.TextUtils

import androidx.collection.LongSparseArray
import androidx.core.util.Pair

import app.audio.AudioUploader
import app.media2.BitmapUtil
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.web.IWebBridge
import cn.weldalor.im.database.ChatMessageData as ChatMessageDTO
import cn.weldalor.im.database.ChatMessageDataOperation
import cn.weldalor.im.picture.PictureUtil
import cn.weldalor.im.util.NetworkClient
import com.obvalia.account.AccountImpl
import com.obvalia.image.MemberInfo
import com.obvalia.network.HttpTask
import com.velraria.utils.AppDirManager
import com.obvalia.utils.toast.ToastManager
import msgbridge.MsgBridge
import msgbridge.MsgListener
import msgbridge.MsgRegister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.util.ArrayList
import java.util.Collections

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor reads the current user id and the server paging record, and unless
 * fetchImmediately is false it starts loadMore. Because this runs in the superclass init, it
 * happens before any subclass property initializers run.
 */
abstract class Chat @JvmOverloads constructor(
    protected val mContext: Context,
    private val mChatId: Long,
    private val mChatType: ChatType,
    private var bridge: MsgBridge? = null,
    fetchImmediately: Boolean = true
) : ListDataSource(), ChatIdentifiable {

    open interface SendMessageListener {

    }

    private var mListener: SendMessageListener? = null

    /**
     * Holds the upload or send request now running for this chat, so cancelSendingMessage can
     * cancel it. It is cleared when the request succeeds or fails.
     */
    private var mSendMessageTask: HttpTask? = null
    /**
     * Holds the smallest server message id seen in cache or server pages and is sent as the offset
     * of the next history request. 0 means no id has been seen yet.
     */
    private var mMinMsgId: Long = 0

    /**
     * Captured once; checkUser compares it with the live account so sends are refused after the
     * account changes.
     */
    private val mMyUserId: Long = AccountImpl.instance().userId

    /**
     * Kept in display order: older pages are inserted at index 0 and new sent or received messages
     * are appended at the end.
     */
    val mMessages: ArrayList<ChatMessage> = ArrayList()

    private var mCanAddUnreadCount = true

    private var mCanSendSystemNotify = true

    /**
     * Guards only msgListeners; mMessages and the paging fields are not synchronized.
     */
    private val LOCK = Any()
    private val msgListeners = ArrayList<MsgListener>()

    /**
     * Whether the local cache may still hold older rows; once false, loadMore goes only to the
     * server.
     */
    private var mHasMore: Boolean

    val mChatMessageInfoOnServer: ChatMessageOnServer.ChatMessageInfo

    /**
     * The createTime of the last row of the previous cache page, passed as the time argument of
     * the next cache query. It is 0 before the first page.
     */
    private var mMaxTime: Long = 0

    init {
        // A chat type with no message table has no cache to read, so paging starts directly with
        // the server.
        mHasMore = !TextUtils.isEmpty(mChatType.getMsgTableName())
        mChatMessageInfoOnServer =
            ChatMessageOnServer.instance().findByChatIdAndSaveIfNotExists(mChatId)
        if (fetchImmediately) {
            loadMore()
        }
    }

    /**
     * If the bridge drops the message (null), it is neither shown nor sent. Otherwise it is
     * appended, announced, and then queued behind any message already in flight.
     */
    private fun addMessageToSend(chatMessage: ChatMessage) {
        val msg = processMsg(chatMessage)
        if (msg == null) {
            return
        }

        mMessages.add(msg)
        notifyAddMsg(msg)
        notifyListUpdate()
        trySendMessage(Pair<Chat, ChatMessage>(this, msg))
    }

    fun setCanAddUnreadCount(can: Boolean) {
        mCanAddUnreadCount = can
    }

    fun canAddUnreadCount(): Boolean {
        return mCanAddUnreadCount
    }

    fun setCanSendSystemNotify(can: Boolean) {
        mCanSendSystemNotify = can
    }

    fun canSendSystemNotify(): Boolean {
        return mCanSendSystemNotify
    }

    /**
     * Builds the subclass request. On success it stores the server id and time, marks the message
     * normal, frees the global slot and starts the next waiting message; on failure it delegates
     * to handleSendMessageFail.
     */
    internal fun doSendMessageToChat(msg: ChatMessage) {
        val chat = this
        mSendMessageTask = createSendMessageTask(msg, HttpTask.TaskListener { task ->
            if (task.m_result._succ) {
                val data = task.m_result._data
                val serverMsgId = data.optLong("msgid")
                // the server returns seconds
                val serverTime: Long = data.optLong("ct") * 1000
                // Example: local 1_000_000, server 1_005_000, now 1_100_000 gives a kept local
                // time; with now 1_020_000 the local time is recent, so 1_005_000 is stored.
                val time = msg.time()
                // keep the local time only if it is older than the server time and not recent
                msg.setServerIdAndTime(
                    mContext,
                    serverMsgId,
                    if (time > serverTime || (time + 30 * 1000) > System.currentTimeMillis()) serverTime else time
                )
                msg.setStatus(ChatMessage.Status.kNormal)
                // The slot must be cleared even when the queue is empty; otherwise the next
                // trySendMessage would queue behind a finished message and never run.
                sSendingMessage = null
                mSendMessageTask = null

                sendWaitingMessage()
            } else {
                var errorMsg = task.m_result.errMsg()
                chat.handleSendMessageFail(msg, errorMsg)

            }
        })
    }

    /**
     * Also used for upload failures. The message stays in mMessages with kSendFail so
     * resendMessage can retry it, and the slot is freed so other chats' queued messages continue.
     */
    internal fun handleSendMessageFail(msg: ChatMessage, errorMsg: String) {
        ToastManager.showLENGTH_SHORT(errorMsg)

        msg.setStatus(ChatMessage.Status.kSendFail)

        sSendingMessage = null
        mSendMessageTask = null

        sendWaitingMessage()
    }

    /**
     * Must return the request for this message and report its result to c; the returned task is
     * stored so it can be cancelled.
     */
    protected abstract fun createSendMessageTask(msgForSend: ChatMessage, c: HttpTask.TaskListener):
            HttpTask

    override fun chatType(): ChatType {
        return mChatType
    }

    override fun chatId(): Long {
        return mChatId
    }

    fun setOnSendMessageListener(mListener: SendMessageListener?) {}

    /**
     * Listeners run while LOCK is held, so registering from another thread waits for the dispatch
     * to end. Registering or unregistering from inside a callback would change the list being
     * iterated.
     */
    private fun notifyAddMsg(msg: ChatMessage) {
        synchronized(LOCK) {
            for (l in msgListeners) {
                l.onAddMsg(msg)
            }
        }
    }

    internal fun notifyAddMsgs(msgs: MutableList<ChatMessage>) {
        synchronized(LOCK) {
            for (l in msgListeners) {
                l.onAddMsgs(msgs)
            }
        }
    }

    private fun notifyDeleteMsg(msg: ChatMessage) {
        synchronized(LOCK) {
            for (l in msgListeners) {
                l.onDeleteMsg(msg)
            }
        }
    }

    private fun notifyDeleteMsgs(msgs: MutableList<ChatMessage>) {
        synchronized(LOCK) {
            for (l in msgListeners) {
                l.onDeleteMsgs(msgs)
            }
        }
    }

    private fun notifyDeleteAll() {
        synchronized(LOCK) {
            for (l in msgListeners) {
                l.onDeleteAll()
            }
        }
    }

    /**
     * Only the in-memory list is cleared; the database rows and the paging state are left as they
     * are.
     */
    fun clearMessage() {
        mMessages.clear()
        notifyDeleteAll()
        notifyListUpdate()
    }

    /**
     * Cancels the in-flight send only if it belongs to this chat; see cancelSendingMessage.
     */
    fun close() {
        cancelSendingMessage()
    }

    /**
     * Returns false and does nothing if the logged-in user changed since construction. True means
     * the message was queued, not delivered.
     */
    fun sendText(at: LongSparseArray<MemberInfo>?, content: String?, scene: Int): Boolean {
        if (!checkUser()) {
            return false
        }

        val textMsg = ChatMessage.createTextMessageForSend(mContext, at, this, content)
        textMsg.scene = scene
        addMessageToSend(textMsg)
        return true
    }

    fun sendText(content: String?, scene: Int): Boolean {
        return sendText(null, content, scene)
    }

    fun sendPkMessage(pkInfo: String?): Boolean {
        if (!checkUser()) {
            return false
        }

        val pkMsg = ChatMessage.createPkMessageForSend(mContext, this, pkInfo)
        addMessageToSend(pkMsg)
        return true
    }

    /**
     * Compresses into the app save dir under a millisecond-named file and makes a thumbnail next
     * to it with a "thumb" suffix. If compression fails, the original path is sent without a
     * thumbnail; if only the thumbnail fails, thumb is null.
     */
    fun sendPictureMessage(url: String?, scene: Int): Boolean {
        var url = url
        if (!checkUser()) {
            return false
        }

        var dest = AppDirManager.instance().fileSaveDir() + System.currentTimeMillis()
        val pictureCompressed = BitmapUtil.compressPicture(
            File(url), File(dest), BitmapUtil.kPictureShortSideLen
        )

        var thumb: String? = null
        if (pictureCompressed) {
            thumb = dest + "thumb"
            if (!PictureUtil.createThumbnail(mContext, File(dest), File(thumb))) {
                thumb = null
            }
            url = dest
        }
        val msg = ChatMessage.createPictureMessageForSend(mContext, this, url, thumb)
        msg.scene = scene
        addMessageToSend(msg)

        return true
    }

    fun sendVoiceMessage(voicePath: String?, length: Int, scene: Int): Boolean {
        if (!checkUser()) {
            return false
        }

        val voiceMsg = ChatMessage.createVoiceMessageForSend(mContext, this, voicePath, length)
        voiceMsg.scene = scene
        addMessageToSend(voiceMsg)

        return true
    }

    /**
     * The uploaded flag is applied only to picture shares. A picture left unuploaded is uploaded
     * by doSendMessage before the send request.
     */
    fun sendShareMessage(
        type: ChatMessageType,
        uploaded: Boolean,
        content: String?,
        scene: Int
    ): Boolean {
        if (!checkUser()) {
            return false
        }
        val shareMsg = ChatMessage.createShareMessageForSend(mContext, type, this, content)
        shareMsg.scene = scene
        if (type == ChatMessageType.kPicture) {
            shareMsg.setUploaded(uploaded)
        }
        addMessageToSend(shareMsg)
        return true
    }

    fun sendShareCard(strCard: String?): Boolean {
        if (!checkUser()) {
            return false
        }
        val shareMsg = ChatMessage.createCardMessageForSend(mContext, this, strCard)
        addMessageToSend(shareMsg)
        return true
    }

    /**
     * Passing uploaded = false makes doSendMessage upload the picture content first.
     */
    fun transmitPicture(url: String?, uploaded: Boolean, scene: Int): Boolean {
        if (!checkUser()) {
            return false
        }
        val msg = ChatMessage.createTransmitPictureMessageForSend(mContext, this, url)
        msg.scene = scene
        msg.setUploaded(uploaded)
        addMessageToSend(msg)
        return true
    }

    /**
     * Ignored if the message is not in this chat or is the one in flight. Otherwise it is marked
     * sending and queued like a new message.
     */
    fun resendMessage(msg: ChatMessage) {
        if (!mMessages.contains(msg)) {
            return
        }
        if (sSendingMessage != null && sSendingMessage!!.second === msg) {
            return
        }

        msg.setStatus(ChatMessage.Status.kSending)
        trySendMessage(Pair<Chat, ChatMessage>(this, msg))
    }

    /**
     * Appended without sorting, so the order of received messages depends on arrival order. A
     * message the bridge drops is not stored in the list.
     */
    fun handleReceivedMessage(msg: ChatMessage?) {
        if (msg != null) {
            val msgShow = processMsg(msg);
            if (msgShow != null) {
                mMessages.add(msgShow)
                notifyAddMsg(msgShow)

                notifyListUpdate()
            }
        }
    }


    /**
     * Linear scan that returns the first match, or null if none matches.
     */
    fun getMessageByServerMsgId(serverId: Long): ChatMessage? {
        for (msg in mMessages) {
            if (serverId == msg.serverMsgId()) {
                return msg
            }
        }
        return null
    }

    /**
     * Only your own messages with a nonzero local id can match; for others' messages, or a local
     * id of 0, the result is false.
     */
    fun hasMessageWithSameLocalId(msg: ChatMessage): Boolean {
        if (msg.localId() != 0L && msg.isMeSend) {
            for (myMsg in mMessages) {
                if (myMsg.localId() == msg.localId()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The in-flight message is cancelled and removed locally without any server request. Any other
     * message is removed from the database and list only after the server confirms deletion; on
     * failure a toast is shown and the list is unchanged.
     */
    fun deleteMessage(msg: ChatMessage) {
        if (sSendingMessage != null && sSendingMessage!!.second === msg) {
            cancelSendingMessage()
            msg.deleteFromDb(mContext)
            mMessages.remove(msg)

            notifyDeleteMsg(msg)
            notifyListUpdate()
            ChatManager.instance().handleChatDeleteMessage(this)

            return
        }

        var json = JSONObject()
        try {
            json.put("msgid", msg.serverMsgId())
        } catch (e: JSONException) {
        }

        val chat = this
        NetworkClient.instance().post(this, "/im/del/msg", json, HttpTask.TaskListener { task ->
            val result = task.m_result
            if (result._succ) {
                msg.deleteFromDb(chat.mContext)
                chat.mMessages.remove(msg)

                chat.notifyDeleteMsg(msg)
                chat.notifyListUpdate()
                ChatManager.instance().handleChatDeleteMessage(chat)
            } else {
                ToastManager.showLENGTH_SHORT(result.errMsg())
            }
        })
    }

    /**
     * True while either the local cache or the server paging record reports more messages.
     */
    fun haMore(): Boolean {
        return mHasMore or mChatMessageInfoOnServer.hasMore();
    }

    /**
     * Reads the next cache page in a main-thread coroutine. Rows whose JSON fails to parse are
     * skipped. The page is sorted, filtered by the bridge and prepended.
     */
    fun loadMore() {
        if (mHasMore) {
            CoroutineScope(Dispatchers.Main).launch {
                // one extra row tells whether more cached messages exist
                val messages = ArrayList<ChatMessageDTO>(
                    ChatMessageDataOperation.queryByChatIdAndTimeWithLimit(mContext,
                        mChatType.value(),
                        mChatId,
                        mMaxTime,
                        kLoadCacheLimit + 1))
                // Example: with a limit of 20, 21 rows means more exist, so the extra row is
                // dropped and 20 are shown; 15 rows means the cache is exhausted.
                mHasMore = messages.size > kLoadCacheLimit
                if (mHasMore) {
                    messages.removeAt(messages.size - 1)
                }

                if (messages.isNotEmpty()) {
                    mMaxTime = messages.get(messages.size - 1).createTime
                }

                val messageList = ArrayList<ChatMessage>()
                for (dto in messages) {
                    val (msgId, _, _, _, content) = dto
                    try {
                        val jsonContent = JSONObject(content)
                        var chatMg =
                            ChatMessage(mChatType, msgId).parse(jsonContent);
                        // Only rows that already have a server id move the history offset.
                        if (chatMg.serverMsgId() != 0L) {
                            val msgId = jsonContent.optLong("msgid")
                            mMinMsgId = minMsgId(msgId)
                        }

                        messageList.add(chatMg)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }


                sortMessages(messageList)
                val msgListDisplay = processMsgList(messageList)
                if (msgListDisplay.isNotEmpty()) {
                    mMessages.addAll(0, msgListDisplay)

                    notifyAddMsgs(msgListDisplay)
                    notifyListUpdate()
                }

                // Falls through to the server only when the cache is exhausted and nothing is
                // shown at all. Otherwise a later loadMore call reaches the server through the
                // else branch.
                if (!mHasMore && mMessages.size == 0 && mChatMessageInfoOnServer.hasMore()) {
                    loadMoreFromServer()
                }
            }
        } else {
            if (mChatMessageInfoOnServer.hasMore()) {
                loadMoreFromServer()
            }
        }
    }


    /**
     * Requests the page of history before mMinMsgId; the id field depends on whether this is a
     * group or single chat. A failed request refreshes the list without changing the paging state.
     * A reply without "ent" changes nothing, and a reply without "items" only updates the server
     * more flag.
     */
    private fun loadMoreFromServer() {
        var json = JSONObject()
        try {
            json.put("ctype", chatType().value())
            if (chatType() == ChatType.kGroupChat) {
                json.put("dialogid", chatId())
            } else if (chatType() == ChatType.kSingleChat) {
                json.put("touid", chatId())
            }
            // On the first server request this offset is 0.
            json.put("offset", mMinMsgId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val chat = this
        NetworkClient.instance().post("/im/history/msgs", json, HttpTask.TaskListener { task ->
            CoroutineScope(Dispatchers.Main).launch {
                val result = task.m_result
                if (!result._succ) {
                    chat.notifyListUpdate()
                    return@launch
                }

                val ent = task.m_result._data.optJSONObject("ent")
                if (ent == null) {
                    return@launch
                }
                val ext = task.m_result._data.optJSONObject("ext")
                // Member info for the senders in this page is stored before the messages are
                // parsed.
                val users = ext?.optJSONArray("users")
                if (users != null) {
                    for (i in 0..users.length() - 1) {
                        val memberInfo = MemberInfo().parse(users.optJSONObject(i))
                        MemberInfoManager.instance().updateMemberInfo(memberInfo, true)
                    }
                }
                val items = ent.optJSONArray("items")
                if (items == null) {
                    chat.mChatMessageInfoOnServer.setMore(ent.optBoolean("more"))
                    ChatMessageOnServer.instance().saveCache()
                    return@launch
                }

                var msgList: ArrayList<ChatMessage> = chat.parseMessages(items)
                chat.sortMessages(msgList)
                // Every parsed message is saved to the database before bridge filtering, so
                // dropped messages are still cached.
                msgList.forEach { msg -> msg.saveToDb(chat.mContext) }

                val msgListToDisplay: MutableList<ChatMessage> = chat.processMsgList(msgList)
                if (msgListToDisplay.isNotEmpty()) {
                    chat.mMessages.addAll(0, msgListToDisplay)

                    chat.notifyAddMsgs(msgListToDisplay)
                    chat.notifyListUpdate()
                }
                chat.mChatMessageInfoOnServer.setMore(ent.optBoolean("more"))
                ChatMessageOnServer.instance().saveCache()
            }
        })
    }

    /**
     * mMinMsgId is updated for every JSON object, including ones then skipped, so the next offset
     * moves past foreign-type and repeated entries. Kept messages also update the chat list entry
     * through ChatManager.
     */
    internal suspend fun parseMessages(items: JSONArray): ArrayList<ChatMessage> {
        val msgList = ArrayList<ChatMessage>()
        for (i in 0..items.length() - 1) {
            val jsonMessage = items.optJSONObject(i)
            if (jsonMessage == null) {
                continue
            }

            val msg = ChatMessage.fromJson(jsonMessage)
            mMinMsgId = minMsgId(jsonMessage.optLong("msgid"))

            if (msg == null || msg.chatType() != chatType()) {
                continue
            }
            if (msg.checkRepeat(mContext)) {
                continue
            }

            ChatManager.instance().updateOrCreateChatInfoByMessage(msg, true)
            msgList.add(msg)
        }
        return msgList
    }

    /**
     * Example: with mMinMsgId 500 and msgId 480 the result is 480; with mMinMsgId 0 the result is
     * msgId itself. The caller assigns the result.
     */
    private fun minMsgId(msgId: Long): Long {
        return if (mMinMsgId == 0L) {
            msgId
        } else {
            min(mMinMsgId, msgId)
        }
    }

    override fun itemCount(): Int {
        return mMessages.size
    }

    override fun itemAt(index: Int): ChatMessage {
        return mMessages[index]
    }


    /**
     * Affects only messages processed after this call; messages already in mMessages are not
     * reprocessed.
     */
    fun setMsgBridge(bridge: MsgBridge?) {
        this.bridge = bridge
    }

    /**
     * Without a bridge the message passes unchanged; otherwise it is processed and then filtered,
     * and null means drop it.
     */
    private fun processMsg(msg: ChatMessage): ChatMessage? {
        if (this.bridge == null) {
            return msg;
        }

        val m = this.bridge!!.processMsg(msg)
        return this.bridge!!.filterMsg(m)
    }

    /**
     * The bridge's filterMsgs must not return null here, or the non-null assertion throws.
     */
    internal fun processMsgList(msgs: MutableList<ChatMessage>): MutableList<ChatMessage> {
        if (this.bridge == null) {
            return msgs;
        }

        val msgList = this.bridge!!.processMsgs(msgs)
        return this.bridge!!.filterMsgs(msgList)!!;
    }

    private fun checkUser(): Boolean {
        return mMyUserId == AccountImpl.instance().userId
    }

    /**
     * Sorts in place, ascending by time with ties broken by server id; a null list is ignored.
     */
    internal fun sortMessages(msgs: ArrayList<ChatMessage>?) {
        msgs?.let {
            Collections.sort(it, Comparator<ChatMessage> { lhs, rhs ->
                compareMessages(lhs, rhs)
            })
        }
    }

    /**
     * Example: two messages both at time 1000 with server ids 7 and 9 give -1, so id 7 comes
     * first.
     */
    private fun compareMessages(lhs: ChatMessage, rhs: ChatMessage): Int {
        if (lhs.time() == rhs.time()) {
            if (lhs.serverMsgId() == rhs.serverMsgId()) {
                return 0
            } else if (lhs.serverMsgId() < rhs.serverMsgId()) {
                return -1
            } else {
                return 1
            }
        } else {
            if (lhs.time() < rhs.time()) {
                return -1
            } else {
                return 1
            }
        }
    }

    /**
     * Duplicates are allowed: a listener added twice gets each event twice, and each unregister
     * removes one occurrence.
     */
    fun registerMsgUpdateListener(l: MsgListener) {
        synchronized(LOCK) {
            msgListeners.add(l)
        }
    }

    fun unregisterMsgUpdateListener(l: MsgListener) {
        synchronized(LOCK) {
            msgListeners.remove(l)
        }
    }

    /**
     * 获取消息注册者
     */
    fun getMsgRegister(): MsgRegister? {
        return this.bridge
    }

    /**
     * Does nothing if another chat owns the in-flight message. Otherwise it frees the slot,
     * cancels this chat's task and starts the oldest waiting message, which may belong to any
     * chat. This chat's queued messages remain queued.
     */
    private fun cancelSendingMessage() {
        if (sSendingMessage != null && this !== sSendingMessage!!.first) {
            return
        }

        sSendingMessage = null

        val task = mSendMessageTask
        if (task != null) {
            task.cancel()
            mSendMessageTask = null
        }

        sendWaitingMessage()
    }

    companion object {
        /**
         * Page size for cache reads; the query asks for one row more.
         */
        private const val kLoadCacheLimit = 20

        /**
         * First-in, first-out queue shared by every Chat; entries pair the owning chat with its
         * message.
         */
        private val sWaitingSendMessages = ArrayList<Pair<Chat, ChatMessage>>()

        /**
         * The owning chat and message being uploaded or sent now; null when nothing is in flight.
         */
        private var sSendingMessage: Pair<Chat, ChatMessage>? = null

        private fun trySendMessage(msgForSend: Pair<Chat, ChatMessage>) {
            if (sSendingMessage != null) {
                sWaitingSendMessages.add(msgForSend)
                return
            }
            doSendMessage(msgForSend)
        }

        /**
         * Does not check sSendingMessage, so callers must free the slot first; it takes the oldest
         * entry.
         */
        private fun sendWaitingMessage() {
            if (sWaitingSendMessages.isEmpty()) {
                return
            }
            val wait = sWaitingSendMessages.removeAt(0)
            doSendMessage(wait)
        }

        /**
         * For unuploaded pictures and voice clips, the upload task is stored first so it can be
         * cancelled. On success the URL is recorded and the send request replaces that task;
         * upload failure goes through the same failure path as a failed send.
         */
        private fun doSendMessage(msgForSend: Pair<Chat, ChatMessage>) {
            sSendingMessage = msgForSend
            val msg = msgForSend.second
            val chat = msgForSend.first
            if (msg.type() == ChatMessageType.kPicture && !msg.isUploaded) {
                chat.mSendMessageTask =
                    PictureUtil.uploadPicture(msg.content(), object : PictureUtil.UploadCallback {
                        override fun onUploadFailed(reason: String) {
                            chat.handleSendMessageFail(msg, reason)
                        }

                        override fun onUploadSuccess(url: String) {
                            msg.setUploadResult(chat.mContext, url)
                            chat.doSendMessageToChat(msg)
                        }
                    })
            } else if (msg.type() == ChatMessageType.kVoice && !msg.isUploaded) {
                chat.mSendMessageTask =
                    AudioUploader.uploadChatVoice(msg.content(), object : IWebBridge.AudioUploadListener {
                        override fun onAudioUploadFailed(reason: String) {
                            chat.handleSendMessageFail(msg, reason)
                        }

                        override fun onAudioUploadSuccess(url: String) {
                            msg.setUploadResult(chat.mContext, url)
                            chat.doSendMessageToChat(msg)
                        }
                    })
            } else {
                chat.doSendMessageToChat(msg)
            }
        }
    }


}
