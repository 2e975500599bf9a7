package app.net.server;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.rendavel.base.service.HttpCallback;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading-camp data APIs through the base server API: an answer refusing the token
 * fails the call, and the home screen has the account manager fetch a new token.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @Test
    public void refusedTokenFailsTheCallAndTheAccountGetsANewOne() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/readcampapiv2/classroom/room/course_resource/get", "{\"ret\":-11,\"msg\":\"token expired\"}",
                "/account/nonce_uptoken", "{\"ret\":1,\"data\":{\"nonce\":\"n1\"}}",
                "/account/uptoken", "{\"ret\":1,\"data\":{\"token\":\"token-new\",\"mid\":1001}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "pw", "token-old");
            Robolectric.buildActivity(HomeActivity.class).setup();
            AtomicReference<String> failed = new AtomicReference<>();
            ServerApi.INSTANCE.getClassCourseResource(5L, new HttpCallback<Object>() {
                public void onResponse(Object result) {
                    failed.set("answered");
                }

                public void onFailure(Integer errorCode, String errorMsg, Throwable t) {
                    failed.set(errorCode + " " + errorMsg);
                }
            });

            assertEquals("-11 token expired", AppUnderTest.await(failed::get));
            AppUnderTest.await(() -> "token-new".equals(AccountImpl.instance().getToken()) ? true : null);
            assertEquals("token-new", AccountImpl.instance().getToken());
            JSONObject auth = new JSONObject(AppUnderTest.body(server, "/account/uptoken"));
            assertEquals("n1", auth.getString("nonce"));
            // the key is the MD5 of password + nonce + user id: "pwn11001"
            assertEquals("9ae5dca2598171247bcd1c2de7dac2d2", auth.getString("key"));
        }
    }
}
