package cn.obvalia.moments.profile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.rendavel.app.common.utils.ProfileNavigator;

import devserver.StandInServer;
import start.StartRunner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Issue 48: the student profile's grow-up tab shows the groups the student made, each row with its name and member count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentProfileGroupsTest {

    @Test
    public void growUpTabShowsTheStudentsGroups() throws Exception {
        try (StandInServer server = StartRunner.standIn("/im/group/create/ext", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":["
                + "{\"info\":{\"dialogid\":31,\"name\":\"Maths club\"},\"cn\":12},{\"info\":{\"dialogid\":32,\"name\":\"Art club\"},\"cn\":5}]}}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            ProfileNavigator.start(RuntimeEnvironment.getApplication(), new MemberInfo(2002));
            Intent profile = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            CustomerProfileActivity screen = Robolectric.buildActivity(CustomerProfileActivity.class, profile).setup().visible().get();
            View root = screen.getWindow().getDecorView();
            ArrayList<View> tab = new ArrayList<>();
            root.findViewsWithText(tab, screen.getString(StringIds.customer_profile_grow_up), View.FIND_VIEWS_WITH_TEXT);
            ((View) tab.get(0).getParent()).performClick();

            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(root).contains("Maths club\n (12members)\nArt club\n (5members)") ? root : null));
            AppUnderTest.png((View) screen.findViewById(ViewIds.vgGroup1).getParent().getParent(), "student-profile-groups");
        }
    }
}
