package com.obvalia.course.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My courses: the page the app routes to lists the signed-in user's purchased courses with the minutes left, and no empty prompt. */
@RunWith(RobolectricTestRunner.class)
public class MyConcernedCourseActivityTest {

    @Test
    public void myPurchasedCoursesAreListed() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/buylist", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}],"
                + "\"curriculums\":[{\"kid\":746291202965762,\"uid\":905,\"title\":\"Story Time\"}]},"
                + "\"ent\":{\"more\":0,\"items\":[{\"sid\":9,\"uid\":905,\"kid\":746291202965762,\"duration\":1800,\"left\":600}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            PageRouter.INSTANCE.openUrl(caller, "/kids/buy/list", new com.app.log.JsonMap());
            MyConcernedCourseActivity mine = Robolectric.buildActivity(MyConcernedCourseActivity.class, AppUnderTest.nextStarted(caller)).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(mine.getWindow().getDecorView()).contains("Story Time") ? true : null);

            String shown = StartRunner.texts(mine.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Story Time"));
            assertTrue(shown, shown.contains("Buy course remains2: 10"));
            assertFalse(shown, shown.contains(mine.getString(com.obvalia.course.R.string.junior_order_no_buy_prompt)));
            assertEquals(100, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/buylist")).getInt("ctype"));
        }
    }

    /** With no purchases, My courses opened by the app's link from Home opens at its top, the "no buy / start free trial" prompt in the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withNoPurchasesThePromptShowsInTheWindow() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/buylist", "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/kids/buy/list", new com.app.log.JsonMap());
            MyConcernedCourseActivity mine = StartRunner.open(MyConcernedCourseActivity.class);
            View prompt = mine.findViewById(com.obvalia.course.R.id.llNoBuyPrompt);
            // the list asked for and the page laid out in its pager, then the screen's frames drawn for three seconds
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return server.requests().stream().anyMatch(r -> r.getPath().contains("/ugc/curriculum/buylist")) && prompt.isShown() && prompt.getWidth() > 0 ? true : null;
            });
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            AppUnderTest.png(mine.getWindow().getDecorView(), "my-courses-none");
            // the whole prompt shows: not clipped off by the page's pager or the window
            Rect seen = new Rect();
            assertTrue(seen.toString(), prompt.getGlobalVisibleRect(seen) && seen.height() == prompt.getHeight() && seen.width() == prompt.getWidth());
        }
    }

    /** With 3 courses, a finger's pull down from My courses' list's top asks the buy list again, and the list comes back to rest. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPullAtTheListsTopAsksTheBuyListAgain() throws Exception {
        String row = "{\"sid\":%d,\"uid\":905,\"kid\":746291202965762,\"duration\":1800,\"left\":600}";
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/buylist", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}],"
                + "\"curriculums\":[{\"kid\":746291202965762,\"uid\":905,\"title\":\"Story Time\"}]},\"ent\":{\"more\":0,\"items\":["
                + String.format(row, 1) + "," + String.format(row, 2) + "," + String.format(row, 3) + "]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/kids/buy/list", new com.app.log.JsonMap());
            MyConcernedCourseActivity mine = StartRunner.open(MyConcernedCourseActivity.class);
            QueryListView2 list = mine.findViewById(com.obvalia.course.R.id.qvReserve);
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return list.getRefreshableView().getChildCount() == 3 && list.getRefreshView().getState() == RefreshState.None ? true : null;
            });
            // a finger from the list's top down to the window's bottom, through the window (the list drawn mid-pull)
            View window = list.getRootView();
            float x = 160, y = AppUnderTest.inWindow(list).top + 10;
            long start = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, x, y + (window.getHeight() - 10 - y) * i / 10, 0));
            }
            AppUnderTest.png(mine.getWindow().getDecorView(), "my-courses-mid-pull");
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, window.getHeight() - 10, 0));
            assertNotNull("a pull at the list's top asks the buy list again", AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return server.requests().stream().filter(r -> r.getPath().contains("/ugc/curriculum/buylist")).count() == 2
                        && list.getRefreshView().getState() == RefreshState.None ? true : null;
            }));
            assertEquals(0, list.getRefreshableView().getTranslationY(), 0);
        }
    }
}
