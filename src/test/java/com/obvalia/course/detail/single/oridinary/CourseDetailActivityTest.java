package com.obvalia.course.detail.single.oridinary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.detail.multi.official.OfficialClassDetailActivity;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Course detail: each course type opens its own screen; the 1v1 screen shows the course and teacher the server sends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDetailActivityTest {

    @Test
    public void oneToOneDetailShowsCourseAndTeacherAndOfficialClassesOpenTheirScreen() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,"
                + "\"title\":\"Story Time\"},\"status\":0},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}],\"userscore\":[]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(41, CourseType.kOfficialClass), Channel.kUnKnown, false);
            assertEquals(OfficialClassDetailActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());

            CourseDetailActivity.open(caller, new Course(41, CourseType.kOrdinary), Channel.kUnKnown, false);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Ms Lee") ? true : null);

            String shown = StartRunner.texts(detail.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Story Time"));
            assertTrue(shown, shown.contains("Ms Lee"));
            // Not bought: no "buy again" (the header's, which the code shows once bought, nor the screen's, which nothing serves).
            assertFalse(shown, shown.contains("buy again"));
            assertEquals(41, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/detail")).getLong("kid"));
            // a course with no photos hides its picture row, count and thumbnails with it
            AppUnderTest.png(detail.getWindow().getDecorView(), "course-detail");
            assertFalse(detail.findViewById(CourseResourceIds.tvPictureCount).isShown());
        }
    }

    @Test
    public void officialClassNotBoughtOffersBuyingNotReserving() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,"
                + "\"title\":\"Story Time\"}},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(41, CourseType.kOfficialClass), Channel.kUnKnown, false);
            OfficialClassDetailActivity detail = Robolectric.buildActivity(OfficialClassDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Story Time") ? true : null);
            AppUnderTest.png(detail.findViewById(CourseResourceIds.vgGroupBuy), "official-class-buy");

            assertTrue(detail.findViewById(CourseResourceIds.vgDirectBuy).isShown());
            assertFalse(detail.findViewById(CourseResourceIds.tvSchedule).isShown());
            assertFalse(StartRunner.texts(detail.getWindow().getDecorView()).contains("buy again"));
        }
    }
}
