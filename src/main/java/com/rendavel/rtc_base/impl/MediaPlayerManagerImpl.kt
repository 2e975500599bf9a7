/*
 * Keeps one player wrapper per player id and sends each playback command either to the RTC
 * engine's player for that id or to the local wrapper. The route is chosen on every call: the RTC
 * path is taken only when mediaInfo.useSdkPlayer() is true and setRtcManager has supplied an
 * engine. create must run before the other commands, which return an error code for unknown ids.
 * Video views reach the VideoViewHolder registered for the id, whether addVideoManager is called
 * before or after create. State, progress and error events from both kinds of player are forwarded
 * to the optional PlayerListener.
 */
package com.rendavel.rtc_base.impl

import android.content.Context
import android.view.TextureView
import android.view.View
import app.rtc2.MediaPlayerManager
import app.rtc2.RtcEngineController
import app.rtc2.RtcPlayer
import app.rtc2.VideoViewHolder
import com.app.log.TKLogReporter
import com.rendavel.rtc_base.helper.AudioUtils
import com.rendavel.rtc_base.helper.MediaUtils
import com.rendavel.rtc_base.model.MediaPlayerInfo
import com.rendavel.rtc_base.player.ExoMediaPlayer2
import com.rendavel.rtc_base.player.MediaPlayerWrapper
import player.callback.PlayerListener
import player.callback.TaskCallback
import java.util.HashMap

/**
 * @brief 播放SDK
 */
class MediaPlayerManagerImpl(private val context: Context, private val mediaPlayerCallBack: PlayerListener? = null) : MediaPlayerManager {

    /**
     * audio player manager
     **/
    private val mMediaPlayers = HashMap<Long, MediaPlayerWrapper>()
    /**
     * Video holders keyed by player id. destroy leaves these entries in place; only
     * destroyResource clears them.
     */
    private val mPlayerUsers = HashMap<Long, VideoViewHolder>()
    /**
     * Scratch slot shared by all players: create writes the view it has just built here and then
     * reads it back.
     */
    private var videoView: View? = null
    /**
     * Set by setRtcManager; while it is null, every command takes the local wrapper path.
     */
    private var rtcEngine: RtcEngineController? = null

    /**
     * Returns 1 for an unknown id, otherwise 0. An RTC player is released through the engine and a
     * local one is stopped; in both cases the wrapper is then removed and released.
     */
    override fun destroy(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        val rtcEngine = rtcEngine
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            rtcEngine.getRtcPlayer(playerId)?.release()
        } else {
            mediaPlayer.stop()
        }
        mMediaPlayers.remove(playerId)
        mediaPlayer.release()
        return 0
    }

    /**
     * Releases every wrapper without stopping them or touching the engine's RTC players, then
     * empties both maps.
     */
    override fun destroyResource() {
        val iterator = mMediaPlayers.iterator()
        while (iterator.hasNext()) {
            val player = iterator.next()
            player.value.release()
        }
        mMediaPlayers.clear()
        mPlayerUsers.clear()
    }

    /**
     * An unknown id is ignored silently through the safe call on the else branch.
     */
    override fun mute(playerId: Long, mute: Boolean) {
        val mediaPlayer = mMediaPlayers[playerId]
        if (mediaPlayer?.mediaInfo != null && mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            //转为RTC口令
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.mute(mute)
            } else {
                TKLogReporter.e("MediaPlayer", "getPosition error: not supported")
            }
        } else {
            mediaPlayer?.mute(mute)
        }
    }

    /**
     * Returns 1 for an unknown id and 0 otherwise, even when no RTC player exists and only an
     * error is logged. The local wrapper gets the position narrowed with toInt.
     */
    override fun seek(playerId: Long, position: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.seek(position)
            } else {
                TKLogReporter.e("MediaPlayer", "seek error: not supported")
            }
        } else {
            mediaPlayer.seek(position.toInt())
        }
        return 0
    }

    /**
     * Returns 1 for an unknown id, 2 when the wrapper's playerState is 4, and otherwise 0. The
     * state check reads the wrapper even for RTC-routed players.
     */
    override fun pause(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        if (mediaPlayer.playerState == 4) {
            return 2
        }
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.pause()
            } else {
                TKLogReporter.e("MediaPlayer", "pause error: not supported")
            }
        } else {
            mediaPlayer.pause()
        }
        return 0
    }

    /**
     * Returns -1 for an unknown id or a missing RTC player. The RTC value comes from
     * currentDuration, narrowed to Int.
     */
    override fun getPosition(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return -1
        return if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.currentDuration.toInt()
            } else {
                TKLogReporter.e("MediaPlayer", "getPosition error: not supported")
                -1
            }
        } else {
            mediaPlayer.currentPosition
        }
    }

    override fun getDuration(url: String?): Long {
        if (url != null) {
            return if (url.startsWith("http")) {
                AudioUtils.getAudioDuration(url)
            } else if (url.startsWith("file://")) {
                val realPath = MediaUtils.getReallyPath(context, url)
                AudioUtils.getAudioDuration(realPath ?: return -1)
            } else -1
        }
        return -1
    }

    /**
     * Also reached from the RTC progress callback and from local players, which receive this
     * manager through setOnMediaPlayerCallBack.
     */
    override fun onPositionChanged(playerId: Long, position: Int) {
        mediaPlayerCallBack?.onPositionChanged(playerId, position)
    }

    override fun onStateChanged(playerId: Long, state: Int) {
        mediaPlayerCallBack?.onStateChanged(playerId, state)
    }

    /**
     * A null playerInfo does nothing and still returns 0.
     */
    override fun create(playerInfo: MediaPlayerInfo?): Int {
        playerInfo?.let {
            if (it.useSdkPlayer() && rtcEngine != null) {
                val playerId = playerInfo.playerId
                // A repeat create for an RTC id reuses the existing wrapper's surfaceView instead
                // of building a second RTC player.
                if (!mMediaPlayers.containsKey(playerId)) {
                    val player = MediaPlayerWrapper(playerInfo)
                    mMediaPlayers[playerId] = player
                    videoView = setUpRtcPlayer(context, playerId, playerInfo.audioEnabled(), player)
                } else {
                    videoView = mMediaPlayers[playerId]?.surfaceView
                }
                val holder = videoView
                // -1 is returned when the engine has no player for the id, but the new wrapper
                // stays in mMediaPlayers.
                if (holder != null) {
                    // Pushed only if a holder is already registered; otherwise addVideoManager
                    // pushes the view later.
                    mPlayerUsers[playerId]?.let { interned -> interned.setUpVideoView(holder) }
                } else {
                    return -1
                }
            } else {
                // setUpMediaPlayer returns null for an id already in the map, so a repeat create
                // for a local id changes nothing and returns 0.
                val player = setUpMediaPlayer(context, playerInfo)
                if (player != null) {
                    mMediaPlayers[it.playerId] = player
                    if (player.isVideo) {
                        videoView = player.videoContainer
                        //推送给使用该视频流的管理者
                        mPlayerUsers[player.playerId]?.setUpVideoView(videoView)
                    }
                }
            }
        }
        return 0
    }

    /**
     * Returns 1 for an unknown id, 2 for a null path and -1 when the engine has no player.
     * Otherwise it returns the RTC preload result. Local players are not preloaded and get 0.
     */
    override fun preload(playerId: Long, path: String?, startPosition: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId]

        // Assigned only in the RTC branch; every other branch returns early.
        val ret: Int
        when {
            mediaPlayer == null -> {
                TKLogReporter.e("MediaPlayer", "player not found.")
                return 1
            }
            path == null -> {
                TKLogReporter.e("MediaPlayer", "url is null.")
                return 2
            }
            mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null -> {
                val rtcPlayer: RtcPlayer? = rtcEngine?.getRtcPlayer(playerId)
                if (rtcPlayer != null) {
                    ret = rtcPlayer.preload(path, startPosition)
                } else {
                    TKLogReporter.e("MediaPlayer", "play error: not supported.")
                    return -1
                }
            }
            else -> {
                return 0
            }
        }
        return ret
    }

    /**
     * Uses the same codes as preload: 1 for an unknown id, 2 for a null url and -1 for a missing
     * RTC player. A successful hand-off returns 0. The local path narrows startPosition with
     * toInt.
     */
    override fun play(playerId: Long, url: String?, startPosition: Long, isLoop: Boolean): Int {
        val mediaPlayer = mMediaPlayers[playerId]
        when {
            mediaPlayer == null -> {
                TKLogReporter.e("MediaPlayer", "player not found")
                return 1
            }
            url == null -> {
                TKLogReporter.e("MediaPlayer", "url is null")
                return 2
            }
            mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null -> {
                val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
                if (rtcPlayer != null) {
                    rtcPlayer.play(url, startPosition, isLoop)
                } else {
                    TKLogReporter.e("MediaPlayer", "play error: not supported")
                    return -1
                }
            }
            else -> {
                mediaPlayer.play(url, startPosition.toInt(), isLoop)
                return 0
            }
        }
        return 0
    }

    /**
     * Volume is applied only through the RTC player; local players always get -1.
     */
    override fun setVolume(playerId: Long, volume: Int): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return -1
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                return rtcPlayer.setVolume(volume)
            }
        }
        return -1
    }

    /**
     * Acts only on RTC players. Local players get 0 with no effect; an unknown id gives 1 and a
     * missing RTC player gives -1.
     */
    override fun directPlay(playerId: Long, open: Boolean): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        val rtcEngine: RtcEngineController? = rtcEngine
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine.getRtcPlayer(playerId) ?: return -1
            rtcPlayer.directPlay(open)
        }
        return 0
    }

    /**
     * Returns 1 for an unknown id or a missing RTC player, and 0 once the speed is handed to
     * either player.
     */
    override fun setSpeed(playerId: Long, speed: Float): Int {
        val mediaPlayer = mMediaPlayers[playerId]
        if (mediaPlayer != null) {
            if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
                val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
                if (rtcPlayer != null) {
                    rtcPlayer.setPlaySpeed(speed)
                } else return 1
            } else {
                mediaPlayer.setSpeed(speed)
            }
            return 0
        }
        return 1
    }

    /**
     * RTC players report the engine's state, or -1 when the engine has no player for the id.
     */
    override fun getState(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return -1
        val rtcEngine = rtcEngine
        return if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            rtcEngine.getRtcPlayer(playerId)?.state ?: -1
        } else mediaPlayer.playerState
    }

    /**
     * Returns 1 for an unknown id, and 0 otherwise even if only an error was logged.
     */
    override fun stop(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.stop()
            } else {
                TKLogReporter.e("MediaPlayer", "stop error: not supported")
            }
        } else {
            mediaPlayer.stop()
        }
        return 0
    }

    /**
     * Same return codes as stop: 1 for an unknown id, 0 otherwise.
     */
    override fun resume(playerId: Long): Int {
        val mediaPlayer = mMediaPlayers[playerId] ?: return 1
        if (mediaPlayer.mediaInfo.useSdkPlayer() && rtcEngine != null) {
            val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
            if (rtcPlayer != null) {
                rtcPlayer.resume()
            } else {
                TKLogReporter.e("MediaPlayer", "resume error: not supported")
            }
        } else {
            mediaPlayer.resume()
        }
        return 0
    }

    /**
     * Returns the live map field, so callers see later creates and removals.
     */
    override fun getMediaMap(): Map<Long, MediaPlayerWrapper> {
        return mMediaPlayers
    }

    override fun getMediaPlayer(playerId: Long): MediaPlayerWrapper? {
        return mMediaPlayers[playerId]
    }

    /**
     * Stores the holder even before the player exists, replacing any earlier holder for the id, so
     * that create can push the view later. A local video player's container is preferred, with
     * surfaceView as the fallback.
     */
    override fun addVideoManager(playerId: Long, videoManager: VideoViewHolder) {
        mPlayerUsers[playerId] = videoManager
        val mediaPlayer = mMediaPlayers[playerId]
        if (mediaPlayer != null && mediaPlayer.isVideo) {
            var videoView: View? = mediaPlayer.videoContainer
            if (videoView == null) {
                videoView = mediaPlayer.surfaceView //用于RTC播放
            }
            if (videoView != null) {
                videoManager.setUpVideoView(videoView)
            }
        }
    }

    override fun setRtcManager(rtcEngine: RtcEngineController) {
        this.rtcEngine = rtcEngine
    }

    override fun onPlayerError(playerId: Long, msg: String?) {
        mediaPlayerCallBack?.onPlayerError(playerId, msg)
    }

    /**
     * @param context context
     * @param playerInfo 播放器信息
     * @return 返回播放器，不一定成功
     */
    private fun setUpMediaPlayer(context: Context, playerInfo: MediaPlayerInfo): MediaPlayerWrapper? {
        // Builds an ExoMediaPlayer2 that reports to this manager. Null means the id is already
        // registered.
        if (!mMediaPlayers.containsKey(playerInfo.playerId)) {
            val player = ExoMediaPlayer2(playerInfo)
            player.createMediaPlayer(context)
            player.setOnMediaPlayerCallBack(this)
            player.setOnCompletionCallback(object : TaskCallback {
                override fun onComplete() {

                }

                // Reports the error, then swaps in a fresh MediaPlayerWrapper built from the same
                // playerInfo. The new wrapper reuses this callback, so each later failure repeats
                // the swap.
                override fun onFailure(playerId: Long, errorMsg: String) {
                    onPlayerError(playerId, errorMsg)
                    val exoMediaPlayer = MediaPlayerWrapper(playerInfo)
                    exoMediaPlayer.createMediaPlayer(context)
                    exoMediaPlayer.setOnMediaPlayerCallBack(this@MediaPlayerManagerImpl)
                    exoMediaPlayer.setOnCompletionCallback(this)
                    // put returns the wrapper it replaced, which is released; if nothing was
                    // stored under the id, the safe call skips the release.
                    mMediaPlayers.put(playerId, exoMediaPlayer)?.release()
                    TKLogReporter.e("MediaPlayer", errorMsg)
                }
            })
            return player
        }
        return null
    }

    /**
     * @param context context
     * @param playerId  播放器id
     * @param player 播放器
     * @return 返回视频视图，可能为空
     */
    private fun setUpRtcPlayer(context: Context, playerId: Long, audioEnabled: Boolean, player: MediaPlayerWrapper): View? {
        val rtcEngine = rtcEngine
        val rtcPlayer = rtcEngine?.getRtcPlayer(playerId)
        if (rtcPlayer != null) {
            player.createMediaPlayer(context)
            val surfaceView: TextureView = player.surfaceView
            // Creates the RTC player first; the callbacks attached below route its state, progress
            // and error events through this manager's forwarding methods.
            rtcPlayer.create(playerId, audioEnabled, 0)
            rtcPlayer.setStateCallback(object : RtcPlayer.StateListener {
                override fun onStateChanged(usrId: Long, state: Int) {
                    this@MediaPlayerManagerImpl.onStateChanged(usrId, state)
                }
            })
            // Progress arrives in milliseconds and is narrowed to Int before forwarding.
            rtcPlayer.setProgressCallback { playerId, curProgressMS -> onPositionChanged(playerId, curProgressMS.toInt()) }
            rtcPlayer.setCallback(object : RtcPlayer.CompletionListener {
                override fun onComplete() {
                }

                override fun onFailure(playerId: Long, errorMsg: String) {
                    onPlayerError(playerId, errorMsg)
                }
            })
            // The RTC player renders into the wrapper's TextureView, which is the same view create
            // hands to holders.
            rtcPlayer.setVideoView(surfaceView)
            return surfaceView
        }
        return null
    }
}
