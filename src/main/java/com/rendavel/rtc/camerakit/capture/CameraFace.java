package com.rendavel.rtc.camerakit.capture;

/** Which camera faces the user. */
public enum CameraFace {
    FRONT, BACK
}
