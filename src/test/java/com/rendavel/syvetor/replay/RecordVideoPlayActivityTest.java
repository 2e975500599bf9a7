package com.rendavel.syvetor.replay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoPlayActivityTest {

    @Test
    public void replayOpensTheRecordedClassPageAsARecordRoom() throws Exception {
        StartRunner.consent();
        String replay = "https://learnhub.example/replay?room_id=13";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordVideoPlayActivity.Companion.openLandWebView(host, replay);
        RecordVideoPlayActivity room = Robolectric.buildActivity(RecordVideoPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppUnderTest.await(() -> StartRunner.webView(room) != null ? true : null);

        assertTrue(room.isRecordRoom());
        assertTrue(shadowOf(StartRunner.webView(room)).getLastLoadedUrl().startsWith(replay));
    }
}
