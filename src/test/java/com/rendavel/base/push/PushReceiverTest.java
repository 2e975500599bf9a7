package com.rendavel.base.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.push.notify.PushDispatcher;

import classroomtest.AppUnderTest;

import cn.rendavel.push.client.PushManager;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.country.CountryActivity;
import com.rendavel.profile.follow.FollowersActivity;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lifecycle.ActivityStack;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** Pushes from the push service reach the app's receiver, become a notification, and its tap opens the pushed route. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static long aid = 100;

    /**
     * The app registers its activity stack once a process; Robolectric gives each test a new
     * Application in the same process, so the start registers it with this test's one again.
     */
    @Before
    public void stackIsRegisteredByThisTestsStart() throws Exception {
        Field initialized = ActivityStack.class.getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    static void deliver(String action, Intent extras) {
        Intent intent = new Intent(action).putExtras(extras).putExtra("aid", ++aid);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void push(long msgId, String json) {
        deliver(PushManager.getActionPush(), new Intent().putExtra("msg_id", msgId).putExtra("dt", 2)
                .putExtra("data", json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void routedPushShowsANotificationWhoseTapOpensTheRoute() throws Exception {
        try (StandInServer server = new StandInServer().start(URI.create(System.getProperty("devserver.url")).getPort())) {
            StartRunner.consent();
            Application app = RuntimeEnvironment.getApplication();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");

            push(7, "{\"mid\":1001,\"type\":5,\"route\":\"/account/register/phone/countries\",\"aps\":{\"alert\":{\"body\":\"Pick your country\"}}}");
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

            Activity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
            Intent opened = AppUnderTest.await(() -> shadowOf(home).getNextStartedActivity());
            assertEquals(CountryActivity.class.getName(), opened.getComponent().getClassName());

            // A general-router push opens its route over Home too.
            push(10, "{\"mid\":1001,\"type\":30011,\"data\":{\"router\":\"/account/register/phone/countries\"}}");
            assertEquals(CountryActivity.class.getName(), AppUnderTest.await(() -> shadowOf(home).getNextStartedActivity()).getComponent().getClassName());

            // A general-router push opens its route over the screen in front.
            Activity country = Robolectric.buildActivity(CountryActivity.class, opened).setup().get();
            push(9, "{\"mid\":1001,\"type\":30011,\"data\":{\"router\":\"/account/register/phone/countries\"}}");
            assertEquals(CountryActivity.class.getName(), shadowOf(country).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachNotificationTapOpensItsOwnPushsRoute() throws Exception {
        try (StandInServer server = new StandInServer().start(URI.create(System.getProperty("devserver.url")).getPort())) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");

            push(11, "{\"mid\":1001,\"type\":5,\"route\":\"/route/first\",\"aps\":{\"alert\":{\"body\":\"First\"}}}");
            push(12, "{\"mid\":1001,\"type\":6,\"route\":\"/route/second\",\"aps\":{\"alert\":{\"body\":\"Second\"}}}");
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            List<String> routes = new ArrayList<>();
            for (Notification shown : shadowOf(manager).getAllNotifications()) {
                routes.add(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(PushDispatcher.EXTRA_ROUTE));
            }
            routes.sort(null);
            assertEquals(List.of("/route/first", "/route/second"), routes);
        }
    }

    /** A "followed you" push (type 5001): its notification's tap opens Home, which opens the signed-in user's followers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followedYouNotificationTapOpensMyFollowers() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/ugc/live/follower/list",
                "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":7,\"name\":\"Ann\"}]},\"ent\":{\"more\":0,\"items\":[{\"uid\":7}]}}}")) {
            push(13, "{\"mid\":1001,\"type\":5001,\"aps\":{\"alert\":{\"body\":\"Ann followed you\"}}}");
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            shadowOf(manager).getNotification(5001).contentIntent.send();
            StartRunner.open(HomeActivity.class);
            FollowersActivity fans = StartRunner.open(FollowersActivity.class);

            assertEquals(1001, new JSONObject(AppUnderTest.await(() -> server.requests().stream()
                    .filter(r -> r.getPath().contains("/ugc/live/follower/list")).findFirst().map(r -> r.getBody().readUtf8()).orElse(null))).getLong("owner"));
            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(fans.getWindow().getDecorView()).contains("Ann") ? fans : null));
            AppUnderTest.png(fans.getWindow().getDecorView(), "push-followers");
        }
    }

    @Test
    public void clientIdIsBoundToTheSignedInAccount() throws Exception {
        try (StandInServer server = new StandInServer().answer("/push/bind", "{\"ret\":1,\"data\":{}}")
                .start(URI.create(System.getProperty("devserver.url")).getPort())) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");

            deliver(PushManager.getActionClientId(), new Intent().putExtra("client_id", "client-9"));
            JSONObject bind = new JSONObject(AppUnderTest.await(() -> server.requests().stream()
                    .filter(r -> r.getPath().contains("/push/bind")).findFirst().map(r -> r.getBody().readUtf8()).orElse(null)));
            assertEquals("client-9", bind.getString("clientid"));
            assertEquals("token-1001", bind.getString("token"));
            assertTrue(PushReceiver.isPushConnected());

            // A message delivered again under the same id reaches the handlers once.
            List<Integer> received = new ArrayList<>();
            PushDispatcher.registerMessageHandler(this, (type, data) -> received.add(data.getInt("n")));
            push(8, "{\"mid\":1001,\"type\":5,\"data\":{\"n\":1}}");
            push(8, "{\"mid\":1001,\"type\":5,\"data\":{\"n\":1}}");
            // the handler leaves with this test: in the dispatcher's map it would throw on a later test's push without "n"
            PushDispatcher.unRegisterMessageHandler(this);
            assertEquals(List.of(1), received);
        }
    }
}
