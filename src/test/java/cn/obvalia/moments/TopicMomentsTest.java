package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.follow.FollowManager;

import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.model.TopicPodcastListQuery;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A topic's posts are asked for by the topic id; each author's follow flag reaches the follow manager. */
@RunWith(RobolectricTestRunner.class)
public class TopicMomentsTest {

    @Test
    public void topicPostsCarryTheTopicNameAndAuthorsFollowState() throws Exception {
        try (StandInServer server = StandInQuery.start("/kidapi/ugc/live/recomm/honor/list", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"users\":[{\"id\":8}],\"labelinfos\":{\"5\":\"Reading week\"}},"
                + "\"ent\":{\"items\":[{\"lid\":21,\"uid\":8,\"activity\":5,\"isfollow\":true}]}}}")) {
            TopicPodcastListQuery topic = new TopicPodcastListQuery(5);

            assertTrue(StandInQuery.refresh(topic));
            Podcast post = (Podcast) topic.itemAt(0);
            assertEquals("Reading week", post.getActivityName());
            assertEquals(8, post.memberInfo().id());
            assertTrue(FollowManager.getFollowManager().isFollowed(8));
            assertEquals(5, StandInQuery.sent(server, "/honor/list").getLong("activity"));
        }
    }
}
