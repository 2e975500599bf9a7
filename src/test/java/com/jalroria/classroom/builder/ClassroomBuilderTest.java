package com.jalroria.classroom.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.old.ClassRoomActivity;
import com.jalroria.classroom.old.model.Lesson;
import com.obvalia.talk.baseservice.course.CourseType;

import devserver.StandInServer;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Lesson entry: an ordinary class's lesson detail is fetched and the old classroom opens with that lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassroomBuilderTest {

    @Test
    public void ordinaryClassOpensTheOldClassroomWithTheFetchedLesson() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/ugc/curriculum/class/lesson/detail",
                        "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"title\":\"Colours\"}},\"ext\":{}}}")
                .start(url.port())) {
            AppUnderTest.start(url.toString());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            new ClassroomBuilder(activity, new ClassroomOption(7L, CourseType.kOrdinaryClass)).build();
            Intent started = AppUnderTest.nextStarted(activity);

            assertEquals(ClassRoomActivity.class.getName(), started.getComponent().getClassName());
            Lesson lesson = (Lesson) started.getSerializableExtra("ExtraKeyLesson");
            assertEquals(41L, lesson.getRoomId());
            assertEquals("Colours", lesson.getTitle());
            assertTrue(AppUnderTest.body(server, "/class/lesson/detail").contains("\"classid\":7"));
        }
    }
}
