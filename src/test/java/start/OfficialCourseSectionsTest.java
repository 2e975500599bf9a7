package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.resources4.ViewIds;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.talk.baseservice.service.CourseService;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Official course detail with no sales, comments, description pictures or free trial: the header's sections hide with their parts (issue 48);
 *  its teachers' tiles and its "more" sheet's items lie one after another (issue 52); once loaded, no loading overlay takes a finger's tap (issue 57). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficialCourseSectionsTest {

    @Test
    public void emptySectionsHideTheirParts() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":42,\"uid\":905,\"title\":\"Phonics Two\","
                        + "\"sell\":0,\"scorecn\":0},\"auditiontype\":0},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}")) {
            OfficialCourseDetailActivity detail = open();
            AppUnderTest.png(detail.getWindow().getDecorView(), "official-course-sections");

            int[] hidden = {CourseResourceIds.tvStudentMore, CourseResourceIds.gvTalkedStudents, CourseResourceIds.tvAllComment,
                    CourseResourceIds.tvDetail, CourseResourceIds.lvCourseDescPhotos, CourseResourceIds.tvFreeTrialPrompt};
            for (int id : hidden) {
                assertFalse(detail.getResources().getResourceEntryName(id), detail.findViewById(id).isShown());
            }
            // Not bought: no "buy again" (the screen's own, which nothing serves, starts hidden too).
            assertFalse(StartRunner.texts(detail.getWindow().getDecorView()).contains("buy again"));
        }
    }

    @Test
    public void tappingTheFreeTrialPromptHidesIt() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":42,\"uid\":905,\"title\":\"Phonics Two\"},"
                        + "\"auditiontype\":2},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}")) {
            OfficialCourseDetailActivity detail = open();
            assertTrue(detail.findViewById(CourseResourceIds.tvFreeTrial).isShown());
            AppUnderTest.png(detail.findViewById(CourseResourceIds.vgButtons), "official-course-free-trial");
            // loaded: no loading overlay is left in the content frame, and a finger's tap reaches the prompt
            assertNull(detail.findViewById(android.R.id.content).findViewById(ViewIds.view_progress_hub));
            View prompt = detail.findViewById(CourseResourceIds.tvFreeTrialPrompt);
            prompt.requestRectangleOnScreen(new Rect(0, 0, prompt.getWidth(), prompt.getHeight()), true);
            AppUnderTest.tap(prompt);

            assertFalse(detail.findViewById(CourseResourceIds.tvFreeTrialPrompt).isShown());
        }
    }

    @Test
    public void teacherTilesAndMoreSheetItemsLieOneAfterAnother() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":42,\"uid\":905,\"title\":\"Phonics Two\"}},"
                        + "\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}",
                "/ugc/curriculum/official/teachers", "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[{\"id\":7,\"name\":\"Ann\"},{\"id\":8,\"name\":\"Bo\"}]}}}")) {
            OfficialCourseDetailActivity detail = open();
            ViewGroup tiles = AppUnderTest.await(() -> {
                ViewGroup container = detail.findViewById(CourseResourceIds.teacherContainer);
                return container.getChildCount() == 2 ? container : null;
            });
            AppUnderTest.png(tiles, "official-course-teachers");
            View first = tiles.getChildAt(0), second = tiles.getChildAt(1);
            assertTrue(first.getWidth() > 0 && second.getWidth() > 0 && second.getHeight() > 0);
            assertTrue(second.getLeft() >= first.getRight() || second.getTop() >= first.getBottom());

            detail.findViewById(CourseResourceIds.navBar).findViewById(CourseResourceIds.ivRight).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup items = detail.findViewById(CourseResourceIds.vgActionContainer);
            AppUnderTest.png(items, "official-course-more-sheet");
            View share = items.getChildAt(0).findViewById(CourseResourceIds.tvItem), collect = items.getChildAt(1).findViewById(CourseResourceIds.tvItem);
            int[] shareAt = new int[2], collectAt = new int[2];
            share.getLocationOnScreen(shareAt);
            collect.getLocationOnScreen(collectAt);
            assertTrue(share.getHeight() > 0 && collect.getHeight() > 0 && collectAt[1] >= shareAt[1] + share.getHeight());
        }
    }

    /** Opens course 42 through the course service as the app does, once the stand-in's title shows. */
    private static OfficialCourseDetailActivity open() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((CourseService) ARouter.getInstance().build("/course/service/course").navigation()).openCourseDetail(host, 0, 0, 42, 1);
        OfficialCourseDetailActivity detail = Robolectric.buildActivity(OfficialCourseDetailActivity.class,
                AppUnderTest.nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Phonics Two") ? true : null);
        return detail;
    }
}
