package com.jalroria.classroom.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import cn.cydevex.player.VideoSurfaceView;

import com.jalroria.classroom.ViewIds;

import devserver.StandInServer;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import start.StartRunner;

/** Playback: the recorded room's videos are fetched, the teacher's video is set up in the teacher's place and the seek bar spans its row. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackClassroomActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teachersRecordedVideoIsPutInTheTeachersPlace() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/order/videoinfo", "{\"ret\":1,\"data\":{\"ent\":{\"audio\":{\"url\":\"" + url + "a.mp3\",\"starttime\":1000},"
                        + "\"items\":[{\"uid\":9,\"url\":\"" + url + "t.mp4\",\"starttime\":3000}]}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            // Robolectric's media player plays any source as a 10 s clip.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackClassroomActivity.class)
                    .putExtra("room_id", 41L).putExtra("course_name", "Colours");
            PlayBackClassroomActivity activity = Robolectric.buildActivity(PlayBackClassroomActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup teacher = activity.findViewById(ViewIds.teacherVideoContainer);

            AppUnderTest.await(() -> teacher.getChildAt(0) instanceof VideoSurfaceView ? true : null);
            assertEquals(VideoSurfaceView.class, teacher.getChildAt(0).getClass());
            assertEquals("Colours", ((TextView) activity.findViewById(ViewIds.tvTitle)).getText().toString());
            assertEquals(41L, new JSONObject(AppUnderTest.body(server, "/order/videoinfo")).getLong("roomid"));
            View seekBar = activity.findViewById(ViewIds.seekBar);
            assertEquals(((View) seekBar.getParent()).getWidth(), seekBar.getWidth());
            AppUnderTest.png(activity.getWindow().getDecorView(), "playback");
        }
    }

    @Test
    public void aDrawStateWithoutContentStillLetsTheLaterCoursewareDownload() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        // The first recorded state has no drawstate; the second shows a web courseware.
        String web = "{\\\"tp\\\":1,\\\"filepath\\\":\\\"/p1/index.html\\\",\\\"installdir\\\":\\\"p1\\\","
                + "\\\"packageurl\\\":\\\"" + url + "pkg/p1.zip\\\",\\\"logicdir\\\":\\\"l1\\\",\\\"logicurl\\\":\\\"" + url + "pkg/l1.zip\\\"}";
        try (StandInServer server = new StandInServer()
                .answer("/rtc/whiteboard/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"ct\":1},{\"ct\":2,\"drawstate\":\"" + web + "\"}]}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackClassroomActivity.class)
                    .putExtra("room_id", 42L).putExtra("course_name", "Colours");
            Robolectric.buildActivity(PlayBackClassroomActivity.class, intent).setup();

            assertNotNull(AppUnderTest.await(() -> server.requests().stream()
                    .anyMatch(r -> r.getPath().endsWith("/pkg/p1.zip")) ? true : null));
        }
    }
}
