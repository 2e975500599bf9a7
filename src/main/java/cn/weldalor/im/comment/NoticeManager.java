package cn.weldalor.im.comment;

import cn.rendavel.im.comment.CommentNoticeFilter;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Keeps the notice messages (follows, likes, comments) apart from the chats; which ones count is
 * told by the judgement the app gives ChatManager.init.
 */
public class NoticeManager {
    /** The app's judgement of which messages are notices, as AppInitService builds it. */
    public interface NoticeSupportChecker extends CommentNoticeFilter.NoticeJudgement {
    }

    private static final NoticeManager sInstance = new NoticeManager();

    private CommentNoticeFilter.NoticeJudgement mJudgement;
    private final ArrayList<ChatMessage> mMessages = new ArrayList<>();
    private int mUnreadCount;

    public static NoticeManager instance() {
        return sInstance;
    }

    public void setNoticeJudgement(CommentNoticeFilter.NoticeJudgement judgement) {
        mJudgement = judgement;
    }

    public boolean isSupportedNoticeMessageType(ChatMessageType type) {
        return mJudgement != null && mJudgement.isSupportedNoticeMessageType(type);
    }

    /** send: the message has just arrived, so it counts as unread. */
    public synchronized void addMessage(ChatMessage message, boolean send) {
        JSONObject data = message.contentJson();
        if (mJudgement == null || !mJudgement.isSupportedNoticeMessage(message, data != null ? data : new JSONObject())) {
            return;
        }
        mMessages.add(message);
        if (send) {
            mUnreadCount++;
        }
    }
}
