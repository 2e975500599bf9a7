package com.obvalia.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.rendavel.webview.WebNavigationBar;
import cn.rendavel.webview.WebViewFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.rendavel.base.web.SyveTorWebActivity;
import com.rendavel.syvetor.web.RoomWebActivity;
import com.velraria.utils.AppDirManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** The in-app web page opened by the app's "/web?url=" route, and a page call to its bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void webRouteOpensTheAppsWebScreenOnThePage() throws Exception {
        Application app = StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PageRouter.INSTANCE.openUrl(host, "/web?url=https%3A%2F%2Fwww.host01.example%2Fhelp", new JsonMap()).getResult());
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        // the app's own web screen: its "/web" handler (AppRouteLoader) opens it through WebManager
        Activity web = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = AppUnderTest.await(() -> StartRunner.webView(web));
        assertEquals("https://www.host01.example/help?inpalfish=1", AppUnderTest.await(() -> shadowOf(page).getLastLoadedUrl()));
    }

    /** A page whose link gives its background colour without a '#' (bg_color=ffffff) still opens, on the default white. */
    @Test
    public void aPageWhoseLinkGivesItsColourWithoutAHashStillOpens() throws Exception {
        StartRunner.signedIn();
        WebViewActivity web = opened("https://www.host01.example/help?bg_color=ffffff");
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = AppUnderTest.await(() -> StartRunner.webView(web));
        assertTrue(AppUnderTest.await(() -> shadowOf(page).getLastLoadedUrl()).startsWith("https://www.host01.example/help?bg_color=ffffff"));
    }

    /** A resource of the page answers an HTTP error whose response has no reason phrase: the page's client logs and reports it, and the page stays. */
    @Test
    public void anHttpErrorWithNoReasonPhraseIsReportedAndThePageStays() throws Exception {
        StartRunner.signedIn();
        WebViewActivity web = opened("https://www.host01.example/help");
        WebView page = AppUnderTest.await(() -> StartRunner.webView(web));
        shadowOf(page).getWebViewClient().onReceivedHttpError(page, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://www.host01.example/help/app.js"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceResponse("text/javascript", "utf-8", null));
        assertFalse(web.isFinishing());
    }

    /** "/offline_web?file=" opens a file the app saved, given by a path with no query, in the web screen. */
    @Test
    public void offlineWebOpensASavedFileGivenWithoutAQuery() throws Exception {
        Application app = StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File saved = new File(AppDirManager.instance().fileSaveDir(), "lesson.html");
        Files.write(saved.toPath(), "<p>lesson</p>".getBytes(StandardCharsets.UTF_8));
        assertTrue(PageRouter.INSTANCE.openUrl(host, "/offline_web?file=%2Flesson.html", new JsonMap()).getResult());
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("file://" + saved.getPath(), opened.getStringExtra("url"));
    }

    /** Home's privacy page: the back its fragment taps is its nav bar's shown back; share and open stay hidden with no share. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homesPrivacyPageTapsItsBarsBackAndShowsNoShare() throws Exception {
        Activity home = StartRunner.home();
        home.findViewById(com.rendavel.syvetor.R.id.ll_my_privacy).performClick();
        SyveTorWebActivity web = StartRunner.open(SyveTorWebActivity.class);
        WebViewFragment fragment = web.getFragment();
        AppUnderTest.png(web.getWindow().getDecorView(), "web-page-privacy");
        assertSame(((WebNavigationBar) web.findViewById(com.rendavel.syvetor.R.id.navigator)).getBackView(), fragment.ivBack);
        assertTrue(fragment.ivBack.isShown());
        assertFalse(fragment.rightIv.isShown() || fragment.rightIv2.isShown());
        fragment.ivBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageKeepsItsDataThroughItsLocaldataBridge() throws Exception {
        // RendaVelWebView's bridge handlers, as the class page has them
        ClassPage page = new ClassPage();
        page.call("1", "localdata", "save", "{\"key\":\"helpTab\",\"type\":\"string\",\"value\":\"{\\\"tab\\\":2}\"}");
        String answer = page.call("2", "localdata", "read", "{\"key\":\"helpTab\",\"type\":\"string\"}");
        assertTrue(answer, answer.contains("\"tab\":2"));
    }

    @Test
    public void anOfflinePageAPageOpensCarriesOnlyThePagesOwnValues() throws Exception {
        ClassPage page = new ClassPage();
        File offline = AppUnderTest.offlinePackage(RuntimeEnvironment.getApplication(), "parent-guide", "index.html");
        page.send("3", "navigator", "open", "{\"url\":\"palfishoffline://parent-guide/index.html?tab=2\"}");
        Intent room = AppUnderTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity opened = Robolectric.buildActivity(RoomWebActivity.class, room).setup().get();
        assertEquals(Uri.fromFile(offline) + "?tab=2", AppUnderTest.await(() -> StartRunner.webView(opened).getUrl()));
    }

    /** A page's photo input (file input with capture) offers camera and album; a finger's tap on album opens the picture chooser. */
    @Test
    public void aPagesPhotoInputOffersAlbumToAFingersTap() throws Exception {
        WebViewActivity web = openPhotoInput(uris -> { });
        Dialog sheet = AppUnderTest.await(ShadowDialog::getLatestDialog);
        ViewGroup rows = sheet.findViewById(com.rendavel.syvetor.R.id.vgActionContainer);
        AppUnderTest.tap(rows.getChildAt(1));
        Intent chooser = AppUnderTest.nextStarted(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    /** The photo sheet holds only its rows under the dimmed window: a finger's tap on the dim low in the window cancels it, and the page is told no photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFingersTapOnTheDimBelowThePhotoSheetCancelsIt() throws Exception {
        List<Uri[]> told = new ArrayList<>();
        openPhotoInput(told::add);
        Dialog sheet = AppUnderTest.await(ShadowDialog::getLatestDialog);
        View window = sheet.getWindow().getDecorView();
        AppUnderTest.png(window, "web-photo-sheet");
        float x = window.getWidth() / 2f;
        float y = window.getHeight() - 20;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(1, told.size());
        assertEquals(null, told.get(0));
    }

    /** On the photo sheet a user picks the camera, then declines it at the app's camera prompt: the page is told no photo. */
    @Test
    public void aPhotoInputWhoseCameraIsDeclinedIsToldNoPhoto() throws Exception {
        List<Uri[]> told = new ArrayList<>();
        WebViewActivity web = openPhotoInput(told::add);
        shadowOf(web.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Dialog sheet = AppUnderTest.await(ShadowDialog::getLatestDialog);
        AppUnderTest.tap(((ViewGroup) sheet.findViewById(com.rendavel.syvetor.R.id.vgActionContainer)).getChildAt(0));
        Dialog prompt = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != sheet ? ShadowDialog.getLatestDialog() : null);
        AppUnderTest.tap(prompt.findViewById(com.rendavel.syvetor.R.id.img_back));
        assertEquals(1, told.size());
        assertEquals(null, told.get(0));
    }

    /** The app's web route ("/webview/web/webview") opens url in the web screen, from a screen of the signed-in app. */
    private static WebViewActivity opened(String url) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/webview/web/webview").withString("url", url).navigation(host);
        return Robolectric.buildActivity(WebViewActivity.class, AppUnderTest.nextStarted(host)).setup().get();
    }

    /** From the app's start, a banner's link opens the in-app web page (Action.doAction), and the page's <input type="file" accept="image/*" capture> is tapped, as the web view reports it. */
    private static WebViewActivity openPhotoInput(ValueCallback<Uri[]> told) throws Exception {
        Application app = StartRunner.signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        WebViewActivity web = opened("https://www.host01.example/photo");
        WebView page = AppUnderTest.await(() -> StartRunner.webView(web));
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, told, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        return web;
    }
}
