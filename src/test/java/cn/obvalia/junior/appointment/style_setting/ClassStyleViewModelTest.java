package cn.obvalia.junior.appointment.style_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class style list comes from the server with the student's current style marked. */
@RunWith(RobolectricTestRunner.class)
public class ClassStyleViewModelTest {

    @Test
    public void styleListMarksTheCurrentStyle() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/rtc/multi/room/teacher/tips/of/student/list",
                        "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"index\":\"1\",\"content\":\"Calm\"},{\"index\":\"2\",\"content\":\"Lively\"}]}}}")
                .answer("/rtc/multi/room/teacher/tips/of/student/get",
                        "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"index\":\"2\",\"content\":\"Lively\"}]}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            ClassStyleViewModel viewModel = new ClassStyleViewModel();
            viewModel.getClassStyles(false);
            AppUnderTest.await(() -> viewModel.getClassStyles().getValue().isEmpty() ? null : true);

            List<ClassStyle> styles = viewModel.getClassStyles().getValue();
            assertEquals(2, styles.size());
            assertFalse(styles.get(0).getSelected());
            assertEquals("Lively", styles.get(1).getName());
            assertTrue(styles.get(1).getSelected());
            assertEquals(2, server.requests().stream().filter(r -> r.getPath().contains("/tips/of/student/")).count());
        }
    }

    @Test
    public void tappingTheCurrentStyleClearsIt() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/rtc/multi/room/teacher/tips/of/student/list",
                        "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"index\":\"1\",\"content\":\"Calm\"},{\"index\":\"2\",\"content\":\"Lively\"}]}}}")
                .answer("/rtc/multi/room/teacher/tips/of/student/get",
                        "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"index\":\"2\",\"content\":\"Lively\"}]}}}")
                .answer("/rtc/multi/room/teacher/tips/of/student/set", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            StartRunner.signedIn();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ClassStyleViewModel viewModel = new ClassStyleViewModel();
            viewModel.getClassStyles(false);
            AppUnderTest.await(() -> viewModel.getClassStyles().getValue().isEmpty() ? null : true);
            viewModel.setClassStyle(activity, viewModel.getClassStyles().getValue().get(1));
            AppUnderTest.await(() -> viewModel.getClassStyles().getValue().get(1).getSelected() ? null : true);

            assertFalse(viewModel.getClassStyles().getValue().get(0).getSelected());
            assertFalse(viewModel.getClassStyles().getValue().get(1).getSelected());
            String body = server.requests().stream().filter(r -> r.getPath().contains("/student/set")).findFirst().get().getBody().readUtf8();
            assertTrue(body, body.contains("\"items\":[]"));
        }
    }
}
