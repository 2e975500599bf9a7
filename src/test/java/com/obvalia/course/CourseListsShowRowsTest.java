package com.obvalia.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.create.list.MyCreatedCourseActivity;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.service.CourseService;
import com.obvalia.talk.baseui.widgets.SearchBar;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Course search, my created courses and a teacher's courses list both courses answered. The app's lists keep only
 * entries of its own course (kid 746291202965762, PagedQueryList.handleDataList), so both courses carry that kid.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseListsShowRowsTest {

    private static final String COURSES = "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]},\"ent\":{\"more\":0,\"items\":["
            + "{\"kid\":746291202965762,\"uid\":905,\"title\":\"Story Time\",\"price\":1200},"
            + "{\"kid\":746291202965762,\"uid\":905,\"title\":\"Story Club\",\"price\":900}]}}}";

    private static Activity rows(HomeActivity home, Class<? extends Activity> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, AppUnderTest.nextStarted(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertBothRows(Activity activity) throws Exception {
        String shown = AppUnderTest.await(() -> {
            String texts = StartRunner.texts(activity.getWindow().getDecorView());
            return texts.contains("Story Time") && texts.contains("Story Club") ? texts : null;
        });
        assertTrue(activity.getClass().getSimpleName() + " lists both courses", shown != null);
    }

    @Test
    public void searchCreatedAndTeacherCoursesListBothCourses() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(),
                "/ugc/curriculum/search", COURSES, "/ugc/curriculum/get", COURSES)) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

            PageRouter.INSTANCE.openUrl(home, "/course/activity/search/lesson", new JsonMap());
            Activity search = rows(home, SearchLessonActivity.class);
            ((SearchBar) search.findViewById(R.id.navBar)).setText("Story");
            assertBothRows(search);

            PageRouter.INSTANCE.openUrl(home, "/course/activity/my/created", new JsonMap());
            assertBothRows(rows(home, MyCreatedCourseActivity.class));

            ((CourseService) ARouter.getInstance().build("/course/service/course").navigation()).openTeacherCourseList(home, 905, 2, Channel.kUnKnown);
            assertBothRows(rows(home, ServicerCourseActivity.class));
        }
    }
}
