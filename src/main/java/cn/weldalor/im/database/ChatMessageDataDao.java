/*
 * Declares Room queries on chat_message, whose rows are keyed by _id and also matched by sid, cid,
 * time and `group`, for deleting, counting, listing, inserting and updating messages. The column
 * `group` is quoted because GROUP is an SQL keyword.
 */
package cn.weldalor.im.database;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

public interface ChatMessageDataDao {

  @Query("DELETE FROM chat_message WHERE _id=:id")
  void deleteByMessageId(long id);

  @Query("DELETE FROM chat_message WHERE cid=:chatId")
  void deleteByChatId(long chatId);

  @Query("DELETE FROM chat_message WHERE sid=:sid")
  void deleteByServerId(long sid);

  @Query("DELETE FROM chat_message WHERE sid=:sid and cid=:chatId")
  void deleteByServerIdChatId(long sid, long chatId);

  @Query("SELECT * FROM chat_message where `group`=:group and sid=:sid and cid=:cid")
  List<ChatMessageData> queryByServerMessageIdAndChatId(int group,long sid,long cid);

  /**
   * There is no ORDER BY, so SQLite decides which rows earlier than time fill the size limit.
   */
  @Query("SELECT * FROM chat_message where `group`=:group and cid=:cid and time<:time limit :size")
  List<ChatMessageData> queryByChatIdAndTime(int group,long cid,long time,int size);

  @Query("SELECT * FROM chat_message where `group`=:group and cid=:cid limit :size")
  List<ChatMessageData> queryByChatId(int group, long cid, int size);

  @Query("SELECT count(*) FROM chat_message WHERE _id=:mid")
  int countByMessageId(long mid);

  @Query("SELECT count(*) FROM chat_message WHERE sid=:sid")
  int countByServerMessageId(long sid);

  @Query("DELETE FROM chat_message WHERE time<:time")
  void deleteByTimeLimit(long time);

  /**
   * Room's default conflict strategy aborts, so inserting an existing _id throws.
   */
  @Insert
  void insert(ChatMessageData data);

  @Update
  void update(ChatMessageData data);

}
