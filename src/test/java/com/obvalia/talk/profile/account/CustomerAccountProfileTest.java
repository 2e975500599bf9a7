package com.obvalia.talk.profile.account;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.talk.profile.checkin.CheckIn;

import devserver.StandInServer;

import start.StartRunner;

import java.lang.reflect.Constructor;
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
        CustomerAccountProfile profile = fetched("{\"ret\":1,\"data\":{\"user_info\":{\"name\":\"Ann\"},\"balance2\":1250,\"following\":3}}");

        assertEquals(12.5, profile.getBalance(), 0);
        assertEquals(3, profile.followings());
        assertEquals("Ann", profile.name());
    }

    /** The counts and the check-in fetched before a restart are read back from the profile's cache by the next process's profile. */
    @Test
    public void aRestartedProfileShowsTheCachedCountsAndCheckIn() throws Exception {
        assertEquals(4, fetched("{\"ret\":1,\"data\":{\"user_info\":{\"name\":\"Ann\"},\"reserving\":4,\"livecn\":2,"
                + "\"sign_rtc_info\":{\"cn\":5,\"reward\":2,\"reward_show\":\"2 stars\"}}}").appointments());

        // a new process makes its profile afresh, from the cache alone
        Constructor<CustomerAccountProfile> restart = CustomerAccountProfile.class.getDeclaredConstructor();
        restart.setAccessible(true);
        CustomerAccountProfile restarted = restart.newInstance();
        assertEquals(4, restarted.appointments());
        assertEquals(2, restarted.podcastCount());
        CheckIn cached = restarted.getCheckIn();
        assertEquals(5, cached.checkedInCount());
        assertEquals("2 stars", cached.rewardShow());
    }

    /** Signs in, has the stand-in answer the profile with the given body, and waits until the profile tells its listeners. */
    private static CustomerAccountProfile fetched(String answer) throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer().answer("/profile/stu/me", answer).start(url.port())) {
            StartRunner.signedIn();
            CustomerAccountProfile profile = CustomerAccountProfile.instance();
            AtomicBoolean updated = new AtomicBoolean();
            profile.registerOnProfileUpdateListener(() -> updated.set(true));
            profile.update();
            AppUnderTest.await(() -> updated.get() ? true : null);
            return profile;
        }
    }
}
