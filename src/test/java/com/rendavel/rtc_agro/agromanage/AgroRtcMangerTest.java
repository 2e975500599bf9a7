package com.rendavel.rtc_agro.agromanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.TextureView;
import android.webkit.WebView;

import app.rtc.RtcEngineEventListener;
import app.rtc.RtcEventDispatcher;

import classroomtest.AppUnderTest;

import cn.rendavel.web.WebBridge;

import com.app.log.JsonMap;
import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.web.RoomWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Agora glue: once the live class page has laid out its students and joined, the engine joins the channel as the own student's Agora uid. */
@RunWith(RobolectricTestRunner.class)
public class AgroRtcMangerTest {

    @Test
    public void ownStudentJoinsTheChannelAfterThePageJoinsTheRoom() throws Exception {
        StartRunner.consent();
        AtomicInteger joinedAs = new AtomicInteger(-1);
        RtcEventDispatcher.Companion.registerUserRtcEngineEventHandler(new RtcEngineEventListener() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                joinedAs.set(uid);
            }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomWebActivity.Companion.openLandWebView(host, "https://learnhub.example/room?room_id=13");
        RoomWebActivity room = Robolectric.buildActivity(RoomWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = AppUnderTest.await(() -> StartRunner.webView(room));
        WebBridge.JsBridgeInterface bridge = (WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid");

        long self = AccountImpl.instance().getUserId();
        bridge.call("{\"callId\":\"1\",\"module\":\"classroom\",\"method\":\"initStudentViewList\",\"param\":{\"location\":"
                + "{\"left\":0,\"top\":0,\"width\":300,\"height\":100},\"list\":[{\"uid\":" + (self + 9) + "},{\"uid\":" + self + "}]}}");
        bridge.call("{\"callId\":\"2\",\"module\":\"classroom\",\"method\":\"joinRoom\",\"param\":{\"key\":\"k1\",\"uid\":" + self + ",\"vendor\":2,\"scriptVersion\":\"1\"}}");

        // The own student is second in the page's list: the teacher's uid plus two.
        assertEquals(3, (int) AppUnderTest.await(() -> joinedAs.get() >= 0 ? joinedAs.get() : null));
    }

    @Test
    public void withoutAnEngineCallsFailAndTheOwnStudentJoinsOncePerStay() throws Exception {
        StartRunner.signedIn();
        AgroRtcManger rtc = new AgroRtcManger("k1");
        assertEquals(-1, rtc.setLocalAudioStatus(true));
        List<String> failures = new ArrayList<>();
        rtc.playEffect(1, "a.mp3", false, new WebBridge.JsCallback() {
            public void failure(WebBridge.BridgeError error) { failures.add("failure"); }
            public void success(JsonMap result) { }
            public void unsupport(String msg) { }
        });
        assertEquals(1, failures.size());

        List<String> joins = new ArrayList<>();
        RtcEventDispatcher.Companion.registerUserRtcEngineEventHandler(new RtcEngineEventListener() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                joins.add(channel + "/" + uid);
            }
        });
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        rtc.initRtcEngine(room);
        rtc.initClassRoomInfo(13L);
        rtc.onStudentJoinClassRoom(2, "s", 7L, new TextureView(room), true);
        rtc.onStudentJoinClassRoom(2, "s", 7L, new TextureView(room), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("13/2"), joins);

        rtc.onStudentExitClassRoom(2, "s", true);
        rtc.onStudentJoinClassRoom(2, "s", 7L, new TextureView(room), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("13/2", "13/2"), joins);
    }
}
