package cn.rendavel.push.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import cn.rendavel.push.service.PushService;

import com.app.log.TKLogReporter;
import com.velraria.utils.AppDirManager;

import devserver.StandInServer;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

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
