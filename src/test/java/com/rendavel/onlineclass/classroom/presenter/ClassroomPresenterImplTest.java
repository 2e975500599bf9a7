package com.rendavel.onlineclass.classroom.presenter;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Classroom server calls: a student's problem report is posted, then logged as RTC operation 53. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassroomPresenterImplTest {

    @Test
    public void reportedProblemIsPostedAndLoggedAsAnOperation() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/teacherapi/feedback/up", "{\"ret\":1,\"data\":{\"ent\":{}}}")
                .answer("/rtc/rtcoplog/rtcoperationlog", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            AppUnderTest.start(url.toString());
            new ClassroomPresenterImpl(null).feedbackProblem(5L, 41L, 31L, 9L, "no sound", "");

            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("rtcoperationlog")) ? true : null);
            JSONObject report = new JSONObject(AppUnderTest.body(server, "/feedback/up"));
            assertEquals("no sound", report.getString("problem"));
            assertEquals(9L, report.getLong("teaid"));
            JSONObject operation = new JSONObject(AppUnderTest.body(server, "rtcoperationlog"));
            assertEquals(53, operation.getInt("optypeid"));
            assertEquals("no sound", operation.getString("content"));
            assertEquals(41L, operation.getLong("roomid"));
        }
    }
}
