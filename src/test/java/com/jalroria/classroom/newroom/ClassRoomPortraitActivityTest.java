package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import classroomtest.AppUnderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** Web 1v1 classroom: the offline page opens with the room and lesson of the entry. */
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
}
