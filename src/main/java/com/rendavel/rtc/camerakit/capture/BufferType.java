package com.rendavel.rtc.camerakit.capture;

/** Form in which camera frames are delivered. */
public enum BufferType {
    BYTE, BUFFER, TEXTURE
}
