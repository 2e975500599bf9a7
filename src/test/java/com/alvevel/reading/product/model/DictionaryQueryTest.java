package com.alvevel.reading.product.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A word tapped in the picture-book reader is looked up: phonetics and meanings come back. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryQueryTest {

    @Test
    public void wordLookupReturnsPhoneticsAndMeanings() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/dictionary/query", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"ukphonetic\":\"ˈæp.əl\",\"usphonetic\":\"ˈæp.l̩\",\"isfind\":true,\"explains\":[\"n. apple\"]}}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            AtomicReference<DictionaryResult> found = new AtomicReference<>();
            DictionaryQuery.Companion.query("apple", new DictionaryQuery.QueryListener() {
                @Override
                public void onQueryFailed(String message) {
                }

                @Override
                public void onQueryFinished(DictionaryResult result) {
                    found.set(result);
                }
            });
            for (long end = System.currentTimeMillis() + 30000; found.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(found.get().isFound());
            assertEquals("ˈæp.əl", found.get().getEnglandPhoneticSymbol());
            assertEquals("n. apple", found.get().getExplains().get(0));
            assertTrue(server.requests().stream().filter(r -> r.getPath().contains("/dictionary/query")).findFirst().get().getBody().readUtf8().contains("\"q\":\"apple\""));
        }
    }
}
