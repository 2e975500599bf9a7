package com.rendavel.rating.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import classroomtest.AppUnderTest;

import com.rendavel.rating.ViewIds;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.rendavel.rating.teacher.widgets.RatingStarView;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A student rates a lesson: teacher, courseware and network stars plus a comment go to the server; a rated lesson is read-only. */
@RunWith(RobolectricTestRunner.class)
public class RatingSingleClassActivityTest {

    private RatingSingleClassActivity open() throws Exception {
        StartRunner.signedIn();
        RatingSingleClassOption option = new RatingSingleClassOption.Builder().setCourseId(3).setOrderId(4).setLessonId(5)
                .setTeacherId(6).setTeacherName("Ann").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingSingleClassActivity.class).putExtra("option", option);
        RatingSingleClassActivity opened = Robolectric.buildActivity(RatingSingleClassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static void rate(RatingSingleClassActivity activity, int teacher) {
        ((RatingStarView) activity.findViewById(ViewIds.rating_star_teacher)).setInitStar(teacher);
        ((RatingStarView) activity.findViewById(ViewIds.rating_star_course_ware)).setInitStar(5);
        ((RatingStarView) activity.findViewById(ViewIds.rating_star_network)).setInitStar(5);
        activity.findViewById(ViewIds.btn_confirm).performClick();
    }

    @Test
    public void starsAndCommentOfAnUnratedLessonAreSent() throws Exception {
        // The stand-in has no stored rating for the lesson (the score query fails), so the form is open.
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/score/set", "{\"ret\":1,\"data\":{}}")) {
            RatingSingleClassActivity activity = open();
            ((EditText) activity.findViewById(ViewIds.edit_comment)).setText(" Great ");
            rate(activity, 5);
            AppUnderTest.await(() -> activity.isFinishing() ? true : null);

            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/teacherapi/evaluate/score/set"));
            assertEquals(5, sent.getLong("lessonid"));
            assertEquals(6, sent.getLong("teaid"));
            assertEquals(500, sent.getInt("teascore"));
            assertEquals(500, sent.getInt("netscore"));
            assertEquals("Great", sent.getString("comment"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void ratedLessonShowsItsRatingReadOnly() throws Exception {
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/score/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"teascore\":400,\"coursewarescore\":500,\"netscore\":300,\"comment\":\"Good\"}}}")) {
            RatingSingleClassActivity activity = open();
            RatingStarView teacher = activity.findViewById(ViewIds.rating_star_teacher);
            AppUnderTest.await(() -> teacher.getCurrentCount() == 4 ? true : null);

            assertEquals(View.GONE, activity.findViewById(ViewIds.btn_confirm).getVisibility());
            assertFalse(activity.findViewById(ViewIds.edit_comment).isEnabled());
            assertEquals("Good", ((EditText) activity.findViewById(ViewIds.edit_comment)).getText().toString());
        }
    }

    @Test
    public void lessonWithNoStoredScoresCanStillBeRated() throws Exception {
        // The score query succeeds with every score zero (the lesson is not rated yet) and a saved comment.
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/score/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"teascore\":0,\"coursewarescore\":0,\"netscore\":0,\"comment\":\"Nice\"}}}",
                "/teacherapi/evaluate/score/set", "{\"ret\":1,\"data\":{}}")) {
            RatingSingleClassActivity activity = open();
            EditText comment = activity.findViewById(ViewIds.edit_comment);
            AppUnderTest.await(() -> "Nice".equals(comment.getText().toString()) ? true : null);

            assertEquals(View.VISIBLE, activity.findViewById(ViewIds.btn_confirm).getVisibility());
            assertTrue(comment.isEnabled());
            rate(activity, 5);
            AppUnderTest.await(() -> activity.isFinishing() ? true : null);
            assertEquals(500, new JSONObject(AppUnderTest.body(server, "/teacherapi/evaluate/score/set")).getInt("teascore"));
        }
    }

    @Test
    public void teacherBelowFiveStarsNeedsALabel() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            RatingSingleClassActivity activity = open();
            // the teacher's star row is 24dp tall, and a finger's tap on its middle star scores 3
            RatingStarView stars = activity.findViewById(ViewIds.rating_star_teacher);
            assertEquals(Math.round(24 * activity.getResources().getDisplayMetrics().density), stars.getHeight());
            AppUnderTest.tap(stars);
            assertEquals(3, stars.getCurrentCount(), 0);
            rate(activity, 3);

            assertEquals("Rating single label select tip: Rating single teacher title", ShadowToast.getTextOfLatestToast());
            assertTrue(server.requests().stream().noneMatch(r -> r.getPath().contains("/score/set")));
        }
    }
}
