package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.obvalia.junior.appointment.vicecourse.join.ViceCourseJoinActivity;

import com.app.log.JsonMap;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vice-course join link's kid reaches the page's requests (the link hands it over as text). */
@RunWith(RobolectricTestRunner.class)
public class ViceCourseJoinLinkTest {

    @Test
    public void theViceCourseJoinLinkAsksForItsCourse() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            assertTrue(PageRouter.INSTANCE.openUrl(StartRunner.home(), "/junior_appointment/vicecourse/join?kid=12", new JsonMap()).getResult());
            StartRunner.open(ViceCourseJoinActivity.class);
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/canhold/get")) ? "" : null));
            String body = AppUnderTest.body(server, "/canhold/get");
            assertTrue(body, body.contains("\"kid\":12"));
        }
    }
}
