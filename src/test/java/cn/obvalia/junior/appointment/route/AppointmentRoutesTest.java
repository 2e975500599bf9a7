package cn.obvalia.junior.appointment.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.obvalia.junior.appointment.cancel.CancelFreeTalkReasonActivity;

import com.obvalia.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** URL routes: the app's module start registers them; path segments become the handler's params. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRoutesTest {

    @Test
    public void freeTalkCancelRouteOpensTheReasonPageOnlyWithAllIds() throws Exception {
        StartRunner.consent();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Router.instance().openUrl(host, "/reserve/cancel/freetalk/7/0/1700000000");
        assertNull(shadowOf(host).getNextStartedActivity());

        Router.instance().openUrl(host, "/reserve/cancel/freetalk/7/8/1700000000");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CancelFreeTalkReasonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7L, opened.getLongExtra("teacher_id", 0));
        assertEquals(1700000000L, opened.getLongExtra("stamp", 0));
    }
}
