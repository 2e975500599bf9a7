/*
 * Keeps one JSON record per chat in a chat_info table of the current user's database, each row
 * keyed by an id and stamped with a time. replace writes or overwrites a row, getChatInfoList
 * reads rows back newest first and turns each into a ChatInfo, and the two remove methods delete
 * by id or by age. Every method opens the database through UserDatabase.getDB for the user id from
 * AccountImpl, and all of them assume create has already made the table there.
 */
package cn.weldalor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.weldalor.im.chat.ChatInfo;

import com.obvalia.account.AccountImpl;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatInfoStore {

    private static final String kTableChatInfo = "chat_info";
    private static final String kColId = "_id";
    private static final String kColTime = "range_time";
    private static final String kColData = "data";

    /**
     * Because of "if not exists", calling this again on a database that already has the table
     * leaves the table and its rows untouched.
     */
    static void create(SQLiteDatabase database) {
        database.execSQL("create table if not exists " + kTableChatInfo + "("
                + kColId + " integer primary key, "
                + kColTime + " integer, "
                + kColData + " text not null);");
    }

    public static ArrayList<ChatInfo> getChatInfoList(Context context, int limit) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());

        ArrayList<ChatInfo> list = new ArrayList<>();
        // A limit of 0 or less becomes an empty string, which the query treats as no limit and so
        // returns every row; a limit of 20 becomes "20".
        String limitStr = limit > 0 ? limit + "" : "";
        Cursor cursor = db.query(kTableChatInfo, new String[] {kColData},
                null, null, null, null,
                kColTime + " desc", limitStr);
        while (cursor.moveToNext()) {
            try {
                // A row whose data is not valid JSON is skipped, so the list can hold fewer items
                // than limit.
                JSONObject data = new JSONObject(cursor.getString(cursor.getColumnIndex(kColData)));
                ChatInfo chatInfo = ChatInfo.fromJson(data);
                list.add(chatInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return list;
    }

    public static void remove(Context context, long id) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        db.delete(
                kTableChatInfo,
                kColId + "=?",
                new String[]{Long.toString(id)});
    }

    public static void removeChatInfoBefore(Context context, long time) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        // The cutoff is inclusive: a row whose range_time equals time is deleted too.
        db.delete(
                kTableChatInfo,
                kColTime + "<=?",
                new String[]{Long.toString(time)});
    }

    public static void replace(
            Context context, long id, long time, JSONObject data) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        ContentValues values = new ContentValues();
        values.put(kColId, id);
        values.put(kColTime, time);
        values.put(kColData, data.toString());
        // With _id as the primary key, REPLACE removes any row with the same id and inserts this
        // one, so it serves as both insert and update.
        db.replace(kTableChatInfo, null, values);
    }
}
