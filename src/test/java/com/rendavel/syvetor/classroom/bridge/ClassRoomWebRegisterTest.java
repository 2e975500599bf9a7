package com.rendavel.syvetor.classroom.bridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;
import android.webkit.WebView;

import cn.rendavel.web.WebBridge;
import com.rendavel.syvetor.web.RoomWebActivity;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassRoomWebRegisterTest {

    @Test
    public void classroomPageAsksTheDeviceTypeAndGetsAPhoneAnswer() throws Exception {
        StartRunner.consent();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomWebActivity.Companion.openLandWebView(host, "https://learnhub.example/room?room_id=13");
        RoomWebActivity room = Robolectric.buildActivity(RoomWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppUnderTest.await(() -> StartRunner.webView(room) != null ? true : null);
        WebView page = StartRunner.webView(room);
        ((WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid"))
                .call("{\"callId\":\"7\",\"module\":\"classroom\",\"method\":\"getDeviceSubType\",\"param\":{}}");
        AppUnderTest.await(() -> shadowOf(page).getLastEvaluatedJavascript() != null
                && shadowOf(page).getLastEvaluatedJavascript().contains("\"callId\":\"7\"") ? true : null);

        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"deviceSubType\":1"));

        // device info: the room's web view hands the page the device the reporter describes
        ((WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid"))
                .call("{\"callId\":\"8\",\"module\":\"core\",\"method\":\"device\",\"param\":{}}");
        String device = AppUnderTest.await(() -> shadowOf(page).getLastEvaluatedJavascript().contains("\"callId\":\"8\"") ? shadowOf(page).getLastEvaluatedJavascript() : null);
        assertTrue(device, device.contains("\"os\":\"Android\"") && device.contains("\"isreg\":0") && device.contains("\"app_used_ram\""));
    }
}
