/*
 * Implements the abstract RTC engine for a classroom on top of the Agora RTC SDK. initRtcEngine
 * registers an event listener with RtcEventDispatcher, gets the shared RtcEngine from
 * AgoraEngineManager and builds a media player; engine operations after that go to this engine
 * through null-safe calls. When the local student joins, the code sets the encoder profile, starts
 * the preview with the microphone muted, takes the broadcaster role and joins the channel with the
 * constructor's token. When the local student exits, these steps are undone and the listener is
 * unregistered. Engine events, errors excepted, are relayed on the main thread through the scope
 * from setCoroutineScope, so that scope must be set before events arrive. Int-returning methods
 * yield the SDK code, or errorTag when there is no engine.
 */
package com.rendavel.rtc_agro.agromanage

import android.app.Activity
import android.view.TextureView

import com.velraria.utils.AppContextHolder
import cn.rendavel.web.WebBridge.BridgeError
import cn.rendavel.web.WebBridge.JsCallback

import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.TKLogReporter
import com.app.log.JsonMap as LogParams

import com.rendavel.rtc_base.helper.MediaUtils
import com.rendavel.rtc_base.impl.AbstractRtcEngine
import com.rendavel.rtc_base.manage.SdkLogManager

import app.rtc.RtcEventDispatcher
import app.rtc.RtcEngineEventListener
import app.rtc2.RtcPlayer

import classroom.model.VideoProfile

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 基于 Agora RTC SDK 的音视频引擎实现
 */
class AgroRtcManger : AbstractRtcEngine {


    companion object {

        const val TAG = "AgroRtcManger"
    }

    /**
     * Null until initRtcEngine runs, so every wrapper uses a safe call and falls back to errorTag,
     * -1 or null.
     */
    private var mRtcEngine: RtcEngine? = null

    /**
     * Built in initRtcEngine for the given activity, and kept apart from the per-id players cached
     * in mMediaPlayers.
     */
    private var mAgroRtcMediaPlayer: AgoraMediaPlayer? = null

    /**
     * Scope used to relay engine events on the main thread; stays null until setCoroutineScope is
     * called.
     */
    private var viewModelScope: CoroutineScope? = null

    private val token: String

    /**
     * 传入RtcPlayer映射，用于存放，重复使用播放器
     */
    private var mMediaPlayers: MutableMap<Long, AgoraMediaPlayer> = mutableMapOf()

    /**
     * Gets SDK callbacks once initRtcEngine registers it, and stops when the local student exits.
     * It forwards each event to every entry of remoteUserInterfaceList and logs most events with
     * the current account id.
     */
    private val iRtcEngineEventHandler = object : RtcEngineEventListener() {
        // Forwarded straight away on the callback thread instead of through viewModelScope, so
        // errors still reach listeners when no scope is set.
        override fun onError(err: Int) {
            for (iRtcUserInterface in remoteUserInterfaceList) {
                iRtcUserInterface.onError(err)
            }
            TKLogReporter.behavior(
                TAG, LogParams().apply {
                    set("onError", "onError  err : ${err}")
                    set("curUid", AccountManager.instance().userId)
                })

        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            // With a null scope the listeners are not notified, but the event is still logged
            // below.
            viewModelScope?.launch(Dispatchers.Main) {
                for (iRtcUserInterface in remoteUserInterfaceList) {
                    iRtcUserInterface.onJoinChannelSuccess(channelName, uid, elapsed)
                }
            }
            TKLogReporter.behavior(
                TAG, LogParams().apply {
                    set("onJoinChannelSuccess", "onJoinChannelSuccess  agoraUid : ${uid}")
                    set("curUid", AccountManager.instance().userId)
                })
        }

        // Calls the base listener first, then relays on the main thread; this event is not logged.
        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            viewModelScope?.launch(Dispatchers.Main) {
                for (iRtcUserInterface in remoteUserInterfaceList) {
                    iRtcUserInterface.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                }
            }
        }

        // Listeners get only the uid; elapsed is dropped.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            viewModelScope?.launch(Dispatchers.Main) {
                for (iRtcUserInterface in remoteUserInterfaceList) {
                    iRtcUserInterface.onUserJoined(uid)
                }
            }
            TKLogReporter.behavior(
                TAG, LogParams().apply {
                    set("onUserJoined", "onUserJoined  agoraUid : ${uid}")
                    set("curUid", AccountManager.instance().userId)
                })
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            viewModelScope?.launch(Dispatchers.Main) {
                for (iRtcUserInterface in remoteUserInterfaceList) {
                    iRtcUserInterface.onUserOffline(uid, reason)
                }
            }
            TKLogReporter.behavior(
                TAG, LogParams().apply {
                    set("onUserOffline", "onUserOffline  agoraUid : ${uid}")
                    set("curUid", AccountManager.instance().userId)
                })
        }
    }

    /**
     * Set this before the engine reports events, because each relay in the listener launches in
     * this scope.
     */
    override fun setCoroutineScope(viewModelScope: CoroutineScope) {
       this.viewModelScope = viewModelScope
    }

    /**
     * The token is kept for the joinChannel call in onStudentJoinClassRoom and stays fixed for the
     * life of the instance.
     */
    constructor(token: String) : super() {
        this.token = token
    }

    /**
     * enableLocalVideo(false) stops capture and muteLocalVideoStream(true) stops publishing. Both
     * results are logged, and both are null when there is no engine.
     */
    override fun closeCamera() {
        val muteResult = mRtcEngine?.enableLocalVideo(false)
        val muteLocalVideoStream = mRtcEngine?.muteLocalVideoStream(true)
        TKLogReporter.behavior(
            TAG,
            LogParams().apply {
                set(
                    TAG,
                    "closeCamera enableLocalVideo  ${muteResult}  , muteLocalVideoStream: ${muteLocalVideoStream}"
                )
            })
    }

    /**
     * Only the outgoing audio stream is muted; openLocalAudio reverses it.
     */
    override fun closeLocalAudio() {
        val result = mRtcEngine?.muteLocalAudioStream(true)
        TKLogReporter.behavior(
            TAG, LogParams().apply {
                set(TAG, "closeLocalAudio  result : ${result}")
                set("curUserID", AccountManager.instance().userId)
            })
    }

    /**
     * Falls back to errorTag when initRtcEngine has not set the engine; the other Int-returning
     * wrappers below use the same fallback.
     */
    override fun getAudioMixingPosition(): Int {
        return mRtcEngine?.audioMixingCurrentPosition ?: errorTag
    }

    override fun getLogPath(): String {
        return rtcLogPath
    }

    override fun getRtcEngine(): Any? {
        return mRtcEngine
    }

    /**
     * Reuses the player cached under id unless it is missing or released; otherwise a new one is
     * built over the current engine and replaces the entry. Example: two calls with id 5 return
     * the same player until it is released.
     */
    override fun getRtcPlayer(id: Long): RtcPlayer {
        var mediaPlayer = mMediaPlayers[id]
        if (mediaPlayer == null || mediaPlayer.isReleased)
            mediaPlayer = AgoraMediaPlayer(AppContextHolder.getContext(), mRtcEngine)
                .also { mMediaPlayers[id] = it }
        return mediaPlayer
    }

    override fun initRtcEngine(activity: Activity) {
        RtcEventDispatcher.registerUserRtcEngineEventHandler(iRtcEngineEventHandler)
        // The log path is computed first because getAgroRtcInstance takes it as an argument.
        rtcLogPath = setLogPath()
        mRtcEngine = AgoraEngineManager.getAgroRtcInstance(rtcLogPath)
        // The cast requires a non-null RtcEngineEx; any other value makes it throw.
        mAgroRtcMediaPlayer = AgoraMediaPlayer(activity, mRtcEngine as RtcEngineEx)
    }

    /**
     * Only the local user's exit tears anything down; remote exits need no action here.
     */
    override fun onStudentExitClassRoom(id: Int, agoraId: String?, isSelf: Boolean) {
        if (isSelf) {
            mRtcEngine?.stopPreview()
            mRtcEngine?.stopCameraCapture(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY)
            mRtcEngine?.leaveChannel()
            // After this, no events reach the listener until initRtcEngine registers it again.
            RtcEventDispatcher.unRegisterUserRtcEngineEventHandler(iRtcEngineEventHandler)
            // Clearing the flag lets a later onStudentJoinClassRoom join again.
            joinChannelSuccess = false
        }
    }

    override fun onStudentJoinClassRoom(id: Int, agoraId: String?, agoraUid: Long, surfaceView: TextureView, isSelf: Boolean) {
        if (isSelf) {
            // Guards against joining twice, as long as the previous join returned 0.
            if (!joinChannelSuccess) {
                // The encoder is set up before video is enabled, so the preview and the stream use
                // this profile.
                setVideoProfile(VideoProfile.VIDEO_PROFILE_320X180)
                mRtcEngine?.enableVideo()
                mRtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, id))
                mRtcEngine?.startPreview()
                // The microphone stream starts muted; openLocalAudio or setLocalAudioStatus(true)
                // unmutes it.
                mRtcEngine?.muteLocalAudioStream(true)
                mRtcEngine?.setLocalRenderMode(1, 1)
                //切换角色
                mRtcEngine?.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)
                // The Agora uid is the integer id; agoraUid is only logged. A null engine gives
                // null here, which leaves joinChannelSuccess false.
                val joinChannelResult = mRtcEngine?.joinChannel(token, channelName, "", id)
                joinChannelSuccess = joinChannelResult == 0
                TKLogReporter.behavior(
                    TAG,
                    LogParams().apply { set("onStudentJoinClassRoom", "joinChannelResult : ${joinChannelResult} , agoraUid : $agoraUid") })
            }
        } else {
            // Other students' video is drawn into surfaceView for uid id, cropped to fill.
            mRtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, id))
        }
    }

    override fun onTeacherExitClassRoom(id: Int, agoraId: String?, agoraUid: Long) {
    }

    /**
     * Same binding as for a remote student; agoraId and agoraUid are not used.
     */
    override fun onTeacherJoinClassRoom(id: Int, agoraId: String?, agoraUid: Long, surfaceView: TextureView) {
        mRtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, id))
    }

    /**
     * Mirror of closeCamera: capture resumes first, then publishing.
     */
    override fun openCamera() {
        val enableLocalVideo = mRtcEngine?.enableLocalVideo(true)
        val muteLocalVideoStream = mRtcEngine?.muteLocalVideoStream(false)
        TKLogReporter.behavior(
            TAG,
            LogParams().apply { set(TAG, "openCamera enableLocalVideo  $enableLocalVideo  , muteLocalVideoStream: $muteLocalVideoStream") })

    }

    override fun openLocalAudio() {
        val result = mRtcEngine?.muteLocalAudioStream(false)
        TKLogReporter.behavior(
            TAG, LogParams().apply {
                set(TAG, "openLocalAudio  result : ${result}")
                set("curUserID", AccountManager.instance().userId)
            })
    }

    override fun pauseAudioMixing(): Int {
        return mRtcEngine?.pauseAudioMixing() ?: errorTag
    }

    /**
     * Resolves path through MediaUtils.getReallyPath, plays the file as a sound effect and reports
     * to the web callback. A missing engine or effect manager counts as -1.
     */
    override fun playEffect(soundId: Int, path: String?, volume: Boolean, callback: JsCallback?) {
        val realPath = MediaUtils.getReallyPath(AppContextHolder.getContext(), path)
        var result = -1
        // volume chooses looping, not loudness: true gives loopCount -1, an endless repeat, and
        // false gives 0, a single play.
        val loopCount = if (volume) -1 else 0

        // Pitch 1.0, centred pan 0.0, gain 100.0, and publish false so the effect is heard only
        // locally; playback starts at position 0.
        result =
                mRtcEngine?.audioEffectManager?.playEffect(
                    soundId,
                    realPath,
                    loopCount,
                    1.0,
                    0.0, 100.0, false,
                    0
                ) ?: -1

        // Example: result 0 calls success(null); any other value, such as -1 for no engine,
        // becomes the BridgeError code.
        if (result != 0) {
            callback?.failure(BridgeError("classroom", "play effect failure", result))
        } else {
            callback?.success(null)
        }
        TKLogReporter.behavior(
            TAG,
            LogParams().apply { set(TAG, "playEffect  result : $result") })
    }

    /**
     * Same play call as playEffect, but path is passed without resolving it and nothing is
     * reported back. result is null when there is no engine.
     */
    override fun playLocalEffect(soundId: Int, path: String?, volume: Boolean) {
        val loopCount = if (volume) -1 else 0
        val result =
            mRtcEngine?.audioEffectManager?.playEffect(soundId, path, loopCount, 1.0, 0.0, 100.0, false, 0)
        TKLogReporter.behavior(
            TAG,
            LogParams().apply { set(TAG, "playLocalEffect  result : $result") })
    }

    /**
     * mRtcEngine still points at the released engine afterwards, so initRtcEngine must run before
     * any further engine calls.
     */
    override fun releaseRtcEngine() {
        AgoraEngineManager.releaseAgroRtcInstance()
    }

    override fun resumeAudioMixing(): Int {
        return mRtcEngine?.resumeAudioMixing() ?: errorTag
    }

    override fun seekAudioMixing(position: Int): Int {
        return mRtcEngine?.setAudioMixingPosition(position) ?: errorTag
    }

    override fun setAudioMixingVolume(volume: Int): Int {
        return mRtcEngine?.adjustAudioMixingVolume(volume) ?: errorTag
    }

    /**
     * status true means audible: true unmutes the stream, false mutes it.
     */
    override fun setLocalAudioStatus(status: Boolean): Int {
        return mRtcEngine?.muteLocalAudioStream(!status) ?: errorTag
    }

    /**
     * Reads channelName and the current user id, so both must be set before initRtcEngine calls
     * this.
     */
    override fun setLogPath(): String {
        return SdkLogManager.getLogFileDir(2, channelName, curUserAccount.userId)
    }

    /**
     * Inverted like setLocalAudioStatus: status true subscribes to the audio of uid id.
     */
    override fun setRemoteAudioStatus(id: Int, status: Boolean): Int {
        return mRtcEngine?.muteRemoteAudioStream(id, !status) ?: errorTag
    }

    override fun setRemoteVideoStatus(id: Int, status: Boolean): Int {
        // Returns -1 instead of errorTag when there is no engine, and logs every result.
        val result = mRtcEngine?.muteRemoteVideoStream(id, !status) ?: -1
        TKLogReporter.behavior(TAG, LogParams().apply { set(TAG, "setRemoteVideoStatus  result : $result") })
        return result
    }

    /**
     * Builds the encoder config from the profile's width, height, frame rate and mirror flag, with
     * a fixed landscape orientation. Returns true only when an engine exists and accepts it with
     * 0.
     */
    override fun setVideoProfile(profile: VideoProfile): Boolean {
        val dimensions = VideoEncoderConfiguration.VideoDimensions(profile.width, profile.height)
        val videoEncoderConfiguration = VideoEncoderConfiguration()
        videoEncoderConfiguration.orientationMode =
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
        videoEncoderConfiguration.bitrate = 0 //自适应码率
        videoEncoderConfiguration.frameRate = profile.frameRate
        videoEncoderConfiguration.dimensions = dimensions
        videoEncoderConfiguration.mirrorMode =
                if (profile.mirror) VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED
                else VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED
        return mRtcEngine?.setVideoEncoderConfiguration(videoEncoderConfiguration) == 0
    }

    override fun startAudioMixing(
        path: String?,
        b: Boolean,
        repeat: Int,
        screenOn: Boolean
    ): Int {
        // screenOn false turns on loopback, so the music plays only locally; true also sends it to
        // the channel. repeat is the loop count and playback starts at 0.
        return mRtcEngine?.startAudioMixing(
            MediaUtils.getReallyPath(AppContextHolder.getContext(), path),
            !screenOn,
            repeat, 0
        )
            ?: errorTag
    }

    override fun stopAllEffect(): Int {
        return mRtcEngine?.stopAllEffects() ?: errorTag
    }

    override fun stopAudioMixing(): Int {
        return mRtcEngine?.stopAudioMixing() ?: errorTag
    }

    override fun stopEffect(id: Int, callback: JsCallback?) {
        // Calls the engine's stopEffect directly rather than the audioEffectManager, and reports
        // to the callback like playEffect, with errorTag as the code when there is no engine.
        val result = mRtcEngine?.stopEffect(id) ?: errorTag
        if (result != 0) {
            callback?.failure(BridgeError("classroom", "stopEffect failure", result))
        } else {
            callback?.success(null)
        }
        TKLogReporter.behavior(TAG, LogParams().apply { set(TAG, "stopEffect  result : $result") })
    }
}
