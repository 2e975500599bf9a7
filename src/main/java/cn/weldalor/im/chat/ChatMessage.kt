/*
 * Models one chat message, built either from server or stored JSON through fromJson and parse, or
 * locally through the companion's create…ForSend factories. parse turns timestamps into
 * milliseconds and works out the peer id and chat id from the chat type. toJson writes a subset of
 * fields under the same keys, so a stored message can be parsed again. Status changes are
 * announced over EventBus, and saves run in coroutines launched on the Main dispatcher that call
 * suspendDatabaseSave. A local send goes factory, then prepareMessageForSend (sender flag, time,
 * local id, status, save, chat info), then setServerIdAndTime once the server replies.
 */
package cn.weldalor.im.chat

import android.content.Context
import android.text.TextUtils
import androidx.collection.LongSparseArray
import cn.cydevex.web.VoiceMessageContent
import cn.weldalor.im.comment.NoticeManager
import cn.weldalor.im.database.ChatMessageData
import cn.weldalor.im.database.ChatMessageDataOperation
import cn.weldalor.im.picture.PictureMessageContent
import com.obvalia.account.AccountImpl
import com.obvalia.image.MemberInfo
import com.velraria.utils.DebugLog
import com.velraria.utils.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * The primary constructor fixes the chat type, which never changes afterwards; the secondary
 * constructors add a chat id, a message type or a database id on top of it.
 */
class ChatMessage constructor(chatType: ChatType) : ChatIdentifiable,
    Serializable {

    /**
     * Meant to be compared with kSceneNormal or kSceneInCall, but it starts at 0, which is
     * neither; copyAndDropSource copies it and toJson does not write it.
     */
    @JvmField
    var scene = 0

    private var mAlert: String? = null
    /**
     * Null means no @ list at all: atMembers() creates it on demand, and toJson writes the "at"
     * array only when it is non-null.
     */
    private var mAtMembersInGroupChat: LongSparseArray<MemberInfo>? = null
    private var mCallbackParam: String? = null
    private var mContent: String? = null
    private var mRoute: String? = null
    private var mSound: String? = null
    private var mTranslationSavedLocally: String? = null
    private var mUnSupportTips: String? = null
    private var notifyIconUrl: String?= null
    private var supportThird = false
    private var mLocalId: Long = 0
    /**
     * Read from "omsgid" in parse but not written by toJson, so a message saved to the database
     * and read back has it as 0.
     */
    private var mOmsgid: Long = 0
    private var mServerMsgId: Long = 0
    private var mTime: Long = 0
    /**
     * A value of 0 or below means no database id yet; suspendDatabaseSave draws one from
     * UniqueIdGenerator on the first save and keeps it after that.
     */
    private var mDbId: Long = 0

    private var mStatus: Status = Status.kNormal

    private val mChatType: ChatType = chatType
    private var mChatId: Long = 0
    /**
     * In single chats this always equals mChatId, whichever constructor or parse branch runs.
     */
    private var mPeerId: Long = 0

    var isMeSend = false
        private set
    var isUploaded = false
        private set

    private var mSignGroup = false

    var isMessageReadLocally = false
        private set

    /**
     * Only updateAtMeStatus sets this to true, and nothing in this class sets it back to false.
     */
    var isNewReceivedUnreadMsgAtMe = false
        private set
    var isMessageAlreadyInNotes = false
        private set

    private var mType = 0

    /**
     * 提供给客户端处理的含有指定参数的特殊链接
     */
    val route: String?
        get() = contentJson()?.optString(STR_ROUTE)

    /**
     * In a single chat the chat id is the other user's id, so the peer id is copied from it.
     */
    constructor(chat: Chat) : this(chat.chatType()) {
        mChatId = chat.chatId()
        if (ChatType.kSingleChat === mChatType) {
            mPeerId = mChatId
        }
    }

    constructor(chatType: ChatType, msgType: Int) : this(chatType) {
        mType = msgType
    }

    /**
     * Keeps a known database id so later saves reuse it instead of drawing a new one.
     */
    internal constructor(chatType: ChatType, dbId: Long) : this(chatType) {
        mDbId = dbId
    }

    fun alert(): String? {
        return mAlert
    }

    /**
     * Creates the array on first use, so callers can put into the result directly without a null
     * check.
     */
    fun atMembers(): LongSparseArray<MemberInfo> {
        if (null == mAtMembersInGroupChat) {
            mAtMembersInGroupChat = LongSparseArray()
        }

        return mAtMembersInGroupChat!!
    }

    /**
     * True if either string is non-empty; for example, an alert of "" with a non-empty sound still
     * returns true.
     */
    fun canNotify(): Boolean {
        return !TextUtils.isEmpty(mAlert) || !TextUtils.isEmpty(mSound)
    }

    override fun chatId(): Long {
        return mChatId
    }

    override fun chatType(): ChatType {
        return mChatType
    }

    /**
     * Runs on the IO dispatcher. The five listed chat types always report false without touching
     * the database; any other type asks the database whether a row with this server message id
     * already exists.
     */
    suspend fun checkRepeat(context: Context?): Boolean {

        return withContext(Dispatchers.IO) {
            if (
                chatType() == ChatType.kGroupControl ||
                chatType() == ChatType.kStuChat ||
                chatType() == ChatType.kDependablePushMessage ||
                chatType() == ChatType.kDirectBroadcastGroup ||
                chatType() == ChatType.kClassRoomGroup) {
                false
            } else {
                ChatMessageDataOperation.checkChatMessageByServerMessageId(
                    context!!,
                    serverMsgId()
                )
            }
        }
    }

    fun content(): String? {
        return this.mContent
    }

    /**
     * Parses mContent again on every call and returns null for null or malformed content; the
     * route property reads its value through this.
     */
    fun contentJson(): JSONObject? {
        if (this.mContent == null) {
            return null
        }

        return try {
            JSONObject(this.mContent)
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Copies nearly all state from source into this object and returns this. The chat type, omsgid
     * and notifyIconUrl are not copied, and the @ array is shared by reference rather than cloned.
     */
    fun copyAndDropSource(source: ChatMessage): ChatMessage {
        this.scene = source.scene

        this.mDbId = source.mDbId
        this.mChatId = source.mChatId


        this.mType = source.mType
        this.mServerMsgId = source.mServerMsgId
        this.mPeerId = source.mPeerId
        this.isMeSend = source.isMeSend
        this.mTime = source.mTime
        this.mLocalId = source.mLocalId
        this.isUploaded = source.isUploaded
        this.mSignGroup = source.mSignGroup
        this.mContent = source.mContent
        this.mUnSupportTips = source.mUnSupportTips
        this.mStatus = source.mStatus

        this.mAtMembersInGroupChat = source.mAtMembersInGroupChat
        this.mAlert = source.mAlert
        this.supportThird = source.supportThird
        this.mCallbackParam = source.mCallbackParam
        this.mRoute = source.mRoute
        this.mSound = source.mSound

        this.isNewReceivedUnreadMsgAtMe = source.isNewReceivedUnreadMsgAtMe

        this.mTranslationSavedLocally = source.mTranslationSavedLocally

        this.isMessageReadLocally = source.isMessageReadLocally
        this.isMessageAlreadyInNotes = source.isMessageAlreadyInNotes
        return this
    }

    /**
     * Does nothing when context is null; the row is chosen by mDbId alone.
     */
    fun deleteFromDb(context: Context?) {
        CoroutineScope(Dispatchers.Main).launch {
            context?.apply {
                ChatMessageDataOperation.deleteChatMessageById(context, mDbId)
            }
        }
    }

    fun getCallbackParam(): String? {
        return mCallbackParam
    }

    fun getNotifyIconUrl(): String? {
        return notifyIconUrl
    }

    fun getSupportThird(): Boolean {
        return supportThird
    }

    fun localId(): Long {
        return mLocalId
    }

    fun omsgid(): Long {
        return mOmsgid
    }

    /**
     * Fills this object from a JSON object and returns it, so fromJson can chain it straight after
     * the constructor.
     */
    fun parse(json: JSONObject): ChatMessage {
        mType = json.optInt(kMessageType)
        mServerMsgId = json.optLong(kServerMsgId)

        // Seconds take priority over milliseconds; for example, "ct": 1700 becomes mTime 1700000,
        // while a JSON with only "ct_mills": 1700 keeps 1700.
        if (json.has(kTimeSecs)) {
            mTime = json.optLong(kTimeSecs) * 1000 // to mills
        } else {
            mTime = json.optLong(kTimeMills)
        }

        // optString returns "" for a missing key, so messages without alert or sound get empty
        // strings, which canNotify reads as nothing to announce.
        mAlert = json.optString("alert")
        supportThird = json.optBoolean("support_third")
        mCallbackParam = json.optString("call_back_param")
        mRoute = json.optString(STR_ROUTE)
        mSound = json.optString("sound")
        mLocalId = json.optLong("localid")
        mOmsgid = json.optLong("omsgid")
        mContent = json.optString(kContent)
        mUnSupportTips = json.optString(kUnSupportTips)

        isUploaded = json.optBoolean(kIsUploaded)
        mSignGroup = json.optBoolean(kSignGroup, false)
        // parser @ lists
        val jsonArray = json.optJSONArray(kAtMembers)
        if (null != jsonArray) {
            // A member id that appears twice keeps its first entry; later duplicates are skipped.
            for (i in 0 until jsonArray.length()) {
                val atMember = MemberInfo().parse(jsonArray.optJSONObject(i))
                if (atMembers().indexOfKey(atMember.id()) < 0) {
                    atMembers().put(atMember.id(), atMember)
                }
            }
        }

        // 解析消息者信息，发送者信息会有变化，需实时更新
        val memberInfoJson = json.optJSONObject("peer_info")
        // Besides refreshing the shared member cache, this supplies a peer id, which the explicit
        // peer id keys below override when present.
        if (null != memberInfoJson) {
            val memberInfo = MemberInfo().parse(memberInfoJson)
            MemberInfoManager.instance().updateMemberInfo(memberInfo, true)
            mPeerId = memberInfo.id()
        }
        // "peer_id" is tried before "peerid"; if neither is present, the value from peer_info, or
        // 0, stays.
        if (json.has(kPeerId)) { // 分享消息和历史消息的id字段不一致
            mPeerId = json.optLong(kPeerId)
        } else if (json.has(STR_PEERID)) {
            mPeerId = json.optLong(STR_PEERID)
        }

        isMessageReadLocally = json.optBoolean(kVoiceMessageRead, false)
        // Without an explicit flag, the sender is taken to be the current user only when "uid"
        // equals the logged-in account's id.
        if (json.has(kIsMeSend)) {
            isMeSend = json.optBoolean(kIsMeSend)
        } else {
            isMeSend = if (json.optLong("uid") == AccountImpl.instance().getUserId()) {
                true
            } else {
                false
            }
        }

        // With an explicit chat id, a single chat copies it to the peer id, and a group chat
        // reloads the peer id from "peer_id" (0 if absent, replacing any peer_info value). Other
        // chat types leave the peer id as it is.
        if (json.has(kChatId)) {
            mChatId = json.optLong(kChatId)
            if (ChatType.kSingleChat === mChatType) {
                mPeerId = mChatId
            } else if (ChatType.kGroupChat === mChatType) {
                mPeerId = json.optLong(kPeerId)
            }
        } else {
            // Without a chat id, a single chat uses the peer id as its chat id. Every other type
            // starts from "dialogid", and two message-type cases then replace it with fixed
            // negative ids.
            if (ChatType.kSingleChat === mChatType) {
                mChatId = mPeerId
            } else {
                mChatId = json.optLong("dialogid")
                if (ChatMessageType.fromValue(mType) === ChatMessageType.kFollowedPodcastMessage) {
                    mChatId = -10001L
                } else if (NoticeManager.instance()
                        .isSupportedNoticeMessageType(ChatMessageType.fromValue(mType))
                ) {
                    mChatId = -10002L
                }
            }
        }

        // A message without a server id counts as not delivered; the field is set directly, so no
        // status event is posted here, unlike with setStatus.
        if (0L == mServerMsgId) {
            mStatus = Status.kSendFail
        }

        isMessageAlreadyInNotes = json.optBoolean(kAlreadyInNotes, false)
        return this
    }

    /**
     * Looked up in the shared member cache on every call, so it reflects the latest peer_info that
     * parse has seen.
     */
    fun peerInfo(): MemberInfo {
        return MemberInfoManager.instance().getMemberInfo(mPeerId)
    }

    /**
     * Returns the top-level "route" field from parse or setRoute, which is not the same value as
     * the route property, read from inside the content JSON.
     */
    fun route(): String? {
        return mRoute
    }

    /**
     * Fire-and-forget: returns at once, and a null context skips the save silently.
     */
    fun saveToDb(context: Context?) {
        CoroutineScope(Dispatchers.Main).launch {
            context?.apply {
                suspendDatabaseSave(context)
            }
        }
    }

    /**
     * Posts a status-update event only when the value actually changes, so repeated calls with the
     * same status stay quiet.
     */
    fun setStatus(status: Status){
        if (mStatus == status) {
            return
        }

        mStatus = status
        EventBus.getDefault().post(EventMessage(ChatEventType.kMessageStatusUpdate))
    }

    fun serverMsgId(): Long {
        return mServerMsgId
    }

    fun setAlert(alert: String?) {
        mAlert = alert
    }

    fun setAtMembers(atMembers: LongSparseArray<MemberInfo>?) {
        mAtMembersInGroupChat = atMembers
    }

    /**
     * The first non-empty value wins; once set, later calls are ignored, even with null.
     */
    fun setCallbackParam(param: String?) {
        if (mCallbackParam != null && mCallbackParam!!.isNotEmpty()) {
            return
        }

        mCallbackParam = param
    }

    fun setMessageAlreadyInNotes() {
        isMessageAlreadyInNotes = true
    }

    fun setMessageReadLocally() {
        isMessageReadLocally = true
    }

    fun setNotifyIconUrl(notifyIconUrl: String?) {
        this.notifyIconUrl = notifyIconUrl
    }

    fun setRoute(route: String?) {
        mRoute = route
    }

    /**
     * Called once the server has accepted the message; the new id and time are stored and then
     * persisted.
     */
    fun setServerIdAndTime(context: Context?, id: Long, time: Long) {
        mServerMsgId = id
        mTime = time
        saveToDb(context)
    }

    fun setSound(sound: String?) {
        mSound = sound
    }

    fun setSupportThird(support: Boolean) {
        supportThird = support
    }

    fun setTranslation(translation: String?) {
        mTranslationSavedLocally = translation
    }

    /**
     * Marks the message uploaded before saving, so the saved JSON carries "uploaded": true.
     */
    fun setUploadResult(context: Context?, content: String?) {
        isUploaded = true
        updateContent(context, content)
    }

    fun setUploaded(uploaded: Boolean) {
        isUploaded = uploaded
    }

    fun signGroup(): Boolean {
        return mSignGroup
    }

    /**
     * Only reports whether a sound name is set; the name itself cannot be read through this class.
     */
    fun sound(): Boolean {
        return !TextUtils.isEmpty(mSound)
    }

    fun status(): Status {
        return mStatus
    }

    /**
     * Chat types that needSaveDb rejects are never stored. If toJson throws, the save is dropped
     * after printing the trace.
     */
    suspend fun suspendDatabaseSave(context: Context) {
        if (ChatType.needSaveDb(mChatType)) {
            var json: JSONObject? = null
            try {
                json = toJson()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (null == json) {
                return
            }

            if (mDbId <= 0) {
                mDbId = UniqueIdGenerator.instance().next()
            }

            ChatMessageDataOperation.saveChatMessageData(
                context,
                ChatMessageData(
                    mDbId,
                    mServerMsgId,
                    chatId(),
                    mTime,
                    json.toString(),
                    mChatType.value()
                )
            )
        }
    }

    /**
     * Messages whose type maps to kUnknown show the unsupported-message tip instead of their raw
     * content.
     */
    fun text(): String? {
        return if (ChatMessageType.fromValue(mType) === ChatMessageType.kUnknown) {
            mUnSupportTips
        } else {
            mContent
        }
    }

    fun time(): Long {
        return mTime
    }

    /**
     * Only these fields are written: alert, sound, route, callback param, local id, omsgid,
     * status, translation and scene are left out. The time is always stored as milliseconds, so
     * parse reads it back unchanged.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put(kMessageType, mType)
        json.put(kServerMsgId, mServerMsgId)
        json.put(kTimeMills, mTime)
        json.put(kContent, mContent)
        json.put(kUnSupportTips, mUnSupportTips)
        json.put(kIsMeSend, isMeSend)
        json.put(kChatId, mChatId)
        json.put(kPeerId, mPeerId)
        json.put(kVoiceMessageRead, isMessageReadLocally)
        json.put(kAlreadyInNotes, isMessageAlreadyInNotes)

        if (null != mAtMembersInGroupChat) {
            val jsonArray = JSONArray()
            for (i in 0 until mAtMembersInGroupChat!!.size()) {
                jsonArray.put(mAtMembersInGroupChat!!.valueAt(i).toJson())
            }
            json.put(kAtMembers, jsonArray)
        }

        // Written only when true; parse reads a missing key as false, so both forms read back the
        // same.
        if (isUploaded) {
            json.put(kIsUploaded, isUploaded)
        }

        json.put(kSignGroup, mSignGroup)

        return json
    }

    fun translation(): String? {
        return mTranslationSavedLocally
    }

    fun type(): ChatMessageType {
        return ChatMessageType.fromValue(mType)
    }

    /**
     * Does nothing for read messages or messages without an @ list. Because && binds tighter than
     * ||, a direct @ of the current user counts whoever sent it, while the id-0 entry counts only
     * for messages not sent by this user.
     */
    fun updateAtMeStatus(messageIsUnread: Boolean) {

        if (!messageIsUnread || mAtMembersInGroupChat == null) {
            return
        }

        val account = AccountImpl.instance()

        for (index in 0 until mAtMembersInGroupChat!!.size()) {
            val atMember = mAtMembersInGroupChat!!.valueAt(index)

            if (atMember.id() == account.getUserId() || atMember.id() == 0L && !isMeSend) {
                // 非本人发送消息，有@列表人，则为新@消息
                // 0为@全体成员
                isNewReceivedUnreadMsgAtMe = true
            }
        }
    }

    /**
     * Replaces the content and persists the whole message again through saveToDb.
     */
    fun updateContent(context: Context?, content: String?) {
        mContent = content
        saveToDb(context)
    }

    /**
     * kSendFail is set by parse for messages without a server id; kSending is set by
     * prepareMessageForSend.
     */
    enum class Status {
        kNormal, kSending, kSendFail
    }

    /**
     * 处于通过方法可以获取到相应的对象
     */
    companion object {

        private const val kAlreadyInNotes = "in_notes"

        private const val kServerMsgId = "msgid"
        private const val kMessageType = "mtype"

        /**
         * parse accepts either key, the first in seconds and the second in milliseconds; toJson
         * only ever writes the milliseconds key.
         */
        private const val kTimeSecs = "ct"
        private const val kTimeMills = "ct_mills"

        private const val kIsMeSend = "send"
        private const val kChatId = "chat_id"
        private const val kPeerId = "peer_id"
        private const val STR_PEERID  =  "peerid"

        private const val kIsUploaded = "uploaded"

        /**
         * 场景类型, 普通模式
         * */
        const val kSceneNormal = 1

        /**
         * 场景类型, 通话中的模式
         * */
        const val kSceneInCall = 2

        private const val kContent = "content"
        /**
         * 特殊链接相关,提供给app内打开指定参数的界面
         */
        private const val STR_ROUTE = "route"
        private const val kUnSupportTips = "unsup"
        private const val kAtMembers = "at"
        private const val kSignGroup = "sign_group"
        private const val kVoiceMessageRead = "read_voice"

        /**
         * Shared final step of every factory. Note that setStatus posts its event before the save
         * is even scheduled, and the save itself runs later, in its own coroutine. The server id
         * stays 0 until setServerIdAndTime is called.
         */
        private fun prepareMessageForSend(context: Context, message: ChatMessage) {
            message.isMeSend = true
            message.mTime = System.currentTimeMillis()
            message.mLocalId = UniqueIdGenerator.instance().next()
            message.setStatus(Status.kSending)
            message.saveToDb(context)
            ChatManager.instance().updateOrCreateChatInfoByMessage(message, true)
        }

        /**
         * Like the other factories, it sets the message type and raw content, then hands over to
         * prepareMessageForSend.
         */
        fun createCardMessageForSend(
            context: Context,
            chat: Chat,
            cardJsonString: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kReadingShareCardMsg.value()
            message.mContent = cardJsonString
            prepareMessageForSend(context, message)
            return message
        }

        fun createPictureMessageForSend(
            context: Context,
            chat: Chat,
            originalPath: String?,
            thumbPath: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kPicture.value()

            // The content is the JSON form of both file paths, while
            // createTransmitPictureMessageForSend stores a bare path string under the same picture
            // type.
            val jsonObject = PictureMessageContent(originalPath, thumbPath).toJson()
            message.mContent = jsonObject.toString()

            prepareMessageForSend(context, message)
            return message
        }

        fun createPkMessageForSend(
            context: Context,
            chat: Chat,
            pkChallengeString: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kPkChallenge.value()
            message.mContent = pkChallengeString
            prepareMessageForSend(context, message)
            return message
        }

        fun createShareMessageForSend(
            context: Context,
            type: ChatMessageType,
            chat: Chat,
            shareContent: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = type.value()
            message.mContent = shareContent
            prepareMessageForSend(context, message)
            return message
        }

        fun createTextMessageForSend(
            context: Context,
            atMembers: LongSparseArray<MemberInfo>?,
            chat: Chat,
            content: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kText.value()
            message.mContent = content

            if (null != atMembers) {
                // A clone is stored, so later changes to the caller's array do not alter this
                // message's @ list.
                message.setAtMembers(atMembers.clone())
            }

            prepareMessageForSend(context, message)
            return message
        }

        fun createTransmitPictureMessageForSend(
            context: Context,
            chat: Chat,
            originalPath: String?
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kPicture.value()

            message.mContent = originalPath
            prepareMessageForSend(context, message)
            return message
        }

        fun createVoiceMessageForSend(
            context: Context,
            chat: Chat,
            localFilePath: String?,
            voiceTime: Int
        ): ChatMessage {
            val message = ChatMessage(chat)
            message.mType = ChatMessageType.kVoice.value()

            //record path, the voice duration
            val jsonObject = VoiceMessageContent(localFilePath, voiceTime).toJson()

            message.mContent = jsonObject.toString()

            //native message, read it
            message.setMessageReadLocally()
            // Marked as read before preparation, so the saved JSON already carries "read_voice":
            // true.
            prepareMessageForSend(context, message)
            return message
        }

        @JvmStatic
        fun fromJson(json: JSONObject): ChatMessage? {
            // "ctype" chooses the chat type; when fromValue gives a type not listed below, or
            // null, the when falls to the else branch, so the !! only ever sees listed types.
            val type = ChatType.fromValue(json.optInt("ctype"))
            when (type) {
                // Only these seven chat types produce a message; any other type is logged and
                // gives null.
                ChatType.kGroupChat, ChatType.kSingleChat, ChatType.kGroupControl, ChatType.kDependablePushMessage, ChatType.kDirectBroadcastGroup, ChatType.kStuChat, ChatType.kClassRoomGroup -> {
                    return ChatMessage(
                        type!!
                    ).parse(json)
                }
                else -> {
                    DebugLog.w("parse ChatMessage failed, object: $json")
                    return null
                }
            }
        }
    }
}
