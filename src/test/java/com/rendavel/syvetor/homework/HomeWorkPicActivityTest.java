package com.rendavel.syvetor.homework;

import classroomtest.AppUnderTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obvalia.router.Router;
import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkPicActivityTest {

    @Test
    public void homeworkRouteAsksForThePaperAndShowsTheTaskAndTheUploadedPhotos() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn()) {
            server.answer("/homework_take_pic/get", "{\"ret\":1,\"data\":{\"ext\":{\"max_ai_essay\":3},\"ent\":{"
                    + "\"upload_record\":[{\"type\":\"image\",\"image\":{\"uri\":\"files/p1\",\"url\":\"" + server.url() + "/files/p1\"}}],"
                    + "\"upload_task\":{\"title\":\"Unit 3\",\"description\":\"Write about your pet\",\"task_type\":[\"after_class_exercises\"]}}}}");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/homework_shot?exam_paper_id=5&task_id=9");
            HomeWorkPicActivity homework = Robolectric.buildActivity(HomeWorkPicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(homework.getWindow().getDecorView()).contains("1/1") ? true : null);

            String shown = StartRunner.texts(homework.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Write about your pet") && shown.contains("1/1"));
            // The star reward's overlay waits for a reward.
            assertFalse(homework.findViewById(R.id.anim_layout).isShown());
            AppUnderTest.png(homework.getWindow().getDecorView(), "homework-picture");
            assertTrue(server.requests().stream().anyMatch(r -> r.getPath().contains("/homework_take_pic/get")
                    && r.getBody().clone().readUtf8().contains("\"exam_paper_id\":5")));
        }
    }
}
