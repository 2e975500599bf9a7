package com.obvalia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import classroomtest.AppUnderTest;

import com.obvalia.course.base.Course;
import com.obvalia.talk.baseservice.course.CourseType;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A teacher's course and its students: the buyers are listed by name with minutes bought, class courses with lesson counts. */
@RunWith(RobolectricTestRunner.class)
public class CourseStudentActivityTest {

    @Test
    public void buyersOfTheCourseAreListedWithTheirPurchase() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/buyone", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":7001,\"name\":\"Mia\"},"
                + "{\"id\":7002,\"name\":\"Leo\"}]},\"ent\":{\"more\":0,\"items\":[{\"sid\":9,\"buyer\":7001,\"duration\":600,\"left\":180},"
                + "{\"sid\":10,\"buyer\":7002,\"ctype\":5,\"sectioncn\":3,\"leftsectioncn\":1}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseStudentActivity.open(caller, new Course(88, CourseType.kOrdinary));
            CourseStudentActivity students = Robolectric.buildActivity(CourseStudentActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(students.getWindow().getDecorView()).contains("Leo") ? true : null);

            String shown = StartRunner.texts(students.getWindow().getDecorView());
            for (String text : new String[]{"Mia", "Buy course buy total: 10", "Buy course completed: 7", "Leo",
                    students.getString(R.string.class_course_lesson_counts, 3), students.getString(R.string.class_course_lesson_completeds, 2)}) {
                assertTrue(shown, shown.contains(text));
            }
            assertEquals(88, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/buyone")).getLong("kid"));
        }
    }
}
