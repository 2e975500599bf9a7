package cn.obvalia.moments.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.baselogic.comment.Comment;
import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A post's detail from its link: a text post's header shows no play button or voice player; a tap on the first comment answers that comment; the comment box opens for text, its voice switch brings the record button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostDetailCommentsTest {

    @Test
    public void tapOnTheFirstCommentAnswersIt() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/live/reply/get", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":71,\"name\":\"Lin\"},{\"id\":72,\"name\":\"Amy\"}]},"
                        + "\"ent\":{\"more\":false,\"items\":[{\"cid\":1,\"uid\":71,\"lid\":5,\"text\":\"First\"},{\"cid\":2,\"uid\":72,\"lid\":5,\"text\":\"Second\"}]}}}",
                "/ugc/live/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lid\":5,\"uid\":7,\"ltype\":3,\"title\":\"My day\"}},"
                        + "\"ext\":{\"users\":[{\"id\":7,\"name\":\"Ann\"}]}}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            PageRouter.INSTANCE.openUrl(host, "/open/podcast/detail?podcastId=5", new JsonMap());
            Activity detail = Robolectric.buildActivity(PodcastDetailActivity.class, AppUnderTest.nextStarted(host)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ListView comments = detail.findViewById(R.id.qlComments).findViewById(android.R.id.list);
            // The row of the first comment, wherever the list puts it.
            int first = AppUnderTest.await(() -> {
                for (int p = 0; p < comments.getCount(); p++) {
                    if (comments.getItemAtPosition(p) instanceof Comment && "First".equals(((Comment) comments.getItemAtPosition(p)).text())) {
                        return p;
                    }
                }
                return null;
            });
            // A text post's header shows none of the audio or video parts.
            View header = AppUnderTest.await(() -> "Ann".contentEquals(detail.<TextView>findViewById(R.id.tvNickname).getText()) ? detail.findViewById(R.id.tvNickname) : null);
            while (header.getParent() != comments) {
                header = (View) header.getParent();
            }
            AppUnderTest.png(comments, "text-post-detail");
            AppUnderTest.png(detail.getWindow().getDecorView(), "post-detail");
            assertEquals(0, AppUnderTest.inWindow(detail.findViewById(R.id.ivBack)).top); // opens at its top, back in the window
            // another's post: the nav bar's share says its word
            assertTrue(AppUnderTest.isWord(detail.findViewById(R.id.navBar).<ImageView>findViewById(R.id.ivRight).getDrawable()));
            for (int part : new int[] {R.id.imvPlay, R.id.voiceControlView, R.id.imvVideoPoster, R.id.tvListenCount}) {
                assertTrue(header.findViewById(part) == null || !header.findViewById(part).isShown());
            }
            comments.performItemClick(comments.getAdapter().getView(first, null, comments), first, comments.getItemIdAtPosition(first));
            String hint = String.valueOf(detail.<EditText>findViewById(R.id.etInput).getHint());
            assertTrue(hint, hint.contains("Lin"));
            AppUnderTest.png((View) detail.findViewById(R.id.etInput).getParent(), "comment-box");
            assertTrue(detail.findViewById(R.id.etInput).isShown());
            assertFalse(detail.findViewById(R.id.btnRecord).isShown());
            // in text mode, before any tap, the switch says voice
            assertTrue(AppUnderTest.isWord(detail.<ImageView>findViewById(R.id.imvVoiceControl).getDrawable()));
            detail.findViewById(R.id.imvVoiceControl).performClick();
            assertTrue(detail.findViewById(R.id.btnRecord).isShown());
            assertFalse(detail.findViewById(R.id.etInput).isShown());
            // in voice mode the switch says text
            assertTrue(AppUnderTest.isWord(detail.<ImageView>findViewById(R.id.imvVoiceControl).getDrawable()));
        }
    }
}
