package com.obvalia.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import com.app.log.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** The in-app web page (B15) opened by the app's "/web?url=" route, and a page call to its bridge handlers (B16). */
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

    @Test
    public void aPageKeepsItsDataThroughItsLocaldataBridge() throws Exception {
        // RendaVelWebView's bridge handlers, as the class page has them
        ClassPage page = new ClassPage();
        page.call("1", "localdata", "save", "{\"key\":\"helpTab\",\"type\":\"string\",\"value\":\"{\\\"tab\\\":2}\"}");
        String answer = page.call("2", "localdata", "read", "{\"key\":\"helpTab\",\"type\":\"string\"}");
        assertTrue(answer, answer.contains("\"tab\":2"));
    }
}
