/*
 * Static helpers for camera setup. They create and delete GL textures with an error check, choose
 * an fps range and a size from supported lists, and compute display orientation. That orientation
 * comes from screen rotation plus an extra angle from CameraRotationHelper.
 */
package com.rendavel.rtc.camerakit.capture;

import camera.CameraRotationHelper;

import android.opengl.GLES20;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

class CameraUtils {

  /**
   * glGetError reports one pending error flag; any error becomes a RuntimeException for the caller
   * to catch.
   */
  private static void checkNoGLES2Error(String msg) {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(msg + ": GLES20 error: " + error);
    }
  }

  /**
   * The parameter is used as the texture target for binding and filtering, not as a texture name;
   * the newly generated name is what is returned.
   */
  static int generateTexture(int id) {
    int[] textureArray = new int[1];
    GLES20.glGenTextures(1, textureArray, 0);
    int textureId = textureArray[0];
    GLES20.glBindTexture(id, textureId);
    GLES20.glTexParameterf(id, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameterf(id, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameterf(id, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(id, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkNoGLES2Error("generateTexture");
    return textureId;
  }

  /**
   * Starts from ranges[0] and moves to any range whose upper bound is at most defaultFps, at least
   * the current upper bound, and whose lower bound is no higher. For example, with [7,15],
   * [15,15], [5,15] and 15, the result is [5,15]. If nothing qualifies, ranges[0] is returned as
   * is.
   */
  public static Range<Integer> getPerfectFpsRange(Range<Integer>[] ranges, int defaultFps) {
    if (ranges == null || ranges.length == 0) return new Range<>(defaultFps, defaultFps);
    Range<Integer> perfectRange = ranges[0];
    for (Range<Integer> range : ranges) {
      if (range.getUpper() <= defaultFps
        && range.getUpper() >= perfectRange.getUpper()
        && range.getLower() <= perfectRange.getLower()) {
        perfectRange = range;
      }
    }
    return perfectRange;
  }

  /**
   * Picks the size whose pixel area is closest to the origin's, keeping the earlier one on ties.
   * For example, origin 640x480 (307200) against 1280x720, 800x600 and 352x288 gives 800x600, with
   * a difference of 172800. Null or empty input, or a null origin, returns origin.
   */
  public static Size getPerfectSize(Size[] sizes, Size origin) {
    if (sizes == null || sizes.length == 0 || origin == null) return origin;
    Size perfectSize = null;
    int originArea = origin.getWidth() * origin.getHeight();
    int diff = Integer.MAX_VALUE;
    for (Size size : sizes) {
      int area = size.getWidth() * size.getHeight();
      if (Math.abs(area - originArea) < diff) {
        diff = Math.abs(area - originArea);
        perfectSize = size;
      }
    }
    return perfectSize;
  }

  /**
   * Back cameras subtract the combined rotation and front cameras add it. For example, sensor 90
   * with screen ROTATION_90 and no extra angle gives (90 + 270) % 360 = 0 for back and 180 for
   * front.
   */
  static int getDisplayOrientation(WindowManager windowManager, boolean isBackCamera, int degrees) {
    // 旋转的角度
    int rotateDegrees = calculateRotation(windowManager);
    rotateDegrees += CameraRotationHelper.INSTANCE.getRotationAngle();
    if (isBackCamera) {
      return (degrees + (360 - rotateDegrees)) % 360;
    } else {
      return (degrees + rotateDegrees) % 360;
    }
  }

  /**
   * A null window manager or display counts as no rotation.
   */
  private static int calculateRotation(WindowManager windowManager) {
    int degree;
    if (windowManager == null || windowManager.getDefaultDisplay() == null) {
      return 0;
    }
    int r = windowManager.getDefaultDisplay().getRotation();
    switch (r) {
      case Surface.ROTATION_90:
        degree = 90;
        break;
      case Surface.ROTATION_180:
        degree = 180;
        break;
      case Surface.ROTATION_270:
        degree = 270;
        break;
      default:
        degree = 0;
        break;
    }
    return degree;
  }

  /**
   * Deletes the one texture, then throws if GL flagged an error.
   */
  static void releaseTexture(int texture) {
    GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    checkNoGLES2Error("releaseTexture");
  }
}
