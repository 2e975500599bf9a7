package com.obvalia.baselogic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.list.MyPodcastActivity;
import cn.rendavel.push.client.PushManager;

import com.app.log.JsonMap;
import com.obvalia.baselogic.country.CountryActivity;
import com.rendavel.syvetor.login.LoginActivity;

import java.lang.reflect.Field;
import java.util.List;

import lifecycle.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import start.StartRunner;

/**
 * Coming back to the app: one test a class gives consent, as ActivityStack registers with the
 * first Application of a JVM that has it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComingBackTest {

    @Test
    public void aGuestBackOnALoginNeedingScreenIsSentToLogin() throws Exception {
        StartRunner.consent();
        Application app = RuntimeEnvironment.getApplication();
        // a link to the user's own posts, a screen that needs login and lets a guest in with an empty list
        PageRouter.INSTANCE.openUrl(null, "/moments/teacher/pod/activity", new JsonMap());
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        ActivityController<MyPodcastActivity> posts = Robolectric.buildActivity(MyPodcastActivity.class, opened).setup();
        ShadowLooper.idleMainLooper();
        // the app's first start is no coming back
        assertNull(shadowOf(app).getNextStartedActivity());

        // Home pressed, then the app opened again
        posts.pause().stop();
        ShadowLooper.idleMainLooper();
        assertFalse(PushManager.INSTANCE.isAppForeground());
        posts.restart().resume();
        ShadowLooper.idleMainLooper();

        assertTrue(PushManager.INSTANCE.isAppForeground());
        Intent next = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClosedScreenIsNoLongerToldWhenTheAppComesOrGoes() throws Exception {
        // no consent: ActivityStack stays with the other test's Application
        Field field = ActivityStack.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(ActivityStack.getInstance());
        int before = listeners.size();
        Robolectric.buildActivity(CountryActivity.class).setup().pause().stop().destroy();
        assertEquals(before, listeners.size());
    }
}
