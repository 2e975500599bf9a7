package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.preview.PreviewPlayActivity;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A courseware preview link starts the player, which asks for that preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewLinkTest {

    @Test
    public void aPreviewLinkStartsThePlayerOnItsPreview() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(), "/review/student/detail",
                "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[{\"id\":1,\"reviewid\":88,\"audio\":\"http://a/1.mp3\"}]}}}")) {
            assertTrue(PageRouter.INSTANCE.openUrl(StartRunner.home(), "/preview/listen/88", new JsonMap()).getResult());
            PreviewPlayActivity player = StartRunner.open(PreviewPlayActivity.class);
            assertFalse(player.isFinishing());
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/review/student/detail")) ? "" : null));
            String body = AppUnderTest.body(server, "/review/student/detail");
            assertTrue(body, body.contains("\"reviewid\":88"));
            // one language only: the switch hides with its two choices
            TextView count = player.findViewById(R.id.tvPageCount);
            assertNotNull(AppUnderTest.await(() -> count.getText().toString().startsWith("1 /") ? "" : null));
            AppUnderTest.png(player.getWindow().getDecorView(), "preview-one-language");
            assertFalse(player.findViewById(R.id.text_play_chinese).isShown());
        }
    }

    @Test
    public void aPreviewLinkWithoutAnIdClosesThePlayer() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            assertTrue(PageRouter.INSTANCE.openUrl(StartRunner.home(), "/preview/activtiy/play", new JsonMap()).getResult());
            PreviewPlayActivity player = StartRunner.open(PreviewPlayActivity.class);
            assertTrue(player.isFinishing());
        }
    }
}
