package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** App-wide toasts show over the activity in front, and not once it is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastActivityTrackerTest {

    @Test
    public void toastShowsOnlyWhileAnActivityIsInFront() {
        ToastActivityTracker.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        ToastActivityTracker.INSTANCE.showLENGTH_LONG("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        ShadowToast.reset();
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT("late");
        assertNull(ShadowToast.getLatestToast());
    }
}
