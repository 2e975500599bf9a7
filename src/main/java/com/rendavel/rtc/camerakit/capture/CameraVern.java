package com.rendavel.rtc.camerakit.capture;

/** Camera API generations the camera kit may use. */
public enum CameraVern {
    ONE, TWO, ALL
}
