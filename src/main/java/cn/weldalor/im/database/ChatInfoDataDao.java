/*
 * Declares Room's data-access calls for the chat_info table: delete or fetch one row by _id, list
 * up to size rows with the newest range_time first, and insert or update, replacing on key
 * conflict.
 */
package cn.weldalor.im.database;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

public interface ChatInfoDataDao {


  @Query("DELETE FROM chat_info WHERE _id=:chatId")
  void delete(long chatId);

  @Query("SELECT * FROM chat_info WHERE _id=:chatId")
  ChatInfoData queryById(long chatId);

  @Query("SELECT * FROM chat_info order by range_time desc limit :size")
  List<ChatInfoData> queryWithLimit(int size);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ChatInfoData data);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void update(ChatInfoData data);
}
