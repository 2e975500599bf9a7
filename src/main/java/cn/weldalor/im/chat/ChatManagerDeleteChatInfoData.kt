/*
 * Deletes a chat's stored info by its chat id when a context exists.
 */
package cn.weldalor.im.chat

import cn.weldalor.im.database.ChatInfoDataOperation

suspend fun ChatManager.deleteChatInfoData(info: ChatInfo) {
    mContext?.let {
        ChatInfoDataOperation.deleteChatInfoData(it, info.chatId())
    }
}
