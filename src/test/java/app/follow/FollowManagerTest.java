package app.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.obvalia.moments.StandInQuery;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Following a member goes to /ugc/live/follow, the next tap to /ugc/live/unfollow; a refusal keeps the state. */
@RunWith(RobolectricTestRunner.class)
public class FollowManagerTest {

    @Test
    public void followThenUnfollowAndARefusalKeepsTheState() throws Exception {
        try (StandInServer server = StandInQuery.start("/ugc/live/follow", "{\"ret\":1,\"data\":{}}",
                "/ugc/live/unfollow", "{\"ret\":0,\"errmsg\":\"busy\"}")) {
            FollowManager follows = FollowManager.getFollowManager();
            List<String> results = new ArrayList<>();
            FollowManager.FollowActionListener listener = new FollowManager.FollowActionListener() {
                @Override
                public void onActionSuccess(long memberId, boolean isFollowed) {
                    results.add(memberId + " followed " + isFollowed);
                }

                @Override
                public void onActionFailure(long memberId, boolean isFollowed, String errMsg) {
                    results.add(memberId + " failed " + isFollowed);
                }
            };

            follows.changeFollowStatus(RuntimeEnvironment.getApplication(), 9, listener);
            AppUnderTest.await(() -> results.isEmpty() ? null : true);
            follows.changeFollowStatus(RuntimeEnvironment.getApplication(), 9, listener);
            AppUnderTest.await(() -> results.size() < 2 ? null : true);

            assertEquals("9 followed true", results.get(0));
            assertEquals("9 failed true", results.get(1));
            assertTrue(follows.isFollowed(9));
            assertEquals(9, StandInQuery.sent(server, "/ugc/live/follow").getLong("followed"));
            assertFalse(server.requests().stream().noneMatch(r -> r.getPath().contains("/ugc/live/unfollow")));
        }
    }
}
