/*
 * Receives Zego SDK playback callbacks for remote streams and turns a few of them into engine
 * events or collected data. Stream IDs are expected to start with the user ID and a dash, and that
 * user ID is parsed back out. Each quality update stores the stream's video size in scaleMap. The
 * first received video frame reads that size to report the remote video start, so a first frame
 * that arrives before any quality update reports 0 by 0. State and quality figures go through
 * onCollectData, and the other callbacks are left empty.
 */
package com.rendavel.rtc.zego

import android.text.TextUtils
import com.app.log.JsonMap
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2
import com.zego.zegoliveroom.entity.ZegoPlayStats
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality

class ZegoLivePlayCallback(private val rtcEngine: RTCEngineZego) : IZegoLivePlayerCallback2 {

    /**
     * Latest width and height for each full stream ID, written by onPlayQualityUpdate and read by
     * onRecvRemoteVideoFirstFrame.
     */
    private val scaleMap: MutableMap<String, Scale> = mutableMapOf()

    override fun onInviteJoinLiveRequest(
        seq: Int,
        fromUserID: String?,
        fromUserName: String?,
        roomID: String?
    ) {

    }

    override fun onRecvEndJoinLiveCommand(
        fromUserID: String?,
        fromUserName: String?,
        roomID: String?
    ) {

    }

    override fun onVideoSizeChangedTo(streamID: String, width: Int, height: Int) {
        // The uid is the text before the first dash, so "1234-cam" gives 1234. An ID with no dash
        // is parsed whole, and a non-numeric prefix makes toLong throw.
        val uid = streamID.split("-".toRegex())[0].toLong()
        rtcEngine.eventHandler().onVideoSizeChanged(uid, width, height)
    }

    override fun onPlayStateUpdate(stateCode: Int, streamID: String?) {
        val jsonMap = JsonMap()
        jsonMap["stateCode"] = stateCode
        jsonMap["streamID"] = streamID

        // The map built above ends up as the value of the key playState inside the map that
        // onCollectData sends.
        onCollectData("playState",jsonMap,8109)
    }

    override fun onPlayQualityUpdate(streamID: String, zegoStreamQuality: ZegoPlayStreamQuality) {
        val jsonMap = JsonMap()
        jsonMap["fps"] = zegoStreamQuality.vnetFps
        jsonMap["vdjFps"] = zegoStreamQuality.vdjFps
        jsonMap["vdecFps"] = zegoStreamQuality.vdecFps
        jsonMap["vrndFps"] = zegoStreamQuality.vrndFps
        jsonMap["kbps"] = zegoStreamQuality.vkbps
        jsonMap["afps"] = zegoStreamQuality.anetFps
        jsonMap["adjFps"] = zegoStreamQuality.adjFps
        jsonMap["adecFps"] = zegoStreamQuality.adecFps
        jsonMap["arndFps"] = zegoStreamQuality.arndFps
        jsonMap["akbps"] = zegoStreamQuality.akbps
        jsonMap["audioBreakRate"] = zegoStreamQuality.audioBreakRate
        jsonMap["videoBreakRate"] = zegoStreamQuality.videoBreakRate
        jsonMap["rtt"] = zegoStreamQuality.rtt
        jsonMap["pktLostRate"] = zegoStreamQuality.pktLostRate
        jsonMap["quality"] = zegoStreamQuality.quality
        jsonMap["delay"] = zegoStreamQuality.delay
        jsonMap["isHardwareVdec"] = zegoStreamQuality.isHardwareVdec
        jsonMap["width"] = zegoStreamQuality.width
        jsonMap["height"] = zegoStreamQuality.height
        if (!TextUtils.isEmpty(streamID) && streamID.contains("-")) {
            // Here the uid stays as text and is added only when the ID contains a dash, so
            // "1234-cam" gives "1234". Trailing empty pieces are dropped before the first piece is
            // taken.
            jsonMap["uid"] = streamID.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        scaleMap[streamID] = Scale(zegoStreamQuality.width, zegoStreamQuality.height)

        onCollectData("playQuality",jsonMap,8110)
    }

    override fun onRemoteMicStatusUpdate(streamID: String?, status: Int, reason: Int) {

    }

    override fun onPlayStatsUpdate(zegoPlayStats: ZegoPlayStats?) {

    }

    override fun onPlayVideoSuperResolutionUpdate(streamID: String?, state: Int, errorCode: Int) {

    }

    override fun onRecvRemoteVideoFirstFrame(streamID: String) {
        val uid = streamID.split("-".toRegex())[0].toLong()
        val (width, height) = scaleMap.getOrDefault(streamID, Scale(0, 0))
        rtcEngine.eventHandler().onRemoteVideoStarted(uid, width, height)
    }

    override fun onRenderRemoteVideoFirstFrame(streamID: String?) {

    }

    override fun onVideoDecoderError(codecID: Int, errorCode: Int, streamID: String?) {

    }

    override fun onPlaySwitched(errorCode: Int, streamID: String?) {

    }

    override fun onRecvRemoteAudioFirstFrame(streamID: String?) {

    }

    override fun onRemoteCameraStatusUpdate(streamID: String?, status: Int, reason: Int) {

    }

    override fun onRemoteSpeakerStatusUpdate(streamID: String?, status: Int, reason: Int) {

    }


    /**
     * Builds a new map holding the single entry label to value and passes it, tagged "zego" with
     * the given code, to the collection callback. Nothing is sent when the engine options or the
     * callback are null.
     */
    private fun onCollectData(label: String?,value: Any?,code: Int) {
        val jsonMap = JsonMap()
        jsonMap[label] = value

        rtcEngine.mRtcEngineOptions?.dataCollectedCallback?.onCollected("zego",code, jsonMap)
    }
}
