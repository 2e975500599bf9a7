/*
 * Receives Zego SDK login, room, publishing, device, engine and media player callbacks and turns
 * them into actions on the owning RTCEngineZego. A successful login starts publishing, unless the
 * engine is in supervise mode, and starts playing, then signals join success. Stream add and
 * delete events start or stop playing. Media player callbacks keep rtcEngine.playingPlayerMap
 * current and report when mixing or an effect finishes. Many network, device and quality events
 * are also passed through onCollectData to the engine options' data-collection callback, tagged
 * "zego" with a numeric subtype.
 */
package com.rendavel.rtc.zego

import com.app.log.JsonMap
import com.velraria.utils.DebugLog
import com.rendavel.rtc.zego.interfaces.ZegoMediaPlayerWithIndexCallback
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback
import com.zego.zegoliveroom.callback.IZegoRoomCallback
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality
import com.zego.zegoliveroom.entity.ZegoRoomInfo
import com.zego.zegoliveroom.entity.ZegoStreamInfo

/** 即构引擎的事件回调 */
class ZegoEventHandler(private val rtcEngine: RTCEngineZego) : ZegoMediaPlayerWithIndexCallback(),
    IZegoLoginCompletionCallback,
    IZegoDeviceEventCallback,
    IZegoLiveEventCallback,
    IZegoAVEngineCallback,
    IZegoLivePublisherCallback,
    IZegoRoomCallback {

    /**
     * Wraps the data under a single key; e.g. onDisconnect(5, ...) sends {"disconnect": 5} with
     * subtype 8103. If the engine options or their dataCollectedCallback is null, the event is
     * dropped silently.
     */
    private fun onCollectData(dataType: String, data: Any, subType: Int) {
        JsonMap().apply { set(dataType, data) }.run {
            rtcEngine.mRtcEngineOptions?.dataCollectedCallback?.onCollected(
                "zego",
                subType,
                this
            )
        }
    }

    /**
     * 教室音频开始
     */
    override fun onAVEngineStart() {
        DebugLog.error("ZegoEventHandler 即构教室音频开始")
    }

    /**
     * 教室音频结束，已退出教室
     */
    override fun onAVEngineStop() {
        DebugLog.error("ZegoEventHandler 即构教室音频结束，已经退出教室")
        // Leave-room success is signalled only from here, when the engine stops.
        rtcEngine.onLeaveRoomSuccess()
    }

    /**
     * The capture callbacks and onFatalError are accepted but change no engine state.
     */
    override fun onCaptureAudioFirstFrame() {}

    override fun onCaptureVideoFirstFrame() {}

    override fun onCaptureVideoSizeChangedTo(width: Int, height: Int) {}

    override fun onDeviceError(deviceName: String?, errorCode: Int) {
        // Every device error is collected under subtype 8106. Only code -5 from the device named
        // "microphone" is also passed to rtcEngine.onError, with false and code 2000.
        onCollectData("deviceError", JsonMap().apply {
            set("deviceName", deviceName)
            set("errorCode", errorCode)
        }, 8106)
        if (errorCode == -5 && deviceName == "microphone") {
            rtcEngine.onError(false, 2000, "录音设备启动失败")
        }
    }

    /**
     * 网络断开
     */
    override fun onDisconnect(errorCode: Int, roomID: String?) {
        onCollectData("disconnect", errorCode, 8103)
    }

    override fun onFatalError(errorCode: Int) {}

    override fun onJoinLiveRequest(
        seq: Int,
        fromUserID: String?,
        fromUserName: String?,
        roomID: String?
    ) {

    }


    override fun onKickOut(reason: Int, roomID: String?, customReason: String?) {
        onCollectData("kickOut", reason, 8102)
    }

    override fun onLiveEvent(event: Int, info: HashMap<String, String>?) {
    }

    override fun onLoginCompletion(errorCode: Int, listStream: Array<out ZegoStreamInfo>?) {
        // Order matters here. Publishing with the join options' user, room and stream ids starts
        // before remote streams are played, and onJoinRoomSuccess comes last. In supervise mode
        // nothing is published, but the existing streams are still played.
        if (errorCode == 0) {
            //加入频道成功，推流拉流
            if (!rtcEngine.mRtcEngineOptions.isSuperviseMode) {
                rtcEngine.startPublishStream(
                    rtcEngine.mJoinRoomOptions.userId,
                    rtcEngine.mJoinRoomOptions.roomId,
                    rtcEngine.mJoinRoomOptions.streamId
                )
            }
            rtcEngine.startPlayStreams(listStream)
            rtcEngine.onJoinRoomSuccess()
            DebugLog.error("ZegoEventHandler 进入即构频道成功")
        } else {
            // Only these three codes reach rtcEngine.onError, as code 70000 with an empty message.
            // Any other nonzero code is only logged, so the engine gets no failure callback.
            if (arrayOf(21200028, 51200028, 60001004).contains(errorCode)) {
                DebugLog.error("ZegoEventHandler 进入即构频道超时")
                rtcEngine.onError(false, 70000, "")
            } else {
                DebugLog.error("ZegoEventHandler 进入即构频道失败")
            }
        }
    }

    override fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int) {
        onCollectData("network", JsonMap().apply {
            set("uid", userID)
            set("txQuality", txQuality)
            set("rxQuality", rxQuality)
        }, 8115)
    }

    override fun onPlayEnd(playerIndex: Int) {
        // The player is marked as not playing before anyone is notified. Index 3 is reported as
        // audio mixing finished; any other index is reported as an effect finished, using its
        // entry in effectMap, which is null when that index has no entry.
        rtcEngine.playingPlayerMap.put(playerIndex, false)
        if (playerIndex == 3) {
            rtcEngine.eventHandler().onAudioMixingFinished()
        } else {
            rtcEngine.notifyPlayEffectFinished(rtcEngine.effectMap[playerIndex], true)
        }
    }

    override fun onPlayError(code: Int, playerIndex: Int) {
        // Same routing as onPlayEnd, but with success set to false, after the index and code are
        // collected under subtype 8101.
        rtcEngine.playingPlayerMap.put(playerIndex, false)
        onCollectData("mediaPlayError", JsonMap().apply {
            set("index", playerIndex)
            set("code", code)
        }, 8101)
        if (playerIndex == 3) {
            rtcEngine.eventHandler().onAudioMixingFinished()
        } else {
            rtcEngine.notifyPlayEffectFinished(rtcEngine.effectMap[playerIndex], false)
        }
    }

    override fun onPlayStart(playerIndex: Int) {
        // Paired with onPlayEnd and onPlayError, which set the entry back to false.
        rtcEngine.playingPlayerMap.put(playerIndex, true)
    }

    override fun onPublishQualityUpdate(
        streamID: String?,
        zegoStreamQuality: ZegoPublishStreamQuality
    ) {
        // Flattens the Zego quality snapshot into one map, sent as publishQuality with subtype
        // 8108.
        onCollectData("publishQuality", JsonMap().apply {
            set("fps", zegoStreamQuality.vencFps)
            set("cfps", zegoStreamQuality.vcapFps)
            set("vencFps", zegoStreamQuality.vencFps)
            set("kbps", zegoStreamQuality.vkbps)
            set("acapFps", zegoStreamQuality.acapFps)
            set("afps", zegoStreamQuality.anetFps)
            set("akbps", zegoStreamQuality.akbps)
            set("rtt", zegoStreamQuality.rtt)
            set("pktLostRate", zegoStreamQuality.pktLostRate)
            set("quality", zegoStreamQuality.quality)
            set("isHardwareVenc", zegoStreamQuality.isHardwareVenc)
            set("width", zegoStreamQuality.width)
            set("height", zegoStreamQuality.height)
            set("cpuTotalUsage", zegoStreamQuality.cpuTotalUsage)
        }, 8108)
    }

    override fun onPublishStateUpdate(
        stateCode: Int,
        streamID: String?,
        streamInfo: HashMap<String, Any>?
    ) {
        onCollectData("publishState", stateCode, 8107)
    }

    override fun onReconnect(errorCode: Int, roomID: String?) {
        onCollectData("reconnect", errorCode, 8104)
    }

    override fun onRecvCustomCommand(
        userID: String?,
        userName: String?,
        content: String?,
        roomID: String?
    ) {

    }

    override fun onRoomInfoUpdated(info: ZegoRoomInfo?, roomID: String?) {

    }

    /**
     * Only logs: codes 100–106 carry publishing labels, 200–206 carry playing labels, and any
     * other code gets the unknown-state label. No engine state changes here.
     */
    override fun onStreamEvent(event: Int, streamID: String?, extraInfo: HashMap<String, String>?) {
        """ZegoEventHandler 即构streamEvent """ + when (event) {
            100 -> "开始推流"
            101 -> "推流成功"
            102 -> "推流失败"
            103 -> "开始重试推流"
            104 -> "重试推流成功"
            105 -> "重试推流失败"
            106 -> "推流结束"
            200 -> "开始拉流"
            201 -> "拉流成功"
            202 -> "拉流失败"
            203 -> "开始重试拉流"
            204 -> "重试拉流成功"
            205 -> "重试拉流失败"
            206 -> "拉流结束"
            else -> "未知视频流状态"
        }.run { DebugLog.error(this) }
    }

    override fun onStreamExtraInfoUpdated(
        listStream: Array<out ZegoStreamInfo>?,
        roomID: String?
    ) {
    }

    override fun onStreamUpdated(
        type: Int,
        listStream: Array<out ZegoStreamInfo>,
        roomID: String
    ) {
        // Type 2001 plays the listed streams and 2002 stops them; any other type is only logged at
        // info level.
        if (2001 == type) {
            rtcEngine.startPlayStreams(listStream)
        } else if (2002 == type) {
            // The user id is the part of the streamID before the first hyphen; e.g. "1001-cam"
            // gives 1001. A non-numeric prefix makes toLong throw, so neither the collection nor
            // stopPlayStreams runs.
            val streamIDArr = listStream.map {
                it.streamID.split("-".toRegex()).toTypedArray()[0].toLong()
            }
            onCollectData("streamDeleted", JsonMap().apply {
                set("uids", streamIDArr)
            }, 8113)
            rtcEngine.stopPlayStreams(listStream)
            DebugLog.error("on user offline, uids : $streamIDArr")
        } else {
            DebugLog.info("unexcepted type : $type")
        }
    }

    override fun onTempBroken(errorCode: Int, roomID: String?) {
        onCollectData("tempBroken", errorCode, 8105)
    }

    /**
     * Token expiry and backend type changes are ignored by this handler.
     */
    override fun onTokenWillExpired(roomID: String?, remainTimeInSecond: Int) {

    }

    override fun onVideoBackendTypeChanged(type: Int) {

    }

    companion object {
        private const val TAG = "ZegoEventHandler"
    }
}
