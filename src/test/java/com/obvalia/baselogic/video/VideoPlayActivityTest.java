package com.obvalia.baselogic.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.StartRunner;

/** G41: a video plays on the player, with no loading picture once ready and a seek bar across the controls, which a finger's tap on the picture hides with their play button and seek bar, and a second tap brings back. */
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
}
