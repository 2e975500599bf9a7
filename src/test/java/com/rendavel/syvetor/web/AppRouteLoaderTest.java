package com.rendavel.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvalia.router.Router;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRouteLoaderTest {

    @Test
    public void webRouteOpensTheLandscapeWebScreenOnTheDecodedUrl() throws Exception {
        StartRunner.consent();
        String page = "https://learnhub.example/help?rendavel_orientation=h&tab=2";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.instance().openUrl(host, "/web?url=" + Uri.encode(page));
        Intent opened = shadowOf(host).getNextStartedActivity();

        assertEquals(RoomWebActivity.class.getName(), opened.getComponent().getClassName());
        RoomWebActivity web = Robolectric.buildActivity(RoomWebActivity.class, opened).setup().get();
        AppUnderTest.await(() -> StartRunner.webView(web) != null ? true : null);
        assertTrue(shadowOf(StartRunner.webView(web)).getLastLoadedUrl().startsWith(page));
    }
}
