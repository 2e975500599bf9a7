/*
 * Wraps chat-info database work in suspend functions that switch to Dispatchers.IO and use the DAO
 * from IMDataBase.getInstance. The migration function reads the chat list from ChatInfoStore and
 * saves each chat. It then pages through that chat's message table in ChatMessageStore, parsing
 * and saving every message before removing the chat from ChatInfoStore. Each function must be
 * called from a coroutine.
 */
package cn.weldalor.im.database

import android.content.Context
import android.text.TextUtils
import cn.weldalor.im.chat.ChatInfo
import cn.weldalor.im.chat.ChatMessage
import cn.weldalor.im.db.ChatInfoStore
import cn.weldalor.im.db.ChatMessageStore
import cn.weldalor.im.db.ChatMessageStore.MessageEntry as MsgData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 会话数据库操作类，提供支持协程的数据库操作接口
 */
object ChatInfoDataOperation {
    /**
     * 插入一条会话数据, 操作全部在协程中进行
     * @param context
     * @param chatInfoData
     */
    suspend fun insertChatInfoData(context: Context, chatInfoData: ChatInfoData) {
        // Running the DAO call on the IO dispatcher keeps it off the calling thread, such as the
        // main thread.
        withContext(Dispatchers.IO) {
            val dataBase = IMDataBase.getInstance(context)
            dataBase.chatInfoDataDao().insert(chatInfoData)
        }
    }

    /**
     * 删除指定chatId的会话数据, 操作全部在协程中进行
     * @param context
     * @param chatId
     */
    suspend fun deleteChatInfoData(context: Context, chatId: Long) {
        withContext(Dispatchers.IO) {
            val dataBase = IMDataBase.getInstance(context)
            dataBase.chatInfoDataDao().delete(chatId)
        }
    }

    /**
     * 查询指定数量的会话数据, 操作全部在协程中进行
     * @param context
     * @param limit
     */
    suspend fun queryWithLimit(context: Context, limit: Int): MutableList<ChatInfoData>? {
        // The DAO's list is passed straight through, so callers must handle the nullable result.
        return withContext(Dispatchers.IO) {
            val dataBase = IMDataBase.getInstance(context)
            return@withContext dataBase.chatInfoDataDao().queryWithLimit(limit)
        }

    }

    /**
     * 数据迁移
     * @param context
     */
    suspend fun dataBaseMigrate(context: Context) {
        withContext(Dispatchers.IO) {
            //读取chatinfo列表
           val chatinfoList = ChatInfoStore.getChatInfoList(context,200)!!
            for(chatinfo : ChatInfo in chatinfoList){
                 //hold数据库操作
                 chatinfo.suspendDataBaseSave(context)
                 // The entry is removed from ChatInfoStore only after its messages are copied,
                 // so a failure while copying messages leaves the chat in ChatInfoStore.

                 //处理消息表
                 val tablename = chatinfo.chatType().msgTableName
                 // A chat type with no message table has no messages to copy, so the chat is
                 // removed at once and the loop moves on to the next chat.
                 if(TextUtils.isEmpty(tablename)){
                     ChatInfoStore.remove(context,chatinfo.chatId())
                     continue
                 }

                 var timeStart : Long = 0
                 val limit = 20
                 // Seeding the loop with a page whose hasMore is true forces at least one query.
                 var pageresult = ChatMessageStore.MessagePage(true)
                 while (pageresult.hasMore()){
                     pageresult = ChatMessageStore.queryPageByChatIdOrderByTimeDesc(context,tablename,chatinfo.chatId(),timeStart,limit)
                     val pageMessages = pageresult.messages
                     for (data :MsgData in pageMessages){
                         val msgdata = ChatMessage(chatinfo.chatType(), data.id).parse(data.data)
                         //hold数据库操作
                         msgdata.suspendDatabaseSave(context)
                     }

                     // Each query starts from the last message time of the previous page. The
                     // first query starts from 0.
                     timeStart = pageresult.lastMessageTime()
                 }
                 ChatInfoStore.remove(context,chatinfo.chatId())

            }
        }

    }

}
