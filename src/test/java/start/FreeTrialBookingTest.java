package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.timemanager.OfficialCourseFreeTrialScheduleTableActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.talk.baseservice.service.CourseService;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Official course detail: the free-trial button's self-booking choice opens the trial schedule for that course. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeTrialBookingTest {

    @Test
    public void selfBookingOpensTheTrialScheduleWithTheCourseAndTeacherTexts() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,\"title\":\"Phonics One\"},"
                        + "\"auditiontype\":1},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}",
                "/reserve/curriculum/check", "{\"ret\":1,\"data\":{\"ent\":{\"ok\":false},"
                        + "\"ext\":{\"desccn\":\"Chinese teachers\",\"descen\":\"Foreign teachers\"}}}",
                "/reserve/curriculum/table", "{\"ret\":1,\"data\":{\"items\":[{\"stamp\":" + (System.currentTimeMillis() / 1000 + 86400) + "}]}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // a shared official course opens through the app's course service
            ((CourseService) ARouter.getInstance().build("/course/service/course").navigation()).openCourseDetail(host, 0, 0, 41, 1);
            OfficialCourseDetailActivity detail = Robolectric.buildActivity(OfficialCourseDetailActivity.class,
                    AppUnderTest.nextStarted(host)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the free-trial button acts on the course's audition type, which comes with the detail
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Phonics One") ? true : null);
            View freeTrial = detail.findViewById(CourseResourceIds.vgFreeTrial);
            assertEquals(View.VISIBLE, freeTrial.getVisibility());

            freeTrial.performClick();
            Dialog reserve = AppUnderTest.await(ShadowDialog::getLatestDialog);
            reserve.findViewById(CourseResourceIds.vgReserve).performClick();
            ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
            assertNotNull(started);
            assertEquals(1007, started.requestCode);

            OfficialCourseFreeTrialScheduleTableActivity schedule = Robolectric.buildActivity(
                    OfficialCourseFreeTrialScheduleTableActivity.class, started.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String shown = StartRunner.texts(schedule.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Chinese teachers") && shown.contains("Foreign teachers"));
            assertEquals(41, started.intent.getLongExtra("kid", 0));
            assertEquals("Phonics One", started.intent.getStringExtra("course_name"));
            // Each day's label stands above its slots.
            ViewGroup slots = AppUnderTest.await(() -> {
                ViewGroup grid = schedule.findViewById(AppointmentViewIds.gvSchedule);
                return grid != null && grid.getChildCount() > 0 ? grid : null;
            });
            assertTrue(schedule.findViewById(AppointmentViewIds.tvWeekDay).getBottom() <= slots.getTop());
            AppUnderTest.png(schedule.getWindow().getDecorView(), "free-trial-schedule");
        }
    }
}
