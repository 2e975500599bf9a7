package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1: a user's posts are asked for by owner, and each post gets its author and topic name from the answer's ext. */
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
}
