package cn.cydevex.gray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.baselogic.base.BaseController;
import com.rendavel.syvetor.app.AppContext;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartRunner;

/** E1: the start-up route (AppInitService) loads the gray switches from the server; callers read them through GrayValues. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrayConfigTest {

    private static StandInServer start(String features) throws Exception {
        StandInServer server = StartRunner.standIn("/appconfig/feature_check/list", "{\"ret\":1,\"data\":{\"ent\":{\"featurelist\":" + features + "}}}");
        new BaseController(AppUnderTest.start(System.getProperty("devserver.url")), null, new AppContext.AppRouteConfig(), null);
        JsonMap params = new JsonMap();
        params.set("method", "init");
        PageRouter.INSTANCE.openUrl(null, "/app_common/application/init", params);
        return server;
    }

    @Test
    public void switchesFromTheServerReachTheirCallers() throws Exception {
        try (StandInServer server = start("[{\"featurename\":\"support_wechat\",\"status\":1},{\"featurename\":\"open_select_time_buttons_all\",\"status\":0}]")) {
            assertTrue(AppUnderTest.await(() -> GrayValues.getValue("support_wechat") ? true : null));
            assertFalse(GrayValues.getValue("open_select_time_buttons_all", true));
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/appconfig/feature_check/list"));
            assertEquals("com.rendavel.syvetor_android", sent.getString("product"));
        }
    }

    @Test
    public void askingBeforeTheSwitchesArriveIsAnsweredLaterAndAMissingSwitchGivesTheDefault() throws Exception {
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
        try (StandInServer server = start("[{\"featurename\":\"monitor_memory_leak\",\"status\":1}]")) {
            AppUnderTest.await(() -> told.size() > 1 ? true : null);

            assertEquals(List.of("none yet", "later true"), told);
            assertTrue(GrayValues.getValue("camera_only", true));
            assertFalse(GrayValues.getValue("camera_only"));
        }
    }
}
