package com.jalroria.classroom.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.jalroria.classroom.playback.PlayBackClassroomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Entry routes: a recorded lesson's playback link goes through the entry service to the playback screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassRoomRoutesTest {

    @Test
    public void playbackRouteOpensThePlaybackScreenForTheRoom() throws Exception {
        AppUnderTest.start(System.getProperty("devserver.url"));
        new ClassRoomRoutes().load();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsonMap params = new JsonMap();
        params.set("classType", 1);
        params.set("roomId", 41L);
        params.set("courseName", "Colours");
        params.set("avatarUrl", "https://example.org/t.png");

        assertTrue(PageRouter.INSTANCE.openUrl(activity, "/classroom/playback", params).getResult());
        Intent started = AppUnderTest.nextStarted(activity);
        assertEquals(PlayBackClassroomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(41L, started.getLongExtra("room_id", 0));
        assertEquals("Colours", started.getStringExtra("course_name"));
        assertEquals("https://example.org/t.png", started.getStringExtra("other_side_avatar"));
    }
}
