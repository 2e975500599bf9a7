package cn.rendavel.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import classroomtest.AppUnderTest;

import cn.rendavel.web.WebBridge;

import com.obvalia.course.buy.MyConcernedCourseActivity;

import com.rendavel.syvetor.web.RoomWebActivity;
import com.rendavel.syvetor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import devserver.StandInServer;
import start.StartRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The in-app web page and the page's calls through its bridge to the handlers (among them the sister-app launch and the apk download). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity web;
    private WebView page;

    @Before
    public void openPage() throws Exception {
        StartRunner.consent();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.open(host, "https://learnhub.example/help?tab=2");
        web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppUnderTest.await(() -> StartRunner.webView(web) != null ? true : null);
        page = StartRunner.webView(web);
    }

    /** The page's call as its script makes it. */
    private void send(String id, String module, String method, String param) {
        ((WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid")).call(
                "{\"callId\":\"" + id + "\",\"module\":\"" + module + "\",\"method\":\"" + method + "\",\"param\":" + param + "}");
    }

    /** Sends the page's call; returns the bridge's answer script for it. */
    private String call(String id, String module, String method, String param) throws InterruptedException {
        send(id, module, method, param);
        return AppUnderTest.await(() -> {
            String answer = shadowOf(page).getLastEvaluatedJavascript();
            return answer != null && answer.contains("\"callId\":\"" + id + "\"") ? answer : null;
        });
    }

    @Test
    public void pageLoadsAndItsBridgeAnswersByCallId() throws Exception {
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://learnhub.example/help?tab=2"));
        assertTrue(call("1", "utils", "getStatusBarHeight", "{}").contains("\"barHeight\""));
        assertTrue(call("2", "nosuch", "thing", "{}").contains("handler not found for key : nosuch.thing"));
    }

    /** The page's back, its nav bar's (the app's nav back), shows its word; the bar shows the page's title once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageControlsShowTheirWords() throws Exception {
        WebViewFragment fragment = web.getFragment();
        assertTrue(AppUnderTest.isWord(fragment.ivBack.getDrawable()));
        // the title the loaded page reports, as the web view hands it on
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Help centre");
        ShadowLooper.idleMainLooper();
        AppUnderTest.png(web.getWindow().getDecorView(), "web-page-controls");
        assertEquals("Help centre\n", StartRunner.texts(web.findViewById(com.rendavel.syvetor.R.id.navigator)));
        // the bar is a bar's height under its status-bar padding, so the page starts within the window
        View bar = web.findViewById(com.rendavel.syvetor.R.id.navigator);
        assertEquals(web.getResources().getDimensionPixelSize(com.rendavel.syvetor.R.dimen.space_48) + bar.getPaddingTop(), bar.getHeight());
        assertTrue("page at " + AppUnderTest.inWindow(page).top, AppUnderTest.inWindow(page).top < web.getWindow().getDecorView().getHeight());
    }

    /** A page that sets up share shows its bar's share, and tapping that share asks the page to share. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePageShowsAndTapsItsBarsShare() throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("rendavel");
        Method config = bridge.getClass().getMethod("configShareData", String.class);
        config.setAccessible(true);
        config.invoke(bridge, "{\"prompt\":false}");
        ImageView share = ((WebNavigationBar) web.findViewById(com.rendavel.syvetor.R.id.navigator)).getRightView().findViewById(com.rendavel.syvetor.R.id.ivRight);
        AppUnderTest.await(() -> share.isShown() ? true : null);
        ShadowLooper.idleMainLooper();
        AppUnderTest.png(web.getWindow().getDecorView(), "web-page-share");
        assertTrue(share.getGlobalVisibleRect(new Rect()) && AppUnderTest.isWord(share.getDrawable()));
        // a finger's tap: the bar's icons click when their press animation ends
        long now = SystemClock.uptimeMillis();
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("shareRendaVel"));
    }

    @Test
    public void navigatorCloseFinishesThePage() throws Exception {
        call("3", "navigator", "close", "{}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void navigatorOpenOpensWhatTheAppsOwnLinksOpen() throws Exception {
        // RouteMapper's old path to an ARouter page, as the current bridge's navigator.open opens it (PageRouter)
        send("14", "navigator", "open", "{\"url\":\"/kids/buy/list\"}");
        Intent started = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MyConcernedCourseActivity.class.getName(), started.getComponent().getClassName());

        // an offline page: its link carries the page's own values only
        File offline = AppUnderTest.offlinePackage(RuntimeEnvironment.getApplication(), "parent-guide", "index.html");
        send("15", "navigator", "open", "{\"url\":\"palfishoffline://parent-guide/index.html?tab=2\"}");
        Intent room = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity opened = Robolectric.buildActivity(RoomWebActivity.class, room).setup().get();
        assertEquals(Uri.fromFile(offline) + "?tab=2", AppUnderTest.await(() -> StartRunner.webView(opened).getUrl()));
    }

    @Test
    public void audioWithoutMicrophoneAnswersPermissionError() throws Exception {
        assertTrue(call("4", "audio", "checkPermission", "{\"prompt\":false}").contains("\"code\":5"));
    }

    @Test
    public void coreInfoListsTheHandlersAndHttpPostGivesTheServersAnswer() throws Exception {
        String info = call("5", "core", "info", "{}");
        assertTrue(info, info.contains("audio.checkPermission") && info.contains("\"guest\""));
        try (StandInServer server = StartRunner.standIn("/web/echo", "{\"ret\":1,\"data\":{\"ent\":{\"said\":\"hi\"}}}")) {
            String answer = call("6", "http", "post", "{\"url\":\"" + server.url() + "/web/echo\",\"param\":{\"q\":1}}");
            assertTrue(answer, answer.contains("\"said\":\"hi\""));
            assertTrue(AppUnderTest.body(server, "/web/echo").contains("\"q\":1"));
        }
    }

    @Test
    public void weChatIsNotThereAndPaymentIsNotDone() throws Exception {
        assertTrue(call("7", "env", "checkAppInstall", "{\"app\":\"weixin\"}").contains("\"installed\":false"));
        assertTrue(call("8", "business", "payOrder", "{\"saleorderid\":\"9\",\"amount\":100}").contains("handler not supported"));
    }

    @Test
    public void downloadResourceSavesTheFileAndAnswersItsPlace() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            server.download("/res/bell.mp3", new byte[]{1, 2, 3});
            String answer = call("9", "download", "downloadResource", "{\"url\":\"" + server.url() + "/res/bell.mp3\"}");
            String local = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1)).getJSONObject("data").getString("localUrl");
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(local.replace("file://", "")).toPath()));
        }
    }

    @Test
    public void downloadResourcesAnswersEachOfThePagesUrls() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            server.download("/res/a.mp3", new byte[]{1});
            server.download("/res/b.mp3", new byte[]{2});
            String a = server.url() + "/res/a.mp3";
            String b = server.url() + "/res/b.mp3";
            send("12", "download", "downloadResources", "{\"urls\":[{\"url\":\"" + a + "\"},{\"url\":\"" + b + "\"},{\"url\":\"" + a + "\"}]}");
            String answer = AppUnderTest.await(() -> {
                String last = shadowOf(page).getLastEvaluatedJavascript();
                return last != null && last.contains("\"callId\":\"12\"") && last.contains("\"ret\"") ? last : null;
            });
            JSONArray results = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1)).getJSONObject("data").getJSONArray("ret");
            assertEquals(2, results.length());
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                byte[] expected = result.getString("url").equals(a) ? new byte[]{1} : new byte[]{2};
                assertTrue(result.getString("url"), result.getString("url").equals(a) || result.getString("url").equals(b));
                assertArrayEquals(expected, Files.readAllBytes(new File(result.getString("localUrl").replace("file://", "")).toPath()));
            }
        }
    }

    @Test
    public void weixinBindCompletesWhenWeChatAnswersThroughTheEntryScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        try (StandInServer server = StartRunner.standIn("/kidstudentother/wechat/bind", "{\"ret\":1,\"data\":{}}")) {
            send("13", "weixin", "bind", "{}");
            Intent request = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals("com.tencent.mm", request.getComponent().getPackageName());

            // WeChat answers the same way its SDK sends: to <package>.wxapi.WXEntryActivity.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "wx-code-1";
            resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.bundle = bundle;
            MMessageActV2.send(app, args);
            Intent answer = shadowOf(app).getNextStartedActivity();
            assertTrue(app.getPackageManager().resolveActivity(answer, 0).activityInfo.exported);
            Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

            String bound = AppUnderTest.await(() -> {
                String last = shadowOf(page).getLastEvaluatedJavascript();
                return last != null && last.contains("\"callId\":\"13\"") ? last : null;
            });
            assertTrue(bound, !bound.contains("\"err\""));
            assertTrue(AppUnderTest.body(server, "/kidstudentother/wechat/bind").contains("wx-code-1"));
        }
    }

    @Test
    public void openAppStartsTheSisterAppOrDownloadsItsApk() throws Exception {
        send("10", "navigator", "openApp", "{\"cmp\":\"com.sister.app/.MainActivity\"}");
        Intent started = AppUnderTest.await(() -> shadowOf(web).getNextStartedActivity());
        assertEquals("com.sister.app.MainActivity", started.getComponent().getClassName());

        // not installed: its apk is downloaded for installing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        send("11", "navigator", "openApp", "{\"cmp\":\"com.sister.app/.MainActivity\",\"url\":\"https://cdn.example/sister.apk\",\"appName\":\"Sister\"}");
        DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        AppUnderTest.await(() -> shadowOf(downloads).getRequestCount() > 0 ? true : null);
        assertEquals("https://cdn.example/sister.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
