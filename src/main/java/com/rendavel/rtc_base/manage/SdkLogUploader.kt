/*
 * Uploads RTC SDK logs kept as sibling directories and zip files in the parent folder of a given
 * path. uploadSdkLog first sends any zip files already there, then zips each sibling directory
 * holding at least one non-empty file, deletes that directory and sends the new zip. Each upload
 * gets its own SdkLogUploadCallback, which calls the shared finish callback once on success and
 * once on error.
 */
package com.rendavel.rtc_base.manage

import com.app.log.TKLogReporter
import com.app.log.JsonMap as LogParams
import com.velraria.utils.FileUtils
import com.rendavel.base.utils.PreferencesUtils
import callback.VoidCallback
import logupload.LogUploader
import java.io.File

object SdkLogUploader {
    private const val MAX_FILE_SIZE = 1024 * 1024    // bytes

    /**
     * Deletes files first, then recurses into subdirectories, then removes the directory itself,
     * because File.delete removes only empty directories; any deletion that fails is ignored.
     */
    private fun deleteDirectory(file: File) {
        val ls = file.listFiles()
        if (ls != null) {
            for (f in ls) {
                if (f.isFile) {
                    f.delete()
                } else {
                    deleteDirectory(f)
                }
            }
        }
        file.delete()
    }

    /**
     * 遍历文件夹判断是否有文件需要打包上传
     */
    private fun needZipPackage(file: File): Boolean {
        // Only direct children count, so a folder whose files are all empty, or sit only in
        // subfolders, is not zipped.
        val files = file.listFiles()
        if (files != null) {
            for (f in files) {
                if (f.isFile && (f.length() > 0)) {
                    return true
                }
            }
        }

        return false
    }

    private fun uploadZipFile(file: File, fileName: String, finish: VoidCallback) {
        // 开始上传log文件
        LogUploader.uploadLogFile(
            file.absolutePath,
            "application/zip",
            SdkLogUploadCallback(finish, file, fileName)
        )
    }

    @Synchronized
    fun uploadSdkLog(filePath: String?, finish: VoidCallback) {
        // A null path does nothing, and finish is never called.
        if (filePath == null) {
            return
        }

        // Only the parent of this path is scanned; the path itself need not exist.
        val sdkLogFile = File(filePath)

        // 查找文件夹下是否有已存在的.zip文件，优先上传旧文件
        sdkLogFile.parentFile?.listFiles { _, name ->
            name?.endsWith(".zip") ?: false
        }?.forEach { file ->
            uploadZipFile(file, file.name, finish)
        }

        // 遍历所有文件夹并打包里面存在文件的文件夹
        sdkLogFile.parentFile?.listFiles { file, _ ->
            file?.isDirectory ?: false
        }?.forEach { sourceFile ->
            val zipFileName = "${sourceFile.name}.zip"
            // The zip is written beside the directory, so if its upload fails, the first scan of a
            // later call finds it and sends it again.
            val targetFile = File(sourceFile.parentFile, zipFileName)

            // 如果文件夹里有文件
            if (needZipPackage(sourceFile)) {
                // The directory is deleted only when zipping reports success; otherwise it stays
                // and is tried again on the next call.
                if (FileUtils.zipFolder(sourceFile.absolutePath, targetFile.absolutePath)) {
                    deleteDirectory(sourceFile)
                    uploadZipFile(targetFile, zipFileName, finish)
                }
            }
        }
    }

    class SdkLogUploadCallback(
        private val finish: VoidCallback,
        private val zipFile: File,
        private val fileName: String
    ) : LogUploader.UploadListener {

        override fun onUploadSuccess(url: String) {
            // The preference is cleared only if the zip still existed, so a repeated success for
            // the same file leaves it alone.
            if (zipFile.exists()) {
                zipFile.delete()
                PreferencesUtils.putString(RtcConstants.RTC_LOG_PATH_KEY, "")
            }

            SdkLogManager.logFileUpload(url, fileName, finish)
        }

        override fun onUploadError(message: String) {
            val logParams = LogParams().apply {
                set("msg", message)
            }

            TKLogReporter.behavior("UploadLogError", logParams)

            // finish is called on error as well, so the caller gets one call per upload whatever
            // the result.
            finish.invoke()
        }
    }
}
