package com.rendavel.profile.follow;

import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;
import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My follow list: the followed teachers, then the recommended ones, each under its title. */
@RunWith(RobolectricTestRunner.class)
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
            FollowingsActivity activity = Robolectric.buildActivity(FollowingsActivity.class).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(activity.getWindow().getDecorView()).contains("Bob") ? true : null);

            String shown = StartRunner.texts(activity.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Ann") && shown.contains("Bob"));
            assertTrue(shown, shown.indexOf("Ann") < shown.indexOf("Bob"));
        }
    }
}
