package com.rendavel.onlineclass.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.newroom.ClassRoomHomeworkActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Classroom router: a homework class opens its screen on the unpacked offline web package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassroomRouter2Test {

    @Test
    public void homeworkClassOpensOnTheUnpackedPackage() throws Exception {
        Application app = AppUnderTest.start(System.getProperty("devserver.url"));
        File page = AppUnderTest.offlinePackage(app, "classroom_review", "index.html");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ClassroomRouter2.getInstance().setLessonId(31L).setHomeworkId(51L).openClassRoom(activity, ClassroomUrls.CLASS_TYPE_HOMEWORK);
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ClassRoomHomeworkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page.getAbsolutePath(), started.getStringExtra("project_path"));
        assertEquals(31L, started.getLongExtra("lessonId", 0));
        assertEquals(51L, started.getLongExtra("homeworkId", 0));
    }
}
