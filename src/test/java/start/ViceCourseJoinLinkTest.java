package start;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;


import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.obvalia.junior.appointment.vicecourse.join.ViceCourseJoinActivity;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The vice-course join link's kid reaches the page's requests (the link hands it over as text); its course card offers the other units. */
@RunWith(RobolectricTestRunner.class)
public class ViceCourseJoinLinkTest {

    @Test
    public void theViceCourseJoinLinkAsksForItsCourse() throws Exception {
        long stamp = System.currentTimeMillis() / 1000 + 86400;
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(),
                "/canhold/get", "{\"ret\":1,\"data\":{\"ent\":{\"data\":{\"title\":\"Unit 1\",\"holdtimes\":[{\"stamp\":" + stamp + "}]}}}}",
                "/canhold/list", "{\"ret\":1,\"data\":{\"ent\":{\"data\":{\"items\":[{\"secid\":1,\"title\":\"Unit 1\"},{\"secid\":2,\"title\":\"Unit 2\"}]}}}}")) {
            assertTrue(PageRouter.INSTANCE.openUrl(StartRunner.home(), "/junior_appointment/vicecourse/join?kid=12", new JsonMap()).getResult());
            ViceCourseJoinActivity page = StartRunner.open(ViceCourseJoinActivity.class);
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/canhold/get")) ? "" : null));
            String body = AppUnderTest.body(server, "/canhold/get");
            assertTrue(body, body.contains("\"kid\":12"));
            // The course card offers the course's other units.
            ViewGroup content = page.findViewById(R.id.rvCourseContent);
            View card = AppUnderTest.await(() -> {
                // The list lays out its rows on the next frame.
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                // Its arrow shows once the units have come.
                View arrow = content.getChildCount() > 0 ? content.getChildAt(0).findViewById(R.id.ivArrowDown) : null;
                return arrow != null && arrow.getVisibility() == View.VISIBLE ? content.getChildAt(0) : null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            card.performClick();
            PopupWindow units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(units != null && units.isShowing());
        }
    }
}
