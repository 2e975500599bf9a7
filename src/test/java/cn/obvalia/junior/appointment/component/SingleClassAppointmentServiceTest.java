package cn.obvalia.junior.appointment.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.base.appointment.schedule.OtherScheduleTableActivity;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.image.MemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** The single-class booking service opens the teacher's timetable for the course, or reports it cannot start. */
@RunWith(RobolectricTestRunner.class)
public class SingleClassAppointmentServiceTest {

    @Test
    public void opensTheTeacherTimetableForTheCourse() throws Exception {
        Application app = StartRunner.signedIn();
        SingleClassAppointmentService service = new SingleClassAppointmentService();
        JsonMap params = new JsonMap();
        params.set("user_info", new MemberInfo(77));
        params.set("kid", 12L);
        params.set("tip", "Pick a time");
        service.parseData(params);

        assertTrue(service.startService(null).getResult());
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(OtherScheduleTableActivity.class.getName(), started.getComponent().getClassName());
        OtherScheduleTableOption option = (OtherScheduleTableOption) started.getSerializableExtra("option");
        assertEquals(12L, option.mCourseId);
        assertEquals("Pick a time", option.mTip);

        SingleClassAppointmentService withoutTeacher = new SingleClassAppointmentService();
        withoutTeacher.parseData(new JsonMap());
        assertFalse(withoutTeacher.startService(null).getResult());
    }
}
