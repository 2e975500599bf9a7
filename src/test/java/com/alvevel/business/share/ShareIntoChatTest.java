package com.alvevel.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import app.resources3.ResourceIds;

import classroomtest.AppUnderTest;

import cn.weldalor.im.chat.Chat;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.share.RendaVelShareContent;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** Content shared into a synced conversation is posted to the server as a message of that chat. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoChatTest {

    @Test
    public void sharedCardIsPostedIntoThePickedConversation() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/im/sync_msgs", "{\"ret\":1,\"data\":{\"ent\":{\"msgs\":[{\"msgid\":11,\"ctype\":1,\"mtype\":1,\"ct\":100,\"uid\":7,\"peerid\":7,\"content\":\"hi\"},"
                        + "{\"msgid\":10,\"ctype\":2,\"mtype\":1,\"ct\":90,\"uid\":8,\"dialogid\":30,\"content\":\"hello\"}]},"
                        + "\"ext\":{\"groups\":[{\"info\":{\"dialogid\":30,\"name\":\"Phonics Club\"}}],\"users\":[{\"id\":7,\"name\":\"Ms Lee\"}]}}}",
                "/im/send/msg", "{\"ret\":1,\"data\":{\"msgid\":12,\"ct\":200}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            AppUnderTest.await(() -> ChatManager.instance().getChatInfos().size() < 2 ? null : true);

            // the share panel's in-app item opens the share screen by its route
            ARouter.getInstance().build("/message/activity/rendavel/share")
                    .withSerializable("object", new RendaVelShareContent(ChatMessageType.kShareTeacher, "{\"id\":5}")).navigation();
            Intent started = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            RendaVelShareActivity share = Robolectric.buildActivity(RendaVelShareActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
            // each row shows its chat's name: the peer's, and the synced group's
            assertEquals("Ms Lee\nPhonics Club\n", StartRunner.texts(list));
            list.getChildAt(0).findViewById(ResourceIds.rootView).performClick();

            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/im/send/msg")) ? true : null));
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/im/send/msg"));
            assertEquals(7, sent.getLong("touid"));
            assertEquals(ChatMessageType.kShareTeacher.value(), sent.getInt("mtype"));
            assertEquals("{\"id\":5}", sent.getString("content"));
            // the server's id for the message is taken into the chat
            Chat chat = ChatManager.instance().findChat(ChatManager.instance().getChatInfos().get(0));
            assertNotNull(AppUnderTest.await(() -> chat.itemAt(chat.itemCount() - 1).serverMsgId() == 12 ? true : null));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withNoChatsTheShareScreenSaysSo() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            StartRunner.signedIn();
            // the message sync failed (no answer): no conversations
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/im/sync_msgs")) ? true : null);
            ARouter.getInstance().build("/message/activity/rendavel/share")
                    .withSerializable("object", new RendaVelShareContent(ChatMessageType.kShareTeacher, "{\"id\":5}")).navigation();
            RendaVelShareActivity share = StartRunner.open(RendaVelShareActivity.class);
            AppUnderTest.png(share.getWindow().getDecorView(), "share-no-chats");
            assertEquals(share.getString(com.rendavel.syvetor.R.string.no_data) + "\n", StartRunner.texts(share.getWindow().getDecorView()));
        }
    }
}
