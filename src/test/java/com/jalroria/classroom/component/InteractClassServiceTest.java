package com.jalroria.classroom.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.jalroria.classroom.newroom.ClassRoomPicBookActivity;

import devserver.StandInServer;

import java.io.File;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picture-book classroom: a scheduled interactive class asks the server for its room and opens the picture-book screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractClassServiceTest {

    @Test
    public void scheduledClassOpensThePictureBookRoomTheServerNames() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/ugc/interactclass/classroomtime/lesson/info",
                        "{\"ret\":1,\"data\":{\"ent\":{\"roomuserstatus\":0,\"classroominfo\":{\"lessonid\":31,\"roomid\":41}}}}")
                .start(url.port())) {
            Application app = AppUnderTest.start(url.toString());
            File page = AppUnderTest.offlinePackage(app, "interactive", "rtc/interactive/index.html");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            JsonMap params = new JsonMap();
            params.set("kid", 7L);
            params.set("stamp", 1700000000L);

            PageRouter.INSTANCE.openUrl(activity, "/classroom/aiclass/direct/enter", params);
            Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(ClassRoomPicBookActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(page.getAbsolutePath(), started.getStringExtra("project_path"));
            assertEquals(31L, started.getLongExtra("lessonId", 0));
            assertEquals(41L, started.getLongExtra("roomId", 0));
            assertEquals(7L, started.getLongExtra("kid", 0));
        }
    }
}
