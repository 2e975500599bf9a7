package com.rendavel.tecnentaidialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;

import devserver.StandInServer;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.StartRunner;

/** AI voice conversation: the route opens the screen, which fetches the RTC app id and starts the lesson's conversation. */
@RunWith(RobolectricTestRunner.class)
public class TencentAiActivityTest {

    @Test
    public void aiDialogRouteStartsTheConversationForTheLesson() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/aichat/ai/conversation/appid/get", "{\"ret\":1,\"data\":{\"ent\":{\"rtc_app_id\":\"1400\"}}}")
                .answer("/aichat/ai/conversation/start", "{\"ret\":1,\"data\":{\"ent\":{\"user_id\":\"u1\",\"task_id\":\"t1\",\"room_id_str\":\"r1\",\"user_sig\":\"s\"}}}")
                .start(HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ARouter.getInstance().build("/ai/dialog/activity").withLong("kid", 7).withLong("lessonid", 8).withLong("secid", 9).navigation(host);
            Intent started = AppUnderTest.nextStarted(host);
            // The teacher's endless animations ask for a frame whenever one is drawn; frames wait for the clock here.
            ShadowChoreographer.setPaused(true);
            TencentAiActivity ai = Robolectric.buildActivity(TencentAiActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // Compose runs its effects on frames, so the clock moves on while waiting.
            assertNotNull(AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return server.requests().stream().anyMatch(r -> r.getPath().contains("/conversation/start")) ? true : null;
            }));
            assertTrue(AppUnderTest.body(server, "/appid/get").contains("\"kid\":7"));
            String start = AppUnderTest.body(server, "/conversation/start");
            assertTrue(start, start.contains("\"conversation_id\":\"8\"") && start.contains("\"secid\":\"9\"") && start.contains("\"sdk_app_id\":\"1400\""));
        }
    }
}
