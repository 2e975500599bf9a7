/*
 * Keeps note drafts in a note_draft table of the current user's database: a title, text, create
 * and update times, and a JSON array of photos stored as text. insert and replace write a draft
 * from its separate fields. The two query methods rebuild drafts as JSONObjects with the keys lid,
 * title, text, ct, ut, pictures and a draft flag that is always true. The index on update time,
 * created with the table, serves the newest-first listing.
 */
package cn.weldalor.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvalia.account.AccountImpl;
import com.velraria.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteDraftStore {

    private static final String kColId = "_id";
    private static final String kColTitle = "title";
    private static final String kColContent = "content";
    private static final String kColCreateTime = "c_time";
    private static final String kColUpdateTime = "u_time";
    private static final String kColPhotos = "photos";

    private static final String kTableNoteDraft = "note_draft";

    /**
     * Safe to call again because of "if not exists"; photos is declared not null, so every write
     * needs a photos array.
     */
    public static void create(SQLiteDatabase database) {
        database.execSQL("create table if not exists " + kTableNoteDraft + "("
                + kColId + " integer primary key, "
                + kColTitle + " text, "
                + kColContent + " text, "
                + kColCreateTime + " integer, "
                + kColUpdateTime + " integer, "
                + kColPhotos + " text not null);");

        database.execSQL("create index if not exists " +
                "idx_" + kTableNoteDraft + "_" + kColUpdateTime +
                " on " + kTableNoteDraft + "(" + kColUpdateTime + ");");
    }

    /**
     * The caller supplies _id. If a row with that id already exists, SQLiteDatabase.insert returns
     * -1 instead of overwriting it; replace overwrites.
     */
    public static long insert(Context context, long id, String title, String content,
                              long createTime, long updateTime, JSONArray photos) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        ContentValues values = new ContentValues();
        values.put(kColId, id);
        values.put(kColTitle, title);
        values.put(kColContent, content);
        values.put(kColCreateTime, createTime);
        values.put(kColUpdateTime, updateTime);
        values.put(kColPhotos, photos.toString());
        return db.insert(kTableNoteDraft, null, values);
    }

    /**
     * Returns every draft, most recently updated first, with no limit.
     */
    public static JSONArray queryAllNoteDraftOrderByUpdateTimeDesc(Context context) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        JSONArray array = new JSONArray();
        Cursor cursor = db.query(kTableNoteDraft,
                new String[]{kColId, kColTitle, kColContent,
                        kColUpdateTime, kColCreateTime, kColPhotos},
                null, null, null, null, kColUpdateTime + " desc", null);
        while (cursor.moveToNext()) {
            try {
                JSONObject note = new JSONObject();
                // The keys differ from the column names: _id becomes lid, content becomes text,
                // and the two times become ct and ut.
                note.put("lid", cursor.getLong(cursor.getColumnIndex(kColId)));
                note.put("title", cursor.getString(cursor.getColumnIndex(kColTitle)));
                note.put("text", cursor.getString(cursor.getColumnIndex(kColContent)));
                note.put("ct", cursor.getLong(cursor.getColumnIndex(kColCreateTime)));
                note.put("ut", cursor.getLong(cursor.getColumnIndex(kColUpdateTime)));
                note.put("draft", true);

                // If the photos text is not a JSON array, the exception jumps past array.put, so
                // that draft is left out of the result.
                JSONArray pictures = new JSONArray(cursor.getString(cursor.getColumnIndex(kColPhotos)));
                note.put("pictures", pictures);
                array.put(note);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return array;
    }

    public static JSONObject queryById(Context context, long id) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        JSONObject note = new JSONObject();
        Cursor cursor = db.query(kTableNoteDraft,
                new String[]{kColId, kColTitle, kColContent,
                        kColUpdateTime, kColCreateTime, kColPhotos},
                kColId + "=?", new String[]{Long.toString(id)}, null, null, null, null);
        // Returns null when no row has this id.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                note.put("lid", cursor.getLong(cursor.getColumnIndex(kColId)));
                note.put("title", cursor.getString(cursor.getColumnIndex(kColTitle)));
                note.put("text", cursor.getString(cursor.getColumnIndex(kColContent)));
                note.put("ct", cursor.getLong(cursor.getColumnIndex(kColCreateTime)));
                note.put("ut", cursor.getLong(cursor.getColumnIndex(kColUpdateTime)));
                note.put("draft", true);

                // If the photos text fails to parse, the object is still returned, filled in up to
                // draft but without pictures.
                JSONArray pictures = new JSONArray(cursor.getString(cursor.getColumnIndex(kColPhotos)));
                note.put("pictures", pictures);
                DebugLog.i("queryById : " + note);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            note = null;
        }
        cursor.close();
        return note;
    }

    /**
     * Counts drafts by fetching the id column of every row and reading the cursor's row count.
     */
    public static int queryNoteDraftCount(Context context) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        Cursor cursor = db.query(kTableNoteDraft,
                new String[]{kColId},
                null, null, null, null, null);
        int size = cursor.getCount();
        cursor.close();
        return size;
    }

    public static void remove(Context context, long id) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        db.delete(
                kTableNoteDraft,
                kColId + "=?",
                new String[]{Long.toString(id)});
    }

    public static void replace(Context context, long id, String title, String content,
                               long createTime, long updateTime, JSONArray photos) {
        SQLiteDatabase db = UserDatabase.getDB(context, AccountImpl.instance().getUserId());
        ContentValues values = new ContentValues();
        values.put(kColId, id);
        values.put(kColTitle, title);
        values.put(kColContent, content);
        values.put(kColCreateTime, createTime);
        values.put(kColUpdateTime, updateTime);
        values.put(kColPhotos, photos.toString());
        // REPLACE on the _id overwrites the whole row or inserts it if it is absent, so the create
        // time must be passed again to keep it.
        db.replace(kTableNoteDraft, null, values);
    }
}
