package com.obvalia.course.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvalia.talk.profile.profile.ServicerStatus;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Before a free trial the teacher's status is asked for: a busy teacher is reported busy. */
@RunWith(RobolectricTestRunner.class)
public class CourseFreeTrialHelperTest {

    @Test
    public void busyTeacherIsReportedBusy() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/status/getuserstatus", "{\"ret\":1,\"data\":{\"status\":2}}")
                .start(url.port())) {
            StartRunner.signedIn();
            AtomicReference<Object> answer = new AtomicReference<>();
            CourseFreeTrialHelper.INSTANCE.startFreeTrialCall(42, new CourseFreeTrialHelper.FreeTrialCallback() {
                @Override
                public void onFreeTrialSuccess(ServicerStatus status) {
                    answer.set(status);
                }

                @Override
                public void onFreeTrialFailed(String error) {
                    answer.set(error);
                }
            });
            for (long end = System.currentTimeMillis() + 30000; answer.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(ServicerStatus.kBusy, answer.get());
            assertTrue(AppUnderTest.body(server, "/status/getuserstatus").contains("\"user_id\":42"));
        }
    }
}
