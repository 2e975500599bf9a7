/*
 * Adapts an Agora media player, created from the given RTC engine, to AbstractMediaPlayer. preload
 * and play stop the player and open a new source, and the outcome arrives through
 * onPlayerStateChanged. That method maps Agora states to numeric states via notifyStateChanged and
 * notifyPlayCompleted. Three flags steer the mapping: isAutoPlay decides whether an opened source
 * starts playing or reports 5, isPerformPlayCallback hides the idle state caused by the player's
 * own stop, and isRepeat restarts playback at the end.
 */
package com.rendavel.rtc_agro.agromanage

import android.content.Context
import android.view.View
import com.rendavel.rtc_base.helper.MediaUtils
import com.rendavel.rtc_base.impl.AbstractMediaPlayer
import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.RtcEngine

class AgoraMediaPlayer(mContext: Context, private val mRtcEngine: RtcEngine?) :
    AbstractMediaPlayer(mContext), IMediaPlayerObserver {
    private var mPlayer: IMediaPlayer? = null
    /**
     * True after play and false after preload, and read once the source finishes opening.
     */
    private var isAutoPlay = false

    // Set before an own stop() so that the resulting idle state is not reported as an end
    private var isPerformPlayCallback = false

    /**
     * While set, loop completion restarts playback.
     */
    private var isRepeat = false

    private fun setSoftVideoDecoder() {
        mPlayer?.setPlayerOption("video_decoder_type", 1)
    }


    override fun onPlayBufferUpdated(bufferCache: Long) {
    }

    override fun onPlayerCacheStats(cacheStatistics: CacheStatistics?) {

    }

    override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats?) {
    }

    override fun onPlayerEvent(
        event: Constants.MediaPlayerEvent?,
        elapsedTime: Long,
        message: String?
    ) {
    }

    override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {
    }

    override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {
    }

    override fun onPreloadEvent(src: String?, event: Constants.MediaPlayerPreloadEvent?) {
    }

    override fun onMetaData(type: Constants.MediaPlayerMetadataType?, data: ByteArray?) {
    }

    override fun onPositionChanged(position: Long, timestamp: Long) {
    }

    override fun onAudioVolumeIndication(volume: Int) {
    }

    /**
     * Does nothing when a player already exists. With a null engine, mPlayer stays null, so
     * preload returns -1 and the other methods do nothing.
     */
    override fun create(enableLocalPlayback: Boolean) {
        if (mPlayer != null) {
            return
        }
        if (mRtcEngine != null) {
            mPlayer = mRtcEngine.createMediaPlayer()
            mPlayer!!.apply {
                registerPlayerObserver(this@AgoraMediaPlayer)
                mute(!enableLocalPlayback)
                setRenderMode(1)
            }
        }
    }

    override fun preload(path: String?, startPos: Long): Int {
        if (mPlayer == null) {
            return -1
        }
        // Set before stop so the idle state that this stop produces is swallowed once instead of
        // being reported as 4.
        isPerformPlayCallback = true
        mPlayer?.stop()
        isAutoPlay = false
        setSoftVideoDecoder()
        // Returns the SDK result of open, or -1 without a player. Playback then waits for
        // directPlay, because isAutoPlay is false.
        return mPlayer?.open(MediaUtils.getReallyPath(mContext, path), startPos) ?: -1
    }

    override fun play(path: String?, startPos: Long, isRepeat: Boolean) {
        mPlayer?.apply {
            isPerformPlayCallback = true
            stop()
            isAutoPlay = true
            setSoftVideoDecoder()
            open(MediaUtils.getReallyPath(mContext, path), startPos)
        }
        this.isRepeat = isRepeat
    }

    override fun mute(mute: Boolean) {
        mPlayer?.mute(mute)
    }

    override fun directPlay(isRepeat: Boolean) {
        mPlayer?.apply {
            mPlayer?.play()
            // Reports 2 at once instead of waiting for the PLAYING callback, which reports 2
            // again.
            notifyStateChanged(2)
            this@AgoraMediaPlayer.isRepeat = isRepeat
        }
    }


    override fun getDuration(): Long {
        return mPlayer?.let {
            it.duration
        } ?: 0
    }

    override fun getCurrentDuration(): Long {
        return mPlayer?.let {
            it.playPosition
        } ?: 0
    }

    override fun release() {
        super.release()
        mPlayer?.apply {
            stop()
            unRegisterPlayerObserver(this@AgoraMediaPlayer)
            destroy()
            isPerformPlayCallback = false
        }
        mPlayer = null
    }

    override fun pause() {
        mPlayer?.pause()
    }

    override fun resume() {
        mPlayer?.play()
    }

    override fun seek(position: Long) {
        mPlayer?.seek(position)
    }

    override fun setVolume(audioVolume: Int): Int {
        return mPlayer?.adjustPlayoutVolume(audioVolume) ?: -1
    }

    override fun setVideoView(view: View?) {
        this.mVideoView = view
        mPlayer?.apply {
            setView(view)
            setRenderMode(1)
        }
    }

    override fun setPlaySpeed(speed: Float) {
        // Speed is passed as a truncated percentage, so 1.5 becomes 150 and 0.755 becomes 75.
        mPlayer?.setPlaybackSpeed((100 * speed).toInt())
    }

    override fun stop() {
        mPlayer?.apply {
            mPlayer?.apply {
                // Cleared so the idle state after this stop is reported as 4.
                isPerformPlayCallback = false
                stop()
            }
        }
    }


    override fun onPlayerStateChanged(
        state: Constants.MediaPlayerState,
        error: Constants.MediaPlayerReason
    ) {
        // In repeat mode loop completion restarts playback; all other state changes are handled
        // as usual.
        if (isRepeat && state == Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED) {
            // Rewinds and plays again without notifying, so listeners see no end while repeating.
            mPlayer!!.seek(0)
            mPlayer!!.play()
        } else {
            if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED) { //播放完毕
                isPerformPlayCallback = false
                mPlayer!!.apply {
                    stop()
                    notifyPlayCompleted(true)
                    notifyStateChanged(4)
                }
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_OPENING) { //打开中
                notifyStateChanged(1)
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) { //打开完毕
                if (isAutoPlay) {
                    mPlayer!!.apply {
                        play()
                        notifyStateChanged(2)
                    }
                } else {
                    notifyStateChanged(5)
                }
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_IDLE) {//停止
                // The flag is one-shot: the first idle state after preload or play stopped the
                // player consumes it.
                if (isPerformPlayCallback) {
                    isPerformPlayCallback = false

                } else {
                    notifyStateChanged(4)
                }
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {//暂停
                notifyStateChanged(3)
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING) { //播放中
                notifyStateChanged(2)
            } else if (state == Constants.MediaPlayerState.PLAYER_STATE_FAILED) {
                // A failure reports 4 and then a completion with false.
                notifyStateChanged(4)
                notifyPlayCompleted(false)
            }
        }
    }

    override fun onAgoraCDNTokenWillExpire() {

    }

}
