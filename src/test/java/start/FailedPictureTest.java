package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import classroomtest.AppUnderTest;

import com.obvalia.network.hostswitcher.HostSwitcher;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picture whose address answers 404: the app's loader tries the backup host its start fetched, then reports the failure. */
@RunWith(RobolectricTestRunner.class)
public class FailedPictureTest {

    @Test
    public void aPictureThatAnswers404TriesTheBackupHostThenReportsItsFailure() throws Exception {
        try (StandInServer server = StartRunner.standIn("/appconfig/resource/reserve/domain/list",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"domainlist\":[\"pic.example.com\",\"pic2.example.com\"]}]}}}")) {
            StartRunner.consent();
            // the system's word that the network is up, on which the app fetches its backup hosts
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppUnderTest.await(() -> HostSwitcher.instance().findBackupHostList("pic.example.com"));
            Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
            ImageView image = new ImageView(host);
            host.setContentView(image, new ViewGroup.LayoutParams(40, 40));
            Boolean[] loaded = {null};

            ImageLoaderFactory.INSTANCE.getInstance().displayImage("https://pic.example.com/gone.png", image,
                    (success, bitmap, path) -> loaded[0] = success);

            assertEquals(Boolean.FALSE, AppUnderTest.await(() -> loaded[0]));
            assertTrue(server.requests().stream().filter(r -> "/gone.png".equals(r.getPath())).count() > 1);
        }
    }
}
