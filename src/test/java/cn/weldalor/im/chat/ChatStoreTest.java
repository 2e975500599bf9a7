package cn.weldalor.im.chat;

import static org.junit.Assert.assertEquals;


import classroomtest.AppUnderTest;

import cn.weldalor.im.database.ChatInfoData;
import cn.weldalor.im.database.ChatInfoDataOperation;
import cn.weldalor.im.database.ChatMessageDataOperation;
import cn.weldalor.im.database.ChatMessageData;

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
}
