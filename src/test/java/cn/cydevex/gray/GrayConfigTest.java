package cn.cydevex.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Once the app has started and a user signed in, the gray switches are loaded from the server; callers read them through GrayValues. */
@RunWith(RobolectricTestRunner.class)
public class GrayConfigTest {

    @Test
    public void switchesFromTheServerReachCallersAskingBeforeAndAfterAndAMissingSwitchGivesTheDefault() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        // the switches are answered once a caller has asked for one
        try (StandInServer server = StartRunner.standIn().answer("/appconfig/feature_check/list", request -> {
            try {
                asked.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return "{\"ret\":1,\"data\":{\"ent\":{\"featurelist\":[{\"featurename\":\"support_wechat\",\"status\":1},"
                    + "{\"featurename\":\"open_select_time_buttons_all\",\"status\":0},{\"featurename\":\"monitor_memory_leak\",\"status\":1}]}}}";
        })) {
            StartRunner.signedIn();
            List<String> told = new ArrayList<>();
            GrayValues.getValue("monitor_memory_leak", new GrayValueCallback() {
                public void onSuccess(String key, boolean value) {
                    told.add("now " + value);
                }

                public void onError(String key) {
                    told.add("none yet");
                }

                public void onLaterSuccess(String key, boolean value) {
                    told.add("later " + value);
                }

                public void onLaterError(String key) {
                    told.add("still none");
                }
            });
            asked.countDown();
            AppUnderTest.await(() -> told.size() > 1 ? true : null);

            assertEquals(List.of("none yet", "later true"), told);
            assertTrue(GrayValues.getValue("support_wechat"));
            assertFalse(GrayValues.getValue("open_select_time_buttons_all", true));
            assertTrue(GrayValues.getValue("camera_only", true));
            assertFalse(GrayValues.getValue("camera_only"));
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/appconfig/feature_check/list"));
            assertEquals("com.rendavel.syvetor_android", sent.getString("product"));
        }
    }

    @Test
    public void aFetchWithoutTheFeatureListKeepsTheSwitches() throws Exception {
        AtomicBoolean broken = new AtomicBoolean();
        AtomicInteger brokenAnswers = new AtomicInteger();
        try (StandInServer server = StartRunner.standIn().answer("/appconfig/feature_check/list", request -> {
            if (broken.get()) {
                brokenAnswers.incrementAndGet();
                return "{\"ret\":1,\"data\":{\"ent\":{}}}";
            }
            return "{\"ret\":1,\"data\":{\"ent\":{\"featurelist\":[{\"featurename\":\"support_wechat\",\"status\":1}]}}}";
        })) {
            StartRunner.signedIn();
            assertEquals(Boolean.TRUE, AppUnderTest.await(() -> GrayValues.getValue("support_wechat") ? true : null));

            broken.set(true);
            CountDownLatch updated = new CountDownLatch(1);
            GrayConfigListener listener = () -> {
                if (brokenAnswers.get() > 0) {
                    updated.countDown();
                }
            };
            GrayConfigManager.getInstance().registerUpdateListener(listener);
            GrayConfigManager.getInstance().getGrayConfigNow();
            assertEquals(Boolean.TRUE, AppUnderTest.await(() -> updated.getCount() == 0 ? true : null));
            assertTrue(GrayValues.getValue("support_wechat"));
            java.lang.ref.Reference.reachabilityFence(listener);
        }
    }
}
