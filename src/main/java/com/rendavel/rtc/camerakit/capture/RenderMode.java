package com.rendavel.rtc.camerakit.capture;

/** How a frame is fitted into its render view. */
public enum RenderMode {
    FILL_PARENT, WRAP_CONTENT
}
