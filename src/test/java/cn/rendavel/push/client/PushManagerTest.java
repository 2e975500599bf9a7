package cn.rendavel.push.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import classroomtest.AppUnderTest;

import cn.jalsalix.Push;
import cn.rendavel.push.interfaces.PushCommand;
import cn.rendavel.push.service.PushService;

import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;

import devserver.StandInServer;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.push.LoopbackPushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushManagerTest {

    @Test
    public void startBindsAndStartsThePushServiceAndStopRemembersItIsOff() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppDirManager.instance().init(app);
        SharedPreferences sp = app.getSharedPreferences(PushManager.SP_FILE, Context.MODE_PRIVATE);
        sp.edit().putBoolean(PushManager.SP_KEY_STATUS, false).commit();
        try (StandInServer server = new StandInServer().start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            TKLogReporter.preInit(app, server.url());
            PushManager.init(app, app.getPackageName(), "1.0", server.url() + "/route/route", server.url() + "/route/installid");
            ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, PushService.class), service.get().onBind(null));

            PushManager.INSTANCE.start();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PushManager.INSTANCE.hasStarted());
            assertTrue(sp.getBoolean(PushManager.SP_KEY_STATUS, false));

            assertTrue(PushManager.INSTANCE.stop());
            assertFalse(PushManager.INSTANCE.hasStarted());
            assertFalse(sp.getBoolean(PushManager.SP_KEY_STATUS, true));
            service.destroy();
        }
    }

    /** A network change that leaves the push socket's address behind closes it, so push connects anew. */
    @Test
    public void aNetworkChangeThatDropsTheSocketsAddressBreaksTheConnection() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(app);
        AppDirManager.instance().init(app);
        app.getSharedPreferences(PushManager.SP_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(PushManager.SP_KEY_STATUS, false).commit();
        try (StandInServer server = new StandInServer().start(java.net.URI.create(System.getProperty("devserver.url")).getPort());
             LoopbackPushServer push = new LoopbackPushServer()) {
            server.answer("/route/installid/:" + app.getPackageName(), "{\"installid\":\"install-1\"}");
            server.answer("/route/route", "{\"heart\":\"30\",\"ip\":\"push.example\",\"port\":\"" + push.port() + "\",\"connect\":\"bare\"}");
            TKLogReporter.preInit(app, server.url());
            HttpEngine.getHttpEngine(app).setBaseUrl(server.url());
            PushManager.init(app, app.getPackageName(), "1.0", server.url() + "/route/route", server.url() + "/route/installid");
            List<Intent> broken = new CopyOnWriteArrayList<>();
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broken.add(intent);
                }
            }, new IntentFilter(PushManager.getActionBroken()));
            ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
            PushCommand command = (PushCommand) service.get().onBind(null);
            command.start();
            Push.Talk syn = null;
            for (long end = System.currentTimeMillis() + 60000; syn == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                syn = push.await(Push.Talk.ProType.SYN, 50);
            }
            assertNotNull(syn);
            assertTrue(broken.isEmpty());

            // The device is now on Wi-Fi with another address than the socket's loopback one.
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setInetAddress(InetAddress.getByName("10.1.2.3"));
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

            assertNotNull(AppUnderTest.await(() -> broken.isEmpty() ? null : true));
            command.stop();
            service.destroy();
        }
    }

    /** The app's start turns push on; switched on again after a stop, it is stored on, so the next launch starts it. */
    @Test
    @Config(application = com.rendavel.syvetor.app.AppContext.class)
    public void startAfterStopStoresThatPushIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences(PushManager.SP_FILE, Context.MODE_PRIVATE);
        try (StandInServer server = StartRunner.standIn()) {
            ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, PushService.class), service.get().onBind(null));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PushManager.INSTANCE.hasStarted());
            assertTrue(PushManager.INSTANCE.stop());

            assertTrue(PushManager.INSTANCE.start());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PushManager.INSTANCE.hasStarted());
            assertTrue(sp.getBoolean(PushManager.SP_KEY_STATUS, false));
            service.destroy();
        }
    }
}
