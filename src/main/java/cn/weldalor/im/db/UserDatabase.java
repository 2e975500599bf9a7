package cn.weldalor.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user's own SQLite file (chats, messages, note drafts); reopened when the user
 * changes.
 */
public class UserDatabase extends SQLiteOpenHelper {
    private static final int kVersion = 1;

    private static UserDatabase sInstance;
    private final long mUserId;

    private UserDatabase(Context context, long userId) {
        super(context.getApplicationContext(), "user_" + userId + ".db", null, kVersion);
        mUserId = userId;
    }

    public static synchronized SQLiteDatabase getDB(Context context, long userId) {
        if (sInstance == null || sInstance.mUserId != userId) {
            if (sInstance != null) {
                sInstance.close();
            }
            sInstance = new UserDatabase(context, userId);
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ChatInfoStore.create(db);
        ChatMessageStore.create(db, ChatMessageStore.kTableSingleChat);
        ChatMessageStore.create(db, ChatMessageStore.kTableGroupChat);
        NoteDraftStore.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
