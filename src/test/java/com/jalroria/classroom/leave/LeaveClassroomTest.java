package com.jalroria.classroom.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving class: the student's leave is posted with the lesson id and the answered popups come back in order. */
@RunWith(RobolectricTestRunner.class)
public class LeaveClassroomTest {

    @Test
    public void studentLeaveBringsThePopupsBack() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/ugc/curriculum/leave/class/student",
                        "{\"ret\":1,\"data\":{\"ent\":[{\"alerttype\":3,\"title\":\"Rate\"},{\"alerttype\":7}]}}")
                .start(url.port())) {
            StartRunner.signedIn();
            AtomicReference<ArrayList<PopupObject>> popups = new AtomicReference<>();
            LeaveClassroomApi.INSTANCE.studentLeaveClassroomNew(88L, popups::set);
            for (long end = System.currentTimeMillis() + 30000; popups.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(2, popups.get().size());
            assertEquals(3, popups.get().get(0).getPopupType());
            assertEquals("Rate", popups.get().get(0).getData().getString("title"));
            assertEquals(7, popups.get().get(1).getPopupType());
            assertEquals(88L, new JSONObject(AppUnderTest.body(server, "/leave/class/student")).getLong("lessonid"));
        }
    }
}
