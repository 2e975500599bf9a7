package com.obvalia.talk.baseservice.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvalia.account.AccountBase;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.AppContextHolder;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A request built with HttpRequestBuilder posts its params and hands the answer to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestBuilderTest {

    @Test
    public void builtPostCarriesItsParamsAndReturnsTheAnswer() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/course/list", "{\"ret\":1,\"data\":{\"list\":[{\"id\":3}],\"more\":false}}")
                .start(url.port())) {
            Application app = RuntimeEnvironment.getApplication();
            AppContextHolder.setContext(app);
            HttpEngine.getHttpEngine(app).setBaseUrl(url.toString());
            AccountBase.createInstance(true);
            AtomicReference<HttpTask> finished = new AtomicReference<>();
            new HttpRequestBuilder("/course/list").addParam("page", 2).setListener(finished::set).build();
            for (long end = System.currentTimeMillis() + 30000; finished.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(finished.get().m_result._succ);
            assertEquals(3, finished.get().m_result._data.getJSONArray("list").getJSONObject(0).getInt("id"));
            assertEquals(2, new JSONObject(server.requests().get(0).getBody().readUtf8()).getInt("page"));
        }
    }
}
