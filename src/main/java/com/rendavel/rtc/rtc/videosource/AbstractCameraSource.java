/*
 * Feeds camera frames from a CameraEngine to two sinks, after an optional pass through a
 * FaceEffectRenderer. A copy of each frame goes to the VideoConsumer on a "CameraSink"
 * HandlerThread, and the same frame is drawn on the RenderView at the current local rotation.
 * startCameraEngine sets up that thread, gets an engine from the subclass through initCameraEngine
 * and registers an accelerometer listener. Sensor events only prompt a read of the display
 * rotation, which onSensorRotationChanged turns into a local rotation and reports to the consumer.
 * stopCameraEngine stops the engine and sensor and drops the consumer, while onCameraClosed frees
 * the renderer and thread and resets per-session frame state.
 */
package com.rendavel.rtc.rtc.videosource;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.WindowManager;

import com.rendavel.rtc.camerakit.capture.CameraLog;
import com.rendavel.rtc.camerakit.capture.CaptureParams;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.capture.RenderMode;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.rendavel.rtc.rtc.RtcVideoUtils;

import app.face.FaceEffectRenderer;

import camera.CameraRotationHelper;

import thread.ThreadUtils;

import camerasource.CameraSource;
import camerasource.FirstFrameCallback;
import camerasource.OpenCameraCallback;

import com.rendavel.rtc.rtc.CameraEngine;

public abstract class AbstractCameraSource implements CameraEngine.CameraEngineCallback,
        SensorEventListener2, CameraSource {

    /**
     * Volatile, like most fields shared with the frame path, so that a write made on one thread is
     * seen on the others.
     */
    private volatile FaceEffectRenderer mFURender;

    private volatile VideoConsumer videoConsumer;
    private volatile HandlerThread mSdkThread;
    private volatile Handler mSdkHandler;
    private CaptureParams mCaptureParams;

    private SensorManager mSensorManager;
    private Context mContext;
    private int mLocalVideoRotation;
    /**
     * Display rotation last acted on. A value of -1 means none yet, so the next sensor event
     * always recomputes.
     */
    private int mLastOrientation = -1;
    private volatile boolean isComputerMode;
    private CameraEngine mCameraEngine;
    private volatile RenderView mRenderView;
    private volatile int mFrameWidth;
    private volatile int mFrameHeight;
    private volatile boolean preview = true;
    private volatile FirstFrameCallback mFirstFrameCallback;
    private volatile OpenCameraCallback mOpenCallback;
    private volatile boolean firstFrameReceived;

    /**
     * Rotation stored by setVideoRotation and subtracted in onSensorRotationChanged. It is -1
     * until set, and only values above 0 change the result.
     */
    private int mLocalValidateVideoRotation = -1;

    public AbstractCameraSource(Context context, boolean isComputerMode) {
        this.mContext = context.getApplicationContext();
        this.isComputerMode = isComputerMode;
        this.mCaptureParams = new CaptureParams.Builder().build();
    }

    private SensorManager getSensorManager() {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        }
        return mSensorManager;
    }

    /**
     * Reuses an existing thread and handler, so repeated starts create no extra threads.
     */
    private void initSdkHandler() {
        if (mSdkThread == null) {
            mSdkThread = new HandlerThread("CameraSink");
            mSdkThread.start();
        }
        if (mSdkHandler == null) {
            mSdkHandler = new Handler(mSdkThread.getLooper());
        }
    }

    /**
     * Converts a Surface rotation constant into degrees and derives the local rotation from it.
     * Example: ROTATION_90 gives 90, plus 360 makes 450. With a helper angle of 90 and no stored
     * rotation that leaves 360, which normalizes to 0 and inverts to (360 - 0) % 360 = 0. The
     * consumer then gets (270 - 0) % 360 = 270.
     */
    private void onSensorRotationChanged(int rotationState) {
        int rotation;
        if (rotationState >= 0 && rotationState <= 3) {
            CameraLog.w("rotationChanged: rotation = " + rotationState);
            rotation = rotationState;
        } else {
            rotation = Surface.ROTATION_0;
            CameraLog.w("rotationChanged: rotation not support: " + rotationState);
            if (mLocalValidateVideoRotation == -1) {
                return;
            }
        }

        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;

            case Surface.ROTATION_90:
                degree = 90;
                break;

            case Surface.ROTATION_180:
                degree = 180;
                break;

            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        // Adds a full turn before the subtractions; the modulo below removes it again.
        degree = degree + 360;
        int sensorRotationAngle = degree - CameraRotationHelper.INSTANCE.getRotationAngle();

        // A stored rotation of 0 or -1 leaves the angle unchanged.
        if (mLocalValidateVideoRotation > 0) {
            sensorRotationAngle -= mLocalValidateVideoRotation;
        } else {
            sensorRotationAngle -= 0;
        }

        mLocalVideoRotation = (sensorRotationAngle + 360) % 360;
        // This second step inverts the direction, so 90 becomes 270 and 0 stays 0.
        mLocalVideoRotation = (360 - mLocalVideoRotation) % 360;
        VideoConsumer consumer = getVideoConsumer();
        if (consumer != null) {
            CameraLog.w("rotationChanged: sdkRotation = " + (270 - mLocalVideoRotation) % 360);
            consumer.rotationChanged((270 - mLocalVideoRotation) % 360);
        }
    }

    private void releaseSdkHandler() {
        if (mSdkHandler != null) {
            // Removes pending consumer deliveries before the thread quits.
            mSdkHandler.removeCallbacksAndMessages(null);
            mSdkHandler = null;
        }
        if (mSdkThread != null) {
            mSdkThread.quit();
            mSdkThread = null;
        }
    }

    private void startObserveOrientation() {
        // Reset so that the first accelerometer event after a start always recomputes the
        // rotation, even if the display has not turned.
        mLastOrientation = -1;
        SensorManager manager = getSensorManager();
        if (manager != null) {
            Sensor defaultSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (defaultSensor != null) {
                manager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                CameraLog.d("startObserveOrientation: SpeedSensor not supported");
            }
        } else {
            CameraLog.w("startObserveOrientation: SensorManager not supported");
        }
    }

    private void stopObserverOrientation() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            // Nulled so that the next start fetches the service again through getSensorManager.
            mSensorManager = null;
        }
    }

    private void unInitCameraEngine(CameraEngine.ResultCallback callback) {
        if (mCameraEngine != null) {
            mCameraEngine.stop(callback);
            mCameraEngine = null;
        } else if (callback != null) {
            ThreadUtils.runOnMainThread(() -> callback.result(true));
        }
        stopObserverOrientation();
    }

    public CaptureParams getCaptureParams() {
        return mCaptureParams;
    }

    public final Context getContext() {
        return mContext;
    }

    public final FaceEffectRenderer getFURender() {
        return mFURender;
    }

    public final RenderMode getRenderMode() {
        if (mCameraEngine != null && mCameraEngine.getCaptureParams() != null) {
            return mCameraEngine.getCaptureParams().getRenderMode();
        }
        return RenderMode.FILL_PARENT;
    }

    protected final Handler getSdkHandler() {
        return mSdkHandler;
    }

    public final VideoConsumer getVideoConsumer() {
        return videoConsumer;
    }

    public final boolean isComputerMode() {
        return isComputerMode;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //unused
    }

    @Override
    public void onCameraClosed() {
        // Resets per-session state. Setting the frame size back to -1 forces setYuvDataSize on the
        // next frame, and clearing firstFrameReceived lets the next session fire its first-frame
        // callback.
        if (mFURender != null) {
            mFURender.destroyRender();
        }
        releaseSdkHandler();
        mFrameWidth = -1;
        mFrameHeight = -1;
        mRenderView = null;
        mFirstFrameCallback = null;
        firstFrameReceived = false;
        mLocalVideoRotation = 0;
    }

    @Override
    public void onCameraFrameReceived(byte[] data, int width, int height,
                                      PixelFormat pixelFormat) {
        // When a face-effect renderer is set, its output is what both the consumer and the preview
        // receive.
        byte[] frame = prepareFaceFrame(data, width, height, pixelFormat);
        // Read once into a local, so that releaseSdkHandler nulling the field at the same time
        // cannot cause a null dereference between the check and the use.
        Handler sdkHandler = mSdkHandler;
        if (sdkHandler != null) {
            // The posted task gets its own copy, so whatever happens to frame after this method
            // returns does not reach the consumer.
            byte[] forSdk = new byte[frame.length];
            System.arraycopy(frame, 0, forSdk, 0, frame.length);
            sdkHandler.post(() -> {
                VideoConsumer consumer = getVideoConsumer();
                if (consumer != null) {
                    consumer.onDataReceived(forSdk, width, height, pixelFormat);
                }
            });
        }
        RenderView renderView = mRenderView;
        // stopPreview only stops drawing; the consumer keeps receiving frames.
        if (renderView != null && preview) {
            // The size is pushed to the view only when it changes, which includes the first frame
            // after a start, when the stored size is -1.
            if (mFrameWidth != width || mFrameHeight != height) {
                renderView.setYuvDataSize(width, height);
                mFrameWidth = width;
                mFrameHeight = height;
            }
            if (isComputerMode()) {
                // Computer mode draws at a fixed 270 degrees and ignores the sensor-derived
                // rotation.
                renderView.feedData(frame, pixelFormat, 270);
            } else {
                int orientation = (mLocalVideoRotation + 360) % 360;
                renderView.feedData(frame, pixelFormat, orientation);
            }
        }
        checkFirstFrame(width, height);
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {
        //unused
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
            WindowManager mgr = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            if (mgr != null && mgr.getDefaultDisplay() != null) {
                int rotation = mgr.getDefaultDisplay().getRotation();
                // Only a change of display rotation triggers a recompute; repeated accelerometer
                // samples at the same rotation are ignored.
                if (mLastOrientation != rotation) {
                    mLastOrientation = rotation;
                    onSensorRotationChanged(rotation);
                }
            } else {
                CameraLog.i("onSensorChanged: can't" + " get window manager");
            }
        } else {
            CameraLog.d(
                    "onSensorChanged: receive other event(Event.sensor.getType() = "
                            + event.sensor.getType() + ")");
        }
    }

    @Override
    public boolean openCameraFailure(Throwable throwable) {
        // Returns true only when a failure listener was set to receive the error.
        if (mOpenCallback != null) {
            mOpenCallback.openCameraFailure(throwable);
            return true;
        } else {
            return false;
        }
    }

    final byte[] prepareFaceFrame(byte[] srcData, int width, int height,
                                  PixelFormat pixelFormat) {
        // Only NV21 and I420 frames pass through the renderer. Other formats, a missing renderer
        // or null data return the input unchanged.
        if (mFURender != null && srcData != null) {
            if (PixelFormat.NV21 == pixelFormat) {
                return mFURender.drawNV21Frame(srcData, width, height);
            } else if (PixelFormat.I420 == pixelFormat) {
                return mFURender.drawI420Frame(srcData, width, height);
            } else {
                CameraLog.w("filter: pixel format not supported: " + pixelFormat);
            }
        }
        return srcData;
    }

    protected final void setCameraEngine(CameraEngine engine) {
        this.mCameraEngine = engine;
    }

    public final void setCaptureParams(CaptureParams params) {
        this.mCaptureParams = params;
    }

    public void setFURender(FaceEffectRenderer FURender) {
        this.mFURender = FURender;
    }

    @Override
    public void setFirstLocalVideoFrameCallback(FirstFrameCallback callback) {
        mFirstFrameCallback = callback;
    }

    @Override
    public void setOpenCameraFailureCallback(OpenCameraCallback callback) {
        this.mOpenCallback = callback;
    }

    public final void setRenderVideoView(RenderView renderView) {
        this.mRenderView = renderView;
        CameraLog.i("setBeautyVideoView: beautyVideoView valid: " + (mRenderView != null));
    }

    public final void setVideoConsumer(VideoConsumer consumer) {
        this.videoConsumer = consumer;
        CameraLog.i("setVideoConsumer: consumer valid: " + (videoConsumer != null));
    }

    /**
     * 设置视频旋转角度
     *
     * @param needFloatOnExternalActivity 无效参数
     * @param videoRotation               视频旋转角度
     */
    public void setVideoRotation(boolean needFloatOnExternalActivity, int videoRotation) {
        // Stores the rotation and recomputes at once using the last display rotation. Before any
        // sensor event that value is -1, which is then handled as ROTATION_0.
        if (RtcVideoUtils.isRotationValid(videoRotation)) {
            this.mLocalValidateVideoRotation = videoRotation;
            onSensorRotationChanged(mLastOrientation);
        }
    }

    public void startCameraEngine(CameraEngine.ResultCallback callback) {
        // stopCameraEngine nulls the params, so a restart falls back to defaults unless
        // setCaptureParams was called in between.
        if (mCaptureParams == null) {
            mCaptureParams = new CaptureParams.Builder().build();
        }
        // -1 matches no real size, so the first frame always sets the view's data size.
        mFrameWidth = -1;
        mFrameHeight = -1;
        // The sdk thread is ready before the engine is created, so the consumer receives frames
        // from the very start.
        initSdkHandler();
        mCameraEngine = initCameraEngine(callback, mCaptureParams);
        startObserveOrientation();
    }

    public void startPreview() {
        preview = true;
    }

    /**
     * Leaves the sdk thread and the renderer running; onCameraClosed frees those.
     */
    public void stopCameraEngine(CameraEngine.ResultCallback callback) {
        unInitCameraEngine(callback);
        stopObserverOrientation();
        videoConsumer = null;
        mCaptureParams = null;
        mOpenCallback = null;
    }

    public void stopPreview() {
        preview = false;
    }

    final void checkFirstFrame(int width, int height) {
        if (!firstFrameReceived) {
            // Set before the callback is checked, so a callback attached after a session's first
            // frame is not called for that session.
            firstFrameReceived = true;
            FirstFrameCallback callback = mFirstFrameCallback;
            if (callback != null) {
                ThreadUtils.runOnMainThread(() -> callback.onFirstLocalVideoFrame(width, height));
            } else {
                CameraLog.i("first frame callback not set");
            }
            CameraLog.i(
                    "first frame received: width: " + width + " * height: " + height);
        }
    }

    /**
     * Subclasses create, configure and start the engine and return it; the caller stores the
     * result as mCameraEngine.
     */
    abstract CameraEngine initCameraEngine(CameraEngine.ResultCallback callback,
                                           CaptureParams captureParams);
}
