package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Prepare: a prepare link without its query is refused, and orientation 1 turns the page landscape (the page a link opens: ClassroomEntryLinksTest). */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomPrepareActivityTest {

    @Test
    public void linkWithoutQueryIsRefusedAndOrientationOneTurnsThePageLandscape() throws Exception {
        Application app = StartRunner.signedIn();
        AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter", new JsonMap()).getResult());

        PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter?kid=5&orientation=1", new JsonMap());
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        ClassRoomPrepareActivity room = Robolectric.buildActivity(ClassRoomPrepareActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
    }
}
