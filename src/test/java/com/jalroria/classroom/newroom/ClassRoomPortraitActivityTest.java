package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import com.jalroria.classroom.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** Web 1v1 classroom: the offline page opens with the room and lesson of the entry; the page's warning alert. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomPortraitActivityTest {

    @Test
    public void classPageOpensWithTheRoomAndLesson() throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomPortraitActivity.class)
                .putExtra("project_name", "class").putExtra("project_path", "/ops/class/3/rtc/class/index.html")
                .putExtra("roomId", 41L).putExtra("lessonId", 31L).putExtra("classroomVersion", 2);
        ClassRoomPortraitActivity activity = Robolectric.buildActivity(ClassRoomPortraitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String url = AppUnderTest.await(() -> activity.mWebView.getUrl());
        assertTrue(url.startsWith("file:///ops/class/3/rtc/class/index.html?roomid=41&lessonid=31&"));
    }

    /** The page's warning alert with ten warnings: its button stays in the window, and a finger's tap on it closes the alert and tells the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void warningAlertOfTenRowsKeepsItsButtonForAFingersTap() throws Exception {
        ClassPage page = new ClassPage();
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"title\":\"Warning ").append(i).append("\",\"desc\":\"Check your camera\"}");
        }
        page.send("1", "classroom", "warningalert", "{\"contents\":[" + rows + "],\"btn\":\"I see\",\"showtime\":0}");
        Dialog alert = AppUnderTest.await(ShadowDialog::getLatestDialog);
        View window = alert.getWindow().getDecorView();
        AppUnderTest.png(window, "classroom-warning-list");
        Rect button = AppUnderTest.inWindow(alert.findViewById(ViewIds.tvButton));
        assertTrue(button.toString(), button.height() > 0 && button.bottom <= window.getHeight());
        AppUnderTest.tap(alert.findViewById(ViewIds.tvButton));
        String answer = page.answer("1");
        assertTrue(answer, answer.contains("\"isManualClose\":true"));
        assertFalse(alert.isShowing());
    }

    /** The page turns the camera off before it has joined the room: the call is answered and the room stays. */
    @Test
    public void cameraOffBeforeTheRoomIsJoinedIsAnswered() throws Exception {
        ClassPage page = new ClassPage();
        String answer = page.call("1", "classroom", "onOffCamera", "{\"isOn\":\"0\"}");
        assertTrue(answer, answer.contains("\"callId\":\"1\""));
        assertFalse(page.activity.isFinishing());
    }
}
