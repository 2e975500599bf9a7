/*
 * Runs each captured camera frame through a face effect renderer before the RTC engine sends it
 * on. onCaptureVideoFrame hands texture frames to processSingleInput, which renders on the GL
 * thread of a lazily created TextureBufferHelper and wraps the resulting texture as a buffer that
 * replaces the frame's own. The renderer is asked for from the provider on every frame, so it may
 * come and go at any time.
 */
package video

import com.rendavel.face.entity.TextureDataType

import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.base.VideoFrame.TextureBuffer
import io.agora.rtc2.video.IVideoFrameObserver

import app.face.FaceEffectRenderer


import java.util.concurrent.Callable

/**
 * 面具观察者
 */
class FaceRenderObserver(private val faceRenderProvider: () -> FaceEffectRenderer?) : IVideoFrameObserver {

    private var mTextureBufferHelper: TextureBufferHelper? = null

    override fun onCaptureVideoFrame(
        sourceType: Int,
        videoFrame: VideoFrame?
    ): Boolean {
        val textureBuffer = videoFrame?.buffer
        // Frames whose buffer is not a GPU texture pass through unchanged.
        if (textureBuffer !is TextureBuffer) {
            return true
        }

        val processTexBuffer = processSingleInput(textureBuffer)
        // No processed buffer means the original frame goes out as it is.
        if (processTexBuffer == null) {
            return true
        }

        videoFrame!!.replaceBuffer(processTexBuffer, videoFrame.rotation, videoFrame.timestampNs)
        return true;
    }

    private fun processSingleInput(textureBuffer: TextureBuffer): TextureBuffer? {
        val width = textureBuffer.width
        val height = textureBuffer.height

        // The helper is built once, from the first frame's EGL context, and kept for every later
        // frame.
        mTextureBufferHelper =
            mTextureBufferHelper ?: TextureBufferHelper.create(
                "STRender",
                textureBuffer.eglBaseContext
            )

        // The Callable runs on the helper's GL thread; a missing renderer or helper yields texture
        // 0.
        val textureID = mTextureBufferHelper?.invoke(Callable {
            val faceRenderer = faceRenderProvider.invoke()
            return@Callable faceRenderer?.onDrawFrameSingleInputTex(
                textureBuffer.textureId, if (textureBuffer.type == VideoFrame.TextureBuffer.Type.RGB) {
                    TextureDataType.COMMON_TEXTURE
                } else {
                    TextureDataType.EXTERNAL_OES_TEXTURE
                }, width, height
            ) ?: 0
        }) ?: 0
        // Texture id 0 is taken to mean the effect produced no output.
        if (textureID == 0) {
            return null
        }
        // The new buffer keeps the source's size, type and transform matrix, so only the texture
        // id changes.
        return mTextureBufferHelper?.wrapTextureBuffer(
            width,
            height,
            textureBuffer.type,
            textureID,
            textureBuffer.transformMatrix
        )
    }

    override fun onMediaPlayerVideoFrame(videoFrame: VideoFrame?, mediaPlayerId: Int): Boolean = false

    override fun onPreEncodeVideoFrame(
        sourceType: Int,
        videoFrame: VideoFrame?
    ): Boolean = false

    override fun onRenderVideoFrame(
        channelId: String?,
        uid: Int,
        videoFrame: VideoFrame?
    ): Boolean = false

    /**
     * Read-write mode lets replaceBuffer in the capture callback change the frame that is sent.
     */
    override fun getVideoFrameProcessMode(): Int {
        return IVideoFrameObserver.PROCESS_MODE_READ_WRITE
    }

    override fun getVideoFormatPreference(): Int {
        return IVideoFrameObserver.VIDEO_PIXEL_DEFAULT;
    }

    override fun getRotationApplied(): Boolean = false

    override fun getMirrorApplied(): Boolean = false

    /**
     * Observing right after capture is what routes camera frames into onCaptureVideoFrame.
     */
    override fun getObservedFramePosition(): Int {
        return IVideoFrameObserver.POSITION_POST_CAPTURER
    }
}
