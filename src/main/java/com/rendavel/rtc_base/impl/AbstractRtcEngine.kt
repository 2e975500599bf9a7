/*
 * Forms the shared base for RtcEngineController implementations: it holds the channel name, join
 * flag, log path and the set of registered RtcEventHandler listeners. Engine setup, camera, audio,
 * effects and audio mixing are left abstract for subclasses. The current account comes straight
 * from AccountManager.instance(). initClassRoomInfo fills channelName, which stays empty until it
 * runs.
 */
package com.rendavel.rtc_base.impl

import android.app.Activity
import android.view.TextureView
import app.rtc2.RtcEngineController
import app.rtc2.RtcEventHandler
import app.rtc2.RtcPlayer
import classroom.model.VideoProfile
import cn.rendavel.web.WebBridge
import com.velraria.utils.Account
import com.obvalia.account.AccountImpl as AccountManager
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArraySet

abstract class AbstractRtcEngine : RtcEngineController {

    //是否成功加入rtc房间
    protected var joinChannelSuccess = false

    //错误信息
    protected val errorTag = -1
    /**
     * Stays empty until initClassRoomInfo runs; only subclasses may assign it directly.
     */
    var channelName = ""
        protected set

    //rtc日志文件路径
    protected var rtcLogPath: String = ""

    override fun getCurUserAccount(): Account {
        return AccountManager.instance()
    }

    override fun initClassRoomInfo(architectureId: Long) {
        // The numeric architecture id becomes the channel name as decimal text, e.g. 1024 gives
        // "1024".
        this.channelName = architectureId.toString()
    }

    /**
     * A CopyOnWriteArraySet keeps each handler at most once and lets handlers be added or removed
     * while another thread iterates over a snapshot.
     */
    var remoteUserInterfaceList =
        CopyOnWriteArraySet<RtcEventHandler>()
        protected set

    /**
     * Null handlers are ignored; registering the same handler twice leaves a single entry.
     */
    override fun registerUserInterface(handler: RtcEventHandler?) {
        if (null != handler) {
            remoteUserInterfaceList.add(handler)
        }
    }

    override fun unRegisterUserInterface(handler: RtcEventHandler?) {
        if (null != handler) {
            remoteUserInterfaceList.remove(handler)
        }
    }

    override fun unRegisterAllUserInterface(){
        remoteUserInterfaceList.clear()
    }

    //获取rtc引擎句柄
    abstract override fun getRtcEngine(): Any?

    abstract override fun initRtcEngine(context: Activity)

    abstract override fun onTeacherJoinClassRoom(
        uid: Int,
        joinTime: String?,
        streamId: Long,
        teacherVideoView: TextureView
    )

    /**
     * Empty default, so subclasses need not react to a user leaving unless they override it.
     */
    override fun onUserLeaveClassRoom(
        uid: Int,
        name: String,
        timestamp: Long
    ) {
    }

    abstract override fun onStudentJoinClassRoom(
        playMode: Int,
        userName: String?,
        streamId: Long,
        studentVideoView: TextureView,
        setCanPublish: Boolean
    )

    abstract override fun onStudentExitClassRoom(
        playMode: Int,
        userName: String?,
        setCanPublish: Boolean
    )

    abstract override fun onTeacherExitClassRoom(
        uid: Int,
        userName: String?,
        teachId: Long
    )

    //释放rtc引擎句柄
    abstract override fun releaseRtcEngine()

    //打开和关闭视频模块
    abstract override fun openCamera()
    abstract override fun closeCamera()

    abstract override fun setRemoteAudioStatus(uid: Int, mute: Boolean): Int

    abstract override fun setRemoteVideoStatus(uid: Int, enable: Boolean): Int

    abstract override fun openLocalAudio()
    abstract override fun closeLocalAudio()

    abstract override fun setLocalAudioStatus(enable: Boolean): Int

    // config setup
    abstract override fun setVideoProfile(videoProfile: VideoProfile): Boolean

    abstract override fun setLogPath(): String

    abstract override fun getLogPath(): String

    abstract override fun getRtcPlayer(playerId: Long): RtcPlayer
    /**
     * The scope is handed in from outside; this base keeps no reference to it, so storing it is up
     * to the subclass.
     */
    abstract override fun setCoroutineScope(coroutineScope: CoroutineScope)

    /**
     * 本地打开, 不推流
     */
    abstract override fun playLocalEffect(effectId: Int, filePath: String?, loop: Boolean)

    /**
     * Unlike playLocalEffect, this variant also takes a nullable WebBridge.JsCallback alongside
     * the effect id.
     */
    abstract override fun playEffect(effectId: Int, filePath: String?, loop: Boolean, callback: WebBridge.JsCallback?)

    abstract override fun stopEffect(effectId: Int, callback: WebBridge.JsCallback?)

    abstract override fun stopAllEffect(): Int

    /**
     * 音乐伴奏接口
     */
    abstract override fun startAudioMixing(path: String?, loopback: Boolean, cycle: Int, replace: Boolean): Int

    abstract override fun stopAudioMixing(): Int

    abstract override fun pauseAudioMixing(): Int

    abstract override fun resumeAudioMixing(): Int

    abstract override fun setAudioMixingVolume(volume: Int): Int

    //拖动音乐文件的播放进度
    abstract override fun seekAudioMixing(position: Int): Int

    //查询音乐文件的播放进度
    abstract override fun getAudioMixingPosition(): Int
}
