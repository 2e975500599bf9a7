package cn.weldalor.im.picture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** IM media upload: a chat picture goes up as an IM image and its local copy is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PictureUtilTest {

    @Test
    public void pictureIsUploadedAndItsLocalCopyDropped() throws Exception {
        try (StandInServer server = StartRunner.standIn("/upload/oncepic", "{\"ret\":1,\"data\":{\"url\":\"https://cdn.example/p.jpg\"}}")) {
            StartRunner.consent();
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
            Files.write(picture.toPath(), new byte[]{1, 2});
            String content = "{\"origin\":{\"url\":\"file://" + picture.getPath() + "\"},\"tiny\":{\"url\":\"file://" + picture.getPath() + "\"}}";
            AtomicReference<String> uploaded = new AtomicReference<>();
            PictureUtil.uploadPicture(content, new PictureUtil.UploadCallback() {
                public void onUploadSuccess(String data) {
                    uploaded.set(data);
                }

                public void onUploadFailed(String msg) {
                    uploaded.set("failed " + msg);
                }
            });

            assertTrue(AppUnderTest.await(uploaded::get).contains("p.jpg"));
            assertFalse(picture.exists());
            RecordedRequest sent = server.requests().stream().filter(r -> r.getPath().contains("/upload/oncepic")).findFirst().get();
            assertTrue((sent.getPath() + sent.getBody().readUtf8()).contains("rendavel_im_img"));
        }
    }
}
