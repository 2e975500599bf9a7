package web.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AI chat speech recognition: the recording is uploaded, then its CDN address is recognised. */
@RunWith(RobolectricTestRunner.class)
public class AudioAsrClientTest {

    @Test
    public void recordingIsUploadedThenRecognised() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/upload/onceaudio/notrans", "{\"ret\":1,\"data\":{\"url\":\"https://cdn.example/a.amr\"}}",
                "/aichatapi/aichat/ai/robot/asr", "{\"ret\":1,\"data\":{\"ent\":{\"text\":\"hello teacher\"}}}")) {
            StartRunner.consent();
            File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "talk.amr");
            Files.write(recording.toPath(), new byte[]{35, 33, 65, 77, 82});
            AtomicReference<List<Object>> heard = new AtomicReference<>();
            AudioAsrClient.INSTANCE.audioAsr(recording.getPath(), (succ, url, text) -> heard.set(Arrays.asList(succ, url, text)));

            assertEquals(Arrays.asList(true, "https://cdn.example/a.amr", "hello teacher"), AppUnderTest.await(heard::get));
            assertTrue(AppUnderTest.body(server, "/aichatapi/aichat/ai/robot/asr").contains("a.amr"));
        }
    }

    @Test
    public void noRecordingFailsWithoutUploading() {
        AtomicReference<Object> succeeded = new AtomicReference<>();
        AudioAsrClient.INSTANCE.audioAsr(null, (succ, url, text) -> succeeded.set(succ));
        assertEquals(false, succeeded.get());
    }
}
