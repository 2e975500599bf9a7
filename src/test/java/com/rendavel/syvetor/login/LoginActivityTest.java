package com.rendavel.syvetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.country.CountryActivity;
import com.obvalia.baselogic.serverconfig.OnlineResourceManager;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import country.CountryManager;

import devserver.StandInServer;
import okhttp3.mockwebserver.RecordedRequest;
import start.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void behindTheSplash() throws Exception {
        StartRunner.consent();
    }

    static final String LOGIN = "{\"ret\":1,\"data\":{\"logininfo\":{\"mid\":1001,\"token\":\"token-1001\",\"guest\":false,\"nick\":\"Mia\"}}}";

    /** The consent's deferred set-up sends its own requests too; the login request is the one for LOGIN_PATH. */
    static final String LOGIN_PATH = "/account/login/register/v2";

    static boolean isLogin(RecordedRequest request) {
        return request.getPath().split("\\?")[0].endsWith(LOGIN_PATH);
    }

    @Test
    public void smsLoginChecksThePhoneThenSignsInAndOpensHome() throws Exception {
        try (StandInServer server = new StandInServer().answer(LOGIN_PATH, LOGIN).start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

            login.findViewById(R.id.tv_phone_login).performClick();
            assertEquals(login.getString(R.string.login_please_input_phone), ShadowToast.getTextOfLatestToast());
            assertTrue(server.requests().stream().noneMatch(LoginActivityTest::isLogin));

            ((EditText) login.findViewById(R.id.et_phone_input)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_code_input)).setText("246810");
            // setSafeOnClickListener drops a click within 500 ms of the last one on the wall clock,
            // which idleFor does not move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(500);
            login.findViewById(R.id.iv_agree_policy).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(500);
            login.findViewById(R.id.tv_phone_login).performClick();
            AppUnderTest.await(() -> shadowOf(login).peekNextStartedActivity());

            assertTrue(server.requests().stream().filter(LoginActivityTest::isLogin).findFirst().get().getBody().readUtf8().contains("13800000000"));
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(AccountImpl.instance().isGuest());
        }
    }

    /** The country code opens the picker; its list lies in a scrolling screen, and a finger's swipes on it reach the last of 40 countries. */
    @Test
    public void countryCodeOpensThePickerWhoseListAFingerScrollsToItsEnd() throws Exception {
        StringBuilder countries = new StringBuilder("[");
        for (int i = 0; i < 40; i++) {
            countries.append(i == 0 ? "" : ",").append("{\"area\":\"").append(200 + i).append("\",\"english\":\"Land ").append(i).append("\",\"domain\":\"L").append(i).append("\"}");
        }
        String config = "{\"ret\":1,\"data\":{\"version\":40,\"resource\":{\"country\":{\"md5\":\"c40\",\"url\":\"https://res.example/files/countries.json\"}}}}";
        try (StandInServer server = StartRunner.standIn("/appconfig/get", config).download("/files/countries.json", countries.append("]").toString().getBytes("UTF-8"))) {
            // the start (behindTheSplash) asked for the online config before this stand-in answered: update() skips while
            // that request is on its way, and one refused is not asked again, so it is asked until the config names the country list
            assertNotNull(AppUnderTest.await(() -> {
                com.alvevel.business.util.onlineconfig.OnlineConfigManager.getInstance().update();
                return OnlineResourceManager.getInstance().getSourceFile("country");
            }));
            assertNotNull(AppUnderTest.await(() -> CountryManager.getInstance().getCountryList().size() == 40 ? true : null));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AppUnderTest.tap(login.findViewById(R.id.tv_country_code));
            CountryActivity picker = StartRunner.open(CountryActivity.class);

            ListView list = picker.findViewById(R.id.list_country);
            AppUnderTest.swipe(list, -300);
            AppUnderTest.swipe(list, -300);
            assertEquals(39, list.getLastVisiblePosition());
        }
    }
}
