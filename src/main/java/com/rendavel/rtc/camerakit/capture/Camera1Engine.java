/*
 * Drives the legacy android.hardware.Camera API on the base class's camera thread. Opening first
 * closes any earlier camera. It then picks the first camera whose facing matches the params, sets
 * NV21 preview at the params size and display orientation, and starts preview into an offscreen
 * SurfaceTexture. Preview frames go to the engine callback as NV21 bytes only when the buffer type
 * is BYTE; other types are reported as data failures. Closing releases the camera, the
 * SurfaceTexture and the GL texture id in turn, each guarded so one failure does not stop the
 * others.
 */
package com.rendavel.rtc.camerakit.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

class Camera1Engine extends AbstractCameraEngine
  implements Camera.PreviewCallback, Camera.ErrorCallback {

  private static final int CAMERA_ID_INVALID = -1;
  private static final int TEXTURE_ID_INVALID = -1;
  private Camera mCamera;
  private Camera.CameraInfo mCameraInfo;
  private SurfaceTexture mTexture;
  private int mTextureId = TEXTURE_ID_INVALID;

  Camera1Engine(Context context) {
    super(context);
  }

  /**
   * Scans camera indices in order and stops at the first whose facing matches the params; facings
   * other than front and back are skipped. If none matches, no camera is opened and the result
   * depends on mCamera already being null, which openCamera ensures by closing first. Any
   * exception from the Camera calls is logged and yields false.
   */
  private boolean chooseCamera() {
    try {
      mCameraInfo = new Camera.CameraInfo();
      int cameraId = CAMERA_ID_INVALID;
      int count = Camera.getNumberOfCameras();
      for (int i = 0; i < count; i++) {
        Camera.getCameraInfo(i, mCameraInfo);
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          if (isFrontCamera()) {
            cameraId = i;
            break;
          }
        } else if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          if (isBackCamera()) {
            cameraId = i;
            break;
          }
        }
      }
      if (cameraId != CAMERA_ID_INVALID) {
        mCamera = Camera.open(cameraId);
      }
      return mCamera != null;
    } catch (Throwable throwable) {
      CameraLog.e("camera choose error", throwable);
    }
    return false;
  }

  /**
   * Returns true when mCamera is null, since there is nothing to configure; a size or parameter
   * the device rejects makes setParameters throw, which is logged and gives false.
   */
  private boolean initCameraParams() {
    try {
      if (mCamera != null) {
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        parameters.setPreviewSize(getWidth(), getHeight());
        // The display rotation from CameraUtils is folded with the sensor orientation, e.g. a back
        // sensor at 90 on an unrotated screen gives (90 + 360 - 0) % 360 = 90.
        mCamera.setDisplayOrientation(getDisplayOrientation(mCameraInfo.orientation));
        mCamera.setParameters(parameters);
        // Registers this engine for onPreviewFrame and onError from here on.
        mCamera.setPreviewCallback(this);
        mCamera.setErrorCallback(this);
      }
      return true;
    } catch (Throwable throwable) {
      CameraLog.e("camera params error", throwable);
    }
    return false;
  }

  private boolean openCameraInternal() {
    // Short-circuits, so parameters are set only if a camera opened, and preview starts only after
    // both steps succeed.
    if (chooseCamera() && initCameraParams()) {
      return startPreview();
    }
    return false;
  }

  private boolean startPreview() {
    try {
      // The SurfaceTexture is built once and reused by later preview starts until closeCamera
      // releases it and resets the id.
      if (mTexture == null) {
        // A texture id that is still held is reused rather than generated again.
        mTextureId = mTextureId == TEXTURE_ID_INVALID ? CameraUtils.generateTexture(99) : mTextureId;
        mTexture = new SurfaceTexture(mTextureId);
      }
      //设置空白预览，否则无法获取到预览数据。。。
      mCamera.setPreviewTexture(mTexture);
      mCamera.startPreview();
      return true;
    } catch (Throwable throwable) {
      CameraLog.e("camera preview error", throwable);
    }
    return false;
  }

  /**
   * Each camera call has its own try so a failure in one still lets the later release steps run,
   * and mCamera is nulled either way. The callback is told true unless something outside those
   * guarded steps throws.
   */
  @Override
  public void closeCamera(ResultCallback callback) {
    try {
      if (mCamera != null) {
        try {
          mCamera.stopPreview();
        } catch (Throwable throwable) {
        }
        try {
          mCamera.setPreviewTexture(null);
        } catch (Throwable throwable) {
        }
        try {
          mCamera.setPreviewCallback(null);
        } catch (Throwable throwable) {
        }
        try {
          mCamera.setErrorCallback(null);
        } catch (Throwable throwable) {
        }
        try {
          mCamera.release();
        } catch (Throwable throwable) {
        }
        mCamera = null;
      }
      try {
        if (mTexture != null) {
          mTexture.release();
          mTexture = null;
        }
      } catch (Throwable throwable) {
        // Dropped even if release threw, so a broken texture is never reused.
        mTexture = null;
      }
      notifyOperationFinished(callback, true);
    } catch (Throwable throwable) {
      CameraLog.e("release camera error", throwable);
      notifyOperationFinished(callback, false);
    } finally {
      // Runs whether or not the steps above failed; a GL error during deletion is logged, and the
      // id is still reset so the next preview generates a fresh texture.
      try {
        if (mTextureId != TEXTURE_ID_INVALID) CameraUtils.releaseTexture(mTextureId);
      } catch (Throwable throwable) {
        CameraLog.e("release texture error", throwable);
      }
      mTextureId = TEXTURE_ID_INVALID;
    }
  }

  @Override
  public void onError(int error, Camera camera) {
    notifyOpenCameraFailure(new RuntimeException("open camera failure, code=" + error));
  }

  @Override
  public void onPreviewFrame(byte[] bytes, Camera camera) {
    try {
      if (mCallback != null) {
        if (getBufferType() == BufferType.BYTE) {
          mCallback.onCameraFrameReceived(bytes, getWidth(), getHeight(), PixelFormat.NV21);
        } else if (getBufferType() == BufferType.BUFFER) {
          notifyCameraDataFailure(new RuntimeException("not  impl"));
        } else if (getBufferType() == BufferType.TEXTURE) {
          notifyCameraDataFailure(new RuntimeException("not impl  "));
        } else {
          notifyCameraDataFailure(new RuntimeException("not support "));
        }
      }
    } catch (Throwable throwable) {
      CameraLog.e("capture nv21 data error", throwable);
    }
  }

  @Override
  public void openCamera(ResultCallback callback) {
    // Closing first lets a second start, perhaps with new params or facing, begin from a clean
    // state; passing null sends no close result.
    closeCamera(null);
    notifyOperationFinished(callback, openCameraInternal());
  }
}
