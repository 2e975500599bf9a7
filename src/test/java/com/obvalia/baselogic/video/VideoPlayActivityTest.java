package com.obvalia.baselogic.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.StartRunner;

/** A video plays on the player, with no loading picture once ready and a seek bar across the controls, which a finger's tap on the picture hides with their play button and seek bar, and a second tap brings back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayActivityTest {

    @Test
    public void tapOnThePictureHidesTheControlsWithTheirParts() throws Exception {
        Activity home = StartRunner.home();
        String clip = new File(home.getFilesDir(), "clip.mp4").getPath();
        // the clip's length, as the platform player would read it from the file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, Uri.fromFile(new File(clip))), new ShadowMediaPlayer.MediaInfo(5000, 0));
        JsonMap video = new JsonMap();
        video.set("video_path", clip);
        PageRouter.INSTANCE.openUrl(home, "/media/video/play", video);
        VideoPlayActivity player = StartRunner.open(VideoPlayActivity.class);
        View play = player.findViewById(R.id.imvPlayOrPause);
        // shown once the clip is ready
        assertNotNull(AppUnderTest.await(() -> play.isShown() ? true : null));
        // the loading picture has gone, and the seek bar spans the controls' row, which spans the player
        AppUnderTest.png(player.getWindow().getDecorView(), "video-controls");
        assertFalse(player.findViewById(R.id.imvLoading).isShown());
        View controls = player.findViewById(R.id.vgControls);
        assertEquals(((View) controls.getParent()).getWidth(), controls.getWidth());
        assertEquals(controls.getWidth(), player.findViewById(R.id.seekBar).getWidth());
        // playing it says pause; a tap pauses, and it says play
        Drawable playing = ((ImageView) play).getDrawable();
        AppUnderTest.tap(play);
        assertTrue(AppUnderTest.isWord(playing) && AppUnderTest.isWord(((ImageView) play).getDrawable()));

        // the picture has a height of its own (no video size here): a finger's tap on it hides the controls, another brings them back
        View picture = player.findViewById(R.id.surfaceView);
        AppUnderTest.tap(picture);
        AppUnderTest.png(player.getWindow().getDecorView(), "video-controls-hidden");
        assertFalse(play.isShown());
        assertFalse(player.findViewById(R.id.seekBar).isShown());
        AppUnderTest.tap(picture);
        assertTrue(play.isShown() && player.findViewById(R.id.seekBar).isShown());
    }

    /** Back while the clip still loads, with its playing time reported: the player closes without a crash. */
    @Test
    public void backWhileTheClipLoadsClosesThePlayer() throws Exception {
        Activity home = StartRunner.home();
        String clip = new File(home.getFilesDir(), "slow.mp4").getPath();
        // this clip never gets ready, and the player refuses what its state does not allow, as a device's does
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, Uri.fromFile(new File(clip))), new ShadowMediaPlayer.MediaInfo(5000, -1));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        JsonMap video = new JsonMap();
        video.set("video_path", clip);
        video.set("time_process_key", "video_play");
        video.set("time_process_tag", "played_");
        PageRouter.INSTANCE.openUrl(home, "/media/video/play", video);
        Intent started = AppUnderTest.nextStarted(home);
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(player.get().findViewById(R.id.lottieLoading).isShown());

        View window = player.get().getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
        assertTrue(player.get().isDestroyed());
    }
}
