package cn.obvalia.picture.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.obvalia.moments.StandInQuery;

import classroomtest.AppUnderTest;

import com.obvalia.image.InnerPhoto;

import devserver.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A local photo is uploaded and comes back as the server's tiny/origin uris; a remote photo is passed on as it is. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploaderTest {

    @Test
    public void localPhotoIsUploadedAndARemoteOneKept() throws Exception {
        try (StandInServer server = StandInQuery.start("/upload/photo",
                "{\"ret\":1,\"data\":{\"tiny\":{\"uri\":\"t/1.jpg\"},\"origin\":{\"uri\":\"o/1.jpg\"}}}")) {
            File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
            Files.write(local.toPath(), new byte[]{1, 2, 3});
            Map<String, InnerPhoto> done = new ConcurrentHashMap<>();
            PictureUploader.PhotoUploadListener listener = new PictureUploader.PhotoUploadListener() {
                @Override
                public void onePhotoUploadSuccess(int index, InnerPhoto innerPhoto) {
                    done.put(innerPhoto.isLocal() ? "local" : innerPhoto.getOriginStr(), innerPhoto);
                }

                @Override
                public void onPhotoUploadFailed(int index, String errMsg) {
                    done.put("failed " + errMsg, new InnerPhoto());
                }
            };

            PictureUploader.uploadOneInnerPhoto(null, new InnerPhoto(local.getPath(), local.getPath(), true), listener);
            PictureUploader.uploadOneInnerPhoto(null, new InnerPhoto("http://img/t.jpg", "http://img/o.jpg", false), listener);
            AppUnderTest.await(() -> done.size() < 2 ? null : true);

            assertEquals("t/1.jpg", done.get("o/1.jpg").getTinyStr());
            assertEquals("http://img/t.jpg", done.get("http://img/o.jpg").getTinyStr());
            assertFalse(server.requests().isEmpty());
        }
    }
}
