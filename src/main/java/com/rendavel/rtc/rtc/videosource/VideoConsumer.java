package com.rendavel.rtc.rtc.videosource;

import com.rendavel.rtc.camerakit.capture.PixelFormat;

/**
 * Receives frames and rotation from AbstractCameraSource. onDataReceived runs on the "CameraSink"
 * thread with its own copy of the data.
 */
public interface VideoConsumer {
    /**
     * data process
     *
     * @param data       视频数据
     * @param width      分辨率宽
     * @param height     分辨率高
     * @param dataFormat 数据格式
     */
    void onDataReceived(byte[] data, int width, int height, PixelFormat dataFormat);

    /**
     * @param rotation 本地视频需要旋转的角度
     */
    void rotationChanged(int rotation);
}
