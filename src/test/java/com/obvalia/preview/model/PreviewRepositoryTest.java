package com.obvalia.preview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obvalia.account.AccountBase;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppContextHolder;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 39: a preview played to its end is reported with its review id, and the listener hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewRepositoryTest {

    @Test
    public void finishedPreviewIsReportedWithItsReviewId() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/courseware/review/student/starcoin", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            Application app = RuntimeEnvironment.getApplication();
            AppContextHolder.setContext(app);
            HttpEngine.getHttpEngine(app).setBaseUrl(url.toString());
            AccountBase.createInstance(true);
            AtomicBoolean rewarded = new AtomicBoolean();
            PreviewRepository.INSTANCE.setPreviewPlayFinished(null, 77L, new PreviewRepository.PreviewPlayListener() {
                @Override
                public void onSetPreviewAudio() {
                    rewarded.set(true);
                }

                @Override
                public void onSetPreviewAudioFailed(String errMsg) {
                }
            });
            for (long end = System.currentTimeMillis() + 30000; !rewarded.get() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(rewarded.get());
            RecordedRequest sent = server.requests().get(0);
            assertTrue(sent.getRequestUrl().encodedPath().endsWith("/courseware/review/student/starcoin"));
            assertEquals(77L, new JSONObject(sent.getBody().readUtf8()).getLong("reviewid"));
        }
    }
}
