package cn.obvalia.junior.appointment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import classroomtest.AppUnderTest;

import com.obvalia.base.appointment.module.Appointment;
import com.obvalia.base.appointment.module.SingleClass;

import devserver.StandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** My timetable lists the booked single classes from /reserve/my, each named after its course. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentViewModelTest {

    @Test
    public void bookedClassesCarryTheirCourseNames() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/reserve/my",
                "{\"ret\":1,\"data\":{\"ent\":{\"classroominfos\":[{\"kid\":5,\"stamp\":1700000000,\"title\":\"L1\"},"
                        + "{\"kid\":9,\"stamp\":1700003600}]},\"ext\":{\"curriculums\":[{\"kid\":5,\"title\":\"Phonics\"}]}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AppointmentViewModel viewModel = new AppointmentViewModel();
            viewModel.loadAppointmentData(activity);
            @SuppressWarnings("unchecked")
            List<Appointment> list = AppUnderTest.await(() -> (List<Appointment>) viewModel.getAppointmentLiveData().getValue());

            assertEquals(2, list.size());
            assertEquals(1700000000L, list.get(0).getStartTime());
            assertEquals("Phonics", ((SingleClass) list.get(0).getObject()).getCourseName());
            assertNull(((SingleClass) list.get(1).getObject()).getCourseName());
        }
    }
}
