package com.rendavel.rtc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** RTC log upload: a room's engine log folder is zipped, uploaded as an agora log and removed once the server has it. */
@RunWith(RobolectricTestRunner.class)
public class SdkLogManagerTest {

    @Test
    public void roomLogIsZippedUploadedAndRemoved() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/upload/file", "{\"ret\":1,\"data\":{\"ent\":{\"uploadRes\":{\"uri\":\"logs/1\"}}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            File dir = new File(SdkLogReporter.INSTANCE.getLogFileDir(2, 41L, 5L));
            dir.mkdirs();
            Files.write(new File(dir, "agora.log").toPath(), "joined".getBytes());

            SdkLogManager.INSTANCE.uploadSdkLog(dir.getPath());
            File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/upload/file")) && !zip.exists() ? true : null);
            String sent = AppUnderTest.body(server, "/upload/file");
            assertTrue(sent.contains("agora_log"));
            assertTrue(sent.contains(zip.getName()));
            assertFalse(dir.exists());
            assertEquals(0, dir.getParentFile().list().length);
        }
    }

    @Test
    public void aRefusedZipIsSentAgainNextTimeAndEmptyLogsStayUnzipped() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        AtomicInteger uploads = new AtomicInteger();
        try (StandInServer server = new StandInServer()
                .answer("/upload/file", r -> uploads.incrementAndGet() == 1 ? "{\"ret\":0,\"msg\":\"busy\"}"
                        : "{\"ret\":1,\"data\":{\"ent\":{\"uploadRes\":{\"uri\":\"logs/1\"}}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            File dir = new File(SdkLogReporter.INSTANCE.getLogFileDir(2, 41L, 5L));
            File empty = new File(SdkLogReporter.INSTANCE.getLogFileDir(2, 42L, 5L));
            empty.mkdirs();
            new File(empty, "agora.log").createNewFile();
            dir.mkdirs();
            Files.write(new File(dir, "agora.log").toPath(), "joined".getBytes());

            SdkLogManager.INSTANCE.uploadSdkLog(dir.getPath());
            File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
            AppUnderTest.await(() -> uploads.get() == 1 ? true : null);
            Thread.sleep(500);
            assertTrue(zip.exists());
            SdkLogManager.INSTANCE.uploadSdkLog(dir.getPath());
            AppUnderTest.await(() -> zip.exists() ? null : true);
            assertEquals(2, uploads.get());
            assertTrue(new File(empty, "agora.log").exists());
        }
    }
}
