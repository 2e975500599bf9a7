package cn.obvalia.junior.appointment.aiclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import classroom.model2.AiClassroom;
import classroomtest.AppUnderTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** J2: the AI classroom list loads its sections and the latest after-class AI entrance when shown. */
@RunWith(RobolectricTestRunner.class)
public class AiClassroomListActivityTest {

    @Test
    public void showsSectionsAndTheAfterClassEntrance() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/tcsapi/rtc/aicoursemgr/user/ai/course/section/list",
                        "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":[{\"section\":{\"secid\":3,\"cid\":4,\"title\":\"Unit 1\"},"
                                + "\"user\":{\"status\":1},\"teacher\":{\"name\":\"Ann\"}},{\"section\":{\"secid\":0,\"cid\":4}}]}}}")
                .answer("/order/student/list/all",
                        "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"secid\":3,\"lessonid\":8,\"ai_entrance\":\"/ai/entry\"},{\"secid\":5}]}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            AiClassroomListActivity activity = Robolectric.buildActivity(AiClassroomListActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            String entrance = AppUnderTest.await(() -> activity.getAiClassroomViewModel().getAiAfterClassInfo().getValue() == null
                    ? null : activity.getAiClassroomViewModel().getAiAfterClassInfo().getValue().getAiEntrance());
            AppUnderTest.await(() -> activity.getAiClassroomViewModel().getItems().getValue().getItems().isEmpty() ? null : true);

            assertEquals("/ai/entry", entrance);
            // The section without an id is dropped.
            assertEquals(1, activity.getAiClassroomViewModel().getItems().getValue().getItems().size());
            assertEquals("Ann", ((AiClassroom) activity.getAiClassroomViewModel().getItems().getValue().getItems().get(0)).getTeacher());
        }
    }
}
