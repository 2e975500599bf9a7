package cn.cydevex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared disk cache the app sets up at start: a file is fetched once, then read from the cache. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void fileIsFetchedOnceThenReadFromTheCache() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            server.download("/media/voice.mp3", new byte[]{4, 5, 6});
            StartRunner.consent();
            String url = server.url() + "/media/voice.mp3";
            AtomicReference<String> cached = new AtomicReference<>();
            DiskCache.getInstance().writeCache(url, cached::set);
            AppUnderTest.await(cached::get);
            DiskCache.getInstance().writeCache(url, cached::set);

            assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(DiskCache.getInstance().readCache(url).toPath()));
            assertEquals(1, server.requests().stream().filter(r -> r.getPath().contains("/media/voice.mp3")).count());
            assertNull(DiskCache.getInstance().readCache("file:///sdcard/voice.mp3"));
            DiskCache.getInstance().deleteCachedFile(url);
            assertFalse(DiskCache.getInstance().isCached(url));
        }
    }
}
