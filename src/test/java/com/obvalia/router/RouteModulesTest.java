package com.obvalia.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.log.JsonMap;
import com.rendavel.app.common.component.MediaRouteModule;
import com.rendavel.app.common.component.UserInfoRouteModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.modules.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class RouteModulesTest {

    @Test
    public void startedModulesRegisterTheirRoutes() {
        ModuleManager.instance().addModule("MediaModule", new MediaRouteModule());
        ModuleManager.instance().addModule("UserInfoModule", new UserInfoRouteModule());
        ModuleManager.instance().start();

        assertTrue(Router.instance().canRoute("/media/video/play?url=x"));
        assertTrue(Router.instance().canRoute("/userinfo/base"));
        assertFalse(Router.instance().canRoute("/userinfo"));
        // The video route refuses a missing url.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(Router.instance().openUrl(activity, "/media/video/play"));
    }

    @Test
    public void pathSegmentsAndQueryBecomeParams() {
        final JsonMap[] received = new JsonMap[1];
        Router.instance().register("/test/course/:type/:id", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                received[0] = params;
                return true;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(Router.instance().openUrl(activity, "/test/course/2/15?from=home"));
        assertEquals("2", received[0].getString("type"));
        assertEquals("15", received[0].getString("id"));
        assertEquals("home", received[0].getString("from"));
        assertFalse(Router.instance().openUrl(activity, "/test/course/2"));
    }
}
