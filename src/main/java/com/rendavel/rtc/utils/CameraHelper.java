/*
 * Camera setup helpers for the android.hardware.Camera API: they pick a preview frame-rate range
 * and preview size, and turn the focus mode to continuous video when the device offers it. They
 * also look up a camera's sensor orientation, snap a raw orientation reading to the nearest
 * quarter turn, and set the preview display rotation from the screen rotation. Each method is
 * static and stands alone, working only on the Camera objects passed in.
 */
package com.rendavel.rtc.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.velraria.utils.DebugLog;

import java.util.List;

public class CameraHelper {
    private static final String TAG = "a";
    private static final boolean DEBUG = false;

    public static void chooseFramerate(Camera.Parameters params, float desiredFramerate) {
        // Android reports preview fps ranges scaled by 1000, so a desired 30.0 becomes 30000. The
        // supported range list must not be empty, because the first entry is read before the loop.
        int desiredFps = (int) (desiredFramerate * 1000);
        List<int[]> range = params.getSupportedPreviewFpsRange();
        int[] selected = range.get(0);
        for (int i = 0; i < range.size(); ++i) {
            int[] curRange = range.get(i);
            int curOffset = Math.abs(curRange[1] - desiredFps);
            int selectedOffset = Math.abs(selected[1] - desiredFps);
            // Picks the range whose maximum is closest to the target, and on a tie the one with
            // the higher minimum. Example with target 30000: [15000,30000] and [30000,30000] both
            // have offset 0, so [30000,30000] wins.
            if (curOffset < selectedOffset || (curOffset == selectedOffset && selected[0] < curRange[0]))
                selected = curRange;
        }

        params.setPreviewFpsRange(selected[0], selected[1]);
    }

    public static int[] choosePreviewSize(Camera.Parameters params, int desiredWidth, int desiredHeight) {
        Camera.Size size = params.getPreferredPreviewSizeForVideo();
        if (size != null)
            Log.e(TAG, "Camera preferred preview size for video is " +
                    size.width + "x" + size.height);

        // Only an exact width and height match is accepted; sizes are not matched by aspect ratio
        // or nearness.
        for (Camera.Size curSize : params.getSupportedPreviewSizes())
            if (curSize.width == desiredWidth && curSize.height == desiredHeight) {
                params.setPreviewSize(desiredWidth, desiredHeight);
                return new int[]{desiredWidth, desiredHeight};
            }

        Log.e(TAG, "Unable to set preview size to " + desiredWidth + "x" + desiredHeight);
        // Without a match it falls back to the camera's preferred video size. If that is also
        // null, {0, 0} is returned and the preview size on params is left unchanged.
        if (size != null) {
            params.setPreviewSize(size.width, size.height);
            return new int[]{size.width, size.height};
        }
        return new int[]{0, 0};
    }


    public static int getCameraOrientation(int cameraType) {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            // The same CameraInfo object is reused for each camera, so after the break it still
            // holds the data of the first camera whose facing equals cameraType.
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {//没有该朝向的摄像头时，默认值等于90度
            return 90;
        }
        return info.orientation;
    }

    public static int orientationCalculate(int orientation) {
        // -1 passes straight through. Readings below 10 or above 350 count as upright (0).
        // Readings from 10 to 350 snap to 90, 180 or 270 only when strictly within 10 degrees of
        // them, otherwise -1. Examples: 95 gives 90, 45 gives -1, 355 gives 0, and exactly 10
        // gives -1.
        if (orientation == -1) return -1;

        if (orientation <= 350 && orientation >= 10) {
            if (orientation > 80 && orientation < 100) {
                return 90;
            }
            if (orientation > 170 && orientation < 190) {
                return 180;
            }
            if (orientation > 260 && orientation < 280) {
                return 270;
            }
            return -1;
        }

        return 0;
    }

    /**
     *  Front camera mirror.
     */

    public static void setCameraDisplayOrientation(Context context, int cameraId, final android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo info = new Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int result;
        // The front camera adds screen rotation to sensor orientation and then negates it to
        // offset the mirrored preview; the back camera subtracts it. Example: front sensor 270
        // with the screen at 90 gives (270+90)%360 = 0, then (360-0)%360 = 0. Back sensor 90 with
        // the screen at 0 gives 90.
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        DebugLog.d("setDisplayOrientation = " + result);
        camera.setDisplayOrientation(result);
    }

    public static void setFocusModes(Camera.Parameters parameters) {
        // When continuous-video focus is not supported, the current focus mode is left as it is.
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
    }

}
