/*
 * Contract that both render views implement: expose the Android view, take the frame size, accept
 * raw frames and capture a bitmap.
 */
package com.rendavel.rtc.camerakit.render;

import android.graphics.Bitmap;
import android.view.View;

import com.rendavel.rtc.camerakit.capture.PixelFormat;

public interface RenderView {
    View getRenderView();

    void feedData(byte[] data, PixelFormat format, int rotation);

    Bitmap getBitmap();

    void setYuvDataSize(int width, int height);
}
