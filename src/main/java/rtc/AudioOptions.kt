/*
 * Immutable bundle of audio settings whose data-class equality and copy cover all four fields,
 * with the callback marker defaulting to null.
 */
package rtc

import com.rendavel.rtc.rtc.RtcEngineMarker

/**
 * 音频高级控制项配置
 * @property channelProfile 频道模式
 * @property enableWebInteroperability 是否允许与web端通话
 * @property audioFrameCallBack 音频数据回调
 */
data class AudioOptions(
    val channelProfile: Int,
    val enableWebInteroperability: Boolean,
    val enableAudioFrameObserver: Boolean,
    val audioFrameCallBack: RtcEngineMarker? = null
) {
    /**
     * Replaces the generated toString, listing all four fields under a different class label.
     */
    override fun toString(): String {
        return "AgoraEngineOptions(channelProfile=$channelProfile, enableWebInteroperability=$enableWebInteroperability, enableAudioFrameObserver=$enableAudioFrameObserver, audioFrameCallBack=$audioFrameCallBack)"
    }
}
