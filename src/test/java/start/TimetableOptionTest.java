package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.schedule.OtherScheduleTableActivity;
import com.obvalia.base.appointment.schedule.OtherScheduleTableFragment;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.rendavel.profile.ServicerProfileActivity;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Booking from a teacher's page: the timetable's fragment gets the option its activity hands on (ARouter fills it from the fragment's arguments). */
@RunWith(RobolectricTestRunner.class)
public class TimetableOptionTest {

    @Test
    public void bookingFromATeachersPageHandsTheTimetableItsOption() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            StartRunner.home();
            ServicerProfile teacher = new ServicerProfile(new MemberInfo(77));
            Intent profile = new Intent(RuntimeEnvironment.getApplication(), ServicerProfileActivity.class).putExtra("profile", teacher);
            Activity page = Robolectric.buildActivity(ServicerProfileActivity.class, profile).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.tvSchedule).performClick();
            Intent started = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(OtherScheduleTableActivity.class.getName(), started.getComponent().getClassName());
            // The timetable activity hands its extras to the fragment's route, which fills its fields on creating its view.
            Fragment table = (Fragment) ARouter.getInstance().build("/base_appointment/schedule/fragment/otherscheduletable")
                    .with(started.getExtras()).navigation();
            ARouter.getInstance().inject(table);
            assertEquals(77, ((OtherScheduleTableFragment) table).getOtherScheduleTableOption().mTeacherInfo.id());
        }
    }
}
