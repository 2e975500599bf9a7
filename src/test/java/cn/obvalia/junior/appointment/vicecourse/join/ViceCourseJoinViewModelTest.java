package cn.obvalia.junior.appointment.vicecourse.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** A vice course lesson is booked at a chosen time for the section the server offered. */
@RunWith(RobolectricTestRunner.class)
public class ViceCourseJoinViewModelTest {

    @Test
    public void chosenTimeIsBookedForTheOfferedSection() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/kidapi/ugc/curriculm/record/lesson/canhold/get",
                        "{\"ret\":1,\"data\":{\"ent\":{\"data\":{\"kid\":12,\"secid\":34,\"holdtimes\":[{\"stamp\":1700000000,\"ishold\":false}]}}}}")
                .answer("/kidapi/ugc/curriculm/record/lesson/hlod/time", "{\"ret\":1,\"data\":{}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            ViceCourseJoinViewModel viewModel = new ViceCourseJoinViewModel();
            viewModel.getAvailableAppointmentViceCourse(12);
            AppUnderTest.await(() -> viewModel.getMSelectedSecId().getValue());
            MutableLiveData<Boolean> booked = viewModel.setViceCourseClassTime(1700000000000L);

            assertEquals(true, AppUnderTest.await(booked::getValue));
            String body = AppUnderTest.body(server, "/lesson/hlod/time");
            assertTrue(body, body.contains("\"stamp\":1700000000") && body.contains("\"kid\":12") && body.contains("\"secid\":34"));
        }
    }
}
