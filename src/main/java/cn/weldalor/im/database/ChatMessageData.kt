/*
 * Room row for one chat message, keyed by `messageId`; `isGroupMessage` stores the group flag as
 * an Int.
 */
package cn.weldalor.im.database

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class ChatMessageData(
    @PrimaryKey @ColumnInfo val messageId: Long,
    @ColumnInfo val serverMessageId: Long,
    @ColumnInfo val chatId: Long,
    @ColumnInfo val createTime: Long,
    @ColumnInfo val messageData: String,
    @ColumnInfo val isGroupMessage: Int
)
