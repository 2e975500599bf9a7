package com.obvalia.preview.model;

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

/** 39: a preview played to its end is reported with its review id, and the listener hears back. */
@RunWith(RobolectricTestRunner.class)
public class PreviewRepositoryTest {

    @Test
    public void finishedPreviewIsReportedWithItsReviewId() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/courseware/review/student/starcoin", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            StartRunner.signedIn();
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
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().contains("/review/student/starcoin")).findFirst().get();
            assertTrue(sent.getRequestUrl().encodedPath().endsWith("/courseware/review/student/starcoin"));
            assertEquals(77L, new JSONObject(sent.getBody().readUtf8()).getLong("reviewid"));
        }
    }
}
