package com.obvalia.task_cache.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.obvalia.task_cache.mode.CacheMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Request responses kept by the task cache are read back from disk until their keep time ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private CacheManager disk() {
        return new CacheManager.Builder().setCacheMode(CacheMode.DISK)
                .setDiskDirPathName(dir.getRoot().getPath()).build();
    }

    @Test
    public void responseIsReadBackByANewManagerUntilItExpires() throws Exception {
        disk().saveLocal("{\"ret\":1}", "/list?page=1", 0);
        disk().saveLocal("old", "/list?page=2", 1);
        Thread.sleep(20);

        assertEquals("{\"ret\":1}", disk().get("/list?page=1", String.class).getData());
        assertNull(disk().get("/list?page=2", String.class).getData());
        assertNull(disk().get("/list?page=3", String.class).getData());
    }
}
