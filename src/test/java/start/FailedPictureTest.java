package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.Request;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.hostswitcher.HostSwitcher;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.rendavel.profile.ServicerProfileActivity;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A teacher's photo whose address answers 404: the app's loader asks the backup host its start fetched, then Glide's
 * request on the photo ends as failed; the ratings, which do not load either, show no rating section. (The stand-in cannot tell the hosts apart: HttpEngine's devserver.url
 * interceptor puts 127.0.0.1 in the url before OkHttp writes the Host header, and the backup url differs in its host only.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FailedPictureTest {

    @Test
    public void aPhotoThatAnswers404TriesTheBackupHostThenFails() throws Exception {
        String photo = "{\"tiny\":\"https://pic.example.com/gone.png\",\"origin\":\"https://pic.example.com/gone.png\"}";
        try (StandInServer server = StartRunner.standIn("/appconfig/resource/reserve/domain/list",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"domainlist\":[\"pic.example.com\",\"pic2.example.com\"]}]}}}",
                "/media/photo/get", "{\"ret\":1,\"data\":{\"items\":[" + photo + "],\"more\":false}}")) {
            Activity home = StartRunner.home();
            // the system's word that the network is up, on which the app fetches its backup hosts
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppUnderTest.await(() -> HostSwitcher.instance().findBackupHostList("pic.example.com"));
            ARouter.getInstance().build("/profile/activity/teacher").withBoolean("as_junior", false)
                    .withSerializable("profile", new ServicerProfile(new MemberInfo(77))).navigation(home);
            ServicerProfileActivity page = StartRunner.open(ServicerProfileActivity.class);
            ViewGroup photos = page.findViewById(R.id.gvPhoto);
            ImageView picture = AppUnderTest.await(() -> photos.getChildCount() == 1 ? photos.getChildAt(0).findViewById(R.id.pvPicture) : null);
            assertNotNull(picture);

            Request load = (Request) picture.getTag(R.id.glide_custom_view_target_tag);
            assertNotNull(AppUnderTest.await(() -> load.isRunning() ? null : load));
            AppUnderTest.png(photos, "failed-photo");
            assertTrue(server.requests().stream().filter(r -> "/gone.png".equals(r.getPath())).count() > 1);
            assertFalse(load.isComplete());
            assertNull(picture.getDrawable());
            // The ratings did not load either (no answer): the profile shows no rating section, so no "--)" score or count of 0.
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/comment/getotherrecvcomments")) ? true : null);
            ShadowLooper.idleMainLooper();
            assertFalse(page.findViewById(R.id.text_review_score).isShown());
            assertFalse(page.findViewById(R.id.text_review_detail).isShown());
        }
    }
}
