package com.alvevel.reading.product.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.ui.pages.DictionaryQueryDialog;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A word tapped in the picture-book reader is looked up: phonetics and meanings come back, and the popup shows them in place of its waiting prompt. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryQueryTest {

    private static final String APPLE = "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"ukphonetic\":\"ˈæp.əl\",\"usphonetic\":\"ˈæp.l̩\",\"isfind\":true,\"explains\":[\"n. apple\"]}}}}";

    @Test
    public void wordLookupReturnsPhoneticsAndMeanings() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/dictionary/query", APPLE)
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void foundWordShowsItsMeaningsWithoutTheWaitingPrompt() throws Exception {
        try (StandInServer server = StartRunner.standIn("/dictionary/query", APPLE)) {
            // as the reader does on a tapped word
            new DictionaryQueryDialog().show(StartRunner.home(), "apple", null);
            Dialog popup = ShadowDialog.getLatestDialog();
            TextView explains = popup.findViewById(ViewIds.tvExplains);
            assertNotNull(AppUnderTest.await(() -> explains.getText().length() > 0 ? true : null));
            AppUnderTest.png(popup.getWindow().getDecorView(), "dictionary-found");
            assertTrue(explains.isShown());
            assertFalse(popup.findViewById(ViewIds.tvPrompt).isShown());
        }
    }

    @Test
    public void unknownWordAnsweredWithNoEntryShowsNotFound() throws Exception {
        try (StandInServer server = StartRunner.standIn("/dictionary/query", "{\"ret\":1,\"data\":{}}")) {
            new DictionaryQueryDialog().show(StartRunner.home(), "qwzx", null);
            Dialog popup = ShadowDialog.getLatestDialog();
            View failed = popup.findViewById(ViewIds.imvFailed);
            assertNotNull(AppUnderTest.await(() -> failed.isShown() ? true : null));
            assertFalse(popup.findViewById(ViewIds.tvExplains).isShown());
        }
    }
}
