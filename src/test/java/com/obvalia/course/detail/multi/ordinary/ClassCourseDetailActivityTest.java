package com.obvalia.course.detail.multi.ordinary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;

import com.obvalia.course.R;
import com.obvalia.course.SearchLessonActivity;
import com.obvalia.course.base.Course;
import com.obvalia.course.category.CategoryDetailMultiClassActivity;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.course.detail.single.singleclass.SingleClassDetailActivity;
import com.obvalia.course.share.CourseGroupBuyShareActivity;
import com.obvalia.network.HttpTasks;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseui.widgets.SearchBar;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryListView2;

import devserver.StandInServer;
import start.StartRunner;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Small-class and single-class course detail: each opens from the course router and shows the course, its teacher and its classes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassCourseDetailActivityTest {

    private static final String DETAIL = "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":52,\"uid\":905,\"title\":\"Phonics Club\"},\"status\":0},"
            + "\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}],\"userscore\":[]}}}";

    /**
     * Lets the requests a case starts end within it: the screens' list requests, still running when a case ended, were answered
     * in the next one, at its start before its app was made (the error toast threw) or from its stand-in (the kid it checks).
     */
    @After
    public void requestsEnded() throws InterruptedException {
        AppUnderTest.await(() -> HttpTasks.noneRunning() ? true : null);
    }

    @Test
    public void classAndSingleClassCoursesShowTheirDetail() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", DETAIL,
                "/ugc/curriculum/class/list", "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[{\"classid\":3,\"name\":\"Monday group\"}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(52, CourseType.kOrdinaryClass), Channel.kUnKnown, false);
            ClassCourseDetailActivity small = Robolectric.buildActivity(ClassCourseDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> {
                // The course and its classes come from two requests.
                String texts = StartRunner.texts(small.getWindow().getDecorView());
                return texts.contains("Phonics Club") && texts.contains("Ms Lee") && texts.contains("Monday group") ? true : null;
            });
            String shown = StartRunner.texts(small.getWindow().getDecorView());
            for (String text : new String[]{"Phonics Club", "Ms Lee", "Monday group"}) {
                assertTrue(shown, shown.contains(text));
            }
            assertEquals(52, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/class/list")).getLong("kid"));
            // no sales or comments: those sections hide with their parts; the loaded page hides the empty prompt's text
            AppUnderTest.png(small.getWindow().getDecorView(), "class-course-detail");
            assertEquals(0, ((View) small.findViewById(R.id.vgTop).getParent().getParent()).getScrollY()); // opens at its top
            for (int id : new int[]{R.id.gvTalkedStudents, R.id.tvDetail, R.id.tvPrompt}) {
                assertFalse(small.getResources().getResourceEntryName(id), small.findViewById(id).isShown());
            }

            CourseDetailActivity.open(caller, new Course(52, CourseType.kSingleClass), Channel.kUnKnown, false);
            SingleClassDetailActivity single = Robolectric.buildActivity(SingleClassDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(single.getWindow().getDecorView()).contains("Phonics Club") ? true : null);
            assertTrue(StartRunner.texts(single.getWindow().getDecorView()).contains("Phonics Club"));
            assertFalse(single.findViewById(R.id.teacherContainer).isShown()); // the teachers' section shows only once the course is bought
            assertEquals(2, server.requests().stream().filter(r -> r.getPath().contains("/ugc/curriculum/detail")).count());
        }
    }

    /** A small class whose detail and class list carry no "userscore" still shows its class (the class list's parse threw on the missing score). */
    @Test
    public void classesWithoutScoresStillShow() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", DETAIL.replace(",\"userscore\":[]", ""),
                "/ugc/curriculum/class/list", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]},"
                        + "\"ent\":{\"more\":0,\"items\":[{\"classid\":3,\"name\":\"Monday group\",\"uids\":[905]}]}}}")) {
            ClassCourseDetailActivity small = openSmallClass();
            String shown = AppUnderTest.await(() -> {
                String texts = StartRunner.texts(small.getWindow().getDecorView());
                return texts.contains("Ms Lee") && texts.contains("Monday group") ? texts : null;
            });
            assertTrue(StartRunner.texts(small.getWindow().getDecorView()), shown != null);
        }
    }

    /** A single class course that has sold shows its students section with the count. */
    @Test
    public void singleClassCourseWithSalesShowsItsStudents() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", DETAIL.replace("\"title\":\"Phonics Club\"", "\"title\":\"Phonics Club\",\"sell\":3"))) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(52, CourseType.kSingleClass), Channel.kUnKnown, false);
            SingleClassDetailActivity single = Robolectric.buildActivity(SingleClassDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            TextView count = single.findViewById(R.id.tvStudentCount);
            AppUnderTest.await(() -> count.getText().toString().endsWith("(3)") ? true : null);
            AppUnderTest.png(single.getWindow().getDecorView(), "single-class-detail-students");
            assertEquals(single.getString(R.string.my_favourite_title_student) + "(3)", count.getText().toString());
            assertTrue(single.findViewById(R.id.vgStudents).isShown());
        }
    }

    /** Single class details of a course with description photos, found by the course search, open at their top with the title in the window, and stay open with a photo loaded. */
    @Test
    public void singleClassDetailWithPhotosOpensAtItsTop() throws Exception {
        String course = "\"kid\":746291202965762,\"uid\":905,\"title\":\"Phonics Club\",\"ctype\":5";
        String at = System.getProperty("devserver.url");
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/search", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]},"
                + "\"ent\":{\"more\":0,\"items\":[{" + course + "}]}}}", "/ugc/curriculum/detail", DETAIL.replace("\"kid\":52,\"uid\":905,\"title\":\"Phonics Club\"",
                course + ",\"picdesc\":[{\"tiny\":\"" + at + "/p/1.png\",\"origin\":\"" + at + "/p/1.png\"},{\"tiny\":\"" + at + "/p/2.png\",\"origin\":\"" + at + "/p/2.png\"},{\"tiny\":\"" + at + "/p/3.png\",\"origin\":\"" + at + "/p/3.png\"}]"))) {
            AppUnderTest.servePicture(server, "/p/1.png", 300, 150);
            AppUnderTest.servePicture(server, "/p/2.png", 300, 150);
            AppUnderTest.servePicture(server, "/p/3.png", 300, 300);
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/course/activity/search/lesson", new JsonMap());
            Activity search = StartRunner.open(SearchLessonActivity.class);
            ((SearchBar) search.findViewById(R.id.navBar)).setText("Phonics");
            AppUnderTest.tap(AppUnderTest.await(() -> search.findViewById(R.id.vgItem)));
            SingleClassDetailActivity single = StartRunner.open(SingleClassDetailActivity.class);
            // once laid out with the description photos in their list, the first loaded at the screen's width less 30dp, to the picture's ratio (its next layout threw)
            ViewGroup photos = single.findViewById(R.id.lvCourseDescPhotos);
            int width = single.getResources().getDisplayMetrics().widthPixels - Math.round(30 * single.getResources().getDisplayMetrics().density);
            View photo = AppUnderTest.await(() -> photos.getChildCount() == 3 && photos.getChildAt(0).findViewById(R.id.imvPhoto).getHeight() > 24 ? photos.getChildAt(0).findViewById(R.id.imvPhoto) : null);
            AppUnderTest.png(single.getWindow().getDecorView(), "single-class-detail");
            assertEquals(width + "x" + width / 2, photo.getWidth() + "x" + photo.getHeight());
            View title = single.findViewById(R.id.tvCourseName);
            assertEquals("Phonics Club", ((TextView) title).getText().toString());
            assertEquals(0, ((View) single.findViewById(R.id.qvRecommendLessons).getParent().getParent()).getScrollY());
            Rect seen = AppUnderTest.inWindow(title);
            assertTrue(seen.toString(), seen.top >= 0 && seen.bottom <= title.getRootView().getHeight());
            // a finger scrolling the screen brings the third photo whole into the window (the 400dp list showed only its top)
            View third = AppUnderTest.await(() -> photos.getChildAt(2).findViewById(R.id.imvPhoto).getHeight() == width ? photos.getChildAt(2).findViewById(R.id.imvPhoto) : null);
            Rect whole = new Rect();
            for (int i = 0; i < 10 && !(third.getGlobalVisibleRect(whole) && whole.height() == width); i++) {
                AppUnderTest.swipe((View) single.findViewById(R.id.qvRecommendLessons).getParent().getParent(), -100);
            }
            AppUnderTest.png(single.getWindow().getDecorView(), "single-class-detail-third-photo");
            assertEquals(width, third.getGlobalVisibleRect(whole) ? whole.height() : 0);
        }
    }

    /** A category's small classes: a finger on the second class opens that course's detail with the category's channel ("/course/:type/:id" had no route, so nothing opened). */
    @Test
    public void categoryClassRowOpensItsCourseDetail() throws Exception {
        String kid = "\"kid\":746291202965762,\"uid\":905";
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/multiroom", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]},"
                + "\"ent\":{\"more\":0,\"items\":[{" + kid + ",\"title\":\"Story Time\",\"ctype\":4},{" + kid + ",\"title\":\"Phonics Club\",\"ctype\":2}]}}}",
                "/ugc/curriculum/detail", DETAIL.replace("\"kid\":52", "\"kid\":746291202965762"))) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/course/activity/category/detail/multi", new JsonMap());
            Activity classes = StartRunner.open(CategoryDetailMultiClassActivity.class);
            QueryListView2 list = classes.findViewById(R.id.qvClasses);
            // the list's own pull-down refresh runs on the clock: the rows come, the list at rest, no HUD over it
            View second = AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return list.getRefreshView().getState() == RefreshState.None && !ProgressHUD.isShowing(classes) ? AppUnderTest.withText(list, "Phonics Club") : null;
            });
            AppUnderTest.png(classes.getWindow().getDecorView(), "category-multi-classes");
            AppUnderTest.tap(second);
            ClassCourseDetailActivity small = StartRunner.open(ClassCourseDetailActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(small.getWindow().getDecorView()).contains("Ms Lee") ? true : null);
            AppUnderTest.png(small.getWindow().getDecorView(), "category-class-detail");
            JSONObject asked = new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/detail"));
            assertEquals(746291202965762L, asked.getLong("kid"));
            assertEquals(Channel.kCourseCategory.value(), asked.getInt("channel"));
        }
    }

    /** The user's own group buy: its bottom button opens the share page, which counts the whole days left to the deadline. */
    @Test
    public void groupBuyShareShowsTheDaysLeft() throws Exception {
        StartRunner.consent();
        long deadline = System.currentTimeMillis() / 1000 + 2 * 86400 + 7200;
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail",
                DETAIL.replace("\"status\":0", "\"status\":0,\"groupbuyinfo\":{\"groupid\":7,\"groupleftcn\":1,\"deadline\":" + deadline + "}"))) {
            ClassCourseDetailActivity small = openSmallClass();
            AppUnderTest.await(() -> StartRunner.texts(small.getWindow().getDecorView()).contains("Phonics Club") ? true : null);
            small.findViewById(R.id.vgStartGroupBuy).performClick();
            Activity share = Robolectric.buildActivity(CourseGroupBuyShareActivity.class, AppUnderTest.nextStarted(small)).setup().get();
            String time = ((TextView) share.findViewById(R.id.tvTime)).getText().toString();
            assertTrue(time, time.contains(" 2" + share.getString(R.string.days_unit) + "01:"));
        }
    }

    /** A course with a score but no separate scores yet shows its detail (the missing "sepscores" list threw). */
    @Test
    public void courseWithoutSeparateScoresShowsItsDetail() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", DETAIL.replace("\"status\":0", "\"status\":0,\"score\":{\"avg\":5}"))) {
            ClassCourseDetailActivity small = openSmallClass();
            assertEquals(Boolean.TRUE, AppUnderTest.await(() -> StartRunner.texts(small.getWindow().getDecorView()).contains("Ms Lee") ? true : null));
        }
    }

    /** Opens course 52's small class detail the way the course list does. */
    private static ClassCourseDetailActivity openSmallClass() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.open(caller, new Course(52, CourseType.kOrdinaryClass), Channel.kUnKnown, false);
        return Robolectric.buildActivity(ClassCourseDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
    }
}
