package cn.obvalia.junior.appointment.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Cancelling an official class booking sends the slot and reports success or the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentCancelTest {

    private FragmentActivity activity;

    private String cancel(StandInServer server, boolean roll) throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer running = server.start(HttpUrl.parse(url).port())) {
            AtomicReference<String> answer = new AtomicReference<>();
            AppointmentCancel.cancelOfficialClassAppointment(activity, 1700000000, roll, new AppointmentCancel.ReserveListener() {
                @Override
                public void onReserveSuccess() {
                    answer.set("cancelled");
                }

                @Override
                public void onReserveFailed(String tip) {
                    answer.set(tip);
                }
            });
            return AppUnderTest.await(answer::get);
        }
    }

    @Test
    public void cancelReportsSuccessOrTheRefusal() throws Exception {
        StartRunner.signedIn();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StandInServer ok = new StandInServer().answer("/ugc/curriculum/section/cancel/time", "{\"ret\":1,\"data\":{}}");
        assertEquals("cancelled", cancel(ok, false));
        String body = AppUnderTest.body(ok, "/section/cancel/time");
        assertTrue(body, body.contains("\"stamp\":1700000000") && body.contains("\"roll\":1"));

        StandInServer late = new StandInServer().answer("/ugc/curriculum/section/cancel/time", "{\"ret\":7,\"msg\":\"Too late to cancel\"}");
        assertEquals("Too late to cancel", cancel(late, true));
        assertTrue(AppUnderTest.body(late, "/section/cancel/time").contains("\"roll\":0"));
    }
}
