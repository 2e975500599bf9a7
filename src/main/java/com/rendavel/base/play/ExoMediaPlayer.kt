/*
 * Wraps one lazily built ExoPlayer that plays a URL and turns its callbacks into this class's
 * status, listener callbacks, EventBus messages and analytics reports. play() stores the context
 * and URI, fetches a backup URL pool and calls doPlay(). doPlay() builds the player and its
 * listener once, then stops, loads and prepares the current URI with playWhenReady set. The
 * listener runs a 100 ms progress loop on the main looper, moves the status from preparing to
 * playing, and on errors retries with the next backup URL. forceStop() releases everything, so the
 * next play() builds a fresh player.
 */
package com.rendavel.base.play

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import app.network.host.UrlPool
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus
import com.obvalia.data.EventReporter
import com.app.log.TKLogReporter
import com.obvalia.network.hostswitcher.HostSwitcher
import com.weldalor.utils.AppContext2
import com.velraria.utils.EventMessage
import voice.VoicePlayer as PlayerCallbacks
import org.greenrobot.eventbus.EventBus

class ExoMediaPlayer {
    companion object {
        /**
         * Category tag attached to every report this class sends through EventReporter and
         * TKLogReporter.
         */
        const val EXOPLAYER = "exoplayer"
    }

    private var curContext: Context? = null
    private var iLoadingChangedListener: LoadingChangedListener? = null
    /**
     * URI exactly as passed to play(); unlike curUri it is not replaced when an error moves to a
     * backup URL, so getTag() keeps returning the requested one.
     */
    private var mUri: String = ""
    var player: ExoPlayer? = null
    private var mOnPlayProgressListener: PlayProgressListener? = null
    /**
     * Written only by getCurrentPositionMills as a cache of the last position read.
     */
    private var curPlayingPos: Long = 0

    /**
     * Mirrors ExoPlayer's onIsPlayingChanged and keeps its last value after forceStop releases the
     * player.
     */
    private var isPlaying = false
    private var onCompletionListener: PlayerCallbacks.OnCompletionListener? = null
    private var onErrorListener: PlayerCallbacks.OnErrorListener? = null
    private var mOnPreparedListener: PlayerCallbacks.OnPreparedListener? = null
    private var mUrlList: UrlPool? = null
    /**
     * URI that doPlay actually loads; set by play() and overwritten with each backup URL after an
     * error.
     */
    private var curUri: String = ""
    /**
     * Starts at kIdle and is changed only through setStatus, which posts EventBus messages on
     * transitions.
     */
    private var mStatus: VoicePlayerStatus = VoicePlayerStatus.kIdle
    private var mHandler: Handler? = null
    /**
     * Milliseconds between progress callbacks.
     */
    private val updateInterval = 100
    private val mUpdateTimeRunnable = ProgressUpdater()

    /**
     * Reports position and duration in milliseconds, then reschedules itself only while the player
     * is playing, so pausing or ending stops the loop on its own.
     */
    inner class ProgressUpdater : Runnable {
        override fun run() {
            mOnPlayProgressListener?.onPlayProgress(
                getCurrentPositionMills().toLong(),
                getDurationMills().toLong()
            )

            val handler = mHandler ?: return
            // Removes any pending copy first, because STATE_READY and start() can both post this
            // runnable; without it two loops could run and double the callback rate.
            handler.removeCallbacks(this)
            if (player?.isPlaying == true) {
                handler.postDelayed(this, updateInterval.toLong())
            }
        }
    }

    private fun doPlay() {
        val context = curContext ?: return
        // The player and its listener are created only on the first call after construction or
        // forceStop; later calls and error retries reuse them and only swap the media item.
        if (player == null) {
            val trackSelector = DefaultTrackSelector(context)
            // Caps track selection at 400000 bps for video and 128000 bps for audio.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitrate(400000)
                    .setMaxAudioBitrate(128000)
                    .setForceLowestBitrate(false)
                    .build()
            )

            // Arguments are min buffer 3000 ms, max buffer 30000 ms, 1000 ms buffered before
            // playback starts, and 2000 ms buffered before it resumes after a rebuffer.
            val loadControl =
                DefaultLoadControl.Builder()
                    .setPrioritizeTimeOverSizeThresholds(false)
                    .setBufferDurationsMs(
                        3000,
                        30000,
                        1000,
                        2000
                    )
                    .build()

            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(1)
                    .build()

            // HTTP requests time out after 8 s to connect and 10 s to read, and may follow
            // http/https redirects; DefaultDataSource wraps them so non-HTTP URIs also load.
            val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(10000)
                .setAllowCrossProtocolRedirects(true)
                .let { DefaultDataSource.Factory(context, it) }

            val extractorsFactory = DefaultExtractorsFactory()
                .setAdtsExtractorFlags(1)

            player = ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory))
                .setAudioAttributes(audioAttributes, false)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build()

            // Main-looper handler that runs the progress loop; it is nulled in forceStop.
            mHandler = Handler(Looper.getMainLooper())

            setStatus(VoicePlayerStatus.kPreparing)

            // Single-element array giving the listener a mutable timestamp; set when the player is
            // built and reset only after a slow-load report.
            val startTime = longArrayOf(System.currentTimeMillis())

            player?.addListener(object : Player.Listener {

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    this@ExoMediaPlayer.isPlaying = isPlaying
                }

                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                    // When loading stops, a report is sent only if more than 3000 ms passed since
                    // the last reset. For example, loading stopping 4500 ms after the player was
                    // built reports timecost 4500 and restarts the clock.
                    if (!isLoading) {
                        val timecost = System.currentTimeMillis() - startTime[0]
                        if (timecost > 3000) {
                            val params = HashMap<String, Any>()
                            params["url"] = subUri()
                            params["percentage"] = player!!.bufferedPercentage
                            params["position"] = player!!.bufferedPosition
                            params["timecost"] = timecost
                            EventReporter.reportEvent(
                                AppContext2.getContext(),
                                EXOPLAYER,
                                "\u7f13\u51b2\u64ad\u653e", params
                            )
                            startTime[0] = System.currentTimeMillis()
                        }
                    }
                    // Every loading change is reported, together with the current status.
                    EventReporter.reportEvent(
                        AppContext2.getContext(),
                        EXOPLAYER,
                        "isLoading = $isLoading mStatus = $mStatus"
                    )

                    val playbackState = player!!.playbackState
                    iLoadingChangedListener?.let { listener ->
                        if (playbackState == Player.STATE_BUFFERING) {
                            listener.onLoadingChanged(
                                status(),
                                isLoading
                            )
                        }
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            iLoadingChangedListener?.onLoadingChanged(status(), true)
                        }

                        Player.STATE_READY -> {
                            // Starts the progress loop each time the player becomes ready, which
                            // includes after seeks and rebuffers.
                            mHandler?.post(mUpdateTimeRunnable)
                            // Only a prepare moves the status to kPlaying here, so a paused player
                            // that rebuffers stays kPause.
                            if (status() == VoicePlayerStatus.kPreparing) {
                                setStatus(VoicePlayerStatus.kPlaying)
                            }
                            mOnPreparedListener?.onPrepared(null)
                            iLoadingChangedListener?.onLoadingChanged(status(), false)
                        }

                        Player.STATE_ENDED -> {
                            // Stops the progress loop before the completion callback runs.
                            mHandler?.removeCallbacks(mUpdateTimeRunnable)
                            onCompletionListener?.onCompletion(null)
                        }
                    }
                    EventReporter.reportEvent(
                        AppContext2.getContext(),
                        EXOPLAYER,
                        "playbackState = $playbackState"
                    )
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    TKLogReporter.reportEvent(
                        EXOPLAYER,
                        "curUri: $curUri Error Code: ${error.errorCode}  ErrorCodeName: ${error.errorCodeName}  ErrorMsg: ${error.message}"
                    )
                    // The error code is passed as both numeric arguments, with a null player
                    // argument.
                    onErrorListener?.onError(
                        null,
                        error.errorCode,
                        error.errorCode
                    )

                    // When the backup pool still has a URL, the switch is reported and playback
                    // restarts on the existing player. Once the pool is exhausted, only the error
                    // callback above has run.
                    mUrlList?.let { urlPool ->
                        if (urlPool.hasNextUrl()) {
                            curUri = urlPool.nextUrl()
                            statisticsSwitchSource(curUri)
                            doPlay()
                        }
                    }
                }
            })
        }
        // Reset before loading so STATE_READY can promote it to kPlaying; on a retry with status
        // already kPreparing this is a no-op.
        setStatus(VoicePlayerStatus.kPreparing)
        player?.stop()
        val create = MediaItem.fromUri(Uri.parse(curUri))
        player?.setMediaItem(create)
        player?.prepare()
        player?.setPlayWhenReady(true)
    }

    private fun getMap(url: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["videoPath"] = url
        return map
    }

    /**
     * Ignores repeated statuses, so EventBus posts happen only on transitions. kPreparing posts
     * nothing.
     */
    private fun setStatus(status: VoicePlayerStatus) {
        if (status == mStatus) {
            return
        }

        mStatus = status

        when (status) {
            VoicePlayerStatus.kIdle -> {
                EventBus.getDefault().post(EventMessage(EventType.kStopPlay))
            }

            VoicePlayerStatus.kPlaying -> {
                EventBus.getDefault().post(EventMessage(EventType.kContinue))
            }

            VoicePlayerStatus.kPause -> EventBus.getDefault().post(EventMessage(EventType.kPause))

            else -> {}
        }
    }

    /**
     * Sends the new URL under the key videoPath.
     */
    private fun statisticsSwitchSource(url: String) {
        val map = getMap(url)
        EventReporter.reportEvent(
            AppContext2.getContext(),
            EXOPLAYER,
            "switch_source",
            map
        )
    }

    private fun subUri(): String {
        try {
            if (TextUtils.isEmpty(curUri)) {
                return ""
            }

            val end: Array<String> = curUri.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return end[end.size - 3] + end[end.size - 2] + end[end.size - 1]

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Posted on EventBus inside EventMessage by setStatus.
     */
    enum class EventType {
        kStartPlay,
        kPause,
        kContinue,
        kStopPlay,
    }

    /**
     * 强制停止播放
     */
    fun forceStop() {
        // Releases the player and drops both it and the handler, so the next play() rebuilds them;
        // the pending progress callback is removed before the handler reference is cleared.
        player?.stop()
        player?.release()
        player = null
        mHandler?.removeCallbacks(mUpdateTimeRunnable)
        mHandler = null
        setStatus(VoicePlayerStatus.kIdle)
    }

    fun getCurrentPositionMills(): Int {
        return if (player != null) {
            // The null check above guards the assertion; the value is also cached in
            // curPlayingPos.
            curPlayingPos = (player?.currentPosition)!!
            curPlayingPos.toInt()
        } else {
            0
        }
    }

    /**
     * Integer division truncates, so 2999 ms gives 2.
     */
    fun getCurrentPositionSeconds(): Int {
        return if (player != null) {
            (player?.currentPosition?.div(1000))!!.toInt()
        } else {
            0
        }
    }

    fun getDurationMills(): Int {
        return if (player != null) {
            (player?.duration)!!.toInt()
        } else {
            0
        }
    }

    fun getDurationSeconds(): Int {
        return if (player == null) {
            0
        } else {
            (player?.duration?.div(1000))!!.toInt()
        }
    }

    fun getTag(): String {
        return if (TextUtils.isEmpty(mUri)) {
            ""
        } else {
            mUri
        }
    }

    fun isMediaPlaying(): Boolean {
        return isPlaying
    }

    /**
     * 暂停播放
     */
    open fun pause() {
        // Does nothing before play() or after forceStop; otherwise it pauses, sets kPause and
        // stops the progress loop.
        if (player != null) {
            player?.pause()
            setStatus(VoicePlayerStatus.kPause)
            mHandler?.removeCallbacks(mUpdateTimeRunnable)
        }
    }

    /**
     * 开始播放
     *
     * @param curUri 播放路径
     */
    open fun play(context: Context, curUri: String?) {
        // A null URI leaves all state unchanged.
        if (curUri == null) return
        this.curUri = curUri
        mUri = curUri
        curContext = context
        // Backup URLs for this URI, consumed one by one in onPlayerError.
        mUrlList = HostSwitcher.instance().backupUrlList(this.curUri)
        doPlay()
    }

    /**
     * 跳到某个位置
     *
     * @param mills 毫秒
     */
    open fun seekToWithMills(mills: Int) {
        // Position in milliseconds; ignored when no player exists.
        player?.seekTo(mills.toLong())
    }

    open fun setLoadingChangedListener(loadingChangedListener: LoadingChangedListener?) {
        iLoadingChangedListener = loadingChangedListener
    }


    /**
     * 设置播放完成监听
     */
    open fun setOnCompletionListener(onCompletionListener: PlayerCallbacks.OnCompletionListener?) {
        this.onCompletionListener = onCompletionListener
    }

    /**
     * 设置error listener
     */
    open fun setOnErrorListener(onErrorListener: PlayerCallbacks.OnErrorListener?) {
        this.onErrorListener = onErrorListener
    }


    /**
     * 设置播放进度监听
     */
    open fun setOnPlayProgressListener(onPlayProgressListener: PlayProgressListener?) {
        mOnPlayProgressListener = onPlayProgressListener
    }

    /**
     * 设置prepared listener
     */
    open fun setOnPreparedListener(onPreparedListener: PlayerCallbacks.OnPreparedListener?) {
        mOnPreparedListener = onPreparedListener
    }


    /**
     * 设置语音播放速度
     */
    fun setSpeed(speed: Float) {
        try {
            // Changes speed while keeping pitch at 1. PlaybackParameters rejects a non-positive
            // speed, and that exception is caught here.
            player?.playbackParameters = PlaybackParameters(speed, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开始播放
     */
    fun start() {
        // Resumes after pause(); marks the status kPlaying at once and restarts the progress loop.
        // Does nothing when no player exists.
        if (player != null) {
            player?.setPlayWhenReady(true)
            setStatus(VoicePlayerStatus.kPlaying)
            mHandler?.post(mUpdateTimeRunnable)
        }
    }

    fun status(): VoicePlayerStatus {
        return mStatus
    }


    /**
     * 播放进度监听
     */
    interface PlayProgressListener {
        /**
         * Called every 100 ms while playing, with both values in milliseconds.
         */
        fun onPlayProgress(currentPosition: Long, totalDuration: Long)
    }

    interface LoadingChangedListener {
        /**
         * Receives the current status and whether the player is loading, from buffering and ready
         * transitions.
         */
        fun onLoadingChanged(status: VoicePlayerStatus,isLoading: Boolean)
    }

}
