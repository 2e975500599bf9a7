/*
 * Uploads a local media file through an upload task and, for large videos, can transcode the file
 * first. uploadPodcastVideo builds an UploadTask2 over one shared upload engine and one shared
 * resume store, then returns that task at once. Work continues on an IO coroutine: the file is
 * copied into the sandbox cache when needed, compression is chosen or skipped, and the upload
 * starts with either the original path or the compressed output. The upload starts only when
 * compression reports progress of exactly 1 or reports an error. A wrapping listener forwards
 * results to the caller and reports events, and every request passes through
 * HeaderFillingUploadEngine.
 */
package com.obvalia.talk.baseservice.file

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import cn.cydevex.gray.GrayValues
import com.rendavel.videocompressor.VideoCompressorBuilder
import com.rendavel.videocompressor.util.VideoCacheUtils
import com.rendavel.videocompressor.util.VideoCompressListener
import com.rendavel.videocompressor.util.VideoUtils
import com.obvalia.data.EventReporter
import com.obvalia.network.HttpEngine
import com.obvalia.network.largefileupload.HttpUploadEngine
import com.obvalia.network.largefileupload.UploadEngine
import com.obvalia.network.largefileupload.UploadResult
import com.obvalia.network.largefileupload.UploadResumeStore
import com.obvalia.network.largefileupload.UploadTask2
import com.obvalia.network.largefileupload.Uploader
import com.obvalia.talk.baseservice.query.ServerConfig
import com.velraria.utils.AppContextHolder
import com.velraria.utils.AppDirManager
import com.velraria.utils.DebugLog
import com.velraria.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.HashMap

/**
 * Palfish的大文件上传管理器，单例
 */
class RendavelLargeFileUploader {

    private val sandBoxRootPath = AppDirManager.instance().fileCacheDir()
    private val content = AppContextHolder.getContext()
    /**
     * Created on first use and shared by every UploadTask2 this uploader creates.
     */
    private val uploadEngine: UploadEngine by lazy {
        val engine = HeaderFillingUploadEngine("", HttpEngine.getHttpEngine(content))
        engine
    }
    /**
     * Every task receives this same UploadResumeStore instance.
     */
    private val infoManager by lazy {
        val manager = UploadResumeStore(content)
        manager
    }

    private val path by lazy {
        AppContextHolder.getContext().getExternalFilesDir(null)?.absolutePath
    }

    // 是否支持视频压缩
    var enableCompress = true
    /**
     * Equal to 52,428,800 bytes. Only files strictly larger than this are compressed, so a 50M
     * file goes up unchanged.
     */
    var leastCompressSize = 50 * 1024 * 1024 // 50M

    companion object {
        @JvmStatic
        val instance: RendavelLargeFileUploader by lazy {
            RendavelLargeFileUploader()
        }

        private const val EVENT_COMPRESS = "event_compress"

        /**
         * 压缩视频按钮是否打开
         */
        private const val KEY_ENABLE_VIDEO_COMPRESS = "enable_video_compress"

        private const val TAG_VIDEO_COMPRESS_SUCCESS = "tag_video_compress_success"
        private const val TAG_VIDEO_COMPRESS_ERROR = "tag_video_compress_err"

        private const val TAG_VIDEO_UPLOAD_SUCCESS = "tag_video_upload_success"
        private const val TAG_VIDEO_UPLOAD_FAILURE = "tag_video_upload_failure"
    }

    /**
     * 判断是否开启视频压缩
     */
    internal fun isEnableCompress(): Boolean {
        // Both the local flag and the gray value must be true. Setting enableCompress to false
        // turns compression off whatever the gray value is.
        val isEnableCompress = enableCompress && GrayValues.getValue(KEY_ENABLE_VIDEO_COMPRESS)
        return isEnableCompress
    }

    /**
     * 判断入参是否是视频资源
     */
    private fun isVideoFile(path: String?) = path?.contains("video") ?: false

    // 限制大视频进行压缩
    private fun leastCompressSizeLimit(path: String): Boolean {
        // File.length() returns 0 for a missing file, so such a path is never treated as large.
        val originFile = File(path)
        return originFile.length() > leastCompressSize
    }

    /**
     *  压缩错误上报
     */
    internal fun reportCompressError(exception: Exception?) {
        val params = HashMap<String, Any?>()
        // The message can be null, and then it is reported as null.
        params["error"] = exception?.message
        EventReporter.reportEvent(
            AppContextHolder.getContext(), EVENT_COMPRESS,
            TAG_VIDEO_COMPRESS_ERROR, params
        )
    }

    /**
     *  压缩结果上报
     */
    internal fun reportCompressInfo(originFile: File, outFile: File, time: Long) {
        val params = HashMap<String, Any?>()
        params["origin_size"] = originFile.length()
        params["compressed_size"] = outFile.length()
        params["elapsed"] = time
        EventReporter.reportEvent(
            AppContextHolder.getContext(), EVENT_COMPRESS,
            TAG_VIDEO_COMPRESS_SUCCESS, params
        )
    }

    /**
     * 获取视频分辨率按比例裁剪，默认比例：1920×1080
     */
    private fun videoCompress(path: String, callback: CompressCallback) {
        // A format such as "video/mp4" becomes the extension ".mp4" for the cache output file.
        val extension = VideoUtils.getAudioVideoFormat(path).replace("video/", ".")
        val videoCacheDir = VideoCacheUtils.getVideoCacheDir(content).absolutePath
        val outputFile = VideoCacheUtils.getVideoCachePath(content, videoCacheDir, extension)
        val retriever = MediaMetadataRetriever()
        val originWidth: Int
        val originHeight: Int
        // An unreadable video goes to the compression error path, which uploads it uncompressed.
        try {
            retriever.setDataSource(path)
            // Missing metadata gives 0. A value that is not a number throws NumberFormatException,
            // which goes to callback.onError.
            originWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            originHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        } catch (e: Exception) {
            callback.onError(e)
            return
        } finally {
            // The retriever is released on both the success path and the error path.
            retriever.release()
        }
        // Scaling happens only when both sides exceed the bounds. A 3840x2160 video gives 2.0 and
        // an output of 1920x1080. A 2560x1000 video keeps 1.0 because its height is not above
        // 1080. A 1080x2400 video also keeps 1.0 because its width is not above 1080.
        val proportion: Double = when {
            originWidth > originHeight && originWidth > 1920 && originHeight > 1080 -> {
                originWidth.toDouble() / 1920
            }
            originHeight >= originWidth && originHeight > 1920 && originWidth > 1080 -> {
                originHeight.toDouble() / 1920
            }
            else -> 1.0
        }
        // With a proportion of 1.0 the size is unchanged. The later toInt() truncates fractions.
        val outputWidth =  originWidth / proportion
        val outputHeight =  originHeight / proportion
        // The bitrate comes from the output pixel count. For example, 1920x1080 passes 2,073,600
        // to getFitBitRate.
        VideoCompressorBuilder.with(content)            //上下文
            .load(path)         //原视频
            .setOutput(outputFile)            //输出视频路径
            .setOutWidth(outputWidth.toInt())
            .setOutHeight(outputHeight.toInt())
            .setFrameRate(30)
            .setBitrate(
                VideoUtils.getFitBitRate((outputWidth * outputHeight).toInt())
            )
            .setProgressListener(object : VideoCompressListener {
                // There is no separate completion callback. Completion is a progress of 1 together
                // with the output path.
                override fun onProgress(progress: Float) {
                    callback.onProgress(progress, outputFile)
                }

                override fun onError(e: Exception) {
                    callback.onError(e)
                }
            }).launch()
    }

    /**
     *  获取沙箱路径
     */
    private fun copyFileToSandBox(asset: String, mimeType: String): String {
        val isInSandBox: Boolean =
            AppDirManager.instance().inSandBoxStorage(asset)
        // A file already in sandbox storage is used in place.
        return if (isInSandBox) {
            asset
        } else {
            val config = sandBoxRootPath
            // For "/a/b/clip.mp4" this gives "clip.mp4", which is appended to the cache dir.
            val fileName = asset.substring(asset.lastIndexOf("/") + 1)
            val filePath = "$config$fileName"
            if (FileUtils.copyFileToSandBox(content, asset, filePath, mimeType)) {
                filePath
            } else {
                // If the copy fails, the upload falls back to the original path.
                asset
            }
        }
    }

    /**
     * 对录课内容进行上传
     * @param originFile 上传文件的本地路径
     * @param mimeType 文件类型
     * @param listener 上传状态回调
     */
    fun uploadPodcastVideo(originFile: String?, mimeType: String?, listener: Uploader.UploadListener?): UploadTask2? {
        // Null or empty arguments return null, and no task is created.
        if (TextUtils.isEmpty(originFile) || TextUtils.isEmpty(mimeType)) {
            return null
        }
        // The task is returned before any copying, compression or upload starts, so the caller can
        // hold it while the IO work runs.
        val uploadTask = UploadTask2(uploadEngine, infoManager, innerOnUploadListener(listener))
        CoroutineScope(Dispatchers.IO).launch {
            // Both values are non-null here because of the emptiness check above.
            val path = copyFileToSandBox(originFile!!, mimeType!!)
            // 适配视频压缩
            if (isVideoFile(mimeType) && isEnableCompress() && leastCompressSizeLimit(path)) {
                val startTime = System.currentTimeMillis()
                videoCompress(path, object : CompressCallback {
                    override fun onError(e: Exception?) {
                        DebugLog.d("onError : " + e?.message)
                        reportCompressError(e)
                        // On compression failure, the uncompressed sandbox file is uploaded
                        // instead.
                        uploadTask.startUpload(path, mimeType, "rendavel_live_upvideo")
                    }

                    override fun onProgress(progress: Float, output: String) {
                        // Compression progress reaches only listeners that extend
                        // VideoUploadListener, and it is posted on the main dispatcher.
                        if (listener is VideoUploadListener) {
                            CoroutineScope(Dispatchers.Main).launch {
                                listener.onVideoCompressProgress(progress)
                            }
                        }
                        // The check uses exact equality with 1F, so the upload starts only when
                        // the compressor reports exactly 1.
                        if (progress == 1F) {
                            CoroutineScope(Dispatchers.IO).launch {
                                // 暂停0.5秒，再走上传流程
                                delay(500)
                                // endTime is taken after the delay, so the reported elapsed time
                                // includes the 500 ms pause.
                                val endTime = System.currentTimeMillis()
                                reportCompressInfo(File(path), File(output), (endTime - startTime))
                                uploadTask.startUpload(output, mimeType, "rendavel_live_upvideo")
                            }
                        }
                    }
                })
            } else {
                uploadTask.startUpload(path, mimeType, "rendavel_live_upvideo")
            }
        }
        return uploadTask
    }

    /**
     * The caller's listener may be null. In that case only the events are reported.
     */
    private fun innerOnUploadListener(listener: Uploader.UploadListener?): Uploader.UploadListener {
        return object : Uploader.UploadListener {
            override fun onProgress(current: Int, total: Int) {
                listener?.onProgress(current, total)
            }

            override fun onFailure(e: Exception?) {
                listener?.onFailure(e)
                val params = HashMap<String, Any?>()
                // This is the current setting, not whether this particular upload was compressed.
                params["isCompress"] = isEnableCompress()
                params["e"] = e?.message
                EventReporter.reportEvent(
                    AppContextHolder.getContext(), EVENT_COMPRESS,
                    TAG_VIDEO_UPLOAD_FAILURE, params
                )
            }

            override fun onSuccess(result: UploadResult?) {
                listener?.onSuccess(result)
                val params = HashMap<String, Any?>()
                params["isCompress"] = isEnableCompress()
                params["url"] = result?.uri
                params["md5"] = result?.getMD5()
                EventReporter.reportEvent(
                    AppContextHolder.getContext(), EVENT_COMPRESS,
                    TAG_VIDEO_UPLOAD_SUCCESS, params
                )
            }

        }
    }

    /**
     * Header info is added to the JSON params before both post variants run. This covers the plain
     * request and the one that carries a named byte block.
     */
    private class HeaderFillingUploadEngine(uploadUrl: String, engine: HttpEngine?) :
        HttpUploadEngine(uploadUrl, engine) {
        override fun post(url: String, params: JSONObject): HttpEngine.Result {
            ServerConfig.fillHeaderInfo(params)
            return super.post(url, params)
        }

        override fun post(url: String, params: JSONObject, name: String, block: ByteArray): HttpEngine.Result {
            ServerConfig.fillHeaderInfo(params)
            return super.post(url, params, name, block)
        }
    }

    /**
     * 视频压缩回调
     */
    interface CompressCallback {
        /**
         * output is the compressed file path. It becomes the upload source once progress reaches
         * 1.
         */
        fun onProgress(progress: Float, output: String)
        fun onError(exception: Exception?)
    }

    /**
     * Extending this class lets a caller also receive compression progress. The default is a
     * no-op, and the upload callbacks stay abstract.
     */
    abstract class VideoUploadListener: Uploader.UploadListener {
        open fun onVideoCompressProgress(progress: Float) {
        }
        abstract override fun onProgress(current: Int, total: Int)
        abstract override fun onFailure(e: Exception?)
        abstract override fun onSuccess(result: UploadResult?)
    }
}
