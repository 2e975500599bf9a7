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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.router.PageRouter;

import cn.obvalia.junior.appointment.AppointmentIds;
import cn.obvalia.junior.appointment.databinding.TimePickerSliceBinding;
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel;
import cn.obvalia.junior.appointment.timepicker.AppointmentTimePickerActivity;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.account.AccountImpl;

import devserver.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import start.StartRunner;

/**
 * From the start: a purchased course's booking goes through the time picker to the teacher list; the filter
 * panel narrows the list, and choosing a teacher sends the booking's hold check with that teacher and the picked time.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherBookingTest {

    private static final String TEACHERS = "/teacherapi/teachermg/appoint/teacher/get";
    private static final String HOLD = "/kidapi/appointment/stu/stamp/check";

    /** Ann and Cat are women; a request filtered to gender 2 gets only them. */
    private static String teachers(String request) {
        boolean women = request.contains("\"gender\":2");
        String users = "{\"uid\":71,\"name\":\"Ann\",\"cate\":2}," + (women ? "" : "{\"uid\":72,\"name\":\"Bob\",\"cate\":2},")
                + "{\"uid\":73,\"name\":\"Cat\",\"cate\":2}";
        String items = "{\"uid\":71}," + (women ? "" : "{\"uid\":72},") + "{\"uid\":73}";
        return "{\"ret\":1,\"data\":{\"ext\":{\"userinfos\":[" + users + "]},\"ent\":{\"more\":false,\"items\":[" + items + "]}}}";
    }

    @Test
    public void chosenTeacherAndPickedTimeGoToTheHoldCheck() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(HOLD, "{\"ret\":1,\"data\":{\"canhold\":true}}")) {
            server.answer(TEACHERS, r -> teachers(r.getBody().clone().readUtf8()));
            AccountImpl.instance().setAccountData(false, 1001, "", "token");

            // A purchased course's booking action (PurchasedCourseAdapter.turnToCourseSchedule).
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
            Activity picker = Robolectric.buildActivity(AppointmentTimePickerActivity.class, started()).setup().get();

            // The day after the first one offered, its second half hour, then next.
            List<View> days = clickable(AppUnderTest.await(() -> picker.findViewById(AppointmentIds.calendarView)), new ArrayList<>());
            int first = 0;
            while (!days.get(first).isSelected()) {
                first++;
            }
            days.get(first + 1).performClick();
            RecyclerView slots = picker.findViewById(AppointmentIds.recycler_time_selector);
            slots.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            slots.layout(0, 0, 1000, 2000);
            TextView slot = ((TimePickerSliceBinding) DataBindingUtil.getBinding(slots.getChildAt(1))).tvTimeSlice;
            slot.performClick();
            picker.findViewById(AppointmentIds.textNext).performClick();
            Activity select = Robolectric.buildActivity(OfficialCourseSelectTeacherNewActivity.class, started()).setup().get();

            assertNotNull(AppUnderTest.await(() -> names(select).size() == 3 ? true : null));
            JSONObject listed = new JSONObject(last(server, TEACHERS));
            long stamp = listed.getJSONArray("stampsbyone").getLong(0);
            assertEquals(5150, listed.getLong("kid"));
            assertEquals(slot.getText().toString(), new SimpleDateFormat("HH:mm", Locale.US).format(new Date(stamp * 1000)));
            assertTrue(stamp * 1000 > System.currentTimeMillis());

            // The filter panel, opened as the outer page shows it (no tap in these pages opens it),
            // then set to women teachers through its own items.
            new ViewModelProvider((FragmentActivity) select).get(SelectTeacherViewModel.class).setTeacherFilterDialog(true);
            tap(select, "女老师");
            tap(select, "确认筛选");
            List<TextView> women = AppUnderTest.await(() -> names(select).size() == 2 ? names(select) : null);
            assertNotNull(women);
            assertEquals(2, new JSONObject(last(server, TEACHERS)).getInt("gender"));
            assertEquals("Cat", women.get(1).getText().toString());

            ((View) women.get(1).getParent()).findViewById(AppointmentIds.text_action).performClick();
            JSONObject hold = new JSONObject(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains(HOLD)) ? last(server, HOLD) : null));
            assertEquals(73, hold.getLong("teaid"));
            assertEquals(stamp, hold.getLong("stamp"));
            assertEquals(5150, hold.getLong("kid"));
            assertEquals(1001, hold.getLong("stuid"));
        }
    }

    @Test
    public void theFilterPanelComesBackForTheSameCourseAfterARotation() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn(TEACHERS, teachers(""))) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), OfficialCourseSelectTeacherNewActivity.class).putExtra("courseId", 5150L);
            ActivityController<OfficialCourseSelectTeacherNewActivity> select = Robolectric.buildActivity(OfficialCourseSelectTeacherNewActivity.class, open).setup();
            new ViewModelProvider(select.get()).get(SelectTeacherViewModel.class).setTeacherFilterDialog(true);
            ShadowLooper.idleMainLooper();

            select.recreate();
            ShadowLooper.idleMainLooper();
            Fragment outer = select.get().getSupportFragmentManager().findFragmentById(AppointmentIds.rootView);
            OfficialCourseTeacherFilterFragment panel = (OfficialCourseTeacherFilterFragment) outer.getChildFragmentManager().findFragmentById(AppointmentIds.frameDialog);
            assertEquals(5150, panel.getKid());
        }
    }

    private static Intent started() throws InterruptedException {
        return AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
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

    /** The teacher names the list shows. */
    private static List<TextView> names(Activity activity) {
        List<TextView> names = new ArrayList<>();
        names(activity.getWindow().getDecorView(), names);
        return names;
    }

    private static void names(View view, List<TextView> names) {
        if (view.getId() == AppointmentIds.text_nick_name && view.isShown()) {
            names.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            names(((ViewGroup) view).getChildAt(i), names);
        }
    }

    private static String last(StandInServer server, String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : server.requests()) {
            if (r.getPath().contains(path)) {
                found = r;
            }
        }
        return found.getBody().clone().readUtf8();
    }

    /** Taps the Compose item that shows text, once the window's compose content shows it. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        SemanticsNode node = AppUnderTest.await(() -> {
            // Compose draws on frames, so the clock moves on while waiting.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ViewRootForTest root = AppUnderTest.compose(activity.getWindow().getDecorView());
            return root == null ? null : withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        });
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.toString().contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
