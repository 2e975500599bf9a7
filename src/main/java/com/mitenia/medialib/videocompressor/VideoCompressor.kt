package com.mitenia.medialib.videocompressor

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import cn.rendavel.util.AppContextHolder
import java.io.File

/**
 * 视频压缩: re-encodes a video as H.264 at 480p with media3 Transformer. The listener is called on
 * the main thread; onProgress gives 0-100.
 */
object VideoCompressor {

    private const val LOW_HEIGHT = 480
    private const val PROGRESS_INTERVAL_MS = 500L

    interface VideoCompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    @JvmStatic
    fun compressVideoLow(srcPath: String, destPath: String, listener: VideoCompressListener) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val progressHolder = ProgressHolder()
            lateinit var poll: Runnable
            val transformer = Transformer.Builder(AppContextHolder.getContext())
                .setVideoMimeType(MimeTypes.VIDEO_H264)
                .addListener(object : Transformer.Listener {
                    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                        handler.removeCallbacks(poll)
                        listener.onSuccess()
                    }

                    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                        handler.removeCallbacks(poll)
                        listener.onFail()
                    }
                })
                .build()
            poll = Runnable {
                if (transformer.getProgress(progressHolder) == Transformer.PROGRESS_STATE_AVAILABLE) {
                    listener.onProgress(progressHolder.progress.toFloat())
                }
                handler.postDelayed(poll, PROGRESS_INTERVAL_MS)
            }
            val item = EditedMediaItem.Builder(MediaItem.fromUri(File(srcPath).toURI().toString()))
                .setEffects(Effects(listOf(), listOf(Presentation.createForHeight(LOW_HEIGHT))))
                .build()
            listener.onStart()
            transformer.start(item, destPath)
            handler.postDelayed(poll, PROGRESS_INTERVAL_MS)
        }
    }
}
