package com.rendavel.rtc.camerakit.capture;

/** The camera kit log, under the render views' name. */
public class Logger extends CameraLog {
}
