package com.rendavel.rating.component;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.talk.baseservice.service.RatingListService;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** Rating lists inside a teacher's course: the comments the teacher got for that course, capped, with "more" told. */
@RunWith(RobolectricTestRunner.class)
public class RatingListServiceTest {

    @Test
    public void commentsOfTheCourseAreLoadedAndMoreThanTheCapIsTold() throws Exception {
        String url = System.getProperty("devserver.url");
        String comment = "{\"poster\":{\"id\":1,\"name\":\"Kim\"},\"receiver\":{\"id\":9},\"score\":5,\"text\":\"Great\"}";
        try (StandInServer server = new StandInServer().answer("/comment/getotherrecvcomments",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[" + comment + "," + comment + "," + comment + "],\"more\":0}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            RatingListService service = (RatingListService) ARouter.getInstance().build("/rating/service/list/get").navigation();
            Boolean[] result = new Boolean[2];
            service.getLimitedRatingAdapter(RuntimeEnvironment.getApplication(), 9, 4, 2, true, (hasData, hasMore) -> {
                result[0] = hasData;
                result[1] = hasMore;
                return null;
            });
            AppUnderTest.await(() -> result[0]);

            assertEquals(Boolean.TRUE, result[0]);
            assertEquals(Boolean.TRUE, result[1]);
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/comment/getotherrecvcomments"));
            assertEquals(9, sent.getLong("user_id"));
            assertEquals(4, sent.getLong("kid"));
            assertEquals(2, sent.getInt("limit"));
        }
    }
}
