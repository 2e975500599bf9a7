/*
 * Prefixes each message with the current thread's description and sends it under the CameraEngine
 * tag. Every level, including error and warn, goes through TKLogReporter.d. The long-named methods
 * only delegate to the short ones.
 */
package com.rendavel.rtc.camerakit.capture;

import com.app.log.TKLogReporter;

public class CameraLog {

  public static final String TAG = "CameraEngine";

  public static void d(String info) {
      TKLogReporter.d(TAG,  "thread: " + Thread.currentThread() + "   " + "msg: " + info);
  }

  public static void e(String info) {
      TKLogReporter.d(TAG,  "thread: " + Thread.currentThread() + "   " + "msg: " + info);
  }

  public static void i(String info) {
      TKLogReporter.d(TAG,  "thread: " + Thread.currentThread() + "   " + "msg: " + info);
  }

  public static void w(String info) {
      TKLogReporter.d(TAG, "thread: " + Thread.currentThread() + "   " + "msg: " + info);
  }

  public static void e(String info, Throwable throwable) {
      // Appends the throwable's toString, so the stack trace is not included.
      TKLogReporter.d(TAG, "thread: " + Thread.currentThread() + "   " + "msg: " + info + ", error: " + throwable);
  }

  public static void debug(String info) {
      d(info);
  }

  public static void info(String info) {
      i(info);
  }

  public static void error(String info) {
      e(info);
  }

  public static void error(String info, Throwable throwable) {
      e(info, throwable);
  }
}
