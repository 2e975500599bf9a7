/*
 * Implements ChatInfoDataDao for Room by binding SQL on the chat_info table directly. The
 * constructor builds an insertion adapter, an update adapter and a shared delete statement that
 * later calls reuse. Writes run inside a database transaction that commits only when the statement
 * succeeds. Reads bind a pooled RoomSQLiteQuery, map each cursor row to ChatInfoData through its
 * (chatId, updateTime, data) constructor, and close and release everything in finally blocks.
 */
package cn.weldalor.im.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatInfoDataDaoImpl implements ChatInfoDataDao {
  private final RoomDatabase __db;

  // Reused for every insert; its statement replaces any row that already has the same _id rather
  // than failing.
  private final EntityInsertionAdapter<ChatInfoData> __insertionAdapterOfChatInfoData;

  private final EntityDeletionOrUpdateAdapter<ChatInfoData> __updateAdapterOfChatInfoData;

  // Compiled once and shared; delete must release it after use so later calls can acquire it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChatInfoDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatInfoData = new EntityInsertionAdapter<ChatInfoData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_info` (`_id`,`range_time`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatInfoData value) {
        // Parameter positions follow the column list in createQuery: 1 is _id, 2 is range_time
        // (taken from getUpdateTime), 3 is data.
        statement.bindLong(1, value.getChatId());
        statement.bindLong(2, value.getUpdateTime());
        if (value.getData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getData());
        }
      }
    };
    this.__updateAdapterOfChatInfoData = new EntityDeletionOrUpdateAdapter<ChatInfoData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `chat_info` SET `_id` = ?,`range_time` = ?,`data` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatInfoData value) {
        statement.bindLong(1, value.getChatId());
        statement.bindLong(2, value.getUpdateTime());
        if (value.getData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getData());
        }
        // The fourth parameter is the WHERE key and gets the same chatId as the first, so the row
        // keeps its key, and an object whose _id is not stored changes no row.
        statement.bindLong(4, value.getChatId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_info WHERE _id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ChatInfoData data) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatInfoData.insert(data);
      // Marking success before endTransaction makes it commit; if insert throws, this is skipped
      // and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChatInfoData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatInfoData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long chatId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction begins; the finally block releases it after
    // endTransaction even if the delete throws. A chatId with no row deletes nothing and raises no
    // error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, chatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ChatInfoData queryById(long chatId) {
    final String _sql = "SELECT * FROM chat_info WHERE _id=?";
    // Pooled query object sized for one bound argument; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "range_time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final ChatInfoData _result;
      // _id is the primary key, so at most one row matches; when none does, null is returned.
      if(_cursor.moveToFirst()) {
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result = new ChatInfoData(_tmpChatId,_tmpUpdateTime,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatInfoData> queryWithLimit(int size) {
    // Newest range_time first and at most size rows. With rows at range_time 5, 9 and 7 and size
    // 2, the result holds 9 then 7. Size 0 gives an empty list, and in SQLite a negative size
    // removes the limit.
    final String _sql = "SELECT * FROM chat_info order by range_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "range_time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<ChatInfoData> _result = new ArrayList<ChatInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatInfoData _item;
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item = new ChatInfoData(_tmpChatId,_tmpUpdateTime,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a long or a String; IMDataBase_Impl reports this list for
  // ChatInfoDataDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
