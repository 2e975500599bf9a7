/*
 * Manages media players keyed by player id and routes each call either to the RTC engine's own
 * player or to a local player wrapper, ExoMediaPlayer2 or the plain one. create registers a player
 * and, for video, hands its surface to the VideoViewHost that addVideoManager stored for that id,
 * so the host has to be added first for the view to appear. Each control method looks the id up in
 * mMediaPlayers, and most return 1 for an unknown id, 2 for a missing URL or a stopped player, -1
 * when the engine player is missing, and 0 otherwise. Events from both kinds of player pass
 * through onStateChanged, onPositionChanged and onPlayerError to mediaPlayerCallBack. When a local
 * player fails, it may be swapped for the other implementation under the same id.
 */
package com.jalroria.classroom.newroom.calback

import android.content.Context
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import callbacks.PlayerController
import cn.cydevex.ui.ViewFinderUtils
import com.weldalor.utils.PreferenceUtils
import com.rendavel.classroom.base.helper.AudioHelper
import com.rendavel.rtc_base.model.MediaPlayerInfo
import com.rendavel.classroom.base.player.ExoMediaPlayer2
import com.rendavel.classroom.base.player.ClassroomMediaPlayer as MediaPlayerWrapper
import com.rendavel.onlineclass.helper.ClassroomVideoLog
import com.rendavel.rtc.rtc.RtcEngine2
import com.rendavel.rtc.rtc.RtcPlayer
import com.rendavel.rtc.rtc.RtcVideoUtils
import com.app.log.TKLogReporter
import engine.VoidCallback
import playback.PlaybackCallback
import playback.PlayerListener
import classroom.video.VideoViewHost

/**
 * ClassRoom 使用的播放器
 */
class ClassroomMediaPlayer(
    private val context: Context,
    private val rtcEngine: VoidCallback,
    private val useExoPlayer: Boolean,
    private val mediaPlayerCallBack: PlayerListener? = null,
) : PlayerController {

    /**
     * Player id to wrapper. For SDK players the entry is a plain MediaPlayerWrapper used for its
     * info and state, while the engine's RtcPlayer does the playing.
     */
    private var mMediaPlayers: HashMap<Long, MediaPlayerWrapper> = HashMap()

    /**
     * Hosts added by addVideoManager. destroy leaves them in place, and only destroyResource
     * clears them.
     */
    private var mPlayerUsers: HashMap<Long, VideoViewHost?> = HashMap()

    /**
     * Returns null when the id is already registered. create then stores nothing but still reports
     * 0.
     */
    private fun setUpMediaPlayer(
        context: Context,
        info: MediaPlayerInfo,
        useExoPlayer: Boolean
    ): MediaPlayerWrapper? {
        return if (!mMediaPlayers.containsKey(info.playerId)) {
            val mediaPlayer =
                if (useExoPlayer) ExoMediaPlayer2(info) else MediaPlayerWrapper(info)
            mediaPlayer.createMediaPlayer(context)
            mediaPlayer.setOnMediaPlayerCallBack(this)
            mediaPlayer.setOnCompletionCallback(object : PlaybackCallback {
                override fun onComplete() {
                }

                // Reports the error first and then may switch implementations. If a plain player
                // fails with a message containing "-38", it is replaced by ExoMediaPlayer2. If an
                // Exo player fails with any message, it is replaced by the plain wrapper. A plain
                // player failing with another message is left as it is. The choice uses the
                // useExoPlayer value this callback was created with, and the preference is updated
                // to match.
                override fun onFailure(playerId: Long, msg: String) {
                    onPlayerError(playerId, msg)
                    if (!TextUtils.isEmpty(msg) && msg.contains("-38")) {
                        if (! useExoPlayer) {
                            PreferenceUtils.putBoolean("play_media_use_exoplayer", true, true)
                            val player = ExoMediaPlayer2(info)
                            player.createMediaPlayer(context)
                            player.setOnMediaPlayerCallBack(this@ClassroomMediaPlayer)
                            // The same callback is reused, so the replacement player is also
                            // covered by this fallback.
                            player.setOnCompletionCallback(this)
                            replacePlayer(playerId, player)
                        }
                    } else {
                        if (useExoPlayer) {
                            PreferenceUtils.putBoolean("play_media_use_exoplayer", false, true)
                            val player = MediaPlayerWrapper(info)
                            player.createMediaPlayer(context)
                            player.setOnMediaPlayerCallBack(this@ClassroomMediaPlayer)
                            player.setOnCompletionCallback(this)
                            replacePlayer(playerId, player)
                        }
                    }
                    TKLogReporter.e(MEDIA_PLAYER, msg)
                }
            })
            mediaPlayer
        } else {
            null
        }
    }

    /**
     * Releases the old player before storing the new one. For video, the new surface is made
     * visible and attached to the host if one is registered.
     */
    private fun replacePlayer(playerId: Long, player: MediaPlayerWrapper) {
        mMediaPlayers[playerId]?.release()
        mMediaPlayers[playerId] = player
        val user = mPlayerUsers[playerId]
        if (user != null && player.isVideo()) {
            val surfaceView: View = player.getSurfaceView()
            ViewFinderUtils.setViewVisibility(true, surfaceView)
            user.setUpVideoView(surfaceView)
        }
    }

    /**
     * Returns null when there is no engine or no engine player for sn. Otherwise it creates a
     * SurfaceView, creates the player with autoPlay and playerSize, and routes the player's state,
     * progress and failure events into this class.
     */
    private fun setUpRtcPlayer(context: Context, sn: Long, autoPlay: Boolean, playerSize: Int): View? {
        // The cast to RtcEngine2? throws if the callback returns a non-null engine of another
        // type.
        val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
        var surfaceView: SurfaceView? = null
        val player = rtcEngine2?.getRtcPlayer(sn)
        if (player != null) {
            surfaceView = SurfaceView(context)
            player.create(sn, autoPlay, playerSize)
            player.setStateCallback(fun(stateOld: Long, stateNew: Int) {
                onStateChanged(stateOld, stateNew)
            })
            player.setProgressCallback(fun(id: Long, duration: Long) {
                // The Long progress value is narrowed to Int with toInt before it is forwarded.
                onPositionChanged(id, duration.toInt())
            })
            player.setCallback(object : RtcPlayer.PlayCallback {
                override fun onComplete() {
                }

                override fun onFailure(playerId: Long, msg: String) {
                    onPlayerError(playerId, msg)
                }
            }
            )
            player.setVideoView(surfaceView)
        }
        return surfaceView
    }

    override fun addVideoManager(sn: Long, manager: VideoViewHost) {
        mPlayerUsers[sn] = manager
    }

    override fun create(info: MediaPlayerInfo?): Int {
        // A null info is ignored and reported as success.
        if (info == null) {
            return 0
        }
        if (info.useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2 != null) {
                val playerId = info.playerId
                // A duplicate id returns 0 without creating a second player.
                if (mMediaPlayers.containsKey(playerId)) {
                    return 0
                }
                var playerSize = 0
                // Counts the SDK players already registered. Example: with three of them on an
                // engine whose desc.type is "zego", a fourth create logs the limit and returns -1.
                mMediaPlayers.entries.forEach { if (it.value != null && it.value.mediaInfo.useSdkPlayer()) playerSize ++ }
                if (playerSize >= 3 && rtcEngine2.desc.type == "zego") {
                    TKLogReporter.e(MEDIA_PLAYER,
                        "The number of MediaPlayer exceeds the limit"
                    )
                    return -1
                }
                // The entry is stored before setUpRtcPlayer runs. If that returns null, the entry
                // stays and create returns -1.
                mMediaPlayers[playerId] = MediaPlayerWrapper(info)
                val surfaceView: View? =
                    setUpRtcPlayer(context, playerId, info.audioEnabled(), playerSize)


                if (surfaceView != null) {
                    val user = mPlayerUsers[playerId]
                    if (user != null) {
                        user.setUpVideoView(surfaceView)
                        ClassroomVideoLog.log("ClassroomMediaPlayer: 120")
                    }
                    return 0
                }
                return -1
            }
            // Reached when useSdkPlayer is set but no engine is available.
            TKLogReporter.e(MEDIA_PLAYER, "create error: not supported")
            return -1
        }
        // Local path: setUpMediaPlayer picks Exo or the plain wrapper from the constructor flag.
        val mediaPlayer = setUpMediaPlayer(context, info, useExoPlayer)
        if (mediaPlayer != null) {
            mMediaPlayers[info.playerId] = mediaPlayer
            if (mediaPlayer.isVideo()) {
                val surfaceView: View = mediaPlayer.getSurfaceView()
                val user = mPlayerUsers[mediaPlayer.getPlayerId()]
                if (user != null) {
                    ViewFinderUtils.setViewVisibility(true, surfaceView)
                    user.setUpVideoView(surfaceView)
                    ClassroomVideoLog.log("ClassroomMediaPlayer 188")
                }
            }
        }
        return 0
    }

    /**
     * Returns 1 for an unknown id. SDK players are released through the engine, while local ones
     * are stopped and released. The entry is removed in both cases.
     */
    override fun destroy(sn: Long): Int {
        val player = mMediaPlayers[sn]
           ?: return 1
        if (!player.getMediaInfo().useSdkPlayer()) {
            player.stop()
            player.release()
        } else {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            rtcEngine2?.getRtcPlayer(sn)?.release()
        }
        // The host entry stays in mPlayerUsers, so a later create with the same id attaches its
        // view again.
        mMediaPlayers.remove(sn)
        return 0
    }

    /**
     * Only local players are released here, and without a stop call. SDK players are not released
     * through the engine, and both maps are cleared.
     */
    override fun destroyResource() {
        for ((_, player) in mMediaPlayers) {
            // The null check skips wrappers without media info, which are neither released nor
            // used for the SDK check.
            if (player.getMediaInfo() != null
                && !player.getMediaInfo().useSdkPlayer()
            ) {
                player.release()
            }
        }
        mMediaPlayers.clear()
        mPlayerUsers.clear()
    }

    /**
     * Only SDK players act on this. A local player returns 0 without doing anything.
     */
    override fun directPlay(sn: Long, mute: Boolean): Int {
        val player = mMediaPlayers[sn]
            ?: return 1
        if (player.mediaInfo.useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) == null) {
                return -1
            }
            rtcEngine2.getRtcPlayer(sn).directPlay(mute)
        }
        return 0
    }

    /**
     * 获取音频文件时长
     */
    override fun getDuration(url: String?): Long {
        if (url != null) {
            return if (url.startsWith("http")) {
                AudioHelper.getAudioDuration(url)
            } else if (url.startsWith("file://")) {
                AudioHelper.getAudioDuration(
                    RtcVideoUtils.getReallyPath(context, url)
                )
            } else {
                -1L
            }
        }
        return -1L
    }

    override fun getMediaPlayer(sn: Long): MediaPlayerWrapper? {
        return mMediaPlayers[sn]
    }

    override fun getPosition(sn: Long): Int {
        val player = mMediaPlayers[sn]
            ?: return -1
        // An SDK player reads currentDuration from the engine player, converted to Int.
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                return rtcEngine2.getRtcPlayer(sn).currentDuration.toInt()
            }
            TKLogReporter.e(MEDIA_PLAYER, "getPosition error: not supported")
            return -1
        }
        return player.getCurrentPosition()
    }

    /**
     * For SDK players this reads the placeholder wrapper's state, not the engine player's.
     */
    override fun getState(sn: Long): Int {
        val player = mMediaPlayers[sn]
        return player?.getPlayerState() ?: -1
    }

    /**
     * These three methods are the callback target of every player created here. Events go on to
     * mediaPlayerCallBack and are dropped when it is null.
     */
    override fun onPlayerError(id: Long, msg: String) {
        mediaPlayerCallBack?.onPlayerError(id, msg)
    }

    override fun onPositionChanged(id: Long, duration: Int) {
        mediaPlayerCallBack?.onPositionChanged(id, duration)
    }

    override fun onStateChanged(id: Long, state: Int) {
        mediaPlayerCallBack?.onStateChanged(id, state)
    }

    override fun pause(sn: Long): Int {
        val player = mMediaPlayers[sn]
            ?: return 1
        // The STOP check runs before the type check, so it also applies to SDK players through the
        // wrapper's state.
        if (player.getPlayerState() == MediaPlayerWrapper.MEDIA_PLAYER_STOP) {
            return 2
        }
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).pause()
            } else {
                TKLogReporter.e(MEDIA_PLAYER, "pause error: not supported")
            }
        } else {
            player.pause()
        }
        // Returns 0 even when the engine player was missing and only an error was logged.
        return 0
    }

    override fun play(sn: Long, file: String?, index: Int, type: Boolean): Int {
        // Checks run in order: an unknown id gives 1, a null file gives 2, and a missing engine
        // player gives -1.
        var result = 0
        val player = mMediaPlayers[sn]
        if (player == null) {
            result = 1
            TKLogReporter.e(MEDIA_PLAYER, "player not found")
        } else if (file == null) {
            result = 2
            TKLogReporter.e(MEDIA_PLAYER, "url is null")
        } else if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).play(file, index, type)
            } else {
                result = -1
                TKLogReporter.e(MEDIA_PLAYER, "play error: not supported")
            }
        } else {
            player.play(file, index, type)
        }
        return result
    }

    /**
     * Only SDK players are preloaded, and their result is the engine player's return value. A
     * local player with a non-null URL returns 0 without doing anything.
     */
    override fun preload(sn: Long, url: String?, playCount: Int): Int {
        var result = 0
        val player = mMediaPlayers[sn]
        if (player == null) {
            result = 1
            TKLogReporter.e(MEDIA_PLAYER, "player not found.")
        } else if (url == null) {
            result = 2
            TKLogReporter.e(MEDIA_PLAYER, "url is null.")
        } else if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            result = if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).preload(url, playCount)
            } else {
                TKLogReporter.e(MEDIA_PLAYER, "play error: not supported.")
                -1
            }
        }
        return result
    }

    /**
     * Like pause, this returns 0 even when the engine player is missing.
     */
    override fun resume(sn: Long): Int {
        val player = mMediaPlayers[sn]
            ?: return 1
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).resume()
            } else {
                TKLogReporter.e(MEDIA_PLAYER, "resume error: not supported")
            }
        } else {
            player.resume()
        }
        return 0
    }

    /**
     * duration is the target position. It is widened to Long for the engine player and passed
     * unchanged to a local player.
     */
    override fun seek(sn: Long, duration: Int): Int {
        val player = mMediaPlayers[sn]
            ?: return 1
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).seek(duration.toLong())
            } else {
                TKLogReporter.e(MEDIA_PLAYER, "seek error: not supported")
            }
        } else {
            player.seek(duration)
        }
        return 0
    }

    /**
     * Returns 1 both for an unknown id and for an SDK player whose engine player is missing.
     */
    override fun setSpeed(sn: Long, speed: Float): Int {
        val player = mMediaPlayers[sn]
        if (player != null) {
            if (!player.getMediaInfo().useSdkPlayer()) {
                player.setSpeed(speed)
                return 0
            }
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).setPlaySpeed(speed)
                return 0
            }
        }
        return 1
    }

    /**
     * Only SDK players support volume, and the engine player's return value is passed back. Local
     * players and unknown ids give -1.
     */
    override fun setVolume(sn: Long, volume: Int): Int {
        val player = mMediaPlayers[sn]
            ?: return -1
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                return rtcEngine2.getRtcPlayer(sn).setVolume(volume)
            }
        }
        return -1
    }

    /**
     * Stops playback but keeps the entry, so the same id can be played again; destroy releases it.
     */
    override fun stop(sn: Long): Int {
        val player = mMediaPlayers[sn]
            ?: return 1
        if (player.getMediaInfo().useSdkPlayer()) {
            val rtcEngine2 = rtcEngine.invoke() as RtcEngine2?
            if (rtcEngine2?.getRtcPlayer(sn) != null) {
                rtcEngine2.getRtcPlayer(sn).stop()
            } else {
                TKLogReporter.e(MEDIA_PLAYER, "stop error: not supported")
            }
        } else {
            player.stop()
        }
        return 0
    }

    companion object {
        private const val MEDIA_PLAYER = "MediaPlayer"
    }

}
