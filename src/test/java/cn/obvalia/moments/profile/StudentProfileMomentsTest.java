package cn.obvalia.moments.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/** The student profile, opened from the app's start as the profile navigator opens it, lists the student's moments in its first tab; a text post has no video play button. Its grow-up tab shows the groups the student made, each row with its name and member count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentProfileMomentsTest {

    @Test
    public void studentProfileShowsTheStudentsMoments() throws Exception {
        try (StandInServer server = StartRunner.standIn("/kidapi/ugc/live/get", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"offset\":1,"
                + "\"items\":[{\"lid\":5,\"uid\":2002,\"title\":\"My drawing\",\"text\":\"A cat\",\"ltype\":3}]},"
                + "\"ext\":{\"users\":[{\"id\":2002,\"name\":\"Mia\"}]}}}")) {
            CustomerProfileActivity screen = openProfile();

            // the moments tab lists the student's posts (the grow-up tab asks for groups and photos)
            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(screen.getWindow().getDecorView()).contains("A cat") ? screen : null));
            assertTrue(AppUnderTest.body(server, "/kidapi/ugc/live/get").contains("\"owner\":2002"));
            AppUnderTest.png(screen.getWindow().getDecorView(), "student-profile-moments");
            assertFalse(screen.findViewById(ViewIds.img_video_play).isShown());
        }
    }

    @Test
    public void growUpTabShowsTheStudentsGroups() throws Exception {
        try (StandInServer server = StartRunner.standIn("/im/group/create/ext", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":["
                + "{\"info\":{\"dialogid\":31,\"name\":\"Maths club\"},\"cn\":12},{\"info\":{\"dialogid\":32,\"name\":\"Art club\"},\"cn\":5}]}}}")) {
            CustomerProfileActivity screen = openProfile();
            View root = screen.getWindow().getDecorView();
            ArrayList<View> tab = new ArrayList<>();
            root.findViewsWithText(tab, screen.getString(StringIds.customer_profile_grow_up), View.FIND_VIEWS_WITH_TEXT);
            ((View) tab.get(0).getParent()).performClick();

            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(root).contains("Maths club\n (12members)\nArt club\n (5members)") ? root : null));
            AppUnderTest.png((View) screen.findViewById(ViewIds.vgGroup1).getParent().getParent(), "student-profile-groups");
        }
    }

    /** Student 2002's profile, opened after the start as the profile navigator opens it. */
    private static CustomerProfileActivity openProfile() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        ProfileNavigator.start(RuntimeEnvironment.getApplication(), new MemberInfo(2002));
        Intent profile = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return Robolectric.buildActivity(CustomerProfileActivity.class, profile).setup().visible().get();
    }
}
