package com.obvalia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import devserver.StandInServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A JSON post through HttpEngine reaches the stand-in and its answer comes back parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpEngineTest {

    @Test
    public void postIsSentAsJsonAndAnswerOrErrorIsParsed() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer().answer("/user/info", "{\"ret\":1,\"data\":{\"name\":\"Ann\"}}").start(url.port())) {
            HttpEngine engine = HttpEngine.getHttpEngine(RuntimeEnvironment.getApplication());
            engine.setBaseUrl(url.resolve("/api").toString());
            Map<String, HttpTask> finished = new ConcurrentHashMap<>();
            new PostTask("/user/info", engine, new JSONObject().put("uid", 7), task -> finished.put("answered", task)).execute();
            new PostTask("/user/none", engine, new JSONObject(), task -> finished.put("missing", task)).execute();
            for (long end = System.currentTimeMillis() + 30000; finished.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            HttpEngine.Result answered = finished.get("answered").m_result;
            assertTrue(answered._succ);
            assertEquals("Ann", answered._data.getString("name"));
            HttpEngine.Result missing = finished.get("missing").m_result;
            assertFalse(missing._succ);
            assertEquals(404, missing._errorCode);
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().startsWith("/api/user/info")).findFirst().get();
            assertEquals("POST", sent.getMethod());
            assertEquals(7, new JSONObject(sent.getBody().readUtf8()).getInt("uid"));
        }
    }
}
