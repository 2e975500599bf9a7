package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.BaseBackPressedManager;
import com.obvalia.baselogic.service.ShareService;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own start (AppContext, consent) finds the route tables the build registers: no test registers them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartRoutesTest {

    @Test
    public void homeRoutesServicesAndTheInitRouteWorkFromTheStart() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

            // BaseController.onCreate opens AppInitService by its route; its init sets the back-press handler.
            assertNotNull(AppUnderTest.await(() -> BaseBackPressedManager.INSTANCE.getBaseBackPressedHandler()));
            assertTrue(ARouter.getInstance().build("/app_common/service/share").navigation() instanceof ShareService);
            TextView title = home.findViewById(R.id.tvCourseTitle);
            assertNotNull(AppUnderTest.await(() -> title.getText().toString().contains("Phonics") ? title : null));
            // The teacher's avatar opens the profile through /app_common/service/profile.
            home.findViewById(R.id.ivTeacher).performClick();
            Intent started = AppUnderTest.nextStarted(home);
            assertNotNull(started);
            assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().contains("Profile"));
        }
    }
}
