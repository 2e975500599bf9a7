/*
 * Implements AiRoomEngine on Tencent's TRTC SDK. Every call goes through getMCloud, which lazily
 * fetches the shared TRTCCloud and attaches one adapter that holds the RtcEngineListener.
 * Construction at once tunes audio processing and starts local audio capture, before any room is
 * entered. enterRoom and exitRoom do their SDK work on an IO coroutine, so they return before it
 * is done.
 */
package com.rendavel.libtencentai.tencent

import android.content.Context
import android.text.TextUtils

import com.rendavel.libtencentai.interfaces.AiRoomEngine
import com.rendavel.libtencentai.interfaces.RtcEngineListener
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.velraria.utils.AppContextHolder
import com.velraria.utils.DeviceUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import message.RtcEngineParams

import org.json.JSONArray
import org.json.JSONObject

class TencentAiEngine constructor(private var context: Context) : AiRoomEngine {

    private val tencentRtcListener = TencentRtcListenerAdapter()
    private var mCloud: TRTCCloud? = null

    private var isMuteLocal: Boolean = false
    /**
     * One flag covers all remote users, so it reflects only the last muteRemoteAudio or
     * startRemoteAudio call, whichever uid that call named.
     */
    private var isMuteRemote: Boolean = false

    /**
     * After exitRoom or releaseResource clear mCloud, the next call fetches a fresh shared
     * instance and adds the listener again.
     */
    private fun getMCloud(): TRTCCloud? {
        if (mCloud == null) {
            mCloud = TRTCCloud.sharedInstance(context.applicationContext)
            mCloud?.addListener(tencentRtcListener)
        }
        return mCloud
    }

    /**
     * Sends command 2, reliably and in order, in the JSON shape documented for cmdID 2 in
     * RtcEngineListener. It is addressed to the single robot id and stamped with this device's id
     * and the current time. An empty or null robotId sends nothing.
     */
    override fun breakRobot(localUserId: String, robotId: String?) {
        if (TextUtils.isEmpty(robotId)) return
        getMCloud()?.let {
            val jsonObject = JSONObject()
            jsonObject.put("type", 20001)
            jsonObject.put("sender", localUserId)
            val jsonArray = JSONArray()
            jsonArray.put(robotId)
            jsonObject.put("receiver", jsonArray)
            val payload = JSONObject()
            payload.put("id", DeviceUtils.getDeviceID(AppContextHolder.getContext()))
            payload.put("timestamp", System.currentTimeMillis())
            jsonObject.put("payload", payload)
            it.sendCustomCmdMsg(2, jsonObject.toString().toByteArray(Charsets.UTF_8), true, true)
        }
    }

    override fun enterRoom(params: RtcEngineParams) {
        CoroutineScope(Dispatchers.IO).launch {
            var roomParams = TRTCCloudDef.TRTCParams().apply {
                sdkAppId = params.sdkAppId
                strRoomId = params.roomId
                userId = params.userId
                userSig = params.userSig
            }
            getMCloud()?.enterRoom(roomParams, 2)
         }
    }

    override fun exitRoom() {
        // Local audio is stopped before leaving, then the shared instance is destroyed so that
        // later calls start from a new one.
        CoroutineScope(Dispatchers.IO).launch {
            getMCloud()?.stopLocalAudio()
            getMCloud()?.exitRoom()
            mCloud = null
            TRTCCloud.destroySharedInstance()
        }
    }

    override fun isLocalMute() = isMuteLocal

    override fun isRemoteMute() = isMuteRemote

    override fun muteLocalAudio() {
        isMuteLocal = true
        getMCloud()?.muteLocalAudio(isMuteLocal)
    }

    override fun muteRemoteAudio(uid: String) {
        isMuteRemote = true
        getMCloud()?.muteRemoteAudio(uid, isMuteRemote)
    }

    /**
     * Unlike exitRoom, this runs at once on the caller's thread and does not leave the room or
     * stop local audio first.
     */
    override fun releaseResource() {
        getMCloud()?.removeListener(tencentRtcListener)
        mCloud = null
        TRTCCloud.destroySharedInstance()
    }

    /**
     * Empty or null messages are dropped, and others go as UTF-8 bytes with the reliable and
     * ordered flags off.
     */
    override fun sendCustomerMsg(cmdId: Int, msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        getMCloud()?.sendCustomCmdMsg(cmdId, msg!!.toByteArray(Charsets.UTF_8), false, false)
    }

    /**
     * The listener is stored in the adapter, so it can be set or replaced at any time, and passing
     * null replaces it with null.
     */
    override fun setRtcEngineListener(listener: RtcEngineListener?) {
        tencentRtcListener.rtcListener = listener
    }

    override fun startEarpiece() {
        getMCloud()?.setAudioRoute(1)
    }

    override fun startLocalAudio() {
        isMuteLocal = false
        getMCloud()?.muteLocalAudio(isMuteLocal)
    }

    override fun startRemoteAudio(uid: String) {
        isMuteRemote = false
        getMCloud()?.muteRemoteAudio(uid, isMuteRemote)
    }

    override fun startSpeaker() {
        getMCloud()?.setAudioRoute(0)
    }

    /**
     * Runs on construction. It applies experimental audio settings given as JSON strings, routes
     * volume through the media stream and sets playout volume to 150. It then starts local audio
     * capture with volume evaluation enabled.
     */
    init {
        getMCloud()?.callExperimentalAPI("{\"api\":\"enableAIDenoise\",\"params\":{\"enable\":true}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.ans.version\",\"default\":\"0\",\"value\":\"4\"}]}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.disable.microphone.snr.selection\",\"default\":\"0\",\"value\":\"1\"}]}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"setPrivateConfig\",\"params\":{\"configs\":[{\"key\":\"Liteav.Audio.common.ains.near.field.threshold\",\"default\":\"50\",\"value\":\"10\"}]}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"setAudioAINSStyle\",\"params\":{\"style\":4}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"enableAudioAGC\",\"params\":{\"enable\":0}}")
        getMCloud()?.callExperimentalAPI("{\"api\":\"setLocalAudioMuteMode\",\"params\":{\"mode\":0}}")
        getMCloud()?.deviceManager?.setSystemVolumeType(TXDeviceManager.TXSystemVolumeType.TXSystemVolumeTypeMedia)
        getMCloud()?.setAudioPlayoutVolume(150)
        getMCloud()?.startLocalAudio(1)
        getMCloud()?.enableAudioVolumeEvaluation(true, TRTCCloudDef.TRTCAudioVolumeEvaluateParams())
    }
}
