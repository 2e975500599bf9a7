/*
 * Adds frame-rate reporting to the camera source. Each received frame posts an increment to a
 * private "RendavelVideoSource" handler thread. FrameUploadTask runs there every second, moving
 * the counter into a JSON array; after ten samples it reports them with their integer average
 * through TKLogReporter.rtc and starts a new array. initCameraEngine opens the engine with
 * useCamera2 true unless the capture params ask for CameraVern.ONE, and retries once with false if
 * that open fails. onCameraClosed stops the stats thread, which ends the upload loop.
 */
package com.rendavel.rtc.rtc.videosource;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.rendavel.rtc.camerakit.capture.CameraEngineFactory;
import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.camerakit.capture.CameraVern;
import com.rendavel.rtc.camerakit.capture.CaptureParams;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import org.json.JSONArray;

import com.rendavel.rtc.rtc.CameraEngine;

/**
 * 带帧率统计功能的视频源，记录每次onCameraFrameReceived次数，每秒统计一次，
 * 每10秒上报一次
 */
public class FrameStatsVideoSource extends AbstractCameraSource {
  /**
   * Number of samples collected before each report, and also the divisor of the average.
   */
  private static final int UPLOAD_SECONDS = 10;
  private static final int DEFAULT_DELAY_TIME = 1 * 1000;
  private JSONArray videoFrames = new JSONArray();

  /**
   * Static, so upload runs of every instance are serialized on one lock.
   */
  private static final byte[] LOCKER = new byte[0];
  private Handler mHandler;
  private HandlerThread mHandlerThread;
  /**
   * Frames counted since the last one-second sample.
   */
  private volatile int mTotalFrames = 0;

  public FrameStatsVideoSource(Context context, boolean isComputerMode) {
    super(context, isComputerMode);
  }

  private void notifyOpenCameraEngineFinished(boolean result,
                                              CameraEngine.ResultCallback callback) {
    if (callback != null) {
      callback.result(result);
    }
  }

  private CameraEngine startCameraEngineInternal(CameraEngine.ResultCallback callback,
                                                 CaptureParams captureParams, boolean useCamera2) {
    CameraLog.i("initCameraEngine: camera start init, use camera2: " + useCamera2);
    CameraEngine cameraEngine = CameraEngineFactory.createEngine(getContext(), useCamera2);
    cameraEngine.setCaptureParams(captureParams);
    cameraEngine.setCameraEngineCallback(this);
    cameraEngine.start(callback);
    return cameraEngine;
  }

  /**
   * Synchronized so that an increment and a read-and-reset cannot interleave. Passing true returns
   * the new count; passing false returns the count and resets it to 0.
   */
  private synchronized int validateFrames(boolean increment) {
    if (increment) {
      return ++mTotalFrames;
    } else {
      int result = mTotalFrames;
      mTotalFrames = 0;
      return result;
    }
  }

  @Override
  CameraEngine initCameraEngine(CameraEngine.ResultCallback callback,
                                CaptureParams captureParams) {
    // Any version other than CameraVern.ONE tries the newer engine first.
    boolean useCamera2 =
            CameraVern.ONE != captureParams.getCameraVern();
    return startCameraEngineInternal(new CameraEngine.ResultCallback() {
      @Override
      public void result(boolean result) {
        if (result) {
          CameraLog.i("startCameraEngine: " + "open camera" + (useCamera2 ? "2" : "1")
                  + " engine result: " + result);
          notifyOpenCameraEngineFinished(result, callback);
        } else { //如果打开失败，尝试开启1代相机
          // Falls back only once: the retry uses useCamera2 false, its result goes straight to the
          // caller, and the new engine is installed through setCameraEngine.
          if (useCamera2) {
            setCameraEngine(startCameraEngineInternal(new CameraEngine.ResultCallback() {
              @Override
              public void result(boolean result) {
                CameraLog.i(
                        "startCameraEngine: " + "downgrade to camera1 engine and result: "
                                + result);
                notifyOpenCameraEngineFinished(result, callback);
              }
            }, captureParams, false));
          } else {
            notifyOpenCameraEngineFinished(result, callback);
          }
        }
      }
    }, captureParams, useCamera2);
  }

  @Override
  public void onCameraClosed() {
    super.onCameraClosed();
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
    if (mHandlerThread != null) {
      mHandlerThread.quit();
      mHandlerThread = null;
    }
    CameraLog.i("onDataComplete: resource released");
  }

  @Override
  public void onCameraFrameReceived(byte[] data, int width, int height,
                                    PixelFormat pixelFormat) {
    super.onCameraFrameReceived(data, width, height, pixelFormat);
    if (mHandler != null) {
      // Counted on the stats thread after the frame has been delivered. Once onCameraClosed nulls
      // the handler, frames are no longer counted.
      mHandler.post(() -> validateFrames(true));
    }
  }

  @Override
  public void startCameraEngine(CameraEngine.ResultCallback callback) {
    if (mHandlerThread == null) {
      mHandlerThread = new HandlerThread("RendavelVideoSource");
      mHandlerThread.start();
    }
    // The upload task is posted only when the handler is created, so a second start without a
    // close does not begin another chain.
    if (mHandler == null) {
      mHandler = new Handler(mHandlerThread.getLooper());
      mHandler.post(new FrameUploadTask());
    }
    super.startCameraEngine(callback);
  }

  private class FrameUploadTask implements Runnable {
    @Override
    public void run() {
      try {
        synchronized (LOCKER) {
          // onCameraClosed nulls the handler, which ends the chain here.
          if (mHandler == null) {
            return;
          }
          // Removing queued copies of this task keeps exactly one run pending.
          mHandler.removeCallbacks(this);
          videoFrames.put(validateFrames(false));
          // Example: ten samples summing to 295 report an average of 295 / 10 = 29, because
          // integer division truncates.
          if (videoFrames.length() >= UPLOAD_SECONDS) {
            int total = 0;
            for (int i = 0; i < videoFrames.length(); i++) {
              total += videoFrames.getInt(i);
            }
            JsonMap dataMap = new JsonMap();
            dataMap.set("videoframes", videoFrames);
            dataMap.set("avarage", total / UPLOAD_SECONDS);
            TKLogReporter.rtc(8040, dataMap);
            videoFrames = new JSONArray();
          }
          mHandler.postDelayed(this, DEFAULT_DELAY_TIME);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }

  }
}
