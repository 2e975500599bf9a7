/*
 * Runs all camera work on one dedicated HandlerThread. Each public entry point first makes sure
 * that thread and its handler exist, then posts its work, so calls run on the camera thread in the
 * order they were made. The constructor posts the setup of the application context and the default
 * params. That setup is therefore only in place once its task has run. Subclasses supply
 * openCamera and closeCamera, which run on that thread. The notify helpers deliver open failures
 * and operation results to the main thread through ThreadUtils.
 */
package com.rendavel.rtc.camerakit.capture;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.WindowManager;

import thread.ThreadUtils;
import com.rendavel.rtc.utils.UniqueIdGenerator;
import com.rendavel.rtc.rtc.CameraEngine;

abstract class AbstractCameraEngine implements CameraEngine {

  /**
   * Assigned by the constructor's posted task, so it is null until that task has run on the camera
   * thread; getWindowManager depends on it.
   */
  Context context;
  protected CameraCallback mCallback;
  private Handler mCameraHandler;
  private HandlerThread mCameraThread;
  /**
   * Replaced whole by setCaptureParams on the camera thread; the size, facing and buffer-type
   * getters below all read through it.
   */
  CaptureParams params;
  private WindowManager mWindowManager;

  AbstractCameraEngine(Context context) {
    startCameraThread();
    mCameraHandler.post(
      () -> {
        this.context = context.getApplicationContext();
        params = new CaptureParams.Builder().build();
      });
  }

  /**
   * Looked up lazily and cached; stop clears the cache so the next orientation query fetches it
   * again from the context.
   */
  private WindowManager getWindowManager() {
    if (mWindowManager == null) {
      mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    return mWindowManager;
  }

  protected BufferType getBufferType() {
    return params.getBufferType();
  }

  @Override
  public final CaptureParams getCaptureParams() {
    return params;
  }

  int getDisplayOrientation(int cameraOrientation) {
    return CameraUtils.getDisplayOrientation(getWindowManager(), isBackCamera(), cameraOrientation);
  }

  int getHeight() {
    return params.getCameraSize().getHeight();
  }

  int getWidth() {
    return params.getCameraSize().getWidth();
  }

  boolean isBackCamera() {
    return params.getCameraFace() == CameraFace.BACK;
  }

  boolean isFrontCamera() {
    return params.getCameraFace() == CameraFace.FRONT;
  }

  /**
   * Only logs, with a generated id appended; unlike notifyOpenCameraFailure it never reaches
   * mCallback.
   */
  void notifyCameraDataFailure(Throwable throwable) {
    CameraLog.e(
      String.format(
        "camera data error: %s",
        throwable == null
          ? "no message showing."
          : throwable.getLocalizedMessage() + "-" + UniqueIdGenerator.instance().next()));
  }

  void notifyOpenCameraFailure(Throwable throwable) {
    CameraLog.e(
      String.format(
        "open camera error: %s",
        throwable == null
          ? "no message showing."
          : throwable.getLocalizedMessage() + "-" + UniqueIdGenerator.instance().next()));
    // mCallback is read when the main-thread task runs, not when it is posted, so a callback
    // cleared by stop in between is skipped.
    ThreadUtils.runOnMainThread(
      () -> {
        if (mCallback != null) {
          mCallback.openCameraFailure(throwable);
        }
      });
  }

  void notifyOperationFinished(ResultCallback callback, boolean result) {
    // A null callback means the caller gets no result at all.
    if (callback != null) ThreadUtils.runOnMainThread(() -> callback.result(result));
  }

  @Override
  public void setCameraEngineCallback(CameraCallback callback) {
    // Each entry point starts the thread if needed, so the engine works again after a stop.
    startCameraThread();
    // Posted rather than assigned, so the new callback applies only after all earlier queued
    // camera work.
    mCameraHandler.post(() -> this.mCallback = callback);
  }

  @Override
  public final void setCaptureParams(CaptureParams params) {
    startCameraThread();
    // Takes effect for work queued after it, such as the next start; an open camera is not
    // reconfigured here.
    mCameraHandler.post(() -> this.params = params);
  }

  @Override
  public final void start(ResultCallback callback) {
    startCameraThread();
    mCameraHandler.post(
      () -> {
        CameraLog.i("start: camera launch begin");
        openCamera(callback);
        CameraLog.i("start: camera launch finish");
      });
  }

  @Override
  public final void stop(ResultCallback callback) {
    startCameraThread();
    mCameraHandler.post(
      () -> {
        CameraLog.i("stop: camera close begin");
        // Snapshot taken because mCallback is cleared below, before the close result may be
        // delivered, so onCameraClosed still reaches the callback that was active at stop time.
        CameraCallback cameraCallback = mCallback;
        closeCamera(
          result -> {
            if (callback != null) {
              callback.result(result);
            }
            if (cameraCallback != null) {
              cameraCallback.onCameraClosed();
            }
            CameraLog.i("stop: camera close finish");
          });
        // Cleared after closeCamera is called, so the next open fetches the window manager again.
        mWindowManager = null;
        mCallback = null;
      });
  }

  abstract void closeCamera(ResultCallback callback);

  abstract void openCamera(ResultCallback callback);

  /**
   * Creates the thread and handler only if missing, so repeated calls reuse them; the handler is
   * checked on its own so it can be rebuilt over an existing thread.
   */
  private void startCameraThread() {
    if (mCameraThread == null) {
      mCameraThread = new HandlerThread("CameraEngine");
      mCameraThread.start();
    }
    if (mCameraHandler == null) mCameraHandler = new Handler(mCameraThread.getLooper());
  }

  private void stopCameraThread() {
    if (mCameraHandler != null) {
      // Passing null drops every pending task on this handler before the looper quits.
      mCameraHandler.removeCallbacksAndMessages(null);
      mCameraHandler = null;
    }
    if (mCameraThread != null) {
      mCameraThread.quit();
      mCameraThread = null;
    }
    CameraLog.i("stopCameraThread: camera thread stopped");
  }
}
