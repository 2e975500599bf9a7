package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.cydevex.web.WebBridgeImpl;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.ViewIds;
import com.obvalia.account.AccountImpl;
import com.obvalia.web.RendaVelWebView;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 1v1 web room entered from Home: the page's two-button teacher-absent alert, whose second button agrees to the recording. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAbsentAlertTest {

    @Test
    public void secondButtonOfTheAbsentAlertAgreesToTheRecording() throws Exception {
        long stamp = System.currentTimeMillis() / 1000 + 60;
        try (StandInServer server = StartRunner.standIn(
                "/reserve/my", "{\"ret\":1,\"data\":{\"ext\":{\"curriculums\":[{\"kid\":746291202965762,\"name\":\"Phonics\"}],\"users\":[{\"uid\":501,\"name\":\"Ms Lin\"}]},"
                        + "\"ent\":{\"classroominfos\":[{\"lessonid\":9001,\"title\":\"Phonics\",\"stamp\":" + stamp + ",\"kid\":746291202965762,\"teaid\":501}]}}}",
                "/ugc/curriculum/multiroom/lesson/basecheck", "{\"ret\":1,\"data\":{\"ent\":{\"rtcver\":2,\"ctype\":0,\"roomid\":20,\"kid\":5,\"status\":0}}}",
                "/teacherapi/feedback/applyabsentrecording/confirm", "{\"ret\":1,\"data\":{}}")) {
            StartRunner.consent();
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

            ((WebBridgeImpl) room.<RendaVelWebView>findViewById(ViewIds.webview).getWebBridge()).javascriptInterfaceImpl.call(
                    "{\"callId\":\"1\",\"module\":\"classroom\",\"method\":\"absentalert\",\"param\":{\"title\":\"Teacher absent\","
                            + "\"isKidsAbsent\":true,\"btns\":[{\"title\":\"Wait\",\"route\":\"\"},{\"title\":\"Record it\",\"route\":\"\"}]}}");
            Dialog alert = AppUnderTest.await(ShadowDialog::getLatestDialog);
            TextView second = alert.findViewById(R.id.tvDialogueButtonNormal);
            assertEquals("Record it", second.getText().toString());
            second.performClick();
            String confirmed = AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("applyabsentrecording/confirm"))
                    ? AppUnderTest.body(server, "applyabsentrecording/confirm") : null);
            assertTrue(confirmed, confirmed.contains("\"lessonid\":9001"));
        }
    }
}
