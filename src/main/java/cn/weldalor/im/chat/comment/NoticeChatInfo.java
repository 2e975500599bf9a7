package cn.weldalor.im.chat.comment;

import android.content.Context;

import app.resources4.DrawableIds;

import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatType;

import org.json.JSONObject;

/** The conversation-list entry that gathers notices (follows, likes, comments); shown with a fixed icon. */
public class NoticeChatInfo extends ChatInfo {
    public NoticeChatInfo(JSONObject info) {
        super(ChatType.kNotice, info);
    }

    public NoticeChatInfo(Context context, ChatMessage message) {
        super(context, message);
    }

    public int getImageResourceId() {
        return DrawableIds.podcast_comment_message;
    }
}
