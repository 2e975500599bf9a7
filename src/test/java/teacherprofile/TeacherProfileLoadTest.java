package teacherprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import com.obvalia.talk.profile.profile.ServicerProfile;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The teacher profile (classic page's "/profile/teacher/other/v2"): member, title, full name and own-teacher badge reach the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeacherProfileLoadTest {

    @Test
    public void teacherOfTheIdIsLoadedWithTitleFullNameAndBadge() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/profile/teacher/other/v2",
                "{\"ret\":1,\"data\":{\"user_info\":{\"id\":42,\"name\":\"Ann\",\"cate\":2,\"usertitle\":{\"title\":\"Phonics\"},"
                        + "\"isrendavelteacher\":true},\"fullname\":\"Ann Lee\",\"followers\":7}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            AppUnderTest.start(url);
            TeacherProfileViewModel viewModel = new TeacherProfileViewModel();
            viewModel.updateProfile(42L);
            ServicerProfile profile = AppUnderTest.await(() -> viewModel.getTeacherProfile().getValue());

            assertEquals("Ann", profile.showName());
            assertEquals("Phonics", profile.getTitle());
            assertEquals("Ann Lee", profile.getMfullName());
            assertTrue(profile.isRendavelTeacher());
            assertTrue(new ServicerProfile(profile).isRendavelTeacher());
            assertEquals(7, profile.followers());
            assertTrue(AppUnderTest.body(server, "/profile/teacher/other/v2").contains("42"));
        }
    }
}
