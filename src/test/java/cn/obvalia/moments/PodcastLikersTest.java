package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.moments.model.PodcastLike;
import cn.obvalia.moments.model.PodcastLikeListQuery;
import cn.weldalor.im.chat.MemberInfoManager;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's likers are asked for by the post id; the likers' names go to the member store the list reads. */
@RunWith(RobolectricTestRunner.class)
public class PodcastLikersTest {

    @Test
    public void likersOfAPostAndTheirNames() throws Exception {
        try (StandInServer server = StandInQuery.start("/ugc/live/like/list", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"users\":[{\"id\":31,\"name\":\"Ben\"}]},\"ent\":{\"items\":[{\"uid\":31}]}}}")) {
            PodcastLikeListQuery likers = new PodcastLikeListQuery(21);
            likers.setmLimit(5);

            assertTrue(StandInQuery.refresh(likers));
            assertEquals(31, ((PodcastLike) likers.itemAt(0)).getUserId());
            assertEquals("Ben", MemberInfoManager.instance().getMemberInfo(31).showName());
            JSONObject sent = StandInQuery.sent(server, "/like/list");
            assertEquals(21, sent.getLong("lid"));
            assertEquals(5, sent.getInt("limit"));
        }
    }
}
