package com.rendavel.classroom.base.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import classroomtest.ClassPage;

import com.rendavel.rtc.rtc.JoinRoomState;
import com.rendavel.rtc.rtc.RtcEngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H5 classroom bridges: the class page's calls reach their handlers and the answers go back to the page by call id. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomWebBridgeTest {

    @Test
    public void pageIsToldTheEnginesTheAppHolds() throws Exception {
        String answer = new ClassPage().call("1", "classroom", "getSDKInfo", "{}");
        assertTrue(answer, answer.contains("{\"vendor\":2,\"version\":\"stand-in\"},{\"vendor\":3,\"version\":\"stand-in\"}"));
    }

    @Test
    public void pageJoinsAndLeavesTheRoomAndIsAnsweredOnceTheEngineHasDoneIt() throws Exception {
        ClassPage page = new ClassPage();
        String answer = page.call("2", "classroom", "joinRoom", "{\"roomid\":41,\"vendor\":2,\"key\":\"k\",\"preview\":true}");
        assertFalse(answer, answer.contains("\"error\""));
        assertEquals(JoinRoomState.JOINED, RtcEngineManager.instance().getRtcEngine(2).getJoinRoomState());

        answer = page.call("3", "classroom", "exitRoom", "{}");
        assertFalse(answer, answer.contains("\"error\""));
        assertEquals(JoinRoomState.IDLE, RtcEngineManager.instance().getRtcEngine(2).getJoinRoomState());
    }

    @Test
    public void pageIsAnsweredOnceTheSoundGoesToTheLoudspeaker() throws Exception {
        ClassPage page = new ClassPage();
        String answer = page.call("4", "classroom", "setAudioRoute", "{\"route\":0}");
        assertTrue(answer != null && !answer.contains("\"error\""));
        AudioManager audioManager = (AudioManager) page.activity.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audioManager.isSpeakerphoneOn());
    }

    @Test
    public void pageIsToldWhichEngineCouldNotStart() throws Exception {
        String answer = new ClassPage().call("3", "classroom", "joinRoom", "{\"roomid\":41,\"vendor\":3,\"key\":\"\"}");
        assertTrue(answer, answer.contains("\"msg\":\"Fail to init sdk.\"") && answer.contains("\"detail\":{\"vendor\":3}"));
    }
}
