package com.obvalia.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.cydevex.web.WebBridgeImpl;

import com.app.log.JsonMap;
import com.obvalia.web.RendaVelWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartRunner;

/** The in-app web page (B15) opened by the app's "/web?url=" route, and a page call to its bridge handlers (B16). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Test
    public void webRouteOpensThePageAndItsBridgeKeepsThePagesData() throws Exception {
        Application app = AppUnderTest.start(System.getProperty("devserver.url"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PageRouter.INSTANCE.openUrl(host, "/web?url=https%3A%2F%2Fwww.host01.example%2Fhelp", new JsonMap()).getResult());
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView page = AppUnderTest.await(() -> StartRunner.webView(web));
        assertEquals("https://www.host01.example/help?inpalfish=1", AppUnderTest.await(() -> shadowOf(page).getLastLoadedUrl()));

        WebBridgeImpl bridge = (WebBridgeImpl) ClassPage.find(web.getWindow().getDecorView(), RendaVelWebView.class).getWebBridge();
        bridge.javascriptInterfaceImpl.call("{\"callId\":\"1\",\"module\":\"localdata\",\"method\":\"save\",\"param\":"
                + "{\"key\":\"helpTab\",\"type\":\"string\",\"value\":\"{\\\"tab\\\":2}\"}}");
        bridge.javascriptInterfaceImpl.call("{\"callId\":\"2\",\"module\":\"localdata\",\"method\":\"read\",\"param\":"
                + "{\"key\":\"helpTab\",\"type\":\"string\"}}");
        String answer = AppUnderTest.await(() -> {
            String last = shadowOf(page).getLastEvaluatedJavascript();
            return last != null && last.contains("\"callId\":\"2\"") ? last : null;
        });
        assertTrue(answer, answer.contains("\"tab\":2"));
    }
}
