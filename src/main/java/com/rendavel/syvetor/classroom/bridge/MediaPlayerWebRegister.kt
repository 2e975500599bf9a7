/*
 * Bridges a web page's JavaScript calls into native media-player and user-view operations, and
 * pushes player events back to the page. registerWebBridge installs named handlers under the
 * "classroom" and "player" groups on a BaseWebView. Each handler reads its parameters from the
 * request and forwards them to whichever of the three assignable fields it uses. It then answers
 * the page through its JsCallback with success or a BridgeError. Native code reports events
 * through onPlayerError, onPositionChanged and onStateChanged, which reply on callbacks the page
 * stored through its listener handlers. Preload replies are held per player id until state 5
 * arrives.
 */
package com.rendavel.syvetor.classroom.bridge

import android.text.TextUtils

import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView

import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import com.rendavel.rtc_base.model.MediaPlayerInfo

import app.rtc2.MediaPlayerManager
import app.rtc2.UserViewInstaller

import callback.UserViewCallback

/**
 * 播放器相关的 JsBridge 实现
 */
class MediaPlayerWebRegister {
    // 播放器接口
    var mPlayerCallback: MediaPlayerManager? = null
    /**
     * Target of the "setUserViewFrame" handler; while null, that handler answers the page with a
     * -1 failure instead.
     */
    var mUserViewCallback: UserViewCallback? = null
    /**
     * Target of the "setUserView" handler; while null, that handler answers with a -1 failure.
     */
    var mInitUserViewCallback: UserViewInstaller? = null
    /**
     * Player ids that get the student-record flag on "create" and are skipped by
     * "pauseAllVideoPlayer" and "resumeAllVideoPlayer". While null, those two handlers pause or
     * resume nothing at all.
     */
    var userIDSet: Set<Long>? = null

    fun release() {
    }

    // 预加载的回调
    private val mPreloadCallBack: MutableMap<Long, WebBridge.JsCallback> by lazy { mutableMapOf() }

    /**
     * Replies on the callback the page stored through the "onError" handler. If the page never
     * registered one, the event is dropped. The same stored callback is reused for every error.
     */
    fun onPlayerError(playerId: Long, error: String?) {
        mPlayerErrorCallback?.success(LogParams().apply {
            set("playerId", playerId)
            set("error", error)
        })
    }

    /**
     * Sends playerId and position through mPositionChangedCallback; while that field is null, the
     * call does nothing.
     */
    fun onPositionChanged(playerId: Long, position: Int) {
        mPositionChangedCallback?.success(LogParams().apply {
            set("playerId", playerId)
            set("position", position)
        })
    }

    // 状态为 5 时通知预加载成功
    fun onStateChanged(playerId: Long, state: Int) {
        // Completes a pending "preload" request. remove() takes the callback out of the map, so
        // each preload gets at most one reply. Example: after preload for player 7 is stored,
        // onStateChanged(7, 5) calls success(null) and drops 7; a second state 5 for player 7
        // finds nothing.
        if (state == 5) {
            mPreloadCallBack.remove(playerId)?.success(null)
        }
        // Every state, 5 included, is forwarded to the "onStateChange" listener after any preload
        // reply.
        mStateChangedCallback?.success(LogParams().apply {
            set("playerId", playerId)
            set("state", state)
        })
        // callbackValid records whether the page had registered a state listener when this event
        // arrived.
        TKLogReporter.behavior(tag, LogParams().apply {
            set("action", "onStateChanged")
            set("playerId", playerId)
            set("state", state)
            set("callbackValid", mStateChangedCallback != null)
        })
    }

    private val tag = "MediaPlayerWebRegister"
    /**
     * Does nothing when view is null. Handlers read the player and user-view fields when a page
     * call arrives, not at registration, so those fields may be assigned after this call.
     */
    fun registerWebBridge(view: BaseWebView?) {

        view?.registerHandler(
            "classroom",
            "setUserView"
        ) { baseParams, callback ->

            TKLogReporter.behavior(tag, LogParams().apply {
                set("curUid", AccountManager.instance().userId)
                set("setUserView", baseParams.originalJson)
            })
            // The whole request JSON object is handed to installUserView. The page gets success
            // only after that call returns.
            mInitUserViewCallback?.let {
                it.installUserView(baseParams.originalJsonObject)
                callback.success(null)
            } ?: callback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            true
        }

        view?.registerHandler(
            "classroom",
            "setUserPosition"
        ) { baseParams, callback ->
            true
        }

        view?.registerHandler("classroom", "setUserViewFrame") { baseParams, callback ->
            TKLogReporter.behavior(tag, LogParams().apply {
                set("curUid", AccountManager.instance().userId)
                set("setUserViewFrame", baseParams.originalJson)
            })
            // Passes the "uid" value and the full request JSON to setUserViewFrame.
            mUserViewCallback?.let {
                it.setUserViewFrame(
                    baseParams.getLong("uid"),
                    baseParams.json()
                )
                callback.success(null)
            } ?: callback.failure(WebBridge.BridgeError("classroom", "callback invalid", -1))
            true
        }

        view?.registerHandler(
            "classroom",
            "setUserViewStyle"
        ) { baseParams, callback ->
            true
        }

        // 创建播放器
        view?.registerHandler("player", "create") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                // MediaPlayerInfo is built from the raw request JSON. The student-record flag is
                // true only when userIDSet is non-null and contains the playerId; the "== true"
                // turns a null set into false. Example: with userIDSet {42}, player 42 gets true
                // and player 9 gets false.
                val mediaPlayerInfo = MediaPlayerInfo(baseParams.originalJsonObject)
                mediaPlayerInfo.setStudentRecordVideo(
                    userIDSet?.contains(
                        mediaPlayerInfo.playerId
                    ) == true
                )
                val result = mPlayerCallback?.create(mediaPlayerInfo)
                // 0 means created. Any other result becomes the error code, and a null result
                // (possible only through the safe call) becomes -1.
                if (result == 0) {
                    callback.success(null)
                } else {
                    callback.failure(WebBridge.BridgeError("player", "Can't find player.", result ?: -1))
                }
                TKLogReporter.behavior(tag, LogParams().apply {
                    set("action", "create")
                    set("playerId", mediaPlayerInfo.playerId)
                    set("result", result)
                })
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 播放url
        view?.registerHandler("player", "play") { baseParams, callback ->
            mPlayerCallback?.let {
                it.play(
                    baseParams.getLong("playerId"),
                    baseParams.getString("url"),
                    baseParams.getLong("position"),
                    baseParams.getBool("repeat")
                )
            }
            // The reply does not depend on whether mPlayerCallback is set or on anything play
            // returns; the same holds for the pause, seek, stop and destroy handlers below.
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("play", "play ${baseParams.originalJson}")
            })
            true
        }

        // 暂停
        view?.registerHandler("player", "pause") { baseParams, callback ->
            mPlayerCallback?.let { it.pause(baseParams.getLong("playerId")) }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("pause", "pause ${baseParams.originalJson}")
            })
            true
        }

        // 恢复
        view?.registerHandler("player", "resume") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                val playerId = baseParams.getLong("playerId")
                // A result of 0 answers success. Any non-zero result answers with code -1, and the
                // returned value appears only in the log.
                val result = mPlayerCallback!!.resume(playerId)
                if (result == 0) {
                    callback.success(null)
                } else {
                    callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
                }
                TKLogReporter.behavior(tag, LogParams().apply {
                    set("action", "resume")
                    set("playerId", playerId)
                    set("result", result)
                })
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 设置播放进度
        view?.registerHandler("player", "seek") { baseParams, callback ->
            mPlayerCallback?.let {
                it.seek(baseParams.getLong("playerId"), baseParams.getLong("position"))
            }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("seek", "seek ${baseParams.originalJson}")
            })
            true
        }

        // 停止播放
        view?.registerHandler("player", "stop") { baseParams, callback ->
            mPlayerCallback?.let { it.stop(baseParams.getLong("playerId")) }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("stop", "stop ${baseParams.originalJson}")
            })
            true
        }

        // 销毁
        view?.registerHandler("player", "destroy") { baseParams, callback ->
            mPlayerCallback?.let { it.destroy(baseParams.getLong("playerId")) }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("destroy", "destroy ${baseParams.originalJson}")
            })
            true
        }

        // 暂停所有播放器
        view?.registerHandler("player", "pauseAllVideoPlayer") { baseParams, callback ->
            mPlayerCallback?.let {
                // Copying the mediaMap keys into a new set before removeAll leaves mediaMap itself
                // untouched. Example: with keys {1, 2, 3} and userIDSet {2}, players 1 and 3 are
                // paused.
                userIDSet?.let { skippedIds ->
                    // 跳过 userIDSet 中用户的播放器
                    val uids = it.mediaMap.keys as Set<Long>
                    val pauseIds = mutableSetOf<Long>()
                    pauseIds.addAll(uids)
                    pauseIds.removeAll(skippedIds)
                    pauseIds.forEach { id ->
                        it.pause(id)
                    }
                }
            }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("pauseAllVideoPlayer", "pauseAllVideoPlayer ${baseParams.originalJson}")
            })
            true
        }

        // 设置播放速度
        view?.registerHandler("player", "setPlayRate") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                val playerId = baseParams.getLong("playerId")
                // The rate arrives as a string and defaults to "1" when missing. A non-numeric
                // rate is answered with failure -1.
                val rate = baseParams.getString("rate", "1").toFloatOrNull()
                val result = if (rate == null) -1 else mPlayerCallback!!.setSpeed(playerId, rate)
                if (rate == null) {
                    callback.failure(WebBridge.BridgeError("player", "rate invalid", -1))
                } else if (result == 0) {
                    callback.success(null)
                } else {
                    callback.failure(WebBridge.BridgeError("player", "Can't find player.", result))
                }
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            // Logged for every outcome, including the failure branches.
            TKLogReporter.behavior(tag, LogParams().apply {
                set("setPlayRate", "setPlayRate ${baseParams.originalJson}")
            })
            true
        }

        // 恢复所有播放器
        view?.registerHandler("player", "resumeAllVideoPlayer") { baseParams, callback ->
            mPlayerCallback?.let {
                // Mirrors the pause-all handler with resume. Example: with keys {4, 5} and
                // userIDSet {5}, only player 4 is resumed; resume results are ignored and the page
                // always gets success.
                userIDSet?.let { skippedIds ->
                    // 跳过 userIDSet 中用户的播放器
                    val uids = it.mediaMap.keys as Set<Long>
                    val resumeIds = mutableSetOf<Long>()
                    resumeIds.addAll(uids)
                    resumeIds.removeAll(skippedIds)
                    resumeIds.forEach { id ->
                        it.resume(id)
                    }
                }
            }
            callback.success(null)
            TKLogReporter.behavior(tag, LogParams().apply {
                set("resumeAllVideoPlayer", "resumeAllVideoPlayer ${baseParams.originalJson}")
            })
            true
        }

        // 获取播放状态
        view?.registerHandler("player", "getState") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                // The state value is returned to the page as {"state": value}.
                val result = mPlayerCallback!!.getState(baseParams.getLong("playerId"))
                val resultParams = LogParams().apply { set("state", result) }
                callback.success(resultParams)
                TKLogReporter.behavior(tag, LogParams().apply {
                    set("action", "getState")
                    set("playerId", baseParams.getInt("playerId"))
                    set("result", resultParams)
                })
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 状态监听回调
        view?.registerHandler("player", "onStateChange") { baseParams, callback ->
            mStateChangedCallback = callback
            // No reply is sent at registration. The stored callback receives every later
            // onStateChanged event, and a newer registration replaces the older one.
            true
        }

        view?.registerHandler("player", "getDuration") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null && callback != null) {
                // A missing or empty url fails with -1 without calling getDuration. A -1L result
                // fails with code 1, and any other value is returned as {"duration": value}.
                val url = baseParams.getString("url", "")
                if (TextUtils.isEmpty(url)) {
                    callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
                } else {
                    val result = mPlayerCallback!!.getDuration(url)
                    if (-1L == result) {
                        callback.failure(WebBridge.BridgeError("player", "Can't find player.", 1))
                    } else {
                        callback.success(LogParams().apply { set("duration", result) })
                    }
                }
            } else {
                // The safe call covers the branch where callback itself is null.
                callback?.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        view?.registerHandler("player", "onError") { baseParams, callback ->
            mPlayerErrorCallback = callback
            // The callback stored just above is what onPlayerError replies on; a newer
            // registration replaces it.
            true
        }

        view?.registerHandler("player", "getPosition") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                val playerId = baseParams.getLong("playerId")
                // -1 is treated as an unknown player and answered with code 1. Any other value is
                // returned as {"position": value}.
                val result = mPlayerCallback!!.getPosition(playerId)
                if (-1 == result) {
                    callback.failure(WebBridge.BridgeError("player", "Can't find player.", 1))
                } else {
                    val logParams = LogParams().apply { set("position", result) }
                    callback.success(logParams)
                }
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 预加载视频地址
        view?.registerHandler("player", "preload") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null && baseParams.json() != null) {
                // A missing position defaults to -1 before widening to Long.
                val playerId = baseParams.getLong("playerId")
                val url = baseParams.getString("url")
                val position = baseParams.getInt("position", -1).toLong()
                val result = mPlayerCallback!!.preload(playerId, url, position)
                // On 0, no reply is sent yet. The callback waits in mPreloadCallBack until
                // onStateChanged reports state 5 for this player, and a second preload for the
                // same id replaces the waiting callback. A non-zero result fails at once, using
                // that result as the code.
                if (result == 0) {
                    mPreloadCallBack[playerId] = callback
                } else {
                    callback.failure(WebBridge.BridgeError("player", "Can't find player.", result))
                }
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 设置音量
        view?.registerHandler("player", "setVolume") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                val playerId = baseParams.getLong("playerId")
                // A missing volume means 100, and any negative value is reset to 100. There is no
                // upper bound: -5 becomes 100, while 150 passes unchanged. The log records the
                // adjusted value.
                var volume = baseParams.getInt("volume", 100)
                if (volume < 0) {
                    volume = 100
                }
                val result = mPlayerCallback!!.setVolume(playerId, volume)
                if (result == 0) {
                    callback.success(null)
                } else {
                    callback.failure(WebBridge.BridgeError("player", "Can't find player.", result))
                }
                TKLogReporter.behavior(tag, LogParams().apply {
                    set("action", "setVolume")
                    set("volume", volume)
                    set("playerId", playerId)
                    set("result", result)
                })
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }

        // 静音
        view?.registerHandler("player", "mute") { baseParams, callback ->
            if (mPlayerCallback != null && baseParams != null) {
                // Keyed by the "uid" parameter rather than "playerId". The mute result is only
                // logged, and the page gets success whenever mPlayerCallback is set.
                val uid = baseParams.getLong("uid")
                val mute = baseParams.getBool("mute")
                val result = mPlayerCallback!!.mute(uid, mute)
                callback.success(null)
                TKLogReporter.behavior(tag, LogParams().apply {
                    set("action", "mute")
                    set("playerId", uid)
                    set("result", result)
                })
            } else {
                callback.failure(WebBridge.BridgeError("player", "callback invalid", -1))
            }
            true
        }
    }


    // 播放进度回调
    private var mPositionChangedCallback: WebBridge.JsCallback? = null
    // 播放状态回调
    private var mStateChangedCallback: WebBridge.JsCallback? = null
    // 播放异常
    private var mPlayerErrorCallback: WebBridge.JsCallback? = null

}
