package com.obvalia.course.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import cn.cydevex.ui.widget.queryview.QueryGridView;

import classroomtest.AppUnderTest;

import com.obvalia.course.R;

import devserver.StandInServer;
import start.StartRunner;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Courseware: a lesson's pages are fetched for its course and level, and the page picked goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseWareActivityTest {

    @Test
    public void lessonPagesAreFetchedAndThePickedPageReturned() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/courseware/get", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"courseware\":["
                + "{\"tiny\":\"p1.png\",\"origin\":\"p1.png\"},{\"tiny\":\"p2.png\",\"origin\":\"p2.png\"}]}}}}")) {
            ArrayList<CourseWare> lessons = new ArrayList<>();
            lessons.add(new CourseWare().parse(new JSONObject("{\"kid\":31,\"clid\":4,\"lessonid\":12,\"name\":\"Lesson 1\"}")));
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SelectCourseWareActivity.open(caller, lessons, null, 5, true, false);
            Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
            SelectCourseWareActivity courseware = Robolectric.buildActivity(SelectCourseWareActivity.class, intent).setup().visible().get();
            AppUnderTest.await(() -> courseware.findViewById(R.id.viewPictures) != null ? true : null);
            GridView grid = (GridView) ((QueryGridView) courseware.findViewById(R.id.viewPictures)).getRefreshableView();

            grid.getAdapter().getView(1, null, grid).findViewById(R.id.imvPhoto).performClick();

            JSONObject body = new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/courseware/get"));
            assertEquals(31, body.getLong("kid"));
            assertEquals(4, body.getLong("clid"));
            assertEquals(12, body.getLong("lessonid"));
            assertTrue(courseware.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(courseware).getResultCode());
            Intent picked = shadowOf(courseware).getResultIntent();
            assertEquals(0, picked.getIntExtra("selected_course_ware_position", -2));
            assertEquals(12, ((CourseWare) picked.getSerializableExtra("selected_course_ware")).getChapterId());
        }
    }
}
