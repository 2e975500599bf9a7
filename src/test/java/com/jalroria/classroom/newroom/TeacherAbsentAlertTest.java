package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cydevex.web.JsCallDispatcher;
import cn.cydevex.web.WebBridgeImpl;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.ViewIds;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.web.RendaVelWebView;
import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.rtc.rtc.RtcVideoUtils;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The 1v1 web room entered from Home: the page's two-button teacher-absent alert, whose second button agrees to the recording; a finger on a pupil's tile's magnifier
 *  opens the level picker, and on a listed device on the own tile's rotate button turns the camera; names and tips read whole beside the rotate button and spinner, and the page's cartoon shows on a tile. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAbsentAlertTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondButtonOfTheAbsentAlertAgreesToTheRecordingAndATilesControlsTakeAFinger() throws Exception {
        long stamp = System.currentTimeMillis() / 1000 + 60;
        try (StandInServer server = StartRunner.standIn(
                "/reserve/my", "{\"ret\":1,\"data\":{\"ext\":{\"curriculums\":[{\"kid\":746291202965762,\"name\":\"Phonics\"}],\"users\":[{\"uid\":501,\"name\":\"Ms Lin\"}]},"
                        + "\"ent\":{\"classroominfos\":[{\"lessonid\":9001,\"title\":\"Phonics\",\"stamp\":" + stamp + ",\"kid\":746291202965762,\"teaid\":501}]}}}",
                "/ugc/curriculum/multiroom/lesson/basecheck", "{\"ret\":1,\"data\":{\"ent\":{\"rtcver\":2,\"ctype\":0,\"roomid\":20,\"kid\":5,\"status\":0}}}",
                "/teacherapi/feedback/applyabsentrecording/confirm", "{\"ret\":1,\"data\":{}}",
                "/appconfig/get", "{\"ret\":1,\"data\":{\"version\":7,\"config\":{\"junior_classroom_needrotate_device\":\"" + Build.MODEL + "\"}}}")) {
            StartRunner.consent();
            // the start asks for the online config (asked again while an earlier ask is in flight)
            AppUnderTest.await(() -> { OnlineConfig.getInstance().update(); return OnlineConfig.getInstance().getString("junior_classroom_needrotate_device").isEmpty() ? null : true; });
            Application app = RuntimeEnvironment.getApplication();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            AppUnderTest.offlinePackage(app, "class", "rtc/class/index.html");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            AppUnderTest.await(() -> "进入课堂".contentEquals(home.<TextView>findViewById(R.id.btn_go_to_class).getText()) ? true : null);
            home.findViewById(R.id.ll_go_to_class).performClick();
            Intent enter = AppUnderTest.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next == null || next.getComponent().getClassName().contains("ClassRoom") ? next : null;
            });
            @SuppressWarnings("unchecked")
            Activity room = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(enter.getComponent().getClassName()), enter).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            JsCallDispatcher bridge = ((WebBridgeImpl) room.<RendaVelWebView>findViewById(ViewIds.webview).getWebBridge()).javascriptInterfaceImpl;
            bridge.call(
                    "{\"callId\":\"1\",\"module\":\"classroom\",\"method\":\"absentalert\",\"param\":{\"title\":\"Teacher absent\","
                            + "\"isKidsAbsent\":true,\"btns\":[{\"title\":\"Wait\",\"route\":\"\"},{\"title\":\"Record it\",\"route\":\"\"}]}}");
            Dialog alert = AppUnderTest.await(ShadowDialog::getLatestDialog);
            TextView second = alert.findViewById(R.id.tvDialogueButtonNormal);
            assertEquals("Record it", second.getText().toString());
            second.performClick();
            String confirmed = AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("applyabsentrecording/confirm"))
                    ? AppUnderTest.body(server, "applyabsentrecording/confirm") : null);
            assertTrue(confirmed, confirmed.contains("\"lessonid\":9001"));

            // A pupil's tile and the user's own as the page lays them out (120x90): a finger on the pupil's magnifier opens the pupil's level picker.
            bridge.call("{\"callId\":\"2\",\"module\":\"classroom\",\"method\":\"setInitViewInfo\",\"param\":{\"userView\":["
                    + "{\"user\":{\"id\":7,\"name\":\"Tom\"},\"location\":{\"left\":0,\"top\":0,\"width\":120,\"height\":90},\"showName\":true,\"nickName\":\"Tom\"},"
                    + "{\"user\":{\"id\":1001},\"location\":{\"left\":0,\"top\":100,\"width\":120,\"height\":90},\"showName\":true,\"nickName\":\"Lily Chen\"}]}}");
            bridge.call("{\"callId\":\"3\",\"module\":\"classroom\",\"method\":\"setLessonInfo\",\"param\":{\"userlevel\":2}}");
            ViewGroup roomRoot = room.findViewById(ViewIds.rootView);
            ClassRoomUserView2 tile = tile(roomRoot, 7);
            AppUnderTest.png(tile, "class-user-tile-magnifier");
            AppUnderTest.tap(tile.findViewById(ViewIds.viewChangeLevelMagnify));
            Dialog levels = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != alert ? ShadowDialog.getLatestDialog() : null);
            assertEquals("Tom", levels.<TextView>findViewById(ViewIds.text_name).getText().toString());

            // The page says Tom is away while his video still loads: the spinner lies clear of the tip.
            bridge.call("{\"callId\":\"5\",\"module\":\"classroom\",\"method\":\"setVideoInfo\",\"param\":{\"uid\":7,\"online\":true,\"videoStatus\":1,\"tip\":\"Tom is away\"}}");
            View tip = tile.findViewById(ViewIds.tvCenterTip), spinner = tile.findViewById(ViewIds.imvLoading);
            assertNotNull(AppUnderTest.await(() -> tip.isShown() && spinner.isShown() ? true : null));
            AppUnderTest.png(tile, "class-user-tile-tip");
            assertTrue(apart(tip, spinner));
            // The page sets Tom's cartoon: it shows on his tile.
            AppUnderTest.servePicture(server, "/cartoon.png", 40, 40);
            bridge.call("{\"callId\":\"6\",\"module\":\"classroom\",\"method\":\"setCartoon\",\"param\":{\"uid\":7,\"url\":\""
                    + System.getProperty("devserver.url") + "/cartoon.png\",\"scale\":0.5}}");
            View cartoon = tile.findViewById(ViewIds.cartoon);
            assertNotNull(AppUnderTest.await(() -> cartoon.isShown() && cartoon.getWidth() > 0 ? true : null));
            AppUnderTest.png(tile, "class-user-tile-cartoon");

            // This device is listed as one whose camera the student turns: once the room is joined, a finger on the own tile's rotate button turns it.
            bridge.call("{\"callId\":\"4\",\"module\":\"classroom\",\"method\":\"joinRoom\",\"param\":{\"key\":\"k1\",\"roomid\":20,\"vendor\":2,\"kid\":5}}");
            ClassRoomUserView2 own = tile(roomRoot, 1001);
            View rotate = AppUnderTest.await(() -> own.findViewById(ViewIds.ivRotateCamera).isShown() ? own.findViewById(ViewIds.ivRotateCamera) : null);
            AppUnderTest.png(own, "class-user-tile-rotate");
            assertTrue(apart(own.findViewById(ViewIds.tvUserName), rotate));
            // the first tap sets the camera upright (no turn was chosen), the second turns it a quarter
            AppUnderTest.tap(rotate);
            AppUnderTest.tap(rotate);
            assertEquals(90, RtcVideoUtils.getVideoRotation(2, room.getWindowManager().getDefaultDisplay().getRotation()));
        }
    }

    /** Whether the two views' rects in the window don't overlap. */
    private static boolean apart(View a, View b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        return !new Rect(at[0], at[1], at[0] + a.getWidth(), at[1] + a.getHeight()).intersect(bt[0], bt[1], bt[0] + b.getWidth(), bt[1] + b.getHeight());
    }

    /** The room's tile of that user, once the page has made it. */
    private static ClassRoomUserView2 tile(ViewGroup room, long uid) throws InterruptedException {
        return AppUnderTest.await(() -> {
            for (int i = 0; i < room.getChildCount(); i++) {
                View child = room.getChildAt(i);
                if (child instanceof ClassRoomUserView2 && ((ClassRoomUserView2) child).getUserInfo().id() == uid) {
                    return (ClassRoomUserView2) child;
                }
            }
            return null;
        });
    }
}
