package com.obvalia.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking a slot of the official timetable: the slot goes to the server, its answer says if time is left. */
@RunWith(RobolectricTestRunner.class)
public class OfficialClassApiTest {

    @Test
    public void bookingSendsTheSlotAndReportsRemainingTime() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/ugc/curriculum/section/hold/time", "{\"ret\":1,\"data\":{\"ent\":{\"hastime\":true}}}")
                .start(url.port())) {
            Application app = StartRunner.signedIn();
            AtomicReference<String> answer = new AtomicReference<>();
            OfficialClassApi.appointOfficialClass(app, 31, 2, true, 1700000000L,
                    new OfficialClassApi.OnAppointOfficialClassListener() {
                        @Override
                        public void onAppointSuccess(boolean hasTime) {
                            answer.set("booked, time left: " + hasTime);
                        }

                        @Override
                        public void onAppointFailed(String msg) {
                            answer.set("failed: " + msg);
                        }
                    });
            for (long end = System.currentTimeMillis() + 30000; answer.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("booked, time left: true", answer.get());
            JSONObject body = new JSONObject(AppUnderTest.body(server, "/section/hold/time"));
            assertEquals(1700000000L, body.getLong("stamp"));
            assertEquals(1, body.getInt("roll"));
            assertTrue(body.has("filt"));
        }
    }
}
