package app.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.resources4.ViewIds;

import classroomtest.AppUnderTest;

import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.network.HttpTask;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/**
 * A slot on a teacher's timetable is booked after the fee is shown and confirmed.
 * A free-trial slot of an official course is booked, or the server's refusal is passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentHelperTest {

    @Test
    public void teacherSlotIsBookedWithTheConfirmedFee() throws Exception {
        String body = bookAfterFee("{\"ret\":1,\"data\":{\"ent\":{\"fine\":20},\"ext\":{\"alert\":\"20 coins are held\"}}}");
        assertTrue(body, body.contains("\"owner\":77") && body.contains("\"stamp\":1700000000")
                && body.contains("\"fine\":20") && body.contains("\"kid\":12"));
    }

    @Test
    public void feeWithoutAlertStillAsksAndBooks() throws Exception {
        bookAfterFee("{\"ret\":1,\"data\":{\"ent\":{\"fine\":20}}}");
    }

    /** Asks the fee of a slot with the given answer, confirms it and returns the booking's body once it succeeded. */
    private static String bookAfterFee(String fee) throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/reserve/getstu/margin", fee)
                .answer("/reserve/subscribe", "{\"ret\":1,\"data\":{}}")
                .start(HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Schedule slot = new Schedule();
            slot.setUid(77);
            slot.setStamp(1700000000);
            AtomicReference<HttpTask> booked = new AtomicReference<>();
            AppointmentHelper.getAppointFee(activity, slot, 12, booked::set);

            AppUnderTest.<android.view.View>await(() -> activity.findViewById(ViewIds.bnConfirm)).performClick();

            assertTrue(AppUnderTest.await(booked::get).m_result._succ);
            return AppUnderTest.body(server, "/reserve/subscribe");
        }
    }

    @Test
    public void freeTrialSlotIsBookedOrRefused() throws Exception {
        String url = System.getProperty("devserver.url");
        AtomicReference<String> answer = new AtomicReference<>();
        AppointmentHelper.OfficialCourseAppointListener listener = new AppointmentHelper.OfficialCourseAppointListener() {
            @Override
            public void onAppointSuccess() {
                answer.set("booked");
            }

            @Override
            public void onAppointFailed(String msg) {
                answer.set(msg);
            }
        };
        StartRunner.signedIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (StandInServer server = new StandInServer().answer("/reserve/curriculum/sub", "{\"ret\":1,\"data\":{}}")
                .start(HttpUrl.parse(url).port())) {
            AppointmentHelper.appointOfficialCourse(activity, 88, 1, 2, 1700000000, listener);
            assertEquals("booked", AppUnderTest.await(answer::get));
            String body = AppUnderTest.body(server, "/reserve/curriculum/sub");
            assertTrue(body, body.contains("\"kid\":88") && body.contains("\"filter\":1") && body.contains("\"rtype\":2"));
        }
        answer.set(null);
        try (StandInServer server = new StandInServer().answer("/reserve/curriculum/sub", "{\"ret\":5,\"msg\":\"Slot taken\"}")
                .start(HttpUrl.parse(url).port())) {
            AppointmentHelper.appointOfficialCourse(activity, 88, 1, 2, 1700000000, listener);
            assertEquals("Slot taken", AppUnderTest.await(answer::get));
        }
    }
}
