package com.obvalia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone and password login: the account posts the hashed password and takes the answered user. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer(AccountUrlSuffix.kLogin.value(), "{\"ret\":1,\"data\":{\"mid\":1001,\"token\":\"tk-1\",\"nick\":\"Ann\"}}")
                .start(url.port())) {
            StartRunner.consent();
            AccountBase account = AccountImpl.instance();
            AtomicBoolean succeeded = new AtomicBoolean();
            AccountImpl.instance().getAccountTask().userLogin("86", "13800000000", "secret-1",
                    (success, taskId, errorCode, data) -> succeeded.set(success));
            for (long end = System.currentTimeMillis() + 30000; !succeeded.get() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(succeeded.get());
            assertEquals(1001L, account.getUserId());
            assertEquals("tk-1", account.getToken());
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().contains(AccountUrlSuffix.kLogin.value())).findFirst().get();
            JSONObject body = new JSONObject(sent.getBody().readUtf8());
            assertEquals("13800000000", body.getString("phone"));
            assertTrue(!"secret-1".equals(body.getString("pw")));
        }
    }
}
