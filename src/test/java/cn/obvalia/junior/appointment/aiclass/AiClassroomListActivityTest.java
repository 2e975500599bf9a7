package cn.obvalia.junior.appointment.aiclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.router.PageRouter;

import classroom.model2.AiClassroom;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** The AI classroom list, opened from Home, loads the latest after-class AI entrance and shows a card per section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiClassroomListActivityTest {

    @Test
    public void showsSectionsAndTheAfterClassEntrance() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/tcsapi/rtc/aicoursemgr/user/ai/course/section/list",
                "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":[{\"section\":{\"secid\":3,\"cid\":4,\"title\":\"Unit 1\"},"
                        + "\"user\":{\"status\":1},\"teacher\":{\"name\":\"Ann\"}},{\"section\":{\"secid\":0,\"cid\":4}}]}}}",
                "/order/student/list/all",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"secid\":3,\"lessonid\":8,\"ai_entrance\":\"/ai/entry\"},{\"secid\":5}]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/junior_appointment/ai/class/list", new JsonMap());
            AiClassroomListActivity activity = StartRunner.open(AiClassroomListActivity.class);

            String entrance = AppUnderTest.await(() -> activity.getAiClassroomViewModel().getAiAfterClassInfo().getValue() == null
                    ? null : activity.getAiClassroomViewModel().getAiAfterClassInfo().getValue().getAiEntrance());
            View root = activity.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawn as the screen is shown (Compose lays a changed list out when it draws); the section's card shows its state.
            Boolean card = AppUnderTest.await(() -> {
                root.draw(new Canvas(screen));
                return shown(activity).contains("status lock") ? true : null;
            });
            AppUnderTest.png(root, "ai-classroom-list");

            assertEquals("/ai/entry", entrance);
            assertNotNull(shown(activity), card);
            // The section without an id is dropped.
            assertEquals(1, activity.getAiClassroomViewModel().getItems().getValue().getItems().size());
            assertEquals("Ann", ((AiClassroom) activity.getAiClassroomViewModel().getItems().getValue().getItems().get(0)).getTeacher());
        }
    }

    private static String shown(AiClassroomListActivity activity) {
        return texts(AppUnderTest.compose(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode());
    }

    private static String texts(SemanticsNode node) {
        StringBuilder texts = new StringBuilder(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)));
        for (SemanticsNode child : node.getChildren()) {
            texts.append('\n').append(texts(child));
        }
        return texts.toString();
    }
}
