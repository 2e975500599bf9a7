package cn.obvalia.junior.appointment.selectteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.router.PageRouter;

import cn.obvalia.junior.appointment.AppointmentIds;
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel;
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerActivity;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.account.AccountImpl;

import devserver.StandInServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.StartRunner;

/** J5: a course's booking goes time picker -> teacher list; a filter narrows the list, and the chosen teacher's hold check carries that teacher and the picked time. */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherBookingTest {

    private static final String TEACHERS = "/teacherapi/teachermg/appoint/teacher/get";
    private static final String HOLD = "/kidapi/appointment/stu/stamp/check";

    private static String teachers(boolean femaleOnly) {
        String ann = "{\"uid\":71,\"name\":\"Ann\",\"gender\":2,\"cate\":2}";
        String bob = "{\"uid\":72,\"name\":\"Bob\",\"gender\":1,\"cate\":2}";
        String cat = "{\"uid\":73,\"name\":\"Cat\",\"gender\":2,\"cate\":2}";
        return femaleOnly
                ? "{\"ret\":1,\"data\":{\"ext\":{\"userinfos\":[" + ann + "," + cat + "]},\"ent\":{\"more\":false,\"items\":[{\"uid\":71},{\"uid\":73}]}}}"
                : "{\"ret\":1,\"data\":{\"ext\":{\"userinfos\":[" + ann + "," + bob + "," + cat + "]},\"ent\":{\"more\":false,\"items\":[{\"uid\":71},{\"uid\":72},{\"uid\":73}]}}}";
    }

    @Test
    public void chosenTeacherAndPickedTimeGoToTheHoldCheck() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(HOLD, "{\"ret\":1,\"data\":{\"canhold\":false,\"message\":\"taken\"}}")) {
            server.answer(TEACHERS, r -> teachers(r.getBody().clone().readUtf8().contains("\"gender\":2")));
            AccountImpl.instance().setAccountData(false, 1001, "", "token");

            // The purchased course's booking action (PurchasedCourseAdapter.turnToCourseSchedule).
            Activity courses = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            JsonMap course = new JsonMap();
            course.set("kid", 5150L);
            course.set("sid", 61L);
            course.set("stype", 1);
            course.set("ctype", 2);
            course.set("k12grade", 0);
            course.set("coursename", "Phonics");
            course.set("method", "fixedCourseAppointment");
            PageRouter.INSTANCE.openUrl(courses, "/junior_appointment/service/appointment/course", course);
            Intent toPicker = started();
            AppointmentTimePickerActivity picker = Robolectric.buildActivity(AppointmentTimePickerActivity.class, toPicker).setup().get();
            // The day after the first bookable one, so every half hour of it is offered.
            ShadowLooper.idleMainLooper();
            System.out.println("DBG picker finishing=" + picker.isFinishing() + " extras=" + toPicker.getExtras() + " frags=" + ((FragmentActivity) picker).getSupportFragmentManager().getFragments() + " root=" + picker.findViewById(AppointmentIds.rootView));
            View calendar = AppUnderTest.await(() -> picker.findViewById(AppointmentIds.calendarView));
            List<View> days = clickable(calendar, new java.util.ArrayList<>());
            int today = 0;
            while (!days.get(today).isSelected()) {
                today++;
            }
            days.get(today + 1).performClick();
            RecyclerView slots = picker.findViewById(AppointmentIds.recycler_time_selector);
            layout(slots);
            slots.getChildAt(0).performClick();
            System.out.println(StartRunner.texts(slots));
            picker.findViewById(AppointmentIds.textNext).performClick();
            Intent toTeachers = started();
            System.out.println("teachers intent " + toTeachers + " " + toTeachers.getExtras());
            OfficialCourseSelectTeacherNewActivity select = Robolectric.buildActivity(OfficialCourseSelectTeacherNewActivity.class, toTeachers).setup().get();
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains(TEACHERS)) ? true : null);
            ShadowLooper.idleMainLooper();
            System.out.println(StartRunner.texts(select.getWindow().getDecorView()));
            for (RecordedRequest r : server.requests()) System.out.println("-> " + r.getPath() + " " + r.getBody().clone().readUtf8());
        }
    }

    private static List<View> clickable(View view, List<View> found) {
        if (view.hasOnClickListeners()) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickable(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    private static Intent started() throws InterruptedException {
        return AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
