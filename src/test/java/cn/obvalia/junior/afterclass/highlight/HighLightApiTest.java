package cn.obvalia.junior.afterclass.highlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.talk.baseservice.service.HighLightService;
import com.rendavel.syvetor.R;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

/** The highlight video is asked for with the room and preface image, and its url comes back. */
@RunWith(RobolectricTestRunner.class)
public class HighLightApiTest {

    @Test
    public void highlightVideoUrlComesBackForTheRoom() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/rtc/rtcmpack/highlight/get", "{\"ret\":1,\"data\":{\"ent\":{\"url\":\"http://video/h.mp4\"}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            AtomicReference<String> video = new AtomicReference<>();
            HighLightApi.INSTANCE.getHighLightVideoUrl(null, 9L, "http://img/p.png", new JSONObject(),
                    new HighLightApi.HighLightVideoListener() {
                        @Override
                        public void onGetHighLightVideo(String videoUrl) {
                            video.set(videoUrl);
                        }

                        @Override
                        public void onGetHighLightVideoFailed(String message) {
                            video.set("failed: " + message);
                        }
                    }, "");
            for (long end = System.currentTimeMillis() + 30000; video.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("http://video/h.mp4", video.get());
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/highlight/get"));
            assertEquals(9L, sent.getLong("roomid"));
            assertEquals("http://img/p.png", sent.getString("ppturl"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void highlightDialogsSeekBarSpansItsRow() throws Exception {
        try (StandInServer server = StartRunner.standIn("/market/marketapi/marketposter/studenthighlightimage/get", "{\"ret\":1,\"data\":{\"ent\":{}}}",
                "/rtc/rtcmpack/highlight/get", "{\"ret\":1,\"data\":{\"ent\":{\"url\":\"http://video/h.mp4\"}}}")) {
            ((HighLightService) ARouter.getInstance().build("/junior_afterclass/service/hightlight").navigation())
                    .popUpHighLight(StartRunner.home(), 1L, 2L, 3L, 4L);
            Dialog dialog = AppUnderTest.await(ShadowDialog::getLatestDialog);
            shadowOf(Looper.getMainLooper()).idle();
            View seekBar = dialog.findViewById(R.id.seekBar);
            AppUnderTest.png(dialog.getWindow().getDecorView(), "highlight-video");
            assertEquals(((View) seekBar.getParent().getParent()).getWidth(), seekBar.getWidth());
        }
    }
}
