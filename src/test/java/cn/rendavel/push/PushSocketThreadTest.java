package cn.rendavel.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import classroomtest.AppUnderTest;

import cn.jalsalix.Push;
import cn.rendavel.push.client.PushManager;

import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkAsyncTask;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.RouteInfo;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.push.LoopbackPushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushSocketThreadTest {

    @Test
    public void socketHandshakesAcksAPushedMessageAndBroadcastsItOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(app);
        AppDirManager.instance().init(app);
        app.getSharedPreferences(PushManager.SP_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(PushManager.SP_KEY_STATUS, false).commit();
        try (StandInServer http = new StandInServer().start(java.net.URI.create(System.getProperty("devserver.url")).getPort()); LoopbackPushServer push = new LoopbackPushServer()) {
            http.answer("/route/installid/:" + app.getPackageName(), "{\"installid\":\"install-1\"}");
            TKLogReporter.preInit(app, http.url());
            HttpEngine.getHttpEngine(app).setBaseUrl(http.url());
            PushManager.init(app, app.getPackageName(), "1.0", http.url() + "/route/route", http.url() + "/route/installid");
            List<byte[]> pushed = new ArrayList<>();
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    pushed.add(intent.getByteArrayExtra("data"));
                }
            }, new IntentFilter(PushManager.getActionPush()));

            PushSocketThread thread = new PushSocketThread(app);
            thread.mRoute = new RouteInfo("{\"heart\":\"30\",\"ip\":\"push.example\",\"port\":\"" + push.port() + "\",\"connect\":\"bare\"}");
            thread.startPush();
            NetworkAsyncTask.getExecuterService().execute(thread);
            Push.Talk syn = null;
            for (long end = System.currentTimeMillis() + 30000; syn == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                syn = push.await(Push.Talk.ProType.SYN, 50);
            }
            assertNotNull(syn);
            assertEquals("install-1", syn.getInstallid());

            push.push(7, 2, "hello".getBytes());
            push.push(7, 2, "hello".getBytes());
            assertEquals(7, push.await(Push.Talk.ProType.ACK, 30000).getAckmsgid());
            // The message is broadcast after its ACK, from the socket thread.
            AppUnderTest.await(() -> pushed.isEmpty() ? null : true);
            // Then a window for a wrong second broadcast of the redelivered message.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pushed.size());
            assertArrayEquals("hello".getBytes(), pushed.get(0));
            thread.close();
        }
    }

    @Test
    public void withNoInstallIdTheThreadWaitsBeforeAskingAgain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(app);
        AppDirManager.instance().init(app);
        try (StandInServer http = new StandInServer().start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            TKLogReporter.preInit(app, http.url());
            HttpEngine.getHttpEngine(app).setBaseUrl(http.url());
            PushManager.init(app, app.getPackageName(), "1.0", http.url() + "/route/route", http.url() + "/route/installid");
            PushSocketThread thread = new PushSocketThread(app);
            thread.startPush();
            NetworkAsyncTask.getExecuterService().execute(thread);
            // The stand-in has no id to give (404): the next request waits out the first backoff (2 s).
            AppUnderTest.await(() -> installIdRequests(http) > 0 ? true : null);
            Thread.sleep(1000);
            assertTrue(installIdRequests(http) <= 2);
            thread.close();
        }
    }

    private static long installIdRequests(StandInServer http) {
        return http.requests().stream().filter(r -> r.getPath().startsWith("/route/installid")).count();
    }
}
