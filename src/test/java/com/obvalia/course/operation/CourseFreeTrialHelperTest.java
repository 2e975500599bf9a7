package com.obvalia.course.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvalia.account.AccountBase;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.AppContextHolder;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Before a free trial the teacher's status is asked for: a busy teacher is reported busy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseFreeTrialHelperTest {

    @Test
    public void busyTeacherIsReportedBusy() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/status/getuserstatus", "{\"ret\":1,\"data\":{\"status\":2}}")
                .start(url.port())) {
            Application app = RuntimeEnvironment.getApplication();
            AppContextHolder.setContext(app);
            HttpEngine.getHttpEngine(app).setBaseUrl(url.toString());
            AccountBase.createInstance(true);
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
            assertTrue(server.requests().get(0).getBody().readUtf8().contains("\"user_id\":42"));
        }
    }
}
