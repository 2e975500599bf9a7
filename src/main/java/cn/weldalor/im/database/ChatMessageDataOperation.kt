/*
 * Wraps the chat message DAO in suspend functions that run each query, delete or save off the
 * caller's thread, on the IO dispatcher or a single-lane view of it. Each call fetches the
 * database through IMDataBase.getInstance, so it reads or writes the file of the account logged in
 * at that moment. Saves pick update or insert by first counting rows with the same messageId.
 */
package cn.weldalor.im.database

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChatMessageDataOperation {
    suspend fun deleteChatMessageById(context: Context, messageId: Long) {
        withContext(Dispatchers.IO) {
            IMDataBase.getInstance(context).chatMessageDataDao().deleteByMessageId(messageId)
        }
    }

    suspend fun deleteChatMessageByChatId(context: Context, chatId: Long) {
        withContext(Dispatchers.IO) {
            IMDataBase.getInstance(context).chatMessageDataDao().deleteByChatId(chatId)
        }
    }


    suspend fun deleteChatMessageByTimeLimit(context: Context, timeLimit: Long) {
        withContext(Dispatchers.IO) {
            IMDataBase.getInstance(context).chatMessageDataDao().deleteByTimeLimit(timeLimit)
        }
    }

    /**
     * chatId comes before serverMessageId here, but the DAO call takes them in the reverse order.
     */
    suspend fun deleteChatMessageByServerIdAndChatId(
        context: Context, chatId: Long,
        serverMessageId: Long
    ) {
        withContext(Dispatchers.IO) {
            IMDataBase.getInstance(context).chatMessageDataDao()
                .deleteByServerIdChatId(serverMessageId, chatId)
        }
    }

    /** Saves run one at a time in the order asked, so a message saved twice keeps its later state. */
    private val saveDispatcher = Dispatchers.IO.limitedParallelism(1)

    suspend fun saveChatMessageData(context: Context, chatMessageData: ChatMessageData) {
        withContext(saveDispatcher) {
            // The count and the following write are two separate DAO calls; running them on
            // saveDispatcher keeps another save from slipping between them and inserting the same
            // messageId twice.
            if (IMDataBase.getInstance(context).chatMessageDataDao().countByMessageId(chatMessageData.messageId) > 0) {
                IMDataBase.getInstance(context).chatMessageDataDao().update(chatMessageData)
            } else {
                IMDataBase.getInstance(context).chatMessageDataDao().insert(chatMessageData)
            }
        }

    }

    /**
     * Not filtered by chat, so this is true when any stored message in any chat carries that
     * server id.
     */
    suspend fun checkChatMessageByServerMessageId(context: Context, serverMessageId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            IMDataBase.getInstance(context).chatMessageDataDao()
                .countByServerMessageId(serverMessageId) > 0
        }
    }

    suspend fun queryByServerMessageIdAndChatId(
        context: Context,
        group: Int,
        chatId: Long,
        serverMessageId: Long
    ): ChatMessageData? {
        return withContext(Dispatchers.IO) {
            val list = IMDataBase.getInstance(context).chatMessageDataDao()
                .queryByServerMessageIdAndChatId(group, chatId, serverMessageId)
            // When several rows match, only the first one the DAO returns is used; no match gives
            // null.
            if (list.isNotEmpty()) {
                list[0]
            } else {
                null
            }
        }

    }

    suspend fun queryByChatIdAndTimeWithLimit(
        context: Context,
        group: Int,
        chatId: Long,
        maxTime: Long,
        limit: Int
    ): List<ChatMessageData> {
        return withContext(Dispatchers.IO) {
            // A maxTime of zero or less means no time bound, so only group, chatId and limit are
            // used; for example, maxTime 0 with limit 20 calls queryByChatId, while a positive
            // maxTime is passed as the time bound to queryByChatIdAndTime.
            if (maxTime > 0) {
                IMDataBase.getInstance(context).chatMessageDataDao()
                    .queryByChatIdAndTime(group, chatId, maxTime, limit)
            } else {
                IMDataBase.getInstance(context).chatMessageDataDao().queryByChatId(group, chatId, limit)
            }
        }

    }
}
