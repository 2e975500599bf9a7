package com.obvalia.junior_homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.StandInQuery;

import com.app.log.JsonMap;

import devserver.StandInServer;
import start.StartRunner;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The unfinished homework of a course is asked for, with the count of unfinished work from the answer; the list opens at its top. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListQueryTest {

    @Test
    public void unfinishedHomeworkOfACourse() throws Exception {
        try (StandInServer server = StandInQuery.start("/rtc/generalexam/homework/list", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"unfinishwork\":2,\"items\":[{\"sectiontitle\":\"Unit 1\",\"finish\":false}]}}}")) {
            HomeworkListQuery homework = new HomeworkListQuery(true, -1L);

            assertTrue(StandInQuery.refresh(homework));
            assertEquals(1, homework.itemCount());
            assertEquals(2, homework.getUnfinishedCount());
            JSONObject sent = StandInQuery.sent(server, "/homework/list");
            assertTrue(sent.getBoolean("unfinishedonly"));
            assertTrue(sent.getBoolean("onlyuncompleted"));
            assertEquals(0, sent.getLong("kid"));
        }
    }

    /** The homework list the app's practice link opens from Home opens at its top, its title and status in the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeworkListOpensAtItsTop() throws Exception {
        try (StandInServer server = StartRunner.standIn("/rtc/generalexam/homework/list", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"unfinishwork\":1,\"items\":[{\"sectiontitle\":\"Unit 1\",\"finish\":false}]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/open/practice", new JsonMap());
            HomeworkActivity homework = StartRunner.open(HomeworkActivity.class);
            View status = homework.findViewById(ResourceIds.tvHomeworkStatus);
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return homework.findViewById(ResourceIds.tvFinished) != null && status.isShown() ? true : null;
            });
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            AppUnderTest.png(homework.getWindow().getDecorView(), "homework-list");
            for (View up = status; up.getParent() instanceof View; up = (View) up.getParent()) {
                if (up instanceof ScrollView) assertEquals(0, up.getScrollY());
            }
            Rect seen = new Rect();
            assertTrue(seen.toString(), status.getGlobalVisibleRect(seen) && seen.height() == status.getHeight());
            // the unfinished row's "go do homework" ground is not its word's orange
            TextView go = homework.findViewById(ResourceIds.tvFinished);
            Bitmap under = Bitmap.createBitmap(go.getWidth(), go.getHeight(), Bitmap.Config.ARGB_8888);
            go.getBackground().draw(new Canvas(under));
            assertNotEquals(go.getCurrentTextColor(), under.getPixel(go.getWidth() / 2, go.getHeight() / 2));
        }
    }

    /** On 320x470 a finger on the filter's "all" selects it: the status reads all. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filtersAllTakesAFinger() throws Exception {
        try (StandInServer server = StartRunner.standIn("/rtc/generalexam/homework/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/open/practice", new JsonMap());
            HomeworkActivity homework = StartRunner.open(HomeworkActivity.class);
            TextView status = homework.findViewById(ResourceIds.tvHomeworkStatus);
            AppUnderTest.await(() -> status.isShown() ? true : null);
            AppUnderTest.tap(status);
            Dialog filter = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvAll) != null ? ShadowDialog.getLatestDialog() : null);
            AppUnderTest.png(filter.getWindow().getDecorView(), "homework-filter");
            AppUnderTest.tap(filter.findViewById(ResourceIds.tvAll));
            assertEquals(homework.getString(StringResourceIds.my_homework_all), status.getText().toString());
        }
    }
}
