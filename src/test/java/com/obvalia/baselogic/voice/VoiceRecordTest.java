package com.obvalia.baselogic.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.create.PodcastAudioRecordActivity;

import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/**
 * A podcast voice recorded by tapping the click-and-wait recorder, then played back from its file.
 * Instrumenting the recorder's package lets its clock follow the looper's, so a recording lasts
 * exactly as long as the test says however busy the machine is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obvalia.baselogic.voice")
public class VoiceRecordTest {

    /** The tap the screen hands on to the recorder; the recorder writes into record.amr.tmp meanwhile. */
    private static void record(View tap, byte[] sound, long millis) throws Exception {
        tap.performClick();
        Files.write(new File(AppDirManager.instance().voiceDir() + "record.amr.tmp").toPath(), sound);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        tap.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRecordedVoiceIsKeptAndPlaysBackTooShortOrEmptyOnesAreNot() throws Exception {
        StartRunner.consent();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        PodcastAudioRecordActivity screen = Robolectric.buildActivity(PodcastAudioRecordActivity.class,
                new Intent(app, PodcastAudioRecordActivity.class).putExtra("content", "My day")).setup().get();
        View tap = screen.findViewById(ViewIds.vgRecording2);
        VoiceRecordClickAndWaitView recorder = screen.findViewById(ViewIds.recordView);
        VoicePlayView playView = screen.findViewById(ViewIds.viewVoicePlay);

        assertEquals(View.GONE, playView.getVisibility());
        record(tap, new byte[]{1, 2, 3}, 100);
        assertEquals(VoiceRecordClickAndWaitView.Status.kIdle, recorder.status());
        assertEquals(app.getString(com.obvalia.talk.baseui.StringResources.record_time_too_short), ShadowToast.getTextOfLatestToast());
        record(tap, new byte[0], 600);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(com.obvalia.talk.baseui.StringResources.record_failed)));
        assertEquals(VoiceRecordClickAndWaitView.Status.kIdle, recorder.status());

        record(tap, new byte[]{4, 5, 6, 7}, 600);
        assertEquals(VoiceRecordClickAndWaitView.Status.kRecordSucc, recorder.status());
        assertEquals(View.VISIBLE, playView.getVisibility());
        ((ViewGroup) playView).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VoicePlayerStatus.kPlaying, VoicePlayer.instance().status());
        assertEquals(4, new File(VoicePlayer.instance().getTag()).length());
    }
}
