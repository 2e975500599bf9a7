package app.route.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.schedule.OtherScheduleTableActivity;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.image.MemberInfo;

import devserver.StandInServer;

import java.net.URI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.obvalia.junior.appointment.JuniorAppointmentActivity;

import start.StartRunner;

/** From Home: the timetable of the sinology course opens only when the server lets the student book; otherwise its route opens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScheduleInterceptorTest {

    private static final long SINOLOGY = 746291202965762L;

    private static Intent openTimetable(Application app, long courseId, long teacherId) throws InterruptedException {
        OtherScheduleTableOption option = new OtherScheduleTableOption(new MemberInfo(teacherId));
        option.mCourseId = courseId;
        ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable").withSerializable("option", option).navigation();
        return AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sinologyTimetableOpensWhenTheServerAllowsAndRedirectsWhenItRefuses() throws Exception {
        boolean[] canHold = {true};
        try (StandInServer server = new StandInServer().answer("/kidapi/ugc/curriculum/kid/can/hold/check",
                request -> "{\"ret\":1,\"data\":{\"ent\":{\"canhold\":" + canHold[0] + ",\"jumproute\":\"/reserve/list/0\"}}}")
                .start(URI.create(System.getProperty("devserver.url")).getPort())) {
            StartRunner.home();
            Application app = RuntimeEnvironment.getApplication();

            assertEquals(OtherScheduleTableActivity.class.getName(), openTimetable(app, SINOLOGY, 77).getComponent().getClassName());
            assertEquals(77, new JSONObject(AppUnderTest.body(server, "/can/hold/check")).getLong("teaid"));

            canHold[0] = false;
            assertEquals(JuniorAppointmentActivity.class.getName(), openTimetable(app, SINOLOGY, 77).getComponent().getClassName());

            // Allowed, but no teacher is arranged yet: nothing opens and the student is told so.
            canHold[0] = true;
            OtherScheduleTableOption option = new OtherScheduleTableOption(new MemberInfo(0));
            option.mCourseId = SINOLOGY;
            ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable").withSerializable("option", option).navigation();
            assertNotNull(AppUnderTest.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前未安排老师") ? true : null));
            assertNull(shadowOf(app).getNextStartedActivity());

            // Other courses pass without asking the server.
            long asked = server.requests().stream().filter(r -> r.getPath().contains("/can/hold/check")).count();
            assertEquals(OtherScheduleTableActivity.class.getName(), openTimetable(app, 12, 77).getComponent().getClassName());
            assertEquals(asked, server.requests().stream().filter(r -> r.getPath().contains("/can/hold/check")).count());
        }
    }
}
