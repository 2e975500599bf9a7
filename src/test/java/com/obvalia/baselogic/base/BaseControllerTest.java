package com.obvalia.baselogic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import com.obvalia.baselogic.constants.AppPreferences;
import com.obvalia.baselogic.serverconfig.OnlineConfig;

import devserver.StandInServer;
import start.StartRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start-up builds BaseController, which after consent fetches the online config and hands it on. */
@RunWith(RobolectricTestRunner.class)
public class BaseControllerTest {

    private static String config(int version, int shareTime) {
        return "{\"ret\":1,\"data\":{\"version\":" + version + ",\"config\":{\"share_time\":" + shareTime + ",\"live_reward\":[1,5]}}}";
    }

    @Test
    public void startUpFetchesTheOnlineConfigAndHandsItToItsReaders() throws Exception {
        int[] version = {3};
        int[] updates = {0};
        try (StandInServer server = StartRunner.standIn().answer("/appconfig/get", r -> config(version[0], version[0] + 2))) {
            StartRunner.consent();
            OnlineConfig config = OnlineConfig.getInstance();
            config.registerOnlineConfigUpdateListener(() -> updates[0]++);
            AppUnderTest.await(() -> config.getInt("share_time") == 5 ? true : null);

            assertEquals("palfih-cn", BaseController.controller().getRegion());
            assertEquals(50, BaseController.controller().getPaySrc());
            assertEquals(6000L, AppPreferences.INSTANCE.getShareUseTime());
            assertEquals(List.of(1, 5), config.getRewardAmounts());
            assertTrue(AppUnderTest.body(server, "/appconfig/get").contains("\"version\":0"));
            assertTrue(new java.io.File(com.velraria.utils.AppDirManager.instance().dataDir() + "junior/OnlineConfig.dat").length() > 0);

            updates[0] = 0;
            // The same version again changes nothing; any other version, lower too, is applied.
            config.update();
            AppUnderTest.await(() -> server.requests().stream().filter(r -> r.getPath().contains("/appconfig/get")).count() > 1 ? true : null);
            version[0] = 2;
            // update() is dropped while the previous request is still in flight, so it is asked again until applied
            AppUnderTest.await(() -> { config.update(); return config.getInt("share_time") == 4 ? true : null; });
            assertEquals(4, config.getInt("share_time"));
            assertEquals(1, updates[0]);
        }
    }
}
