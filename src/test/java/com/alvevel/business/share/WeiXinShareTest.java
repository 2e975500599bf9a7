package com.alvevel.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import classroomtest.AppUnderTest;

import cn.rendavel.web.WebBridge;

import com.rendavel.syvetor.web.RoomWebActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** A classroom page's share call becomes the WeChat request the app's share code builds (handed to the WeChat SDK, not sent). */
@RunWith(RobolectricTestRunner.class)
public class WeiXinShareTest {

    @Test
    public void pageShareBuildsTheWeChatRequestForItsChannel() throws Exception {
        StartRunner.consent();
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), weChat);
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        Field api = WeiXinShare.class.getDeclaredField("mWXApi");
        api.setAccessible(true);
        api.set(WeiXinShare.instance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((SendMessageToWX.Req) args[0])));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomWebActivity.Companion.openLandWebView(host, "https://learnhub.example/report?room_id=13");
        RoomWebActivity room = Robolectric.buildActivity(RoomWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView page = AppUnderTest.await(() -> StartRunner.webView(room));
        WebBridge.JsBridgeInterface bridge = (WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid");

        // The page hands its own thumb (a data URL), as for video and music.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String thumb = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        bridge.call("{\"callId\":\"1\",\"module\":\"social\",\"method\":\"share\",\"param\":{\"channel\":1,\"media_type\":4,"
                + "\"url\":\"https://learnhub.example/show/3.mp4\",\"title\":\"My show\",\"description\":\"Week 3\",\"image_data\":\"" + thumb + "\"}}");
        AppUnderTest.await(() -> sent.isEmpty() ? null : true);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        assertEquals("https://learnhub.example/show/3.mp4", ((WXVideoObject) sent.get(0).message.mediaObject).videoUrl);
        assertEquals("My show", sent.get(0).message.title);
        String answer = AppUnderTest.await(() -> {
            String js = shadowOf(page).getLastEvaluatedJavascript();
            return js != null && js.contains("\"callId\":\"1\"") ? js : null;
        });
        assertTrue(answer, answer.contains("\"channel\":1"));

        // Channel 2 shares to a chat; any other channel shares nothing.
        bridge.call("{\"callId\":\"2\",\"module\":\"social\",\"method\":\"share\",\"param\":{\"channel\":2,\"media_type\":2,\"description\":\"Hi\"}}");
        bridge.call("{\"callId\":\"3\",\"module\":\"social\",\"method\":\"share\",\"param\":{\"channel\":3,\"media_type\":2,\"description\":\"No\"}}");
        AppUnderTest.await(() -> sent.size() > 1 ? true : null);
        assertEquals(2, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(1).scene);
        assertEquals("Hi", ((WXTextObject) sent.get(1).message.mediaObject).text);
        // Without a thumb from the page the app's share logo goes along.
        assertTrue(sent.get(1).message.thumbData.length > 0);
    }
}
