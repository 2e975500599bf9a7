package com.rendavel.rtc.camerakit.capture;

/** Frame byte layouts the camera kit hands out. */
public enum PixelFormat {
    I420, NV21
}
