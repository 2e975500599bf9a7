package devserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;
import com.obvalia.talk.baseservice.query.ServerConfig;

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

/**
 * The app's own request code against the stand-in, which surefire's -Ddevserver.url points it at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServerTest {

    @Test
    public void answeredPathReachesTheCallbackAndMissingPathTheErrorPath() throws Exception {
        int port = HttpUrl.parse(System.getProperty("devserver.url")).port();
        try (StandInServer server = new StandInServer().answer("/reserve/my", "{\"ret\":1,\"data\":{\"count\":2}}").start(port)) {
            HttpEngine.getHttpEngine(RuntimeEnvironment.getApplication()).setBaseUrl(ServerConfig.INSTANCE.httpsUrlWithSuffix(""));
            Map<String, HttpTask> finished = new ConcurrentHashMap<>();
            new PostTask("/reserve/my", null, new JSONObject().put("page", 1), task -> finished.put("answered", task)).execute();
            new PostTask("/ugc/curriculum/detail", null, new JSONObject(), task -> finished.put("missing", task)).execute();
            for (long end = System.currentTimeMillis() + 30000; finished.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            HttpEngine.Result answered = finished.get("answered").m_result;
            assertTrue(answered._succ);
            assertEquals(2, answered._data.getInt("count"));
            HttpEngine.Result missing = finished.get("missing").m_result;
            assertFalse(missing._succ);
            assertEquals(404, missing._errorCode);
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().startsWith("/klian/reserve/my?")).findFirst().get();
            assertEquals("POST", sent.getMethod());
            assertTrue(sent.getBody().readUtf8().contains("\"page\":1"));
        }
    }
}
