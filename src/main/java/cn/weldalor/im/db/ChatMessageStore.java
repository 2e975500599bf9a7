/*
 * Stores chat messages as JSON text in per-user SQLite tables, and each method picks the table
 * from its table argument. Each row has a local _id, a server id, a chat id and a time. create
 * builds the table with an index on server id and another on chat id plus time, which back the
 * lookups and the paged query. insert and replace write rows and the query methods read them back.
 * queryPageByChatIdOrderByTimeDesc returns one chat newest first as a MessagePage, whose hasMore
 * flag and lastMessageTime let a caller ask for the next, older page.
 */
package cn.weldalor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.velraria.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageStore {

    /**
     * Names passed as the table argument: one table for single chats and one for group chats, each
     * built by create.
     */
    public static final String kTableSingleChat = "single_chat_msg";
    public static final String kTableGroupChat = "group_chat_msg";

    private static final String kColId = "_id";
    private static final String kColServerId = "sid";
    private static final String kColChatId = "cid";
    private static final String kColTime = "time";
    private static final String kColData = "data";

    /**
     * One stored row: id is the local _id and data is the parsed JSON.
     */
    public static class MessageEntry {
        public long id;
        public JSONObject data;
    }

    /**
     * Result of a paged query. Its fields are private and its setters are package-level statics,
     * so only code in this package fills it, while other callers can only read it.
     */
    public static class MessagePage {
        public MessagePage(boolean hasMore) {
            this.hasMore = hasMore;
        }

        private boolean hasMore;
        /**
         * Time of the final row the cursor returned; when an extra row was fetched, that row is
         * left out of messages.
         */
        private long lastMessageTime;
        private ArrayList<MessageEntry> messages;

        public ArrayList<MessageEntry> getMessages() {
            return messages;
        }

        public boolean hasMore() {
            return hasMore;
        }

        public long lastMessageTime() {
            return lastMessageTime;
        }

        static boolean getHasMore(MessagePage instance) {
            return instance.hasMore;
        }

        static void setHasMore(MessagePage instance, boolean val) {
            instance.hasMore = val;
        }

        static void setLastMessageTime(MessagePage instance, long val) {
            instance.lastMessageTime = val;
        }

        static void setMessages(MessagePage instance, ArrayList<MessageEntry> val) {
            instance.messages = val;
        }
    }

    /**
     * Every statement uses "if not exists", so this can run again on an existing database; the
     * (cid, time) index matches the per-chat filter ordered by time.
     */
    public static void create(SQLiteDatabase database, String table) {
        database.execSQL("create table if not exists " + table + "("
                + kColId + " integer primary key, "
                + kColServerId + " integer, "
                + kColChatId + " integer, "
                + kColTime + " integer, "
                + kColData + " text not null);");
        String index = "idx_" + table + "_sid";
        database.execSQL("create index if not exists " + index +
                " on " + table + "(" + kColServerId + ");");
        index = "idx_" + table + "_cid_time";
        database.execSQL("create index if not exists " + index +
                " on " + table + "(" + kColChatId + ", " + kColTime + ");");
    }

    /**
     * True if any row in the table has this server id, whatever its chat.
     */
    public static boolean hasEntryWithServerId(
            Context context, String table, long serverId) {
        SQLiteDatabase db = UserDatabase.getDB(context,
                AccountImpl.instance().getUserId());
        Cursor cursor = db.query(table, null, kColServerId + "=?",
                new String[]{Long.toString(serverId)}, null, null, null);
        boolean ret = cursor.moveToFirst();
        cursor.close();
        return ret;
    }

    /**
     * _id is not set, so SQLite assigns it; the return is the new row id, or -1 if the insert
     * fails.
     */
    public static long insert(Context context, String table,
                              long serverId, long chatId, long time, JSONObject data) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        ContentValues values = new ContentValues();
        values.put(kColServerId, serverId);
        values.put(kColChatId, chatId);
        values.put(kColTime, time);
        values.put(kColData, data.toString());
        return db.insert(table, null, values);
    }

    /**
     * Returns the first row matching both ids, or null if none; no order is given, so with several
     * matches the row returned is not fixed.
     */
    public static MessageEntry queryEntryWithServerIdAndChatId(Context context, String table,
                                                               long serverId, long chatId) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        Cursor cursor = db.query(table, null,
                kColServerId + "=? and " + kColChatId + "=?",
                new String[]{Long.toString(serverId), Long.toString(chatId)}, null, null, null);
        if (cursor.moveToFirst()) {
            MessageEntry entry = new MessageEntry();
            entry.id = cursor.getLong(cursor.getColumnIndex(kColId));
            String dataStr = cursor.getString(cursor.getColumnIndex(kColData));
            DebugLog.d("valid: data:" + dataStr);
            // If the stored text does not parse, the entry is still returned, with a null data
            // field.
            try {
                entry.data = new JSONObject(dataStr);
            } catch (JSONException e) {
                DebugLog.e("invalid data, id: " + entry.id);
            }
            cursor.close();
            return entry;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * time 0 starts from the newest message; any other time keeps only rows at or before it. Each
     * query asks for range + 1 rows, and the extra row shows whether older messages remain.
     */
    public static MessagePage queryPageByChatIdOrderByTimeDesc(Context context,
                                                               String table, long chatId, long time, int range) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());

        MessagePage page = new MessagePage(false);
        ArrayList<MessageEntry> entrys = new ArrayList<>();
        Cursor cursor;
        if (time == 0) {
            cursor = db.query(table,
                    new String[] {kColId, kColData, kColTime},
                    kColChatId + "=?", new String[]{Long.toString(chatId)},
                    null,
                    null,
                    kColTime + " desc",
                    range + 1 + "");
        } else {
            cursor = db.query(table,
                    new String[] {kColId, kColData, kColTime},
                    kColChatId + "=? and " + kColTime + "<=?",
                    new String[]{Long.toString(chatId), Long.toString(time)},
                    null,
                    null,
                    kColTime + " desc",
                    range + 1 + "");
        }
        int index = 0;
        boolean lastRowAdded = false;
        DebugLog.i("queryPageByChatIdOrderByTimeDesc count = " + cursor.getCount());
        // Example: with range 20, a cursor of 21 rows sets hasMore to true, and one of 15 rows
        // sets it to false.
        if (cursor.getCount() > range) {
            MessagePage.setHasMore(page, true);
        } else {
            MessagePage.setHasMore(page, false);
        }
        while (cursor.moveToNext()) {
            // This is taken from the cursor's final row even when that row is the extra one or
            // fails to parse. A caller who passes this value back as time gets a page that starts
            // with that row, because the second query uses <=.
            if (index == cursor.getCount() - 1) {
                MessagePage.setLastMessageTime(page, cursor.getLong(cursor.getColumnIndex(kColTime)));
            }
            index++;
            MessageEntry entry = new MessageEntry();
            entry.id = cursor.getLong(cursor.getColumnIndex(kColId));
            String data = cursor.getString(cursor.getColumnIndex(kColData));
            try {
                entry.data = new JSONObject(data);
            } catch (JSONException e) {
                DebugLog.e("invalid data, id: " + entry.id);
                // An unparsable row is skipped and lastRowAdded keeps its previous value, which is
                // false, since that value was set before the final row.
                continue;
            }
            entrys.add(entry);
            // True only when the row just added is the cursor's final row.
            lastRowAdded = index == cursor.getCount();
        }
        cursor.close();
        // The extra row is dropped only if it was actually added. Example: range 20 with 21 valid
        // rows gives 21 entries, trimmed to 20. If the 21st row failed to parse, nothing is
        // removed.
        if (MessagePage.getHasMore(page) && lastRowAdded) {
            entrys.remove(entrys.size() - 1);
        }
        MessagePage.setMessages(page, entrys);
        return page;
    }

    public static void remove(Context context, String table, long id) {
        // An empty table name returns without deleting anything.
        if (TextUtils.isEmpty(table)) {
            return;
        }
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        db.delete(table, kColId + "=?", new String[]{Long.toString(id)});
    }

    /**
     * Deletes every message of one chat in the table.
     */
    public static void removeByChatId(Context context, String table, long chatId) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        if (TextUtils.isEmpty(table)) {
            return;
        }
        db.delete(table, kColChatId + "=?",
                new String[]{Long.toString(chatId)});
    }

    public static void removeByServerId(Context context, String table, long serverId) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        if (TextUtils.isEmpty(table)) {
            return;
        }
        db.delete(table, kColServerId + "=?",
                new String[]{Long.toString(serverId)});
    }

    /**
     * Deletes only rows that match both the server id and the chat id.
     */
    public static void removeByServerIdAndChatId(
            Context context, String table, long serverId, long chatId) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        if (TextUtils.isEmpty(table)) {
            return;
        }
        db.delete(table,
                kColServerId + "=? and " + kColChatId + "=?",
                new String[]{Long.toString(serverId), Long.toString(chatId)});
    }

    /**
     * The cutoff is inclusive and applies to every chat in the table.
     */
    public static void removeMessageBefore(Context context, String table, long time) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        if (TextUtils.isEmpty(table)) {
            return;
        }
        db.delete(table, kColTime + "<=?",
                new String[]{Long.toString(time)});
    }

    public static void replace(Context context, String table,
                               long id, long serverId, long chatId, long time, JSONObject data) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        ContentValues values = new ContentValues();
        values.put(kColId, id);
        values.put(kColServerId, serverId);
        values.put(kColChatId, chatId);
        values.put(kColTime, time);
        values.put(kColData, data.toString());
        // REPLACE on the explicit _id drops any row with that id and writes all of these values in
        // its place.
        db.replace(table, null, values);
    }
}
