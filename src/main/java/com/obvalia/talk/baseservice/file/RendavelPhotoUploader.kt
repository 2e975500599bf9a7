/*
 * Uploads photos to the "/upload/photo" endpoint on an IO coroutine, along with caller parameters,
 * and hands the finished HttpTask to a callback. Before upload, any file outside sandbox storage
 * is first copied into the file cache directory. Each file is then compressed when both the local
 * flag and the GrayValues switch allow it, and the outcome is reported as an event. If copying
 * fails, the original UploadFile is sent unchanged. If compression throws, the uncompressed file
 * is sent.
 */
package com.obvalia.talk.baseservice.file

import cn.cydevex.gray.GrayValues
import com.rendavel.imagecompressor.ImageCompressor
import com.obvalia.data.EventReporter
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.velraria.utils.AppContextHolder
import com.velraria.utils.AppDirManager
import com.velraria.utils.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RendavelPhotoUploader {
    /**
     * Read once at construction. Copies are named by joining this path with the source's last path
     * segment, so "/a/b/c.jpg" becomes sandBoxRootPath + "c.jpg".
     */
    private val sandBoxRootPath = AppDirManager.instance().fileCacheDir()

    var enableCompress: Boolean = true   // 本地开关

    /**
     * Returns the compressed file, or a File for the original path when compression is off or
     * fails.
     */
    private fun imageCompress(filePath: String): File {
        if (isEnableCompress()) {
            try {
                val result = ImageCompressor.with(AppContextHolder.getContext())
                    .load(filePath)
                    .get()
                // Only the first output is used, because a single path was loaded.
                val compressedItem: File = result.get(0)
                File(filePath).let {
                    reportCompressInfo(it, compressedItem)
                }
                return compressedItem
            } catch (e: Exception) {
                // Any exception from loading, compressing or reporting lands here, and the
                // uncompressed original is used.
                reportCompressError(e)
                return File(filePath)
            }
        } else {
            return File(filePath)
        }
    }

    /**
     * Builds a new list with one entry per input, in input order.
     */
    private fun imageProcess(files: ArrayList<HttpEngine.UploadFile>) : ArrayList<HttpEngine.UploadFile>{
        val uploadFiles = ArrayList<HttpEngine.UploadFile>()
        for (f in files) {
            val filePath = f._file.absolutePath
            // Files already in the sandbox are compressed from where they are, without copying.
            if (AppDirManager.instance().inSandBoxStorage(filePath)) {
                uploadFiles.add(
                    HttpEngine.UploadFile(
                        imageCompress(filePath),
                        f._form_name,
                        f._mimeType
                    )
                )
            } else {
                val toFile = sandBoxRootPath + filePath.substring(filePath.lastIndexOf("/") + 1)
                if (FileUtils.copyFileToSandBox(
                        AppContextHolder.getContext(),
                        filePath,
                        toFile,
                        f._mimeType
                    )
                ) {
                    uploadFiles.add(
                        HttpEngine.UploadFile(
                            imageCompress(toFile),
                            f._form_name,
                            f._mimeType
                        )
                    )
                } else {

                    // If the copy fails, the entry is passed through as given and is neither
                    // copied nor compressed.
                    uploadFiles.add(f)
                }
            }
        }
        return uploadFiles
    }

    private fun isEnableCompress(): Boolean {
        // Compression needs both the local enableCompress flag and the GrayValues value to be
        // true.
        return enableCompress && GrayValues.getValue(KEY_ENABLE_IMAGE_COMPRESS)
    }

    private fun reportCompressError(e: Exception) {
        EventReporter.reportEvent(
            AppContextHolder.getContext(),
            EVENT_COMPRESS,
            TAG_IMAGE_COMPRESS_ERROR,
            hashMapOf<String, Any?>("error" to e.message)
        )
    }

    private fun reportCompressInfo(originFile: File, compressedFile: File) {
        EventReporter.reportEvent(
            AppContextHolder.getContext(),
            EVENT_COMPRESS,
            TAG_IMAGE_COMPRESS_SUCCESS,
            hashMapOf<String, Any?>(
                "origin_size" to originFile.length(),
                "compressed_size" to compressedFile.length()
            )
        )
    }

    companion object {
        private const val EVENT_COMPRESS = "event_compress"
        private const val TAG_IMAGE_COMPRESS_ERROR = "tag_image_compress_err"
        private const val TAG_IMAGE_COMPRESS_SUCCESS = "tag_image_compress_success"
        private const val KEY_ENABLE_IMAGE_COMPRESS = "enable_image_compress" //是否开启云控
    }

    /**
     * Returns at once. Copying, compression and request building all run on the IO dispatcher, so
     * the caller's thread never waits on file work.
     */
    fun upload(param: HashMap<String, String> = hashMapOf(), files: ArrayList<HttpEngine.UploadFile> = arrayListOf(), callback : (HttpTask) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val builder = HttpRequestBuilder("/upload/photo")
                .addParam("busstype", "rendavel_photo")
                .setMethod("upload")
                .setListener {
                    callback.invoke(it)
                }

            // Caller parameters are added after the fixed busstype parameter.
            param.entries.forEach {
                builder.addParam(it.key, it.value)
            }

            // Every file is copied and compressed before the request is built.
            imageProcess(files).forEach { builder.addUploadFile(it) }

            builder.build()
        }
    }
}
