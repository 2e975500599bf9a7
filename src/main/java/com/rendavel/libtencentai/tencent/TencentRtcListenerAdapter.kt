/*
 * Forwards TRTC SDK callbacks to an optional RtcEngineListener, renaming some events and clamping
 * reason codes to a fixed range. Custom command messages are decoded as UTF-8 JSON and delivered
 * twice, first as raw bytes and then as a parsed CustomMessage. Events that arrive while
 * rtcListener is null are dropped.
 */
package com.rendavel.libtencentai.tencent

import android.os.Bundle
import com.rendavel.libtencentai.interfaces.RtcEngineListener
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCCloudDef.TRTCQuality
import java.util.ArrayList
import message.CustomMessage
import org.json.JSONException
import org.json.JSONObject

class TencentRtcListenerAdapter : TRTCCloudListener() {

    var rtcListener: RtcEngineListener? = null

    override fun onEnterRoom(result: Long) {
        rtcListener?.onEnterRoom(result)
    }

    override fun onExitRoom(reason: Int) {
        // Only reasons 0..2 pass through; anything else, such as 5 or -3, becomes -1.
        rtcListener?.onExitRoom(if (reason < 0 || reason >= 3) -1 else reason)
    }

    override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle) {
        rtcListener?.onError(errCode, errMsg, extraInfo)
    }

    /**
     * Network quality reports are received but not forwarded.
     */
    override fun onNetworkQuality(localQuality: TRTCQuality?, remoteQuality: ArrayList<TRTCQuality?>?) {
    }

    override fun onRemoteUserEnterRoom(userId: String) {
        rtcListener?.onRemoteUserEnterRoom(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
        // Reasons 0..3 are kept and all others map to -1, so 4 becomes -1.
        rtcListener?.onRemoteUserLeaveRoom(userId, if (reason < 0 || reason >= 4) -1 else reason)
    }

    override fun onFirstAudioFrame(userId: String) {
        rtcListener?.onFirstRemoteAudioFrame(userId)
    }

    override fun onSendFirstLocalAudioFrame() {
        rtcListener?.onFirstLocalAudioFrame()
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        // A null or empty payload returns without firing either callback.
        if (message == null || message.isEmpty()) return
        val jsonStr = String(message, Charsets.UTF_8)
        // Text that is not a JSON object is dropped here, before either callback runs.
        val jsonObj = try {
            JSONObject(jsonStr)
        } catch (e: JSONException) {
            return
        }
        val sender = jsonObj.optString("sender")
        // The raw-bytes callback runs before any payload fields are read; a missing sender comes
        // through as an empty string.
        rtcListener?.onReceiveCustomerMsg(sender, cmdID, message)
        // Missing timestamps read as 0; with no payload object, text becomes "", state 0 and end
        // false.
        val startMs = jsonObj.optLong("start_ms_ts")
        val endMs = jsonObj.optLong("end_ms_ts")
        val payloadObj = jsonObj.optJSONObject("payload")
        val text = payloadObj?.optString("text")
        val type = jsonObj.optInt("type")
        val end = payloadObj?.optBoolean("end") ?: false
        val state = payloadObj?.optInt("state") ?: 0
        val customMessage = CustomMessage(
            startMs,
            endMs,
            text ?: "",
            type,
            state,
            end
        )
        rtcListener?.onReceiveCustomerMsg(sender, customMessage)
    }

}
