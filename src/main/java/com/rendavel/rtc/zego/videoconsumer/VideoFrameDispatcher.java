/*
 * Packs a raw camera frame in I420 or NV21 into the engine's capture format and pushes it to the
 * capture client. Each frame is stamped with the current elapsed-realtime nanoseconds. A null
 * client, or any other pixel format, drops the frame.
 */
package com.rendavel.rtc.zego.videoconsumer;

import android.os.SystemClock;

import com.rendavel.rtc.camerakit.capture.Logger;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class VideoFrameDispatcher {

    public static void dispatch(
            ZegoVideoCaptureDevice.Client client, byte[] bytes, PixelFormat pixelFormat, int width, int height, int rotation) {
        if (client != null) {
            int pixel_format = -1;
            ZegoVideoCaptureDevice.VideoCaptureFormat videoCaptureFormat = new ZegoVideoCaptureDevice.VideoCaptureFormat();
            if (PixelFormat.I420 == pixelFormat) {
                pixel_format = 1; // i420
                // I420 strides with no row padding: a full-width luma plane and half-width U and V
                // planes. A width of 640 gives strides of 640, 320 and 320.
                videoCaptureFormat.strides[0] = width;
                videoCaptureFormat.strides[1] = width / 2;
                videoCaptureFormat.strides[2] = width / 2;
            } else if (PixelFormat.NV21 == pixelFormat) {
                pixel_format = 3; // nv21
                // NV21 has a luma plane and one interleaved VU plane, and both use width bytes per
                // row.
                videoCaptureFormat.strides[0] = width;
                videoCaptureFormat.strides[1] = width;
            } else {
                Logger.w("pixel format not supported: " + pixelFormat);
            }
            // A value of -1 marks an unsupported format, which was already logged above, so
            // nothing is sent.
            if (-1 != pixel_format) {
                videoCaptureFormat.width = width;
                videoCaptureFormat.height = height;
                videoCaptureFormat.rotation = rotation;
                videoCaptureFormat.pixel_format = pixel_format;
                client.onByteBufferFrameCaptured(bytes, bytes.length, videoCaptureFormat, SystemClock.elapsedRealtimeNanos(), 1000000000);
            }
        }
    }

}
