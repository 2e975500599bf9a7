package cn.weldalor.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.rendavel.syvetor.home.HomeActivity;
import com.weldalor.utils.PreferenceUtils;

import devserver.StandInServer;

import start.StartRunner;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start-up (AppInitService) starts ChatManager; a user signing in syncs messages from the server into conversations. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    /** The stand-in answering /im/sync_msgs with msgs, and a user signing in after the app's start (whose AppInitService started ChatManager). */
    static StandInServer signIn(long user, String msgs) throws Exception {
        StandInServer server = StartRunner.standIn("/im/sync_msgs", "{\"ret\":1,\"data\":{\"ent\":{\"msgs\":" + msgs + "}}}");
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, user, "", "token");
        return server;
    }

    /**
     * ChatManager lives on through the tests of this class (a sign-in syncs twice): a test ends once the
     * app has handled its last sync, so no answer is dropped with this test's main looper, leaving the
     * next test's sync waiting behind it.
     */
    @After
    public void lastSyncHandled() throws Exception {
        Field requester = ChatManager.class.getDeclaredField("mRequester");
        Field task = ChatMessageRequester.class.getDeclaredField("mRequestTask");
        requester.setAccessible(true);
        task.setAccessible(true);
        Object syncing = requester.get(ChatManager.instance());
        AppUnderTest.await(() -> {
            try {
                return task.get(syncing) == null ? true : null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    static JSONObject conversation(ChatType type, long id) throws Exception {
        ChatInfo info = AppUnderTest.await(() -> ChatManager.instance().findChatInfo(new ChatIdentifier(id, type)));
        return info == null ? null : info.toJson();
    }

    @Test
    public void peersMessageFromTheServerOpensAnUnreadConversation() throws Exception {
        try (StandInServer server = signIn(1001, "[{\"msgid\":11,\"ctype\":1,\"mtype\":1,\"ct\":100,\"uid\":7,\"peerid\":7,\"content\":\"hi\"}]")) {
            JSONObject info = conversation(ChatType.kSingleChat, 7);

            assertEquals(1, info.getInt("unread"));
            assertEquals("hi", info.getJSONObject("last").getString("content"));
        }
    }

    @Test
    public void ownMessageIsReadAndFollowedMomentsAreDroppedWithMomentsOff() throws Exception {
        // the sync hands messages on last first, so the moments push is handled before the chat message
        try (StandInServer server = signIn(1002, "[{\"msgid\":13,\"ctype\":1,\"mtype\":1,\"uid\":1002,\"peerid\":8,\"content\":\"mine\"},"
                + "{\"msgid\":12,\"ctype\":10001,\"mtype\":109,\"dialogid\":5,\"alert\":\"new post\"}]")) {
            assertEquals(0, conversation(ChatType.kSingleChat, 8).getInt("unread"));
            assertFalse(PreferenceUtils.getBoolean("has_concerned_moments", false));
        }
    }

    @Test
    public void followNoticeIsShownAsANotificationOpeningTheMainScreen() throws Exception {
        try (StandInServer server = signIn(1003, "[{\"msgid\":14,\"ctype\":10001,\"mtype\":101,\"alert\":\"Ann follows you\"}]")) {
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = AppUnderTest.await(() -> shadowOf(manager).getNotification(-10002));

            assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void userSigningInAfterStartUpGetsTheirMessages() throws Exception {
        try (StandInServer server = signIn(1004, "[]")) {
            server.answer("/im/sync_msgs", r -> "{\"ret\":1,\"data\":{\"ent\":{\"msgs\":" + (AccountImpl.instance().getUserId() != 1005 ? "[]"
                    : "[{\"msgid\":15,\"ctype\":1,\"mtype\":1,\"uid\":6,\"peerid\":6,\"content\":\"yo\"}]") + "}}}");
            // user 1004's sync is answered before 1005 signs in
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/im/sync_msgs")) ? true : null);
            // the login signs in through AccountImpl.instance(); AppInitService's listener reloads ChatManager
            AccountImpl.instance().setAccountData(false, 1005, "", "token");

            assertEquals(1, conversation(ChatType.kSingleChat, 6).getInt("unread"));
        }
    }

    @Test
    public void historyPageWithoutUsersIsShownInTheChat() throws Exception {
        try (StandInServer server = signIn(1006, "[]")) {
            server.answer("/im/history/msgs", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":"
                    + "[{\"msgid\":16,\"ctype\":1,\"mtype\":1,\"ct\":100,\"uid\":4,\"peerid\":4,\"content\":\"old\"}]}}}");
            Chat chat = ChatManager.instance().getChatWithMember(new MemberInfo().parse(new JSONObject("{\"id\":4}")));

            chat.loadMore();
            assertEquals("old", AppUnderTest.await(() -> chat.getMMessages().isEmpty() ? null : chat.getMMessages().get(0)).content());
        }
    }
}
