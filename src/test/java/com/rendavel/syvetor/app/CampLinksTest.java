package com.rendavel.syvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.rendavel.web.WebBridge;
import cn.rendavel.webview.WebViewParam;

import com.obvalia.account.AccountImpl;
import com.obvalia.router.Router;
import com.rendavel.syvetor.classroom.ClassRoomActivity;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.replay.RecordVideoPlayActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;

/** The reading camp's classroom and replay links, opened from Home, open their screens on the camp's classroom package. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampLinksTest {

    private HomeActivity home;

    @Before
    public void signedInAtHomeWithThePackage() throws Exception {
        StartRunner.consent();
        Application app = RuntimeEnvironment.getApplication();
        AppUnderTest.offlinePackage(app, "camp-classroom", "index.html");
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String pageUrl(Intent open) {
        return ((WebViewParam) open.getSerializableExtra(ClassRoomActivity.Companion.getWEBVIEW_PARAM())).getUrl();
    }

    @Test
    public void classroomLinkOpensTheClassroomOnItsRoomWithTheCoursewareVersion() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/room/course_resource/get",
                "{\"ret\":1,\"data\":{\"courseware_info\":{\"content1v1\":{\"extra\":\"{\\\"ver\\\":\\\"7\\\"}\"}}}}")) {
            Router.instance().openUrl(home, "/camp/enter_classroom?lessionid=10&room_id=20&room_name=Phonics");
            Intent open = AppUnderTest.nextStarted(home);

            assertEquals(ClassRoomActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(20L, open.getLongExtra("activity_extra_params_other_key", 0));
            String asked = AppUnderTest.body(server, "/classroom/room/course_resource/get");
            assertTrue(asked, asked.contains("\"roomid\":20"));
            assertTrue(pageUrl(open), pageUrl(open).startsWith("file://") && pageUrl(open).endsWith("camp-classroom/3/index.html?ver=7&lessionid=10&room_id=20"));
            ClassRoomActivity room = Robolectric.buildActivity(ClassRoomActivity.class, open).setup().get();
            assertTrue(AppUnderTest.await(() -> StartRunner.webView(room) != null ? true : null));
            assertFalse(room.isFinishing());
            // The star box shows only for a star.
            assertFalse(room.findViewById(com.rendavel.syvetor.ViewIds.lav_get_star).isShown());
            AppUnderTest.png(room.getWindow().getDecorView(), "camp-classroom");

            // The page shows an image, then moves it: the call is answered and the image takes its new frame.
            WebView page = StartRunner.webView(room);
            WebBridge.JsBridgeInterface bridge = (WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid");
            bridge.call("{\"callId\":\"5\",\"module\":\"classroom\",\"method\":\"showImage\",\"param\":{\"uid\":7,\"rect\":{\"x\":0,\"y\":0,\"width\":40,\"height\":30}}}");
            bridge.call("{\"callId\":\"6\",\"module\":\"classroom\",\"method\":\"changeImageFrame\",\"param\":{\"uid\":7,\"rect\":{\"x\":10,\"y\":20,\"width\":80,\"height\":60}}}");
            String moved = AppUnderTest.await(() -> shadowOf(page).getLastEvaluatedJavascript().contains("\"callId\":\"6\"") ? shadowOf(page).getLastEvaluatedJavascript() : null);
            assertFalse(moved, moved.contains("error"));
            ViewGroup container = room.findViewById(com.rendavel.syvetor.ViewIds.fl_container);
            ViewGroup.MarginLayoutParams frame = (ViewGroup.MarginLayoutParams) container.getChildAt(container.getChildCount() - 1).getLayoutParams();
            assertEquals("10,20,80,60", frame.leftMargin + "," + frame.topMargin + "," + frame.width + "," + frame.height);
        }
    }

    @Test
    public void replayLinkOpensTheRecordedClassAndTakesItsSpinnerDown() throws Exception {
        Router.instance().openUrl(home, "/camp/class_replay?lessionid=10&room_id=20");
        assertTrue(ProgressHUD.isShowing(home));
        Intent open = AppUnderTest.nextStarted(home);

        assertEquals(RecordVideoPlayActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(pageUrl(open), pageUrl(open).endsWith("camp-classroom/3/index.html?ver=ver_version&lessionid=10&room_id=20"));
        assertFalse(ProgressHUD.isShowing(home));
    }

    /** On a device with two networks up, the classroom shows its network-error dialog only once the last of them is lost. */
    @Test
    public void classroomWarnsOfNoNetworkOnlyWhenTheLastOneIsLost() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/room/course_resource/get",
                "{\"ret\":1,\"data\":{\"courseware_info\":{\"content1v1\":{\"extra\":\"{\\\"ver\\\":\\\"7\\\"}\"}}}}")) {
            Router.instance().openUrl(home, "/camp/enter_classroom?lessionid=10&room_id=20&room_name=Phonics");
            Intent open = AppUnderTest.nextStarted(home);
            ClassRoomActivity room = Robolectric.buildActivity(ClassRoomActivity.class, open).setup().get();
            assertTrue(AppUnderTest.await(() -> StartRunner.webView(room) != null ? true : null));
            List<ConnectivityManager.NetworkCallback> callbacks =
                    new ArrayList<>(shadowOf(room.getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
            Network wifi = ShadowNetwork.newInstance(1);
            Network mobile = ShadowNetwork.newInstance(2);
            for (ConnectivityManager.NetworkCallback callback : callbacks) {
                callback.onAvailable(wifi);
                callback.onAvailable(mobile);
            }
            for (ConnectivityManager.NetworkCallback callback : callbacks) {
                callback.onLost(mobile);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(room.getSupportFragmentManager().findFragmentByTag("ClassNetExceptionDialog"));

            for (ConnectivityManager.NetworkCallback callback : callbacks) {
                callback.onLost(wifi);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(room.getSupportFragmentManager().findFragmentByTag("ClassNetExceptionDialog"));
        }
    }
}
