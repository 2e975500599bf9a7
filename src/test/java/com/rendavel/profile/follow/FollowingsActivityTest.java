package com.rendavel.profile.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.ProgressHUD;
import com.app.log.JsonMap;
import com.rendavel.profile.R;
import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My follow list: the followed teachers, then the recommended ones, each under its title; with no followed students their tab says so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowingsActivityTest {

    @Test
    public void followedAndRecommendedTeachersAreListed() throws Exception {
        StartRunner.signedIn();
        String followed = "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":5,\"name\":\"Ann\",\"cate\":2}],"
                + "\"userinfos\":[{\"id\":5,\"name\":\"Ann\",\"cate\":2}]},\"ent\":{\"items\":[{\"uid\":5}],\"more\":0}}}";
        try (StandInServer server = StartRunner.standIn("/ugc/live/follow/list", followed,
                "/teacherapi/teachermg/follow/teachers/get", followed,
                "/ugc/curriculum/excellent/get", "{\"ret\":1,\"data\":{\"ent\":{\"userinfos\":[{\"id\":6,\"name\":\"Bob\",\"cate\":2}],"
                        + "\"teacertificationtype\":{},\"teachingage\":{}}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/kids/my/focus", new JsonMap());
            FollowingsActivity activity = StartRunner.open(FollowingsActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(activity.getWindow().getDecorView()).contains("Bob") ? true : null);
            AppUnderTest.png(activity.getWindow().getDecorView(), "follows");
            assertEquals(0, AppUnderTest.inWindow(activity.findViewById(R.id.navBar)).top); // opens at its top: neither ScrollView scrolled to the list

            String shown = StartRunner.texts(activity.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));
            assertTrue(shown, shown.indexOf("Ann") < shown.indexOf("Bob"));
        }
    }

    /** No followed students: a finger brings the students' tab into the window and taps it; its page says so, with its word, in the window. */
    @Test
    public void noFollowedStudentsSaySoInTheWindow() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/ugc/live/follow/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[],\"more\":0}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/kids/my/focus", new JsonMap());
            FollowingsActivity activity = StartRunner.open(FollowingsActivity.class);
            View window = activity.getWindow().getDecorView();
            // the teachers' tab lays its loading HUD, which takes every touch, over the screen until its lists answer
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/ugc/live/follow/list")) && !ProgressHUD.isShowing(activity) ? true : null);
            View students = ((ViewGroup) activity.findViewById(R.id.svpiTitle)).getChildAt(1);
            for (int i = 0; i < 5 && AppUnderTest.inWindow(students).bottom > window.getHeight(); i++) {
                AppUnderTest.swipe(activity.findViewById(R.id.navBar), -window.getHeight() / 4f);
            }
            AppUnderTest.tap(students);
            for (int frame = 0; frame < 3; frame++) { // the pager slides on drawn frames
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AppUnderTest.png(window, "follows-no-students");
            }
            TextView none = AppUnderTest.await(() -> activity.findViewById(R.id.tvNoFollowed) != null && activity.findViewById(R.id.tvNoFollowed).isShown() ? activity.findViewById(R.id.tvNoFollowed) : null);
            Rect seen = new Rect();
            boolean whole = none.getGlobalVisibleRect(seen) && seen.width() == none.getWidth() && seen.height() == none.getHeight(); // in the window and not cut off by its page
            assertTrue(AppUnderTest.inWindow(none) + " seen " + seen, whole);
            assertEquals(activity.getString(R.string.tv_no_followed), none.getText().toString());
        }
    }
}
