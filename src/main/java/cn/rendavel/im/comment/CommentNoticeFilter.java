package cn.rendavel.im.comment;

import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;

import org.json.JSONObject;

/** Decides which received messages count as notices (follows, likes, comments). */
public class CommentNoticeFilter {

    public interface NoticeJudgement {
        boolean isSupportedNoticeMessage(ChatMessage message, JSONObject data);

        boolean isSupportedNoticeMessageType(ChatMessageType type);
    }
}
