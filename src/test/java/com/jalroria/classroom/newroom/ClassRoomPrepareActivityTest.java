package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.jalroria.classroom.component.ClassRoomRoutes;
import com.rendavel.classroom.base.helper.ClassroomHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** B11 prepare: the prepare link opens the prepare page of the recording package with the link's query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassRoomPrepareActivityTest {

    @Test
    public void prepareLinkOpensThePreparePageWithItsQuery() throws Exception {
        Application app = AppUnderTest.start(System.getProperty("devserver.url"));
        new ClassRoomRoutes().load();
        File page = AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter?kid=5&secid=6&roomid=7", new JsonMap()).getResult());
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ClassRoomPrepareActivity.class.getName(), started.getComponent().getClassName());
        ClassRoomPrepareActivity room = Robolectric.buildActivity(ClassRoomPrepareActivity.class, started).create().get();

        assertEquals(Uri.fromFile(page) + "?kid=5&secid=6&roomid=7", AppUnderTest.await(() -> room.mWebView.getUrl()));
        assertEquals(6, ClassroomHelper.sClassType);
    }

    @Test
    public void linkWithoutQueryIsRefusedAndOrientationOneTurnsThePageLandscape() throws Exception {
        Application app = AppUnderTest.start(System.getProperty("devserver.url"));
        new ClassRoomRoutes().load();
        AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter", new JsonMap()).getResult());

        PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter?kid=5&orientation=1", new JsonMap());
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        ClassRoomPrepareActivity room = Robolectric.buildActivity(ClassRoomPrepareActivity.class, started).create().resume().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
    }
}
