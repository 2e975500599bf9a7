/*
 * Contract for anything addressed as a chat by a numeric id together with its ChatType.
 */
package cn.weldalor.im.chat;

public interface ChatIdentifiable {
    long chatId();
    ChatType chatType();
}
