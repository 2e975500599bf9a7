/*
 * Deletes every stored message of a chat by chat id when a context exists.
 */
package cn.weldalor.im.chat

import cn.weldalor.im.database.ChatMessageDataOperation

suspend fun ChatManager.deleteChatMessagesOfChat(info: ChatInfo) {
    mContext?.let {
        ChatMessageDataOperation.deleteChatMessageByChatId(it, info.chatId())
    }
}
