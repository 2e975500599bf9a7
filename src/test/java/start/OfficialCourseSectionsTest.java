package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** Official course detail with no sales, comments, description pictures or free trial: the header's sections hide with their parts;
 *  its teachers' tiles and its "more" sheet's items lie one after another; once loaded, no loading overlay takes a finger's tap;
 *  bought, it opens at its top and a finger on its header's lists scrolls the header to the teachers and back to buy again. */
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

    @Test
    public void boughtCourseOpensAtItsTopAndAFingerOnItsPackagesReachesTheTeachersAndBuyAgain() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":42,\"uid\":905,\"title\":\"Phonics Two\","
                        + "\"extprice\":[{\"priceid\":2,\"price\":9900,\"duration\":3000}]},\"buyinfo\":{\"sid\":5,\"left\":3600}},"
                        + "\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}",
                "/ugc/curriculum/official/teachers", "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[{\"id\":7,\"name\":\"Ann\"},{\"id\":8,\"name\":\"Bo\"}]}}}")) {
            OfficialCourseDetailActivity detail = open();
            View tiles = AppUnderTest.await(() -> {
                ViewGroup container = detail.findViewById(CourseResourceIds.teacherContainer);
                return container.getChildCount() == 2 ? container : null;
            });
            View list = detail.findViewById(CourseResourceIds.qvRecommendLessons);
            View buyAgain = list.findViewById(CourseResourceIds.btnBuyAgain); // the header's: the screen's own stays hidden
            AppUnderTest.png(detail.getWindow().getDecorView(), "official-course-bought");
            // opens at its top: no list takes the first focus and scrolls the screen or the header past buy again
            assertEquals(0, ((View) list.getParent().getParent()).getScrollY());
            assertTrue(buyAgain.isShown() && reachable(list, buyAgain));

            // a finger on the header's package list, which fills the list, scrolls the header: up to the teachers, down to buy again
            assertTrue(detail.findViewById(CourseResourceIds.lvCoursePackage).isShown());
            for (int i = 0; i < 6 && !reachable(list, tiles); i++) {
                AppUnderTest.swipe(list, -150);
            }
            AppUnderTest.png(detail.getWindow().getDecorView(), "official-course-bought-teachers");
            assertTrue(reachable(list, tiles));
            assertFalse(reachable(list, buyAgain));
            for (int i = 0; i < 6 && !reachable(list, buyAgain); i++) {
                AppUnderTest.swipe(list, 150);
            }
            assertTrue(reachable(list, buyAgain));
            AppUnderTest.tap(buyAgain);
            // buying again starts by asking whether the teacher's free talk is allowed
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/freetalk/check/gettext")) ? true : null));
        }
    }

    /** Whether view lies whole inside list's part of the window, where a finger reaches it. */
    private static boolean reachable(View list, View view) {
        Rect seen = AppUnderTest.inWindow(list);
        return seen.intersect(0, 0, list.getRootView().getWidth(), list.getRootView().getHeight()) && seen.contains(AppUnderTest.inWindow(view));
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
