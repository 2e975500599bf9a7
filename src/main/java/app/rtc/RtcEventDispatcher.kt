/*
 * Receives engine callbacks and passes most of them on to every listener in a process-wide set
 * held in the companion object. Listeners join through the register call and leave through
 * unregister or release, and release empties the set for all instances at once. Remote audio state
 * changes are not passed on to listeners; they are written to the behavior log with the current
 * account's user id instead.
 */
package app.rtc

import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.TKLogReporter
import com.app.log.JsonMap as LogParams
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo
import java.util.concurrent.CopyOnWriteArraySet

class RtcEventDispatcher : IRtcEngineEventHandler() {
  companion object {
    /**
     * Shared by every dispatcher instance. Iteration works on a snapshot, so a listener that
     * unregisters inside a callback does not disturb the running loop, and registering the same
     * listener twice keeps only one entry.
     */
    val remoteUserInterfaceList = CopyOnWriteArraySet<RemoteUserEventListener>()
    fun registerUserRtcEngineEventHandler(userRtcEngineEventHandler: RemoteUserEventListener) {
      remoteUserInterfaceList.add(userRtcEngineEventHandler)

    }

    /**
     * Drops every listener, including ones registered through other instances, because the set
     * lives in the companion.
     */
    fun release() {
      remoteUserInterfaceList.clear()
    }

    fun unRegisterUserRtcEngineEventHandler(userRtcEngineEventHandler: RemoteUserEventListener) {
      remoteUserInterfaceList.remove(userRtcEngineEventHandler)
    }

  }

  override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    // Listeners are called in registration order, and each one receives the event arguments
    // unchanged.
    remoteUserInterfaceList.forEach {
      it.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    }
  }

  override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    super.onRemoteAudioStateChanged(uid, state, reason, elapsed)

    // Each event becomes one log entry that pairs the local account id with the engine's remote
    // uid, so the two identities can be matched.
    TKLogReporter.behavior("AgroRtcManger", LogParams().apply {
      set("curUid", AccountManager.instance().userId)
      set("agoraUid", uid)
      set("state", state)
      set("reason", reason)
      set("elapsed", elapsed)
    })
  }
  override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
    super.onJoinChannelSuccess(channel, uid, elapsed)
    remoteUserInterfaceList.forEach {
      it.onJoinChannelSuccess(channel, uid, elapsed)
    }
  }


  override fun onConnectionStateChanged(state: Int, reason: Int) {
    super.onConnectionStateChanged(state, reason)
    remoteUserInterfaceList.forEach {
      it.onConnectionStateChanged(state, reason)
    }

  }




  override fun onRtcStats(stats: RtcStats?) {
    super.onRtcStats(stats)
    remoteUserInterfaceList.forEach {
      it.onRtcStats(stats)
    }
  }

  /**
   * 引擎错误
   */
  override fun onError(err: Int) {
    remoteUserInterfaceList.forEach {
      it.onError(err)
    }
  }

  /**
   * 用户信息改变
   */
  override fun onUserInfoUpdated(uid: Int, info: UserInfo?) {
    super.onUserInfoUpdated(uid, info)
    remoteUserInterfaceList.forEach {
      it.onUserInfoUpdated(uid, info)
    }
  }

  override fun onUserJoined(uid: Int, elapsed: Int) {
    remoteUserInterfaceList.forEach {
      it.onUserJoined(uid, elapsed)
    }
  }

  override fun onUserOffline(uid: Int, reason: Int) {
    super.onUserOffline(uid, reason)

    remoteUserInterfaceList.forEach {
      it.onUserOffline(uid, reason)
    }
  }

  override fun onLastmileQuality(quality: Int) {
    super.onLastmileQuality(quality)
    remoteUserInterfaceList.forEach {
      it.onLastmileQuality(quality)
    }
  }


  /**
   * 网络质量报告
   */
  override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    super.onNetworkQuality(uid, txQuality, rxQuality)
    remoteUserInterfaceList.forEach {
      it.onNetworkQuality(uid, txQuality, rxQuality)
    }

  }

  override fun onLastmileProbeResult(result: LastmileProbeResult?) {
    super.onLastmileProbeResult(result)
    remoteUserInterfaceList.forEach {
      it.onLastmileProbeResult(result)
    }
  }

}
