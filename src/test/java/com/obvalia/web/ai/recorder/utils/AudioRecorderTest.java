package com.obvalia.web.ai.recorder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;

import java.io.FileInputStream;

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
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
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
        Thread.sleep(700);
        recorder.stopRecorder(false);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(result[0]);
        byte[] header = new byte[12];
        try (FileInputStream in = new FileInputStream(result[0])) {
            assertEquals(12, in.read(header));
        }
        assertEquals("RIFF", new String(header, 0, 4));
        assertEquals("WAVE", new String(header, 8, 4));
    }
}
