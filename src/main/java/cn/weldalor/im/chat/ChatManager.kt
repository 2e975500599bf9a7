package cn.weldalor.im.chat

import android.content.Context
import app.push.notify.PushDispatcher
import cn.rendavel.im.comment.CommentNoticeFilter
import cn.weldalor.im.base.Group
import cn.weldalor.im.chat.comment.NoticeChatInfo
import cn.weldalor.im.comment.NoticeManager
import cn.weldalor.im.database.ChatInfoDataOperation
import com.obvalia.image.MemberInfo
import com.velraria.utils.Account
import com.weldalor.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The app's IM hub: syncs messages from the server and from IM pushes, saves them, keeps the
 * conversation list (ChatInfo) and hands new messages to the chats open in memory.
 */
class ChatManager private constructor() {

    /** Set by init; the extension handlers read it to reach the database. */
    @JvmField
    var mContext: Context? = null
    private var mAccount: Account? = null
    private var mTopIds: List<Long> = emptyList()
    private var mClassGroupTop = false
    private var mShowMoment = true
    private var mNotifyOption = NotifyOption()
    private var mMaxMsgId = 0L
    private val mChats = ArrayList<Chat>()
    private val mChatInfos = ArrayList<ChatInfo>()
    private val mMessageHandlers = HashMap<ChatType, ArrayList<MessageHandler>>()
    private val mDirectBroadcastHandlers = HashMap<DirectBroadcastGroupListener, MessageHandler>()
    private val mScope = CoroutineScope(Dispatchers.Main)
    /** Server ids of the received messages being handled; a list bringing one of them again leaves it to the first. */
    private val mHandlingMsgIds = HashSet<Long>()
    private val mRequester = ChatMessageRequester(object : ChatMessageRequester.RequestFinishListener {
        override fun onRequestMessageFinish(maxMsgId: Long, messages: ArrayList<ChatMessage>, maxRecordMsgId: Long) {
            mScope.launch { handleReceivesMessageList(maxMsgId, messages, maxRecordMsgId) }
        }
    })

    open class MessageTypeParser

    /** How notices are shown as system notifications: app name, small icon and the screen a tap opens. */
    class NotifyOption {
        var appName: String? = null
        var smallIcon = 0
        var launchClass: Class<*>? = null
    }

    /** Offered each new message of the chat type it is registered for; true when it took the message. */
    interface MessageHandler {
        fun onMessage(message: ChatMessage): Boolean
    }

    fun registerMessageHandler(type: ChatType, handler: MessageHandler) {
        val handlers = mMessageHandlers.getOrPut(type) { ArrayList() }
        if (!handlers.contains(handler)) {
            handlers.add(handler)
        }
    }

    fun unregisterMessageHandler(type: ChatType, handler: MessageHandler) {
        mMessageHandlers[type]?.remove(handler)
    }

    /** Gets the messages of the live-cast (direct broadcast) groups. */
    interface DirectBroadcastGroupListener {
        fun onDirectBroadcastGroupMessage(message: ChatMessage?)
    }

    fun registerDirectBroadcastGroupMessage(listener: DirectBroadcastGroupListener) {
        registerMessageHandler(ChatType.kDirectBroadcastGroup, mDirectBroadcastHandlers.getOrPut(listener) {
            object : MessageHandler {
                override fun onMessage(message: ChatMessage): Boolean {
                    listener.onDirectBroadcastGroupMessage(message)
                    return true
                }
            }
        })
    }

    fun unregisterDirectBroadcastGroupMessage(listener: DirectBroadcastGroupListener) {
        mDirectBroadcastHandlers.remove(listener)?.let { unregisterMessageHandler(ChatType.kDirectBroadcastGroup, it) }
    }

    fun init(context: Context, account: Account, parser: MessageTypeParser, noticeJudgement: CommentNoticeFilter.NoticeJudgement) {
        mContext = context.applicationContext
        mAccount = account
        NoticeManager.instance().setNoticeJudgement(noticeJudgement)
        PushDispatcher.registerMessageHandler(this) { type, data ->
            mScope.launch {
                if (type in kTypeChatMessageMin until kTypeChatMessageMax) {
                    onMessage(data)
                } else {
                    onLiveCastMessage(type, data)
                }
            }
        }
        reload()
    }

    fun init(context: Context, account: Account, notifyOption: NotifyOption, noticeJudgement: CommentNoticeFilter.NoticeJudgement) {
        mNotifyOption = notifyOption
        init(context, account, MessageTypeParser(), noticeJudgement)
    }

    /** Drops what is in memory and reads the signed-in user's conversation list again, then syncs. */
    fun reload() {
        val context = mContext ?: return
        synchronized(mChats) { mChats.clear() }
        synchronized(mChatInfos) { mChatInfos.clear() }
        mMaxMsgId = PreferenceUtils.getLong(maxMsgIdKey(), 0)
        mScope.launch {
            val rows = ChatInfoDataOperation.queryWithLimit(context, -1)
            synchronized(mChatInfos) {
                rows?.forEach {
                    val loaded = ChatInfo.fromJson(JSONObject(it.data))
                    if (findChatInfo(loaded) == null) {
                        mChatInfos.add(loaded)
                    }
                }
            }
            requestMessage()
        }
    }

    fun setTopIds(ids: List<Long>) {
        mTopIds = ids
    }

    /** false: the app has no moments, so followed-moment messages that no handler takes are dropped. */
    fun setShowMoment(show: Boolean) {
        mShowMoment = show
    }

    fun setClassGroupTop(top: Boolean) {
        mClassGroupTop = top
    }

    fun requestMessage() {
        mRequester.requestMessage()
    }

    fun getMaxMsgId(): Long {
        return mMaxMsgId
    }

    fun findChat(chat: ChatIdentifiable): Chat? {
        synchronized(mChats) {
            return mChats.firstOrNull { it.chatId() == chat.chatId() && it.chatType() == chat.chatType() }
        }
    }

    fun findChatInfo(chat: ChatIdentifiable): ChatInfo? {
        synchronized(mChatInfos) {
            return mChatInfos.firstOrNull { it.chatId() == chat.chatId() && it.chatType() == chat.chatType() }
        }
    }

    /** The single chat with the member, created when none is in memory. */
    fun getChatWithMember(member: MemberInfo): Chat? {
        return getChatWithChatInfo(getChatInfoWithMember(member))
    }

    /**
     * The chat of the conversation, created and kept in memory when none is there yet; null for a
     * conversation one cannot send into (a type other than single or group chat) or before init.
     */
    fun getChatWithChatInfo(info: ChatInfo): Chat? {
        val context = mContext ?: return null
        synchronized(mChats) {
            findChat(info)?.let { return it }
            val chat = when (info.chatType()) {
                ChatType.kSingleChat -> SingleChat(context, info.chatId())
                ChatType.kGroupChat -> GroupChat(context, info.chatId())
                else -> return null
            }
            mChats.add(chat)
            return chat
        }
    }

    /** The conversations held, the latest first. */
    fun getChatInfos(): ArrayList<ChatInfo> {
        synchronized(mChatInfos) {
            return ArrayList(mChatInfos.sortedByDescending { it.time() })
        }
    }

    /** The single chat's conversation entry with the member, added to the list when it has none yet. */
    fun getChatInfoWithMember(member: MemberInfo): ChatInfo {
        synchronized(mChatInfos) {
            return mChatInfos.firstOrNull { it.chatId() == member.id() && it.chatType() == ChatType.kSingleChat }
                ?: SingleChatInfo(member).also { mChatInfos.add(it) }
        }
    }

    /** The group's conversation entry, added to the list when it has none yet; a group of unknown type is a group chat. */
    fun getChatInfoWithGroup(group: Group): ChatInfo {
        val type = if (group.chatType() == 0) ChatType.kGroupChat else ChatType.fromValue(group.chatType())
        synchronized(mChatInfos) {
            return mChatInfos.firstOrNull { it.chatId() == group.id() && it.chatType() == type }
                ?: ChatInfo(type, JSONObject().put("id", group.id())).also { mChatInfos.add(it) }
        }
    }

    suspend fun handleReceivesMessageList(maxMsgId: Long, messages: ArrayList<ChatMessage>, maxRecordMsgId: Long) {
        if (maxMsgId > mMaxMsgId) {
            mMaxMsgId = maxMsgId
            PreferenceUtils.putLong(maxMsgIdKey(), maxMsgId)
        }
        handleReceivedMessages(messages, maxRecordMsgId)
    }

    /**
     * Saves each new message, counts it unread when it is not mine and shows it in its open chat;
     * a message that a handler of its chat type takes goes no further.
     */
    suspend fun handleReceivedMessages(messages: ArrayList<ChatMessage>, maxRecordMsgId: Long) {
        val context = mContext ?: return
        // Claimed before the first suspension, so two lists handled at once both pass checkRepeat only for different ids.
        val claimed = messages.filter { mHandlingMsgIds.add(it.serverMsgId()) }
        for (msg in claimed) {
            if (msg.checkRepeat(context)) {
                continue
            }
            val chat = findChat(msg)
            if (chat != null && chat.hasMessageWithSameLocalId(msg)) {
                continue
            }
            if (mMessageHandlers[msg.chatType()]?.toList()?.any { it.onMessage(msg) } == true) {
                continue
            }
            if (!mShowMoment && msg.type() == ChatMessageType.kFollowedPodcastMessage) {
                continue
            }
            if (msg.chatType() == ChatType.kDependablePushMessage) {
                DependablePushMessageHandler.instance().handle(context, mNotifyOption.launchClass, msg.getSupportThird(),
                    mNotifyOption.smallIcon, mNotifyOption.appName, this, msg, true)
                continue
            }
            withContext(Dispatchers.IO) { msg.suspendDatabaseSave(context) }
            val info = chatInfoFor(context, msg)
            if (!msg.isMeSend) {
                info.incUnreadMessageCount()
            }
            withContext(Dispatchers.IO) { info.suspendDataBaseSave(context) }
            chat?.handleReceivedMessage(msg)
        }
        claimed.forEach { mHandlingMsgIds.remove(it.serverMsgId()) }
    }

    fun updateOrCreateChatInfoByMessage(msg: ChatMessage, save: Boolean) {
        val context = mContext ?: return
        val info = chatInfoFor(context, msg)
        if (save) {
            mScope.launch(Dispatchers.IO) { info.suspendDataBaseSave(context) }
        }
    }

    /** After a delete the chat's entry shows the message that is now its last. */
    fun handleChatDeleteMessage(chat: Chat) {
        val last = chat.mMessages.lastOrNull() ?: return
        updateOrCreateChatInfoByMessage(last, true)
    }

    private fun chatInfoFor(context: Context, msg: ChatMessage): ChatInfo {
        synchronized(mChatInfos) {
            val info = findChatInfo(msg)
            if (info != null) {
                info.update(context, msg)
                return info
            }
            val created = when (msg.chatType()) {
                ChatType.kSingleChat -> SingleChatInfo(context, msg)
                ChatType.kNotice -> NoticeChatInfo(context, msg)
                else -> ChatInfo(context, msg)
            }
            mChatInfos.add(created)
            return created
        }
    }

    private fun maxMsgIdKey(): String {
        return "im_max_msgid_" + (mAccount?.userId ?: 0)
    }

    companion object {
        /** IM pushes have types from 2000 up to, not including, 3000; the others may be live-cast ones. */
        private const val kTypeChatMessageMin = 2000
        private const val kTypeChatMessageMax = 3000

        private val sInstance = ChatManager()

        @JvmStatic
        fun instance(): ChatManager {
            return sInstance
        }
    }
}
