package com.rendavel.classroom.base.player;

import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import com.weldalor.utils.PreferenceUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Media players: the class page's player plays a source until it is stopped. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomMediaPlayerTest {

    private static final String BELL = "https://cdn.example/bell.mp3";

    @Test
    public void pagePlaysASoundUntilItIsStopped() throws Exception {
        // the system player, as on devices where ExoPlayer is off
        PreferenceUtils.putBoolean("play_media_use_exoplayer", false, true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BELL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ClassPage page = new ClassPage();
        page.call("1", "player", "create", "{\"playerId\":3}");
        page.call("2", "player", "play", "{\"playerId\":3,\"url\":\"" + BELL + "\"}");
        assertTrue(AppUnderTest.await(() -> state(page, "3").contains("\"state\":2") ? true : null));

        page.call("4", "player", "stop", "{\"playerId\":3}");
        assertTrue(state(page, "5").contains("\"state\":4"));
    }

    @Test
    public void aSourceFailingWithMinus38IsRetriedTwiceThenReportedAndExoPlayerChosen() throws Exception {
        PreferenceUtils.putBoolean("play_media_use_exoplayer", false, true);
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 0);
        broken.scheduleErrorAtOffset(10, -38, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BELL), broken);
        ClassPage page = new ClassPage();
        assertTrue(page.call("1", "player", "play", "{\"playerId\":9,\"url\":\"" + BELL + "\"}").contains("\"code\":1"));

        page.send("2", "player", "onError", "{}");
        page.call("3", "player", "create", "{\"playerId\":3}");
        page.call("4", "player", "play", "{\"playerId\":3,\"url\":\"" + BELL + "\"}");
        // playback errors come as the clock moves
        AppUnderTest.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return PreferenceUtils.getBoolean("play_media_use_exoplayer") ? true : null;
        });
        assertTrue(page.answer("2").contains("\"error\":\"error: -38\""));
        assertTrue(PreferenceUtils.getBoolean("play_media_use_exoplayer"));
    }

    private static String state(ClassPage page, String id) {
        try {
            return page.call(id, "player", "getState", "{\"playerId\":3}");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
