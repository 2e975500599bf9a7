package com.rendavel.syvetor.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;

import com.obvalia.router.Router;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeExtendFunctionActivityTest {

    @Test
    public void taskRouteWithSeveralTasksListsTheClassModules() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", "{\"ret\":1,\"data\":{\"user_room_infos\":[{\"room_id\":41,"
                + "\"module_infos\":[{\"scene_type\":2,\"module_name\":\"After-class tasks\",\"task_infos\":[{\"id\":1,\"task_name\":\"Read aloud\",\"conf\":\"{}\"},"
                + "{\"id\":2,\"task_name\":\"Word quiz\",\"conf\":\"{}\"}]}]}]}}")) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            AppUnderTest.await(() -> shadowOf(host).peekNextStartedActivity() != null ? true : null);
            HomeExtendFunctionActivity tasks = Robolectric.buildActivity(HomeExtendFunctionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(tasks.getWindow().getDecorView()).contains("After-class tasks") ? true : null);

            String shown = StartRunner.texts(tasks.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Phonics") && shown.contains("After-class tasks"));
        }
    }
}
