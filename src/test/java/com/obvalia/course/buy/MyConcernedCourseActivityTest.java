package com.obvalia.course.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My courses (E31): the page the app routes to lists the signed-in user's purchased courses with the minutes left, and no empty prompt. */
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
}
