/*
 * Stores, updates, deletes and reads rows of the `chat_message` table through Room, and maps each
 * row to and from a `ChatMessageData` with six columns: `_id`, `sid`, `cid`, `time`, `data` and
 * `group`. The constructor builds one insert adapter, one update adapter and five shared delete
 * statements, and every later call reuses them against the same database. Each write method wraps
 * its single statement in its own transaction, so a statement that throws is rolled back. Each
 * read method takes a pooled `RoomSQLiteQuery`, binds its arguments, maps the cursor by column
 * name, and closes the cursor and releases the query in a `finally` block.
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

/**
 * Holds no per-call state, so concurrent callers share only the database, the two adapters and the
 * five pooled delete statements built in the constructor.
 */
public final class ChatMessageDaoImpl implements ChatMessageDataDao {
    /**
     * Gives every method its transactions and queries, and backs each adapter and shared statement
     * created in the constructor.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ChatMessageData> __insertionAdapterOfChatMessageData;
    private final EntityDeletionOrUpdateAdapter<ChatMessageData> __updateAdapterOfChatMessageData;
    /**
     * Each delete field wraps one fixed SQL string, which Room compiles once and hands out through
     * acquire and release rather than recompiling it on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByServerIdChatId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTimeLimit;

    public ChatMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessageData = new EntityInsertionAdapter<ChatMessageData>(__db) {
            public String createQuery() {
                // OR REPLACE means a message whose `_id` already exists overwrites the stored row
                // instead of failing, so inserting the same message twice leaves one row.
                return "INSERT OR REPLACE INTO `chat_message` (`_id`,`sid`,`cid`,`time`,`data`,`group`) VALUES (?,?,?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the same order as the column list, so reordering
            // the columns in the SQL requires reordering these binds as well.
            public void bind(SupportSQLiteStatement stmt, ChatMessageData value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getServerMessageId());
                stmt.bindLong(3, value.getChatId());
                stmt.bindLong(4, value.getCreateTime());
                // A null body is bound as SQL NULL explicitly rather than passed to `bindString`,
                // and the read methods turn that NULL back into a null string.
                if (value.getMessageData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessageData());
                }

                // The group flag is stored as an integer, and the queries below filter on this
                // value when they match `group=?`.
                stmt.bindLong(6, value.isGroupMessage());
            }
        };
        this.__updateAdapterOfChatMessageData = new EntityDeletionOrUpdateAdapter<ChatMessageData>(__db) {
            public String createQuery() {
                // The row is located by the old `_id` in the WHERE clause, and `_id` is also
                // rewritten with the same value, so the key never changes. OR REPLACE removes any
                // other row that a constraint conflict would otherwise block.
                return "UPDATE OR REPLACE `chat_message` SET `_id` = ?,`sid` = ?,`cid` = ?,`time` = ?,`data` = ?,`group` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ChatMessageData value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getServerMessageId());
                stmt.bindLong(3, value.getChatId());
                stmt.bindLong(4, value.getCreateTime());
                if (value.getMessageData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessageData());
                }

                stmt.bindLong(6, value.isGroupMessage());
                // Slot 7 feeds the WHERE clause; because it repeats the value in slot 1, an entity
                // whose `_id` is not in the table updates nothing.
                stmt.bindLong(7, value.getMessageId());
            }
        };
        this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM chat_message WHERE _id=?";
            }
        };
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM chat_message WHERE cid=?";
            }
        };
        this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM chat_message WHERE sid=?";
            }
        };
        this.__preparedStmtOfDeleteByServerIdChatId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM chat_message WHERE sid=? AND cid=?";
            }
        };
        this.__preparedStmtOfDeleteByTimeLimit = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The comparison is inclusive, so with a limit of 1000 the rows with `time` 999
                // and 1000 are deleted and the row with `time` 1001 is kept.
                return "DELETE FROM chat_message WHERE time<=?";
            }
        };
    }

    public void insert(final ChatMessageData message) {
        // Room's check that no coroutine-based transaction is in progress on this call path runs
        // before the blocking transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // If the insert throws, `setTransactionSuccessful` is skipped, so `endTransaction`
            // rolls the write back instead of committing it.
            this.__insertionAdapterOfChatMessageData.insert(message);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void update(final ChatMessageData message) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // `handle` returns the number of rows it changed; that count is dropped here, so
            // callers cannot tell an update of a missing message from a real one.
            this.__updateAdapterOfChatMessageData.handle(message);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void deleteByMessageId(long messageId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens, and it is
        // released only after `endTransaction`, so it returns to the pool even when the delete
        // throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMessageId.acquire();
        _stmt.bindLong(1, messageId);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByMessageId.release(_stmt);
        }

    }

    /**
     * Removes every message in the chat with this `cid`, whatever its `group` value, unlike the
     * queries, which also filter on `group`.
     */
    public void deleteByChatId(long chatId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByChatId.acquire();
        _stmt.bindLong(1, chatId);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByChatId.release(_stmt);
        }

    }

    /**
     * Removes every row with this server id across all chats; use `deleteByServerIdChatId` to
     * limit the delete to one chat.
     */
    public void deleteByServerId(long serverId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByServerId.acquire();
        _stmt.bindLong(1, serverId);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByServerId.release(_stmt);
        }

    }

    public void deleteByServerIdChatId(long serverId, long chatId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByServerIdChatId.acquire();
        // Binding order follows the SQL: slot 1 is `sid` and slot 2 is `cid`.
        _stmt.bindLong(1, serverId);
        _stmt.bindLong(2, chatId);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByServerIdChatId.release(_stmt);
        }

    }

    public void deleteByTimeLimit(long limit) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByTimeLimit.acquire();
        _stmt.bindLong(1, limit);
        this.__db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByTimeLimit.release(_stmt);
        }

    }

    /**
     * Returns up to `limit` messages of one chat and group kind, newest first; with no matching
     * rows the result is an empty list, never null.
     */
    public List<ChatMessageData> queryByChatId(int group, long chatId, int limit) {
        // The argument count 3 passed to acquire must equal the number of `?` placeholders, and
        // the binds fill slots 1 to 3 in order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE `group`=? AND cid=? ORDER BY time DESC limit ?", 3);
        _statement.bindLong(1, group);
        _statement.bindLong(2, chatId);
        // SQLite treats a negative LIMIT as no limit, so passing -1 returns the whole chat.
        _statement.bindLong(3, limit);
        this.__db.assertNotSuspendingTransaction();
        // Passing false and null means the cursor is not copied into memory first and no
        // cancellation signal is attached.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<ChatMessageData> messages;
        try {
            // Column positions are looked up by name once before the loop; if the result set lacks
            // a column, this throws and no rows are read.
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            // The list is sized to the row count up front, so building it does not reallocate.
            List<ChatMessageData> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                long _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                long _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
                long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpMessageData;
                // `data` can be NULL in the table, so it is checked before reading, whereas the
                // numeric columns are read directly.
                if (_cursor.isNull(_cursorIndexOfMessageData)) {
                    _tmpMessageData = null;
                } else {
                    _tmpMessageData = _cursor.getString(_cursorIndexOfMessageData);
                }

                int _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                ChatMessageData _item = new ChatMessageData(_tmpMessageId, _tmpServerMessageId, _tmpChatId, _tmpCreateTime, _tmpMessageData, _tmpGroup);
                _result.add(_item);
            }

            messages = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return messages;
    }

    /**
     * LIMIT 1 means the list holds zero or one message; an empty list means no row matched all
     * three of group, chat and server id.
     */
    public List<ChatMessageData> queryByServerMessageIdAndChatId(int group, long chatId, long serverMessageId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE `group`=? AND cid=? AND sid=? limit 1", 3);
        _statement.bindLong(1, group);
        _statement.bindLong(2, chatId);
        _statement.bindLong(3, serverMessageId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<ChatMessageData> messages;
        try {
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            List<ChatMessageData> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                long _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                long _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
                long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpMessageData;
                if (_cursor.isNull(_cursorIndexOfMessageData)) {
                    _tmpMessageData = null;
                } else {
                    _tmpMessageData = _cursor.getString(_cursorIndexOfMessageData);
                }

                int _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                ChatMessageData _item = new ChatMessageData(_tmpMessageId, _tmpServerMessageId, _tmpChatId, _tmpCreateTime, _tmpMessageData, _tmpGroup);
                _result.add(_item);
            }

            messages = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return messages;
    }

    /**
     * The time bound is inclusive and results run newest first, so it fits paging backwards
     * through a chat. For example, with rows at times 10, 20 and 30, startTime 20 and limit 2
     * return the rows at 20 and 10. Passing the oldest time already shown as the next startTime
     * returns that row again.
     */
    public List<ChatMessageData> queryByChatIdAndTime(int group, long chatId, long startTime, int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE `group`=? AND cid=? AND time<=? ORDER BY time DESC limit ?", 4);
        _statement.bindLong(1, group);
        _statement.bindLong(2, chatId);
        // The `startTime` parameter fills the `time<=?` slot, so it acts as an upper bound on
        // message time, not a lower one.
        _statement.bindLong(3, startTime);
        _statement.bindLong(4, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<ChatMessageData> messages;
        try {
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfServerMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfMessageData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            List<ChatMessageData> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                long _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                long _tmpServerMessageId = _cursor.getLong(_cursorIndexOfServerMessageId);
                long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpMessageData;
                if (_cursor.isNull(_cursorIndexOfMessageData)) {
                    _tmpMessageData = null;
                } else {
                    _tmpMessageData = _cursor.getString(_cursorIndexOfMessageData);
                }

                int _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                ChatMessageData _item = new ChatMessageData(_tmpMessageId, _tmpServerMessageId, _tmpChatId, _tmpCreateTime, _tmpMessageData, _tmpGroup);
                _result.add(_item);
            }

            messages = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return messages;
    }

    /**
     * Counts rows whose `_id` matches; a result above zero means a message with that id is already
     * stored.
     */
    public int countByMessageId(long messageId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM chat_message WHERE _id=?", 1);
        _statement.bindLong(1, messageId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        int count;
        try {
            int _result;
            // `count(*)` yields one row even when nothing matches, so the zero branch applies only
            // if the cursor unexpectedly comes back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            count = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return count;
    }

    /**
     * Filters on `sid` alone, so the count covers all chats and both group values that share this
     * server id.
     */
    public int countByServerMessageId(long serverMessageId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM chat_message WHERE sid=?", 1);
        _statement.bindLong(1, serverMessageId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        int count;
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            count = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return count;
    }

    /**
     * Returns an empty list because every column maps to a long, int or String that Room binds
     * natively, so no type converters are registered.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
