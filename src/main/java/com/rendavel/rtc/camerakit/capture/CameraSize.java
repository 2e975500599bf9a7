/*
 * Holds a capture width and height. The two-argument constructor replaces any value of zero or
 * less with a default read from preferences, falling back to 640 by 480. For example, new
 * CameraSize(0, 720) keeps 720 as height and takes the default width. The setters store values as
 * given, without that check.
 */
package com.rendavel.rtc.camerakit.capture;

import com.weldalor.utils.PreferenceUtils;

/**
 * 采集镜头大小，包括宽度和高度
 */
public class CameraSize {

  private int height;
  private int width;
  private static final int DEFAULT_HEIGHT = 480;
  private static final int DEFAULT_WIDTH = 640;

  public CameraSize(int width, int height) {
    this.width = check(width, getDefaultWidth());
    this.height = check(height, getDefaultHeight());
  }

  private int check(int now, int def) {
    return now > 0 ? now : def;
  }

  public CameraSize() {
    width = getDefaultWidth();
    height = getDefaultHeight();
  }

  private int getDefaultHeight() {
    return PreferenceUtils.getInt("CAMERA2_IMAGE_READER_HEIGHT", DEFAULT_HEIGHT);
  }

  private int getDefaultWidth() {
    return PreferenceUtils.getInt("CAMERA2_IMAGE_READER_WIDTH", DEFAULT_WIDTH);
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
