package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import cn.cydevex.web.WebBridgeImpl;

import classroomtest.AppUnderTest;

import com.rendavel.onlineclass.router.ClassroomRouter2;
import com.rendavel.onlineclass.router.ClassroomUrls;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/** AI classroom: the AI room opens its page with the entry's query, enters the conversation room the page asks for and shows the page's toast. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomAiActivityTest {

    @Test
    public void aiRoomEntersTheConversationThePageAsksFor() throws Exception {
        Application app = StartRunner.signedIn();
        File page = AppUnderTest.offlinePackage(app, "classroom_ai", "index.html");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassroomRouter2.getInstance().setExtra("secid=9&cid=3").openClassRoom(host, ClassroomUrls.CLASS_TYPE_CLASSROOM_AI);
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        ClassRoomAiActivity room = Robolectric.buildActivity(ClassRoomAiActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(page) + "?secid=9&cid=3", AppUnderTest.await(() -> room.mWebView.getUrl()));

        ((WebBridgeImpl) room.mWebView.getWebBridge()).javascriptInterfaceImpl.call("{\"callId\":\"4\",\"module\":\"classroom\","
                + "\"method\":\"aiStartConversation\",\"param\":{\"sdkappid\":1400,\"roomid\":\"r1\",\"usersig\":\"s\",\"userid\":\"u1\"}}");
        WebView web = StartRunner.webView(room);
        // The engine reports the room entered (a positive time); the page gets it as the call's answer.
        String answer = AppUnderTest.await(() -> answer(web, "4"));
        assertTrue(answer, answer.matches("(?s).*\"result\":[1-9].*"));

        // The page's toast shows over the room.
        ((WebBridgeImpl) room.mWebView.getWebBridge()).javascriptInterfaceImpl.call("{\"callId\":\"5\",\"module\":\"ui\",\"method\":\"toast\",\"param\":{\"text\":\"Well done\"}}");
        assertEquals("Well done", AppUnderTest.await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void stopIsAnsweredByTheEngineExitAndNoPageClosesTheRoom() throws Exception {
        Application app = StartRunner.signedIn();
        Intent intent = new Intent(app, ClassRoomAiActivity.class).putExtra("extra", "secid=9");
        ClassRoomAiActivity room = Robolectric.buildActivity(ClassRoomAiActivity.class,
                new Intent(intent).putExtra("project_path", "file:///ops/ai/index.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebBridgeImpl bridge = (WebBridgeImpl) room.mWebView.getWebBridge();
        WebView web = StartRunner.webView(room);
        bridge.javascriptInterfaceImpl.call("{\"callId\":\"1\",\"module\":\"classroom\",\"method\":\"aiStartConversation\","
                + "\"param\":{\"sdkappid\":1400,\"roomid\":\"r1\",\"usersig\":\"s\",\"userid\":\"u1\"}}");
        AppUnderTest.await(() -> answer(web, "1"));
        bridge.javascriptInterfaceImpl.call("{\"callId\":\"2\",\"module\":\"classroom\",\"method\":\"aiStopConversation\",\"param\":{}}");
        String stop = AppUnderTest.await(() -> answer(web, "2"));
        assertTrue(stop, stop.contains("\"result\":0"));

        assertTrue(Robolectric.buildActivity(ClassRoomAiActivity.class, intent).create().get().isFinishing());
    }

    private static String answer(WebView web, String callId) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js != null && js.contains("\"callId\":\"" + callId + "\"") ? js : null;
    }
}
