package teacherprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rendavel.profile.model.TeacherCertification;
import com.rendavel.profile.model.TeacherCertificationStatus;

import devserver.StandInServer;

import start.StartRunner;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Teacher profile: the approved certificates come from the server and reach the profile's list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileViewModelTest {

    @Test
    public void approvedCertificationsOfTheTeacherReachTheProfile() throws Exception {
        int port = HttpUrl.parse(System.getProperty("devserver.url")).port();
        String answer = "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"identify\":\"TEFL\",\"picurl\":\"http://127.0.0.1/c.png\",\"stype\":1,\"status\":1}]}}}";
        try (StandInServer server = new StandInServer().answer("/teacherapi/teacherapply/certification/getbystatus", answer).start(port)) {
            StartRunner.signedIn();
            TeacherProfileViewModel viewModel = new TeacherProfileViewModel();
            viewModel.getTeacherCertification(42L);
            for (long end = System.currentTimeMillis() + 30000; viewModel.getTeacherCertification().getValue() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            ArrayList<TeacherCertification> list = viewModel.getTeacherCertification().getValue();
            assertEquals(1, list.size());
            assertEquals("TEFL", list.get(0).getIdentify());
            assertEquals("http://127.0.0.1/c.png", list.get(0).getPictureUrl());
            assertEquals(TeacherCertificationStatus.SUCCESS, list.get(0).getStatus());
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().contains("/certification/getbystatus")).findFirst().get();
            String params = sent.getPath() + sent.getBody().readUtf8();
            assertTrue(params, params.contains("42") && params.contains("status"));
        }
    }
}
