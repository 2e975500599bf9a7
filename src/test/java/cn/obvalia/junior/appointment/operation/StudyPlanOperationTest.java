package cn.obvalia.junior.appointment.operation;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** The next study plan is fetched unless a renewal is due with fewer than two lessons left. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanOperationTest {

    private static final String PLAN = "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"leveltext\":\"Level 2\",\"title\":\"Weekly plan\"}}}}";

    private Object nextPlan(String lessonInfo) throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/kidapi/ugc/curriculum/student/lessoninfo/withkid", lessonInfo)
                .answer("/rtc/userlevel/plan/next/get", PLAN)
                .start(HttpUrl.parse(url).port())) {
            AtomicReference<Object> answer = new AtomicReference<>();
            StudyPlanOperation.INSTANCE.getNextCoursePlan(null, (level, title) -> {
                answer.set(level + "/" + title);
                return Unit.INSTANCE;
            }, error -> answer.set("failed:" + error));
            return AppUnderTest.await(answer::get);
        }
    }

    @Test
    public void planIsFetchedOrHeldBackByTheRenewal() throws Exception {
        StartRunner.signedIn();
        assertEquals("Level 2/Weekly plan", nextPlan("{\"ret\":1,\"data\":{\"ent\":{\"renewpopup\":true,\"leftnum\":2}}}"));
        assertEquals("failed:", nextPlan("{\"ret\":1,\"data\":{\"ent\":{\"renewpopup\":true,\"leftnum\":1}}}"));
    }
}
