/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.rendavel.rtc.camerakit.capture;

public abstract class  BaseCameraCapture {
}
