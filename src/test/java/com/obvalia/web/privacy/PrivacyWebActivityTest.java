package com.obvalia.web.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** The privacy page: opened by its route, shows the given page, keeps search sites out. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyWebActivityTest {

    @Test
    public void privacyRouteShowsThePageAndKeepsSearchSitesOut() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(PageRouter.TALK_PRIVACY_WEBVEW)
                .withString("url", "https://learnhub.example/privacy").withString("title", "Privacy").navigation(host);
        PrivacyWebActivity privacy = Robolectric.buildActivity(PrivacyWebActivity.class, AppUnderTest.nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = StartRunner.webView(privacy);

        assertEquals("https://learnhub.example/privacy", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://www.google.com/search?q=a")));
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://learnhub.example/terms")));
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
