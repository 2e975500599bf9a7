package cn.obvalia.junior.afterclass.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import classroomtest.AppUnderTest;

import cn.obvalia.junior.afterclass.material.LessonMaterialActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.router.Router;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lesson-material URL is routed to the material page's ARouter path. */
@RunWith(RobolectricTestRunner.class)
public class MaterialRouteLoaderTest {
    @Test
    public void materialUrlGoesToTheMaterialPage() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(Router.instance().canRoute("/class/lesson"));
        assertTrue(Router.instance().openUrl(activity, "/class/lesson/material?course_ware_id=42"));
        // The build registers the route tables: the path opens the material page with the courseware id.
        Intent started = AppUnderTest.nextStarted(activity);
        assertEquals(LessonMaterialActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("course_ware_id", 0));
    }
}
