package com.rendavel.syvetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import classroomtest.AppUnderTest;

import cn.rendavel.push.client.PushManager;

import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.splash.SplashActivity;
import com.obvalia.account.AccountImpl;
import com.velraria.utils.PasswordCipher;
import com.weldalor.utils.PreferenceUtils;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void behindTheSplash() throws Exception {
        StartRunner.consent();
    }

    @Test
    public void logoutFromHomeReturnsToTheLoginEntry() throws Exception {
        try (StandInServer server = new StandInServer().answer("/baseapi/base/account/logout", "{\"ret\":1,\"data\":{}}").start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

            // setSafeOnClickListener drops a click within 500 ms (wall clock) of any earlier one.
            Thread.sleep(500);
            home.findViewById(R.id.tv_log_out).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppUnderTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree)); // as a finger does

            assertTrue(AccountImpl.instance().isGuest());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void aKickOutSavesTheGuestWithoutTheUsersProfile() throws Exception {
        try (StandInServer server = new StandInServer().start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            // The profile the sign-in reply gave.
            AccountImpl.instance().parseAccountInfo(new JSONObject("{\"loginident\":\"phone-1\",\"email\":\"ann@example.com\","
                    + "\"member_info\":{\"name\":\"Ann\",\"enname\":\"Annie\",\"sign\":\"Hello from Ann\"}}"));

            // The push service reports a sign-in on another device.
            String kick = "{\"mid\":1001,\"type\":3001,\"data\":{\"loginident\":\"phone-1\",\"msg\":\"Signed in elsewhere\"}}";
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(PushManager.getActionPush())
                    .putExtra("aid", 3001L).putExtra("msg_id", 3001L).putExtra("dt", 2).putExtra("data", kick.getBytes(StandardCharsets.UTF_8)));
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(AccountImpl.instance().isGuest());
            String saved = PasswordCipher.decryptPassword(PreferenceUtils.getString("AccountData", null));
            assertFalse(saved, saved.contains("Ann"));
        }
    }
}
