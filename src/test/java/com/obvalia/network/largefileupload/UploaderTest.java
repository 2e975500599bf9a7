package com.obvalia.network.largefileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvalia.network.HttpEngine;

import devserver.StandInServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A file over 2 MB goes up in blocks: init, one post per block, then complete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void largeFileIsSentBlockByBlockAndTheServerUriComesBack() throws Exception {
        File file = folder.newFile("video.mp4");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(3 * 1024 * 1024);
        }
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/upload/samplecheck", "{\"ret\":1,\"data\":{\"issame\":false}}")
                .answer("/upload/blockinit", "{\"ret\":1,\"data\":{\"uploadid\":9,\"bsize\":1048576}}")
                .answer("/upload/blockdata", "{\"ret\":1,\"data\":{\"size\":1048576}}")
                .answer("/upload/blockcomplete", "{\"ret\":1,\"data\":{\"uri\":\"video/9\",\"url\":\"https://cdn/video/9\"}}")
                .start(url.port())) {
            Application app = RuntimeEnvironment.getApplication();
            HttpUploadEngine engine = new HttpUploadEngine(url.toString().replaceAll("/$", ""), HttpEngine.getHttpEngine(app)) {
            };
            AtomicReference<UploadResult> done = new AtomicReference<>();
            AtomicReference<Exception> failed = new AtomicReference<>();
            new Uploader(engine, new UploadResumeStore(app, new File(folder.getRoot(), "resume").getPath()))
                    .setOnUploadListener(told(done, failed))
                    .upload(file.getPath(), "video/mp4", "video");

            assertNull(failed.get());
            assertEquals("video/9", done.get().getUri());
            assertEquals(3, server.requests().stream().filter(r -> r.getPath().startsWith("/upload/blockdata")).count());
        }
    }

    @Test
    public void serverRefusingEveryFreshUploadEndsInAReportedFailure() throws Exception {
        File file = folder.newFile("long.mp4");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(3 * 1024 * 1024);
        }
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger fresh = new AtomicInteger();
        HttpUploadEngine engine = new HttpUploadEngine(System.getProperty("devserver.url"), HttpEngine.getHttpEngine(app)) {
            @Override
            boolean sampleCheckMD5(String md5) {
                return false;
            }

            @Override
            BlockConfig initBlock(int size) {
                fresh.incrementAndGet();
                return new BlockConfig(9, 1048576);
            }

            @Override
            void uploadBlock(BlockConfig config, Block block, RandomAccessFile fileAccessor) throws UploadEngineException {
                // what the server's -2 (upload id not valid) becomes: the whole file starts again
                EntireFileException refused = new EntireFileException(K_ERROR_NETWORK, "invalid upload id");
                refused.setRetryable(true);
                throw refused;
            }
        };
        AtomicReference<Exception> failed = new AtomicReference<>();
        new Uploader(engine, new UploadResumeStore(app, new File(folder.getRoot(), "resume").getPath()))
                .setOnUploadListener(told(new AtomicReference<>(), failed))
                .upload(file.getPath(), "video/mp4", "video");

        assertTrue(failed.get() instanceof UploadEngine.EntireFileException);
        // the first upload and three fresh ones
        assertEquals(4, fresh.get());
    }

    /** Keeps what the uploader tells its listener: the result, or the failure. */
    private static Uploader.UploadListener told(AtomicReference<UploadResult> done, AtomicReference<Exception> failed) {
        return new Uploader.UploadListener() {
            @Override
            public void onProgress(int total, int progress) {
            }

            @Override
            public void onSuccess(UploadResult result) {
                done.set(result);
            }

            @Override
            public void onFailure(Exception err) {
                failed.set(err);
            }
        };
    }
}
