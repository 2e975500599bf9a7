package com.mitenia.medialib.utils

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.rendavel.base.service.model.MediaInfo
import java.io.File

/**
 * 选择图片/视频: media type 1 = images, 2 = videos, 3 = both; up to maxCount items from the system
 * photo picker. Each pick is copied into the cache dir, so MediaInfo.pathUrl is a file path.
 * The picker offers no camera and always previews, so showCamera and canPreview are only kept.
 */
class MediaPicker private constructor(private val activity: Activity) {

    fun interface OnMediaSelectListener {
        fun onMediaSelected(mediaInfos: List<MediaInfo>)
    }

    private var showCamera = false
    private var maxCount = 1
    private var canPreview = true
    private var selectMode = 1
    private var mediaType = 1
    private var listener: OnMediaSelectListener? = null

    fun showCamera(showCamera: Boolean) = apply { this.showCamera = showCamera }

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setCanPreview(canPreview: Boolean) = apply { this.canPreview = canPreview }

    fun setSelectMode(selectMode: Int) = apply { this.selectMode = selectMode }

    fun setMediaType(mediaType: Int) = apply { this.mediaType = mediaType }

    fun setListener(listener: OnMediaSelectListener) = apply { this.listener = listener }

    fun jump() {
        val registry = (activity as ComponentActivity).activityResultRegistry
        val type = when (mediaType) {
            2 -> ActivityResultContracts.PickVisualMedia.VideoOnly
            3 -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
            else -> ActivityResultContracts.PickVisualMedia.ImageOnly
        }
        var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null
        val onPicked = { uris: List<Uri> ->
            launcher?.unregister()
            Thread {
                val infos = uris.mapNotNull { toMediaInfo(it) }
                activity.runOnUiThread { listener?.onMediaSelected(infos) }
            }.start()
        }
        launcher = if (maxCount > 1) {
            registry.register("media_picker", ActivityResultContracts.PickMultipleVisualMedia(maxCount)) { onPicked(it) }
        } else {
            registry.register("media_picker", ActivityResultContracts.PickVisualMedia()) { onPicked(listOfNotNull(it)) }
        }
        launcher.launch(PickVisualMediaRequest(type))
    }

    private fun toMediaInfo(uri: Uri): MediaInfo? {
        val resolver = activity.contentResolver
        val isVideo = resolver.getType(uri)?.startsWith("video") == true
        val file = File(activity.cacheDir, "pick_" + System.nanoTime() + if (isVideo) ".mp4" else ".jpg")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        val info = MediaInfo(file.absolutePath, uri.toString())
        info.isVideo = isVideo
        return info
    }

    companion object {
        @JvmStatic
        fun get(activity: Activity) = MediaPicker(activity)
    }
}
