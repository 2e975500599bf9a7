package com.obvalia.web.ai.recorder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import classroomtest.AppUnderTest;

import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;

import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import audio.RecordListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecorderTest {

    @Test
    public void pageRecordingIsHandedBackAsAWavFile() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(context);
        AppDirManager.instance().init(context);
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                reads.incrementAndGet();
                return sizeInBytes;
            }
        });
        String[] result = new String[1];
        AudioRecorder recorder = new AudioRecorder(context, new RecordListener() {
            @Override
            public void onRecordStart() {
            }

            @Override
            public void onRecordSuccess(String filePath, long totalTime) {
                result[0] = filePath;
            }

            @Override
            public void onRecordFailed(int code, String msg) {
                result[0] = "failed: " + msg;
            }
        });

        recorder.startRecorder();
        // Longer than the 500 ms the recorder keeps, and until the capture thread has handed on a frame
        // (it reads again only after handing the last read on).
        Thread.sleep(700);
        AppUnderTest.await(() -> reads.get() > 1 ? true : null);
        recorder.stopRecorder(false);
        AppUnderTest.await(() -> result[0]);

        assertNotNull(result[0]);
        byte[] header = new byte[12];
        try (FileInputStream in = new FileInputStream(result[0])) {
            assertEquals(12, in.read(header));
        }
        assertEquals("RIFF", new String(header, 0, 4));
        assertEquals("WAVE", new String(header, 8, 4));
    }
}
