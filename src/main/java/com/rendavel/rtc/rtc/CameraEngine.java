package com.rendavel.rtc.rtc;

import com.rendavel.rtc.camerakit.capture.CaptureParams;
import com.rendavel.rtc.camerakit.capture.PixelFormat;

/** A camera capture engine: opened with capture params, it hands frames to its callback. */
public interface CameraEngine {
    CaptureParams getCaptureParams();

    void setCaptureParams(CaptureParams params);

    void setCameraEngineCallback(CameraCallback callback);

    void start(ResultCallback callback);

    void stop(ResultCallback callback);

    interface ResultCallback {
        void result(boolean result);
    }

    interface CameraCallback {
        void onCameraClosed();

        void onCameraFrameReceived(byte[] data, int width, int height, PixelFormat pixelFormat);

        boolean openCameraFailure(Throwable throwable);
    }

    interface CameraEngineCallback extends CameraCallback {
    }
}
