package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.AdapterView;
import android.widget.GridView;

import app.podcast.PodcastApi;

import classroomtest.AppUnderTest;

import cn.cydevex.gray.GrayConfigManager;
import cn.cydevex.gray.GrayValues;
import cn.obvalia.moments.create.PodcastEditActivity;
import cn.obvalia.moments.model.Podcast;

import com.obvalia.network.HttpTask;
import com.obvalia.network.largefileupload.UploadResult;
import com.obvalia.talk.baseservice.file.RendavelLargeFileUploader;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import start.StartRunner;

/** Publishing an audio post as the edit page does: trimmed title, audio with its length, the uploaded pictures, no video. */
@RunWith(RobolectricTestRunner.class)
public class CreatePodcastTest {

    @Test
    public void audioPostIsSentWithPicturesAndNoVideo() throws Exception {
        try (StandInServer server = StandInQuery.start("/ugc/live/add", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lid\":50}}}}")) {
            AtomicReference<HttpTask> done = new AtomicReference<>();
            JSONArray pictures = new JSONArray().put(new JSONObject().put("tiny", "t/1.jpg"));
            PodcastApi.createPodcast(RuntimeEnvironment.getApplication(), " My day ", "Text", "a/1.mp3", 12,
                    pictures, null, null, 1, 0L, done::set);

            assertTrue(AppUnderTest.await(done::get).m_result._succ);
            JSONObject sent = StandInQuery.sent(server, "/ugc/live/add");
            assertEquals("My day", sent.getString("title"));
            assertEquals(12, sent.getInt("audiolen"));
            assertEquals("t/1.jpg", sent.getJSONArray("pictures").getJSONObject(0).getString("tiny"));
            assertEquals(1, sent.getInt("busstype"));
            assertFalse(sent.has("video"));
            assertFalse(sent.has("activity"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSwipeOnThePhotoGridsEmptyPartBringsPublishIntoTheWindow() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PodcastEditActivity.create(host, Podcast.Type.kAudio, 1);
        PodcastEditActivity editor = StartRunner.open(PodcastEditActivity.class);
        GridView photos = editor.findViewById(R.id.gvPhotos);
        assertEquals(AdapterView.INVALID_POSITION, photos.pointToPosition(photos.getWidth() / 2, photos.getHeight() / 2));

        AppUnderTest.swipe(photos, -300);

        AppUnderTest.png(editor.getWindow().getDecorView(), "podcast-edit-swiped");
        Rect publish = AppUnderTest.inWindow(editor.findViewById(R.id.navBar).findViewById(R.id.tvRight));
        assertTrue(publish.toString(), publish.top >= 0 && publish.bottom <= editor.getWindow().getDecorView().getHeight());
    }

    @Test
    public void aLargeVideoThatCannotBeReadForCompressionIsStillUploaded() throws Exception {
        try (StandInServer server = StandInQuery.start(
                "/appconfig/feature_check/list", "{\"ret\":1,\"data\":{\"ent\":{\"featurelist\":[{\"featurename\":\"enable_video_compress\",\"status\":1}]}}}",
                "/upload/samplecheck", "{\"ret\":1,\"data\":{\"issame\":true}}",
                "/upload/allcheck", "{\"ret\":1,\"data\":{\"uri\":\"video/7\"}}")) {
            GrayConfigManager.getInstance().getGrayConfigNow();
            assertEquals(Boolean.TRUE, AppUnderTest.await(() -> GrayValues.getValue("enable_video_compress") ? true : null));
            File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4");
            try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
                out.setLength(51 * 1024 * 1024);
            }
            ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()), new IllegalArgumentException("unreadable"));
            AtomicReference<Object> told = new AtomicReference<>();

            RendavelLargeFileUploader.getInstance().uploadPodcastVideo(video.getPath(), "video/mp4",
                    new RendavelLargeFileUploader.VideoUploadListener() {
                        @Override
                        public void onProgress(int current, int total) {
                        }

                        @Override
                        public void onFailure(Exception e) {
                            told.set(e);
                        }

                        @Override
                        public void onSuccess(UploadResult result) {
                            told.set(result);
                        }
                    });

            Object result = AppUnderTest.await(told::get);
            assertTrue(String.valueOf(result), result instanceof UploadResult);
            assertEquals("video/7", ((UploadResult) result).getUri());
        }
    }
}
