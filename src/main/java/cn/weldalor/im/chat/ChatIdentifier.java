/*
 * Immutable value pairing a chat id with a ChatType, built from the two values directly or copied
 * from another ChatIdentifiable. It does not override equals or hashCode, so comparisons go
 * through isSame.
 */
package cn.weldalor.im.chat;

import java.io.Serializable;

class ChatIdentifier implements ChatIdentifiable, Serializable {

    private final long mChatId;
    private final ChatType mChatType;

    public ChatIdentifier(long id, ChatType type) {
        mChatId = id;
        mChatType = type;
    }

    public ChatIdentifier(ChatIdentifiable chatIdentifiable) {
        mChatId = chatIdentifiable.chatId();
        mChatType = chatIdentifiable.chatType();
    }

    /**
     * Two identifiables match only when both the id and the enum constant agree. A null argument
     * throws NullPointerException.
     */
    public static boolean isSame(ChatIdentifiable a, ChatIdentifiable b) {
        return a.chatId() == b.chatId() && a.chatType() == b.chatType();
    }

    @Override
    public long chatId() {
        return mChatId;
    }

    @Override
    public ChatType chatType() {
        return mChatType;
    }
}
