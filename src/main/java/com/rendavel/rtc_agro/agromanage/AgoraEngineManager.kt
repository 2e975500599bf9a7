/*
 * Holds one process-wide Agora RtcEngineEx, which is created on the first request and dropped on
 * release. Creation picks the channel profile from a constant flag, turns on file logging, sets a
 * low-resolution camera capture format and two audio parameters, and enables video. After
 * releaseAgroRtcInstance, the next request builds and configures a fresh engine.
 */
package com.rendavel.rtc_agro.agromanage

import com.velraria.utils.AppContextHolder
import com.rendavel.rtc_base.manage.RtcConstants
import app.rtc.RtcEventDispatcher
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.CameraCapturerConfiguration

object AgoraEngineManager {

    private const val VIDEO_SIZE_320 = 320
    private const val VIDEO_SIZE_180 = 180

    private const val FRAME_RATE_FPS_15 = 15

    /**
     * Volatile so the unlocked first check in getAgroRtcInstance sees a fully published engine.
     */
    @Volatile
    private var mAgoraEngine: RtcEngineEx? = null

    private fun getAgroRtcManager(filePath: String): RtcEngineEx {
        val config = RtcEngineConfig().apply {
            mContext = AppContextHolder.getContext()
            mAppId = "YOUR_AGORA_APP_ID"
            mEventHandler = RtcEventDispatcher()
            mChannelProfile = if (RtcConstants.USE_AGRO_LIVE_MODEL) {
                Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            } else {
                Constants.CHANNEL_PROFILE_COMMUNICATION
            }
        }

        config.mLogConfig = RtcEngineConfig.LogConfig().apply {
            this.filePath = filePath
            fileSizeInKB = 5000
            level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
        }

        return (RtcEngine.create(config) as RtcEngineEx).also {
            it.setCameraCapturerConfiguration(
                CameraCapturerConfiguration(
                    CameraCapturerConfiguration.CaptureFormat(
                        VIDEO_SIZE_320,
                        VIDEO_SIZE_180,
                        FRAME_RATE_FPS_15
                    )
                ).apply {
                    // Capture stays at 320 by 180 at 15 fps instead of following the encoder's
                    // aspect ratio.
                    followEncodeDimensionRatio = false
                })
            it.enableHighPerfWifiMode(true)
            it.stopLastmileProbeTest()
            it.enableVideo()
            it.setParameters("{\"che.audio.profileLowCPUDevice\": 1}")
            it.setParameters("{\"che.audio.hard.limiter.mixing\": false}")
            mAgoraEngine = it
        }
    }


    fun getAgroRtcInstance(logPath: String): RtcEngineEx {
        // Double-checked locking means only the first caller builds the engine, so the log path
        // passed by any later call is ignored.
        return mAgoraEngine ?: synchronized(this) {
            mAgoraEngine ?: getAgroRtcManager(logPath).also {
                mAgoraEngine = it
            }
        }
    }

    fun releaseAgroRtcInstance() {
        // Destroys the SDK engine before clearing the reference, so the next get call creates and
        // configures a new one.
        RtcEngine.destroy()
        mAgoraEngine = null
    }
}
