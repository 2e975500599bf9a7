package app.rtc

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo

/** Agora engine events that RtcEventDispatcher passes on to the app's registered listeners. */
interface RemoteUserEventListener {
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)
    fun onConnectionStateChanged(state: Int, reason: Int)
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?)
    fun onError(err: Int)
    fun onUserInfoUpdated(uid: Int, info: UserInfo?)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onUserOffline(uid: Int, reason: Int)
    fun onLastmileQuality(quality: Int)
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)
    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)
}
