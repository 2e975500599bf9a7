/*
 * Pushes raw camera frames in I420 or NV21 layout into an RTC engine as external video frames.
 * I420 data is copied into one cached buffer that is reused while the frame size stays the same,
 * while NV21 data is wrapped as it is; other formats are logged and dropped.
 */
package video

import com.rendavel.rtc.agora.videosource.MediaIO
import com.rendavel.rtc.camerakit.capture.CameraLog
import com.rendavel.rtc.camerakit.capture.PixelFormat

import io.agora.base.JavaI420Buffer
import io.agora.base.NV21Buffer
import io.agora.base.VideoFrame
import io.agora.rtc2.RtcEngine

object VideoFrameDispatcher2{
    /**
     * Shared across calls; released and reallocated only when width or height changes.
     */
    private var mI420Buffer: JavaI420Buffer? = null
    fun dispatch(engine: RtcEngine?, bs: ByteArray?, width: Int, height: Int, rotation: Int, format: PixelFormat) {
        var videoBufferType = -1
        // A null array, like an unsupported format below, ends the call with nothing pushed.
        bs ?: return

        if (PixelFormat.I420 == format) {
            videoBufferType = MediaIO.PixelFormat.I420.intValue()
        } else if (PixelFormat.NV21 == format) {
            videoBufferType = MediaIO.PixelFormat.NV21.intValue()
        } else {
            CameraLog.w("onDataReceived: pixel format not supported: $format")
        }
        if (videoBufferType == -1) {
            return
        }
        if (videoBufferType == MediaIO.PixelFormat.I420.intValue()) {
            // reuse the cached buffer unless the frame size changed
            mI420Buffer = if (mI420Buffer == null) {
                JavaI420Buffer.allocate(width, height)
            } else if (mI420Buffer!!.width != width || mI420Buffer!!.height != height) {
                mI420Buffer!!.release()
                JavaI420Buffer.allocate(width, height)
            } else {
                mI420Buffer
            }
            // the Y, U and V planes follow each other in the source array
            mI420Buffer?.dataY?.put(bs, 0, mI420Buffer!!.dataY.limit())

            // For 640x480 the Y plane takes 307200 bytes, so U starts at offset 307200 and V at
            // 384000, each 76800 bytes long.
            mI420Buffer?.dataU?.put(bs, mI420Buffer!!.dataY.limit(), mI420Buffer!!.dataU.limit())

            mI420Buffer!!.dataV.put(bs, mI420Buffer!!.dataY.limit() + mI420Buffer!!.dataU.limit(), mI420Buffer!!.dataV.limit())
            // The same cached buffer object is pushed on every call, so the next I420 frame
            // overwrites its planes.
            engine?.pushExternalVideoFrame(VideoFrame(mI420Buffer!!, rotation, System.nanoTime()))
        } else if (videoBufferType == MediaIO.PixelFormat.NV21.intValue() && engine != null) {
            // The NV21 array is handed over with an empty release callback, and nothing is pushed
            // when engine is null.
            val videoFrame = VideoFrame(NV21Buffer(bs, width, height, Runnable { }), rotation, System.nanoTime())
            engine.pushExternalVideoFrame(videoFrame)
        }
    }
}
