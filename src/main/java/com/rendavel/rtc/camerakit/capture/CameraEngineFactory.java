/*
 * Picks the engine implementation: true builds a Camera2Engine and false a Camera1Engine, with the
 * one-argument form using true.
 */
package com.rendavel.rtc.camerakit.capture;

import android.content.Context;

import com.rendavel.rtc.rtc.CameraEngine;

public class CameraEngineFactory {

    public static CameraEngine createEngine(Context context) {
        return createEngine(context, true);
    }

    public static CameraEngine createEngine(Context context, boolean camera2) {
        return camera2 ? new Camera2Engine(context) : new Camera1Engine(context);
    }
}
