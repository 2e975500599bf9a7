package app.rtc

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo

/** A RemoteUserEventListener that ignores every event its subclass does not override. */
abstract class RtcEngineEventListener : RemoteUserEventListener {
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    override fun onConnectionStateChanged(state: Int, reason: Int) {}
    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}
    override fun onError(err: Int) {}
    override fun onUserInfoUpdated(uid: Int, info: UserInfo?) {}
    override fun onUserJoined(uid: Int, elapsed: Int) {}
    override fun onUserOffline(uid: Int, reason: Int) {}
    override fun onLastmileQuality(quality: Int) {}
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}
}
