package com.obvalia.talk.profile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvalia.baselogic.base.AccountManager;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in student's profile is fetched, parsed and told to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountProfileTest {

    @Test
    public void updateLoadsTheSignedInProfile() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/profile/stu/me", "{\"ret\":1,\"data\":{\"user_info\":{\"name\":\"Ann\"},\"balance2\":1250,\"following\":3}}")
                .start(url.port())) {
            StartRunner.signedIn();
            CustomerAccountProfile profile = CustomerAccountProfile.instance();
            AtomicBoolean updated = new AtomicBoolean();
            profile.registerOnProfileUpdateListener(() -> updated.set(true));
            profile.update();
            for (long end = System.currentTimeMillis() + 30000; !updated.get() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(12.5, profile.getBalance(), 0);
            assertEquals(3, profile.followings());
            assertEquals("Ann", profile.name());
        }
    }
}
