package cn.obvalia.moments.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import classroomtest.AppUnderTest;

import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A paged list of the UI toolkit: the likers' list asks its query's first page and shows the likers the answer names. */
@RunWith(RobolectricTestRunner.class)
public class PodcastLikersActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstPageOfLikersShowsTheirNamesInOrder() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/live/like/list", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"more\":true,\"offset\":3,\"items\":[{\"uid\":71},{\"uid\":72}]},"
                + "\"ext\":{\"users\":[{\"id\":71,\"name\":\"Lin\"},{\"id\":72,\"name\":\"Amy\"}]}}}")) {
            StartRunner.consent();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            PodcastLikersActivity.open(host, 5, 2);
            PodcastLikersActivity likers = Robolectric.buildActivity(PodcastLikersActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            // the list refreshes through its pull-to-refresh layout's animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            String shown = AppUnderTest.await(() -> {
                String texts = StartRunner.texts(likers.getWindow().getDecorView());
                return texts.contains("Amy") ? texts : null;
            });

            assertTrue(shown, shown.contains("Lin\nAmy"));
            AppUnderTest.png(likers.getWindow().getDecorView(), "post-likers");
            assertEquals(0, AppUnderTest.inWindow(likers.findViewById(R.id.ivBack)).top); // opens at its top, back in the window
            String sent = AppUnderTest.body(server, "/ugc/live/like/list");
            assertTrue(sent, sent.contains("\"lid\":5") && sent.contains("\"offset\":0"));
        }
    }
}
