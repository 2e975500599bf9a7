package cn.weldalor.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;


import classroomtest.AppUnderTest;

import cn.weldalor.im.database.ChatInfoData;
import cn.weldalor.im.database.ChatInfoDataOperation;
import cn.weldalor.im.database.ChatMessageDataOperation;
import cn.weldalor.im.database.ChatMessageData;
import cn.weldalor.im.database.IMDataBase;

import devserver.StandInServer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Synced messages and their conversations are kept in the IM Room database and read back from it. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {

    private static final String HELLO = "[{\"msgid\":21,\"ctype\":1,\"mtype\":1,\"ct\":100,\"uid\":9,\"peerid\":9,\"content\":\"hello\"}]";

    @Test
    public void conversationAndMessageAreReadBackFromTheDatabase() throws Exception {
        try (StandInServer server = ChatManagerTest.signIn(2001, HELLO)) {
            ChatManagerTest.conversation(ChatType.kSingleChat, 9);
            ChatMessageData row = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) ->
                    ChatMessageDataOperation.INSTANCE.queryByServerMessageIdAndChatId(RuntimeEnvironment.getApplication(), 1, 9, 21, next));
            assertEquals("hello", new JSONObject(row.getMessageData()).getString("content"));

            // reload drops the list in memory and reads it from the database, where the conversation
            // is saved after it shows in memory
            AppUnderTest.await(() -> saved(9) ? true : null);
            ChatManager.instance().reload();
            JSONObject info = ChatManagerTest.conversation(ChatType.kSingleChat, 9);
            assertEquals(1, info.getInt("unread"));
            assertEquals("hello", info.getJSONObject("last").getString("content"));
        }
    }

    private static boolean saved(long chatId) {
        try {
            List<ChatInfoData> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) ->
                    ChatInfoDataOperation.INSTANCE.queryWithLimit(RuntimeEnvironment.getApplication(), -1, next));
            return rows != null && rows.stream().anyMatch(r -> r.getChatId() == chatId);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void databaseFileWrittenAtTheDeclaredVersionOpensWithItsMessages() {
        Application app = RuntimeEnvironment.getApplication();
        try (SQLiteDatabase file = app.openOrCreateDatabase("im_v7", Context.MODE_PRIVATE, null)) {
            file.execSQL("CREATE TABLE `chat_info` (`_id` INTEGER NOT NULL, `range_time` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`_id`))");
            file.execSQL("CREATE TABLE `chat_message` (`_id` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `group` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
            file.execSQL("CREATE INDEX `idx_sid` ON `chat_message` (`sid`)");
            file.execSQL("CREATE INDEX `idx_cid_time` ON `chat_message` (`cid`, `time`)");
            file.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            file.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'f9ae2ab098310409028926c628389e42')");
            file.execSQL("INSERT INTO chat_message VALUES(21, 1, 9, 100, 'kept', 1)");
            file.setVersion(7);
        }

        IMDataBase db = Room.databaseBuilder(app, IMDataBase.class, "im_v7").build();
        try (Cursor rows = db.getOpenHelper().getWritableDatabase().query("SELECT data FROM chat_message")) {
            assertTrue(rows.moveToFirst());
            assertEquals("kept", rows.getString(0));
        } finally {
            db.close();
        }
    }
}
