package com.rendavel.rating.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.rating.ScoreTeacher;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Rating details, opened from Home by the routes the course header and the teacher profile open: the header shows the average and count, each score row shows once, a comment with no reply shows no reply, a visitor sees no owner-only average; a lesson with no comments shows no scores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingDetailsTest {

    private static final String NO_COMMENTS = "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"offset\":0,\"items\":[]}}}";

    private static ArrayList<ScoreTeacher> scores() {
        ArrayList<ScoreTeacher> scores = new ArrayList<>();
        scores.add(new ScoreTeacher("Patience", 4.5f, 4.0f));
        return scores;
    }

    private static int count(String texts, String part) {
        return texts.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void lessonRatingShowsAverageAndCountAndNoOwnerAverageToAVisitor() throws Exception {
        try (StandInServer server = StartRunner.standIn("/comment/getotherrecvcomments", NO_COMMENTS)) {
            RatingDetailForLessonActivity page = openLesson(12);

            String texts = StartRunner.texts(page.getWindow().getDecorView());
            AppUnderTest.png(page.getWindow().getDecorView(), "rating-detail-lesson");
            assertTrue(texts, texts.contains("Servicer profile format rating point: 4.50, Servicer profile format rating info: 12"));
            assertEquals(texts, 1, count(texts, "Patience"));
            assertFalse(texts, texts.contains("Rating detail average"));
            // opens at its top: no list takes the first focus and scrolls the screen past its title
            assertEquals(0, ((View) page.findViewById(com.rendavel.syvetor.R.id.navBar).getParent().getParent()).getScrollY());
        }
    }

    @Test
    public void lessonWithNoCommentsShowsNoScores() throws Exception {
        try (StandInServer server = StartRunner.standIn("/comment/getotherrecvcomments", NO_COMMENTS)) {
            RatingDetailForLessonActivity page = openLesson(0);

            String texts = StartRunner.texts(page.getWindow().getDecorView());
            AppUnderTest.png(page.getWindow().getDecorView(), "rating-detail-lesson-none");
            assertFalse(texts, texts.contains("Patience"));
        }
    }

    /** The lesson's rating details with count comments, opened from Home as the course header opens them. */
    private static RatingDetailForLessonActivity openLesson(int count) throws Exception {
        Activity home = StartRunner.home();
        JsonMap map = new JsonMap();
        map.set("ownerid", 2002L);
        map.set("courseid", 30L);
        map.set("commitcount", count);
        map.set("coursescore", 4.5f);
        map.set("teacherscore", scores());
        PageRouter.INSTANCE.openUrl(home, PageRouter.RATING_ACTIVITY_DETAIL_LESSON, map);
        return StartRunner.open(RatingDetailForLessonActivity.class);
    }

    @Test
    public void teacherRatingShowsTheCountAndEachScoreOnce() throws Exception {
        try (StandInServer server = StartRunner.standIn("/comment/getotherrecvcomments",
                "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"offset\":1,\"items\":[{\"poster\":{\"id\":3,\"name\":\"Lily\"},\"receiver\":{\"id\":2002},\"text\":\"Great class\",\"score\":5}]}}}")) {
            Activity home = StartRunner.home();
            ServicerProfile teacher = new ServicerProfile().parse(new JSONObject("{\"id\":2002,\"nickname\":\"Tom\",\"count\":12}"));
            JsonMap map = new JsonMap();
            map.set("scores", scores());
            map.set("owner", teacher);
            PageRouter.INSTANCE.openUrl(home, PageRouter.RATING_ACTIVITY_DETAIL_TEACHER, map);
            RatingDetailForTeacherActivity page = StartRunner.open(RatingDetailForTeacherActivity.class);

            String texts = AppUnderTest.await(() -> {
                String shown = StartRunner.texts(page.getWindow().getDecorView());
                return shown.contains("Patience") && shown.contains("Great class") ? shown : null;
            });
            assertNotNull(texts);
            AppUnderTest.png(page.getWindow().getDecorView(), "rating-detail-teacher");
            assertTrue(texts, texts.contains("Servicer profile format rating info: 12"));
            assertEquals(texts, 1, count(texts, "Patience"));
            // The comment has no reply: the row shows no reply parts.
            assertFalse(page.findViewById(com.rendavel.syvetor.R.id.tvSign).isShown());
            // opens at its top, as the lesson's: its list takes no first focus
            assertEquals(0, ((View) page.findViewById(com.rendavel.syvetor.R.id.qvServicerRating).getParent().getParent()).getScrollY());
        }
    }
}
