package cn.obvalia.junior.appointment.selectteacher.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Before a teacher is chosen, the slot is checked; a full teacher is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherViewModelTest {

    @Test
    public void fullTeacherIsRefusedWithTheServerMessage() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/kidapi/appointment/stu/stamp/check",
                "{\"ret\":1,\"data\":{\"canhold\":false,\"message\":\"Teacher is full\"}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            AtomicReference<Object[]> answer = new AtomicReference<>();
            new SelectTeacherViewModel().checkCanHold(12, 3, 77, 1700000000, true, (canHold, message) -> {
                answer.set(new Object[]{canHold, message});
                return Unit.INSTANCE;
            });

            Object[] result = AppUnderTest.await(answer::get);
            assertEquals(false, result[0]);
            assertEquals("Teacher is full", result[1]);
            String body = AppUnderTest.body(server, "/stu/stamp/check");
            assertTrue(body, body.contains("\"teaid\":77") && body.contains("\"appoint_type\":\"SelfHold\""));
        }
    }
}
