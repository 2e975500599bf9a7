package com.rendavel.profile.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.router.PageRouter;
import classroomtest.AppUnderTest;
import com.app.log.JsonMap;
import com.rendavel.profile.R;
import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My follow list: the followed teachers, then the recommended ones, each under its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowingsActivityTest {

    @Test
    public void followedAndRecommendedTeachersAreListed() throws Exception {
        StartRunner.signedIn();
        String followed = "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":5,\"name\":\"Ann\",\"cate\":2}],"
                + "\"userinfos\":[{\"id\":5,\"name\":\"Ann\",\"cate\":2}]},\"ent\":{\"items\":[{\"uid\":5}],\"more\":0}}}";
        try (StandInServer server = StartRunner.standIn("/ugc/live/follow/list", followed,
                "/teacherapi/teachermg/follow/teachers/get", followed,
                "/ugc/curriculum/excellent/get", "{\"ret\":1,\"data\":{\"ent\":{\"userinfos\":[{\"id\":6,\"name\":\"Bob\",\"cate\":2}],"
                        + "\"teacertificationtype\":{},\"teachingage\":{}}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/kids/my/focus", new JsonMap());
            FollowingsActivity activity = StartRunner.open(FollowingsActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(activity.getWindow().getDecorView()).contains("Bob") ? true : null);
            AppUnderTest.png(activity.getWindow().getDecorView(), "follows");
            assertEquals(0, AppUnderTest.inWindow(activity.findViewById(R.id.navBar)).top); // opens at its top: neither ScrollView scrolled to the list (issue 73 item 1)

            String shown = StartRunner.texts(activity.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));
            assertTrue(shown, shown.indexOf("Ann") < shown.indexOf("Bob"));
        }
    }
}
