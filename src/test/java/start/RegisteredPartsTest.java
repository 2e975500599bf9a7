package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import classroomtest.AppUnderTest;

import cn.obvalia.junior.afterclass.order.MyCourseActivity;
import cn.obvalia.junior.afterclass.order.MyCourseFragment;
import cn.obvalia.junior.appointment.component.AppointmentService;
import cn.obvalia.junior.appointment.component.SingleClassAppointmentService;
import cn.obvalia.junior.appointment.component.StudyPlanDialogService;
import cn.obvalia.moments.create.MomentsCreateActivity;
import cn.obvalia.moments.dialog.AddMomentsTipsDialog;
import cn.obvalia.moments.model.Podcast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.model.CourseParams;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.pay.coupon.SelectCouponActivity;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.AppointmentTeacherBindService;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Parts the callers reach that nothing registered before, each from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredPartsTest {

    @Test
    public void appointmentServicesResolveAndMyCoursesResumeWithTheAdStandIn() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        assertTrue(ARouter.getInstance().build("/junior_appointment/service/appointment/course").navigation() instanceof AppointmentService);
        assertTrue(ARouter.getInstance().build("/junior_appointment/service/appointment/class").navigation() instanceof StudyPlanDialogService);
        assertTrue(ARouter.getInstance().build("/junior_appointment/appointment/distribute").navigation() instanceof SingleClassAppointmentService);
        assertTrue(ARouter.getInstance().build("/junior_appointment/service/teacher/binder").navigation() instanceof AppointmentTeacherBindService);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/junior_afterclass/activity/mycourse").navigation(host);
        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class, AppUnderTest.nextStarted(host)).setup().get();
        // on resume the fragment asks the ad service for its floating ad (the cast had no null check)
        assertNotNull(AppUnderTest.await(() -> courses.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCourseFragment && f.isResumed()).findFirst().orElse(null)));
    }

    @Test
    public void purchaseDialogOpensAndTakesTheCouponChosenOnItsSelectionPage() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseParams course = new CourseParams(41, CourseType.kOfficialClass, null, 30f, new ExtendPrice(), 0, 0, false);
        CourseTrade.buyCourse(host, course, Channel.kUnKnown, null, null, task -> { }, null);
        Dialog dialog = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(dialog);

        TextView coupon = dialog.findViewById(com.obvalia.pay.R.id.tvCoupon);
        coupon.performClick();
        Intent select = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SelectCouponActivity page = Robolectric.buildActivity(SelectCouponActivity.class, select).setup().get();
        page.onCoupon(new Coupon().parse(new JSONObject("{\"coupon\":7,\"balance\":500}")));

        assertNotNull(AppUnderTest.await(() -> coupon.getText().toString().contains("5.00") ? coupon : null));
    }

    @Test
    public void anImageAtAServerHostIsLoadedFromTheStandIn() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            AppUnderTest.servePicture(server, "/avatar/a.png", 4, 4);
            StartRunner.consent();
            Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
            ImageView image = new ImageView(host);
            host.setContentView(image, new ViewGroup.LayoutParams(40, 40));

            ImageLoaderFactory.INSTANCE.getInstance().displayImage("https://img.example.com/avatar/a.png", image);

            assertNotNull(AppUnderTest.await(() -> server.requests().stream().filter(r -> "/avatar/a.png".equals(r.getPath())).findFirst().orElse(null)));
        }
    }

    @Test
    public void pictureAndTextPostOpensFromTheAddMenuAndPostsTheText() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/live/add", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lid\":88,\"uid\":1001,"
                + "\"text\":\"First post\",\"ltype\":3}},\"ext\":{\"users\":[{\"id\":1001,\"name\":\"Kid\"}]}}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            new AddMomentsTipsDialog(host, 1000, 1001).show();
            ShadowDialog.getLatestDialog().findViewById(cn.obvalia.moments.R.id.tvText).performClick();
            Intent create = AppUnderTest.nextStarted(host);
            assertEquals(MomentsCreateActivity.class.getName(), create.getComponent().getClassName());

            MomentsCreateActivity screen = Robolectric.buildActivity(MomentsCreateActivity.class, create).setup().get();
            ((EditText) screen.findViewById(cn.obvalia.moments.R.id.etDescription)).setText("First post");
            screen.findViewById(com.obvalia.talk.baseui.R.id.tvRight).performClick();

            assertNotNull(AppUnderTest.await(() -> screen.isFinishing() ? screen : null));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(88L, ((Podcast) shadowOf(screen).getResultIntent().getSerializableExtra("live")).podcastId());
            assertTrue(AppUnderTest.body(server, "/ugc/live/add").contains("First post"));
        }
    }
}
