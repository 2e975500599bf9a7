/*
 * Drives one Android camera through the camera2 API and delivers each preview frame as a packed
 * I420 byte array. Every open is queued in mTempOpenResult and goes through closeCamera first.
 * Once that close finishes, either directly or in mStateCallback.onClosed, doOpenCamera picks the
 * camera by facing, builds a two-image YUV ImageReader and opens the device; onOpened then creates
 * a session whose repeating preview request targets that reader. A one-permit semaphore is taken
 * at the start of an open or close and returned in the matching camera callback or on failure, and
 * cameraState decides which failure path and which callback each event reports to. Frames arrive
 * in onImageAvailable, are copied plane by plane into one reused buffer and handed to the base
 * class callback.
 */
package com.rendavel.rtc.camerakit.capture;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.text.TextUtils;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.weldalor.utils.PreferenceUtils;
import com.rendavel.rtc.utils.UniqueIdGenerator;
import camera.callback.ResultCallback;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the frame listener on each ImageReader created in setUpCameraOutputs.
 */
class Camera2Engine extends AbstractCameraEngine implements ImageReader.OnImageAvailableListener {
    /**
     * Milliseconds doOpenCamera waits for the open/close lock; after that the queued open fails
     * with a timeout and its callback is dropped.
     */
    private static final int TIME_OUT = 2500;
    /**
     * Automatic reopen attempts allowed after onDisconnected, counted by restartTimes: with one,
     * the first disconnect reopens and the next reports a failure and closes.
     */
    private static final int RESTART_TIME = 1;
    /**
     * Guards opening and closing of the camera.
     */
    private final Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * ID of the current CameraDevice.
     */
    private String mCameraId;

    /**
     * IDLE with nothing open, OPENING from doOpenCamera until the session result, OPENED while
     * previewing, CLOSING from closeCamera until onClosed.
     */
    private enum CameraState {
        IDLE, OPENING, OPENED, CLOSING
    }

    /**
     * Open request waiting for the preceding close to finish; doOpenCamera moves it into mResult
     * and clears it, and does nothing while it is null.
     */
    private ResultCallback mTempOpenResult;
    /**
     * Callback of the open or close in flight; notifyOpenCameraFailure and onClosed report to it,
     * and onOpened clears it once the session result is in.
     */
    private ResultCallback mResult;
    /**
     * An {@link ImageReader} that receives the preview frames.
     */
    private ImageReader mImageReader;

    /**
     * Holds the characteristics of the last camera inspected in setUpCameraOutputs, which is the
     * chosen one after a match because the loop breaks there; onConfigured reads its target FPS
     * ranges.
     */
    private CameraCharacteristics mCharacteristics;
    /**
     * A {@link CameraCaptureSession } for camera preview.
     */
    private CameraCaptureSession mCaptureSession;
    /**
     * A reference to the opened {@link CameraDevice}.
     */
    private CameraDevice mCameraDevice;
    /**
     * The current state of camera state for taking pictures.
     *
     * @see #mCaptureCallback
     */
    private int mState = 0;
    /**
     * {@link CaptureRequest} for the camera preview
     */
    private CaptureRequest mPreviewRequest;

    //byte array buffer
    private byte[] mBufferArrayData;

    /**
     * Read in every device and session callback to decide whether an error counts as an open
     * failure, a data failure or only a logged state error.
     */
    private CameraState cameraState = CameraState.IDLE;

    /**
     * Reopen attempts made after disconnects, compared against RESTART_TIME.
     */
    private int restartTimes = 0;

    Camera2Engine(Context context) {
        super(context);
    }

    /**
     * Creates a new {@link CameraCaptureSession} for camera preview.
     */
    private void createCameraPreviewSession(final ResultCallback result) {
        try {
            // The reader surface is the only output, so the session feeds nothing but the frames
            // onImageAvailable copies.
            List<Surface> surfaces = Arrays.asList(mImageReader.getSurface());
            // With a null handler the session callbacks run on the calling thread's looper.
            mCameraDevice.createCaptureSession(surfaces,
                    new SessionCallback(result),
                    null);
        } catch (Throwable e) {
            // Reported the same way as onConfigureFailed: as an open failure while OPENING,
            // otherwise as a failed operation; result(false) then lets the onOpened callback clear
            // mResult and return the lock.
            mPreviewRequest = null;
            String errorMsg = "createCameraPreviewSession: " + e;
            if (cameraState == CameraState.OPENING) {
                notifyOpenCameraFailure(new RuntimeException(errorMsg));
            } else {
                logStateError(errorMsg);
                notifyOperationFinished(mResult, false);
            }
            result.result(false);
        }
    }

    @Override
    void openCamera(ResultCallback result) {
        // The open is only queued here. closeCamera(null) skips its wrong-state check and tears
        // down whatever is open, and doOpenCamera runs when that close finishes; if the close
        // cannot take the lock, the request stays queued for the next onClosed.
        mTempOpenResult = result;
        closeCamera(null);
    }

    private void doOpenCamera() {
        // Called after every finished close, so with no queued open there is nothing to do.
        if (mTempOpenResult == null) {
            return;
        }
        try {
            // On timeout the lock is not held, so this branch returns without releasing it.
            boolean count = mCameraOpenCloseLock.tryAcquire(TIME_OUT, TimeUnit.MILLISECONDS);
            if (!count) {
                mResult = mTempOpenResult;
                notifyOpenCameraFailure(new RuntimeException("Time out waiting to lock camera opening."));
                mResult = null;
                mTempOpenResult = null;
                return;
            }
            // Checked after the lock is taken, so this failure path has to give it back.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                mResult = mTempOpenResult;
                notifyOpenCameraFailure(new RuntimeException("Open camera without permission."));
                mResult = null;
                mTempOpenResult = null;
                mCameraOpenCloseLock.release();
                return;
            }
            mResult = mTempOpenResult;
            mTempOpenResult = null;
            // buffer size of one YUV_420_888 frame
            int bufferSize = getWidth() * getHeight() * ImageFormat.getBitsPerPixel(35) / 8;
            // readImageIntoBuffer writes the full-size Y plane plus two quarter-size chroma planes
            // into this array: for 640x480 that is 307200 + 76800 + 76800 = 460800 bytes, refilled
            // in place on every frame.
            mBufferArrayData = new byte[bufferSize];
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // setUpCameraOutputs sets mCameraId and mImageReader; false means no camera faces the
            // requested way.
            if (manager == null || !setUpCameraOutputs(manager)) {
                notifyOpenCameraFailure(new RuntimeException("setup cameraOutputs failed: " + params.getCameraFace().name()));
                mResult = null;
                mCameraOpenCloseLock.release();
                return;
            }
            // A wrong state is only logged; the state is forced to OPENING either way.
            if (cameraState != CameraState.IDLE) {
                logStateError("opening camera with wrong state = " + cameraState);
            }
            cameraState = CameraState.OPENING;
            // The lock stays held; it is returned by the onOpened session result, onDisconnected
            // or onError.
            manager.openCamera(mCameraId, mStateCallback, null);
        } catch (Throwable e) {
            notifyOpenCameraFailure(new RuntimeException("open camera failure - " + e));
            mCameraOpenCloseLock.release();
        }
    }

    /**
     * Sets up member variables related to camera.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private boolean setUpCameraOutputs(CameraManager manager) throws CameraAccessException {
        // Cleared so a search that finds nothing cannot reuse the previous id.
        mCameraId = null;
        String[] cameraIdList = manager.getCameraIdList();
        // 取得指定方向的Camera Id
        for (String cameraId : cameraIdList) {
            // Example: with a front camera requested and ids whose facings are back then front,
            // the second id is chosen and its characteristics stay in mCharacteristics.
            mCharacteristics = manager.getCameraCharacteristics(cameraId);
            Integer facing = mCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null) {
                if (isFrontCamera() && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    mCameraId = cameraId;
                    break;
                } else if (isBackCamera() && CameraCharacteristics.LENS_FACING_BACK == facing) {
                    mCameraId = cameraId;
                    break;
                }
            }
        }

        // No matching facing, including a camera list with no entries, leaves the id null and
        // fails the setup.
        if (TextUtils.isEmpty(mCameraId)) {
            return false;
        }

        // Same size as the engine settings in YUV_420_888, with room for two images;
        // onImageAvailable closes each image so slots free up again.
        mImageReader = ImageReader.newInstance(getWidth(), getHeight(), ImageFormat.YUV_420_888, 2);
        // With a null handler frames are delivered on the calling thread's looper.
        mImageReader.setOnImageAvailableListener(this, null);
        return true;
    }

    // This is the callback object we pass to `mCameraDevice.createCaptureSession`.
    private class SessionCallback extends CameraCaptureSession.StateCallback {

        /**
         * Sink for the outcome of this session, called once from whichever callback ends it.
         */
        private final ResultCallback result;

        SessionCallback(ResultCallback result) {
            this.result = result;
        }

        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            try {
                CaptureRequest.Builder builder = Camera2Engine.this
                        .mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // Auto exposure on, full auto control, continuous-video autofocus and an unlocked
                // exposure.
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                //对焦模式,自动对焦
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                builder.set(CaptureRequest.CONTROL_AE_LOCK, false);
                // Only for one fixed package name, the exposure target range is chosen by
                // CameraUtils from the camera's advertised FPS ranges with 15 as the wanted rate;
                // everywhere else the preview template's range is kept.
                if (context.getPackageName().equals("com.alvevel.mathematics")) {
                    Range<Integer> fpsRange = CameraUtils
                            .getPerfectFpsRange(mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES), 15);
                    CameraLog.debug("fpsRange: " + fpsRange.getLower() + " " + fpsRange.getUpper());
                    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                }
                // Frames go only to the reader surface, the same one the session was created with.
                builder.addTarget(Camera2Engine.this.mImageReader.getSurface());
                Camera2Engine.this.mCaptureSession = session;
                Camera2Engine.this.mPreviewRequest = builder.build();
                // The repeating request keeps frames flowing until the session closes, and
                // mCaptureCallback sees each result.
                Camera2Engine.this.mCaptureSession.setRepeatingRequest(Camera2Engine.this.mPreviewRequest,
                        Camera2Engine.this.mCaptureCallback, null);
                // The session's own sink is told first, then the operation callback in mResult.
                result.result(Camera2Engine.this.mPreviewRequest != null);
                notifyOperationFinished(mResult, Camera2Engine.this.mPreviewRequest != null);
            } catch (IllegalStateException | CameraAccessException e) {
                // Only these two exceptions are handled here; the cleanup mirrors
                // onConfigureFailed.
                Camera2Engine.this.mPreviewRequest = null;
                String errorMsg = "onConfigured: " + e;
                if (cameraState == CameraState.OPENING) {
                    notifyOpenCameraFailure(new RuntimeException(errorMsg));
                } else {
                    logStateError(errorMsg);
                    notifyOperationFinished(mResult, false);
                }
                result.result(false);
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Camera2Engine.this.mPreviewRequest = null;
            String errorMsg = "onConfigureFailed: " + session;
            if (cameraState == CameraState.OPENING) {
                notifyOpenCameraFailure(new RuntimeException(errorMsg));
            } else {
                logStateError(errorMsg);
                notifyOperationFinished(mResult, false);
            }
            result.result(false);
        }
    }

    // This is the CameraDevice.StateCallback object we can pass to `CameraManager#openCamera` in order
    // to be notified of camera device state changes.
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Stored before the session is built because createCameraPreviewSession and
            // onConfigured read it.
            Camera2Engine.this.mCameraDevice = camera;
            createCameraPreviewSession(new ResultCallback() {
                @Override
                public void result(boolean result) {
                    // Only success moves the state to OPENED; on failure it has already been
                    // reported, and the callback and lock are still cleared and returned.
                    if (result) {
                        cameraState = CameraState.OPENED;
                        CameraLog.debug("camera state: 摄像头打开-" + UniqueIdGenerator.instance().next());
                    }
                    Camera2Engine.this.mResult = null;
                    Camera2Engine.this.mCameraOpenCloseLock.release();
                }
            });
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            // Closing completes here when a device existed. The lock taken by closeCamera must be
            // released before doOpenCamera, which tries to take it again for a queued open.
            if (cameraState == CameraState.CLOSING) {
                Camera2Engine.this.mCameraOpenCloseLock.release();
            }
            // A close always ends in IDLE here, whatever state it was in.
            cameraState = CameraState.IDLE;
            CameraLog.debug("camera state: 摄像头关闭-" + UniqueIdGenerator.instance().next());
            // mResult is the callback given to closeCamera, or null for a close started by
            // openCamera.
            notifyOperationFinished(mResult, true);
            // Runs any open that was queued while the device was closing.
            doOpenCamera();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Closed and forgotten before any reopen, so the closeCamera inside openCamera finds
            // no device and goes straight on to doOpenCamera.
            camera.close();
            Camera2Engine.this.mCameraDevice = null;
            if (cameraState == CameraState.OPENED) {
                // Example: restartTimes 0 reopens with the same callback and becomes 1; a later
                // disconnect then reports a data failure and closes instead.
                if (restartTimes < RESTART_TIME) {
                    ++restartTimes;
                    openCamera(mResult);
                } else {
                    notifyCameraDataFailure(new RuntimeException("camera disconnected"));
                    closeCamera(mResult);
                }
                // openCamera and closeCamera take and return the free lock themselves.
                return;
            } else if (cameraState == CameraState.OPENING) {
                // The pending open holds the lock and the calls below take it again, so it is
                // returned first.
                Camera2Engine.this.mCameraOpenCloseLock.release();
                // Same retry rule as above, but exhausting it counts as an open failure.
                if (restartTimes < RESTART_TIME) {
                    ++restartTimes;
                    openCamera(mResult);
                } else {
                    notifyOpenCameraFailure(new RuntimeException("camera disconnected"));
                    closeCamera(mResult);
                }
                return;
            } else {
                // In IDLE or CLOSING the disconnect is only logged, the state reset and the lock
                // returned below.
                logStateError("camera disconnected at camera state: " + cameraState);
                cameraState = CameraState.IDLE;
            }
            Camera2Engine.this.mCameraOpenCloseLock.release();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            Camera2Engine.this.mCameraDevice = null;

            StringBuilder errorMsgBuilder = new StringBuilder();
            errorMsgBuilder.append("camera error").append(" - ");
            // The message is picked from the error code; an unknown code appends its raw number.
            switch (error) {
                case ERROR_CAMERA_IN_USE:
                    errorMsgBuilder.append("摄像头正在被使用");
                    break;
                case ERROR_MAX_CAMERAS_IN_USE:
                    errorMsgBuilder.append("摄像头服务对象数已达最大值");
                    break;
                case ERROR_CAMERA_DISABLED:
                    errorMsgBuilder.append("摄像头被禁用");
                    break;
                case ERROR_CAMERA_DEVICE:
                    errorMsgBuilder.append("摄像头出错，请重启摄像头");
                    break;
                case ERROR_CAMERA_SERVICE:
                    errorMsgBuilder.append("摄像头出错，请重启设备");
                    break;
                default:
                    errorMsgBuilder.append("未知错误").append(" - ").append(error);
                    break;
            }
            String errorMsg = errorMsgBuilder.toString();
            // An error while previewing is reported as a data failure and everything is torn down
            // through closeCamera with the pending callback.
            if (cameraState == CameraState.OPENED) {
                notifyCameraDataFailure(new RuntimeException(errorMsg));
                closeCamera(mResult);
                // closeCamera takes and returns the free lock itself.
                return;
            } else if (cameraState == CameraState.OPENING) {
                // An error during opening fails the open and resets the state; the lock the open
                // held is returned below.
                notifyOpenCameraFailure(new RuntimeException(errorMsg));
                cameraState = CameraState.IDLE;
            } else {
                logStateError(errorMsg + " at camera state: " + cameraState);
                cameraState = CameraState.IDLE;
            }
            Camera2Engine.this.mCameraOpenCloseLock.release();
        }
    };
    /**
     * A {@link CameraCaptureSession.CaptureCallback} that handles events related to capture.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        // 当经过 CaptureRequest.Builder.build() 完成后，将 CaptureRequest 实例发给 CameraCaptureSession
        // 由相机返回过程的回调
        private void process(CaptureResult result) {
            // mState selects what each result is checked for: 0 ignores it, 1 logs once autofocus
            // has locked and exposure has converged, 2 moves to 3 when exposure is in precapture,
            // needs flash or reports no state, and 3 logs any exposure state other than
            // precapture.
            switch (Camera2Engine.this.mState) {
                case 0:
                    break;
                case 1:  // 等待对焦锁定
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    //都是处于对焦的状态下
                    if (afState != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                            || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState)) {
                        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                        if (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            CameraLog.info("aeState: " + aeState);
                        }
                    }
                    break;
                case 2:
                    Integer aeStatePre = result.get(CaptureResult.CONTROL_AE_STATE);
                    if (aeStatePre == null
                            || aeStatePre == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                            || aeStatePre == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        Camera2Engine.this.mState = 3;
                    }
                    break;
                case 3:
                    Integer aeStateNonPre = result.get(CaptureResult.CONTROL_AE_STATE);
                    if (aeStateNonPre != null && aeStateNonPre != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        CameraLog.info("aeState: " + aeStateNonPre);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session,
                                        @NonNull CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
            // Partial results go through the same checks as complete ones.
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                       @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            process(result);
        }

    };

    @Override
    void notifyOpenCameraFailure(Throwable error) {
        // The pending operation callback is told false before the base class reports the error.
        notifyOperationFinished(mResult, false);
        super.notifyOpenCameraFailure(error);
    }

    @Override
    public void closeCamera(ResultCallback callback) {
        try {
            // A caller-requested close with nothing open or a close already running fails at once;
            // closes started by openCamera pass null and skip this check.
            if (callback != null && (cameraState == CameraState.IDLE || cameraState == CameraState.CLOSING)) {
                notifyOperationFinished(callback, false);
                logStateError("close camera with wrong state = " + cameraState);
                return;
            }
            // An open or close in flight keeps the lock until its camera callback, which comes on
            // this same thread, so this does not wait: the close fails, and a queued open stays in
            // mTempOpenResult for onClosed.
            if (!mCameraOpenCloseLock.tryAcquire()) {
                notifyOperationFinished(callback, false);
                return;
            }
            // From here the lock is held until onClosed, or released below when there is no device
            // to close.
            cameraState = CameraState.CLOSING;
            mResult = callback;
            // Session first, then its target reader, then the device; each field is cleared so a
            // later close skips it.
            if (null != mCaptureSession) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (null != mImageReader) {
                mImageReader.close();
                mImageReader = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            } else {
                // With no device there will be no onClosed, so the state, the lock and any queued
                // open are handled here.
                cameraState = CameraState.IDLE;
                mCameraOpenCloseLock.release();
                doOpenCamera();
            }
        } catch (Throwable e) {
            // On any failure the close is reported as failed, the state reset, the lock returned
            // and a queued open still attempted.
            notifyOperationFinished(mResult, false);
            cameraState = CameraState.IDLE;
            mCameraOpenCloseLock.release();
            doOpenCamera();
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage skips older queued frames, and the try-with-resources closes the
        // image so a reader slot is free again.
        try (Image i420Image = reader.acquireLatestImage()) {
            if (null != i420Image && ImageFormat.YUV_420_888 == i420Image.getFormat() && 3 == i420Image.getPlanes().length) {
                // A size mismatch stores the image's real size in preferences and throws; the
                // catch below logs it and the frame is dropped.
                if (reader.getWidth() != i420Image.getWidth() || reader.getHeight() != i420Image.getHeight()) {
                    PreferenceUtils.putInt("CAMERA2_IMAGE_READER_WIDTH", i420Image.getWidth());
                    PreferenceUtils.putInt("CAMERA2_IMAGE_READER_HEIGHT", i420Image.getHeight());
                    throw new IllegalStateException("ImageReader size "
                            + reader.getWidth()
                            + "x"
                            + reader.getHeight()
                            + " did not match Image size: "
                            + i420Image.getWidth()
                            + "x"
                            + i420Image.getHeight());
                }
                // The same buffer is overwritten by every frame and passed on as is.
                readImageIntoBuffer(i420Image, mBufferArrayData);
                notifyI420DataCaptured(mBufferArrayData);
            } else if (null != i420Image) {
                // Images of another format or plane count are logged and skipped; a null image,
                // with no frame ready, is ignored.
                CameraLog.error("Unexpected image format: " + i420Image.getFormat() + "or #planes:" + i420Image.getPlanes().length);
            }
        } catch (Throwable e) {
            CameraLog.error("fetch image error", e);
        }
    }

    //fetch i420 data buffer
    private void readImageIntoBuffer(Image source, byte[] array) {
        final int imageWidth = source.getWidth();
        final int imageHeight = source.getHeight();
        final Image.Plane[] planes = source.getPlanes();
        int offset = 0;
        for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
            final ByteBuffer buffer = planes[planeIndex].getBuffer();
            final int rowStride = planes[planeIndex].getRowStride();
            final int pixelStride = planes[planeIndex].getPixelStride();
            // Plane 0 is luma at full size; planes 1 and 2 are chroma at half width and half
            // height, appended after it to give I420 order.
            final int width = planeIndex == 0 ? imageWidth : imageWidth / 2;
            final int height = planeIndex == 0 ? imageHeight : imageHeight / 2;
            // A tightly packed plane is copied in one bulk read.
            if (pixelStride == 1 && rowStride == width) {
                final int length = width * height;
                buffer.get(array, offset, length);
                offset += length;
            } else {
                // Otherwise each row is read whole and every pixelStride-th byte kept: with
                // pixelStride 2 and width 320, bytes 0, 2, ..., 638 of each row.
                byte[] rowData = new byte[rowStride];
                for (int i = 0; i < height - 1; i++) {
                    buffer.get(rowData, 0, rowStride);
                    for (int col = 0; col < width; col++) {
                        array[offset++] = rowData[col * pixelStride];
                    }
                }

                // The last row may end before a full rowStride in the buffer, so only the
                // remaining bytes are read; a full read there would throw
                // BufferUnderflowException.
                buffer.get(rowData, 0, Math.min(rowStride, buffer.remaining()));
                for (int col = 0; col < width; col++) {
                    array[offset++] = rowData[col * pixelStride];
                }
            }
        }
    }

    private void notifyI420DataCaptured(byte[] i420Buffer) {
        try {
            if (this.mCallback != null) {
                // Only BYTE delivery forwards frames; the other buffer types report a data failure
                // on every frame.
                if (getBufferType() == BufferType.BYTE) {
                    // The size passed on is the engine's, which onImageAvailable has checked
                    // against the reader and the image.
                    this.mCallback.onCameraFrameReceived(i420Buffer, getWidth(), getHeight(), PixelFormat.I420);
                } else if (getBufferType() == BufferType.BUFFER) {
                    notifyCameraDataFailure(new RuntimeException("not impl "));
                } else if (getBufferType() == BufferType.TEXTURE) {
                    notifyCameraDataFailure(new RuntimeException("not impl"));
                } else {
                    notifyCameraDataFailure(new RuntimeException("not support"));
                }
            }
        } catch (Throwable e) {
            CameraLog.error("capture i420 data error", e);
        }
    }

    /**
     * Logs at debug level, appending the next id from UniqueIdGenerator to each message.
     */
    private void logStateError(String errorMsg) {
        CameraLog.debug("State error: " + errorMsg + "-" + UniqueIdGenerator.instance().next());
    }
}
