/*
 * Holds one chat's data string and update time for Room, keyed by `chatId`.
 */
package cn.weldalor.im.database

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class ChatInfoData(
    @PrimaryKey @ColumnInfo val chatId: Long,
    @ColumnInfo val updateTime: Long,
    @ColumnInfo val data: String
)
