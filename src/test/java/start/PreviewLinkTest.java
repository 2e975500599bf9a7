package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import app.router.PageRouter;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.preview.PreviewPlayActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A courseware preview link starts the player, which asks for that preview. */
@RunWith(RobolectricTestRunner.class)
public class PreviewLinkTest {

    @Test
    public void aPreviewLinkStartsThePlayerOnItsPreview() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            assertTrue(PageRouter.INSTANCE.openUrl(StartRunner.home(), "/preview/listen/88", new JsonMap()).getResult());
            PreviewPlayActivity player = StartRunner.open(PreviewPlayActivity.class);
            assertFalse(player.isFinishing());
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/review/student/detail")) ? "" : null));
            String body = AppUnderTest.body(server, "/review/student/detail");
            assertTrue(body, body.contains("\"reviewid\":88"));
        }
    }
}
