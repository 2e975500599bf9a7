/*
 * Plays audio bundled as raw resources through a single ExoPlayer. The player is built once on the
 * application context with music/media attributes and lets the player handle audio focus. playRaw
 * replaces the current item and starts it; pause, resume and stop then change or clear that state.
 * release should be the last call, since the player is never rebuilt.
 */
package app.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer

/**
 * 播放 Android 的 raw:// 音频
 */
class RawResourcePlayer(context: Context) {
    /**
     * The application context keeps the player from holding on to a short-lived context passed in.
     */
    private val appContext = context.applicationContext

    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    val player: ExoPlayer = ExoPlayer.Builder(appContext).build().apply {
        // 使用上面构建的音频属性，并由播放器管理音频焦点
        setAudioAttributes(this@RawResourcePlayer.audioAttributes, true)
    }

    /**
     * 播放一个原始音频资源
     */
    fun playRaw(rawResId: Int, loop: Boolean = false) {
        val uri = RawResourceDataSource.buildRawResourceUri(rawResId)
        val item = MediaItem.fromUri(uri)
        player.setMediaItem(item)
        // With one item, REPEAT_MODE_ALL replays it endlessly.
        player.setRepeatMode(if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
        // setMediaItem alone does not load anything; prepare must follow before playback can
        // start.
        player.prepare()
        player.setPlayWhenReady(true)
    }

    /**
     * 暂停播放
     */
    fun pause() {
        player.setPlayWhenReady(false)
    }

    /**
     * 继续播放（仅在缓冲或就绪状态下生效）
     */
    fun resume() {
        // resume has no effect in the idle or ended state, so after stop() or a finished one-shot
        // clip, playRaw is needed to play again.
        if (player.getPlaybackState() == Player.STATE_BUFFERING || player.getPlaybackState() == Player.STATE_READY) {
            player.setPlayWhenReady(true)
        }
    }

    /**
     * 停止播放，并清空要播放的资源
     */
    fun stop() {
        player.stop()            // 直接调 stop()
        player.clearMediaItems() // 清空媒体队列
    }

    /**
     * 判断播放器是否正在播放
     */
    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    /**
     * 释放播放器，用完记得放
     */
    fun release() {
        player.release()
    }
}
