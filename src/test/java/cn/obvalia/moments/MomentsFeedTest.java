package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.list.FollowedMomentsFragment;
import cn.obvalia.moments.list.GrowUpMomentsFragment;
import cn.obvalia.moments.list.MyPodcastActivity;
import cn.obvalia.moments.main.MomentsActivity;
import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** A user's posts are asked for by owner, and each post gets its author and topic name from the answer's ext; their page's add says its word; the feed shows no voice player or video box on a text post, and its grow-up tab keeps the followed tab's empty prompt hidden with its text, and the followed tab with no posts shows it in the window; a pull down at the feed's top asks its first page again. */
@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    @Test
    public void myPostsComeWithAuthorAndTopicName() throws Exception {
        try (StandInServer server = StandInQuery.start("/kidapi/ugc/live/get", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"users\":[{\"id\":7,\"nickname\":\"Ann\"}],\"labelinfos\":{\"3\":\"Spring\"}},"
                + "\"ent\":{\"items\":[{\"lid\":11,\"uid\":7,\"title\":\"My day\",\"activity\":3,\"likecn\":2}],\"more\":0}}}")) {
            MyPodcastListQuery posts = new MyPodcastListQuery(7);

            assertTrue(StandInQuery.refresh(posts));
            assertEquals(1, posts.itemCount());
            Podcast post = (Podcast) posts.itemAt(0);
            assertEquals(11, post.podcastId());
            assertEquals(7, post.memberInfo().id());
            assertEquals("Spring", post.getActivityName());
            JSONObject sent = StandInQuery.sent(server, "/kidapi/ugc/live/get");
            assertEquals(7, sent.getLong("owner"));
            assertEquals(1, sent.getInt("filter"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPostsPageSaysItsAdd() throws Exception {
        try (StandInServer server = StartRunner.standIn("/kidapi/ugc/live/get", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[],\"more\":0}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/moments/teacher/pod/activity", new JsonMap());
            MyPodcastActivity posts = StartRunner.open(MyPodcastActivity.class);
            assertTrue(AppUnderTest.isWord(((ImageView) posts.findViewById(R.id.navBar).findViewById(R.id.ivRight)).getDrawable()));
            AppUnderTest.png(posts.getWindow().getDecorView(), "my-posts");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedShowsNoVoicePlayerOnATextPostAndNoEmptyPromptOnItsTabsAndAPullAtItsTopRefreshesIt() throws Exception {
        String posts = "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[{\"lid\":5,\"uid\":2002,\"text\":\"A cat\",\"ltype\":3}]},"
                + "\"ext\":{\"users\":[{\"id\":2002,\"name\":\"Mia\"}]}}}";
        try (StandInServer server = StartRunner.standIn("/kidapi/ugc/live/recomm/honor/list", posts)) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/podcast/all", new JsonMap());
            MomentsActivity feed = StartRunner.open(MomentsActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(feed.getWindow().getDecorView()).contains("A cat") ? true : null);
            // a finger's pull down from the feed's middle to the screen's bottom asks its first page again, and the pull ends
            QueryListView list = feed.findViewById(R.id.qvPodcast);
            AppUnderTest.swipe(list, list.getRootView().getHeight() - 10 - AppUnderTest.inWindow(list).centerY());
            assertNotNull("a pull at the top asks the first page again", AppUnderTest.await(() -> server.requests().stream().filter(r -> r.getPath().contains("honor/list")).count() == 2 && !list.isRefreshing() ? true : null));
            assertEquals(0, new JSONObject(server.requests().stream().filter(r -> r.getPath().contains("honor/list")).skip(1).findFirst().get().getBody().readUtf8()).getInt("offset"));
            assertEquals(0, list.getRefreshableView().getTranslationY(), 0);
            View voice = feed.findViewById(R.id.viewVoicePlay);
            View row = voice;
            while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
            AppUnderTest.png(row, "moments-feed-text-post");
            assertFalse(voice.isShown());
            // nor a stray video box beside the row's own video container (fl_video_container, which the row hides)
            assertNull(row.findViewById(R.id.flVideoContainer));
            View growUp = AppUnderTest.await(() -> feed.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .filter(f -> f instanceof GrowUpMomentsFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null));
            AppUnderTest.png(feed.getWindow().getDecorView(), "moments-feed");
            assertEquals(0, ((View) feed.findViewById(R.id.navBar).getParent().getParent()).getScrollY()); // opens at its top
            ImageView post = feed.findViewById(R.id.ivPost);
            AppUnderTest.await(() -> post.isShown() ? true : null);
            assertTrue(AppUnderTest.isWord(post.getDrawable()));
            assertFalse(growUp.findViewById(R.id.tvEmptyTips).isShown());
        }
    }

    /** The followed tab with no posts: a finger's swipe to it shows its empty prompt wholly in the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followedTabWithNoPostsSaysSoInTheWindow() throws Exception {
        try (StandInServer server = StartRunner.standIn("/kidapi/ugc/live/getfans", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[],\"more\":0}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/podcast/all", new JsonMap());
            MomentsActivity feed = StartRunner.open(MomentsActivity.class);
            AppUnderTest.swipeLeft(feed.findViewById(R.id.viewPager), true);
            View prompt = AppUnderTest.await(() -> feed.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .filter(f -> f instanceof FollowedMomentsFragment && f.getView() != null && f.getView().findViewById(R.id.llEmptyPrompt).isShown())
                    .map(f -> (View) f.getView().findViewById(R.id.llEmptyPrompt)).findFirst().orElse(null));
            AppUnderTest.png(feed.getWindow().getDecorView(), "moments-followed-none");
            Rect seen = new Rect();
            assertTrue(seen.toString(), prompt.getGlobalVisibleRect(seen) && seen.height() == prompt.getHeight() && seen.width() == prompt.getWidth());
        }
    }
}
