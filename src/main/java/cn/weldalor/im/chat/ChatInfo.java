package cn.weldalor.im.chat;

import android.content.Context;

import cn.weldalor.im.base.Group;
import cn.weldalor.im.chat.comment.NoticeChatInfo;
import cn.weldalor.im.chat.group.GroupInfoManager;
import cn.weldalor.im.database.ChatInfoData;
import cn.weldalor.im.database.IMDataBase;

import com.obvalia.image.MemberInfo;
import com.obvalia.image.Picture2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the conversation list: the chat, its last message and its unread count. Saved as
 * JSON in the chat_info table.
 */
public class ChatInfo implements ChatIdentifiable, Serializable {
    private static final String kChatType = "ctype";
    private static final String kId = "id";
    private static final String kTime = "time";
    private static final String kUnread = "unread";
    private static final String kLastMessage = "last";

    private final ChatType mChatType;
    protected long mId;
    private long mTime;
    private int mUnreadCount;
    private ChatMessage mLastMessage;

    public ChatInfo(ChatType type, JSONObject info) {
        mChatType = type;
        mId = info.optLong(kId);
        mTime = info.optLong(kTime);
        mUnreadCount = info.optInt(kUnread);
        JSONObject last = info.optJSONObject(kLastMessage);
        if (last != null) {
            mLastMessage = new ChatMessage(type).parse(last);
        }
    }

    public ChatInfo(MemberInfo memberInfo) {
        mChatType = ChatType.kSingleChat;
        mId = memberInfo.id();
    }

    public ChatInfo(Context context, ChatMessage message) {
        mChatType = message.chatType();
        mId = message.chatId();
        update(context, message);
    }

    public static ChatInfo fromJson(JSONObject json) {
        ChatType type = ChatType.fromValue(json.optInt(kChatType));
        if (type == ChatType.kSingleChat) {
            return new SingleChatInfo(json);
        }
        if (type == ChatType.kNotice) {
            return new NoticeChatInfo(json);
        }
        return new ChatInfo(type, json);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(kChatType, mChatType.value());
        json.put(kId, mId);
        json.put(kTime, mTime);
        json.put(kUnread, mUnreadCount);
        if (mLastMessage != null) {
            json.put(kLastMessage, mLastMessage.toJson());
        }
        return json;
    }

    @Override
    public long chatId() {
        return mId;
    }

    @Override
    public ChatType chatType() {
        return mChatType;
    }

    /** The time of the last message. */
    public long time() {
        return mTime;
    }

    public void update(Context context, ChatMessage message) {
        mLastMessage = message;
        mTime = message.time();
    }

    public void incUnreadMessageCount() {
        mUnreadCount++;
    }

    /** A group chat's name is the synced group's (GroupInfoManager); other chats here have none. */
    public String name(Context context) {
        Group group = mChatType == ChatType.kGroupChat ? GroupInfoManager.instance().getGroup(mId) : null;
        return group == null ? "" : group.name();
    }

    public Picture2 cover(Context context) {
        return null;
    }

    public int vipType() {
        return 0;
    }

    public String coverString() {
        return "";
    }

    /** Blocking write of this entry to the Room chat_info table; callers run it off the main thread. */
    public void suspendDataBaseSave(Context context) {
        try {
            IMDataBase.Companion.getInstance(context).chatInfoDataDao()
                    .insert(new ChatInfoData(mId, mTime, toJson().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Two entries are the same chat when id and type match. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ChatInfo && mId == ((ChatInfo) o).mId && mChatType == ((ChatInfo) o).mChatType;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mId) * 31 + mChatType.hashCode();
    }
}
