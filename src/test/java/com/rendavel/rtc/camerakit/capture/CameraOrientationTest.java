package com.rendavel.rtc.camerakit.capture;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import camera.CameraRotationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** RTC engine layer: the camera preview turn, including the extra turn of listed devices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraOrientationTest {

    @After
    public void tearDown() {
        CameraRotationHelper.INSTANCE.setDevice("", 0, 0);
    }

    @Test
    public void listedDeviceTurnsTheBackAndFrontCameraTheOtherWay() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        assertEquals(90, CameraUtils.getDisplayOrientation(windowManager, true, 90));
        assertEquals(270, CameraUtils.getDisplayOrientation(windowManager, false, 270));

        CameraRotationHelper.INSTANCE.setDevice("Turned Pad", 90, 270);
        assertEquals(0, CameraUtils.getDisplayOrientation(windowManager, true, 90));
        assertEquals(0, CameraUtils.getDisplayOrientation(windowManager, false, 270));
    }
}
