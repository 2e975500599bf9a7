package com.rendavel.syvetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import classroomtest.AppUnderTest;

import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.splash.SplashActivity;
import com.obvalia.account.AccountImpl;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}
