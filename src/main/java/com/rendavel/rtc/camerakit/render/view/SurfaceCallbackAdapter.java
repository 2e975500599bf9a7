/*
 * No-op SurfaceHolder.Callback: all three surface callbacks have empty bodies, so a subclass
 * overrides only the events it needs.
 */
package com.rendavel.rtc.camerakit.render.view;

import android.view.SurfaceHolder;

public class SurfaceCallbackAdapter implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {}

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {}
}
