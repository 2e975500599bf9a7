/*
 * Collects SDK log folders that sit beside a given log directory into zip files and uploads them
 * through LogUploader. uploadSdkLog first resends any zips already in the parent folder. It then
 * zips each sibling folder that holds a non-empty top-level file, deletes that folder and uploads
 * the new zip. A zip is deleted only by ZipUploadCallback after a successful upload, so a zip
 * whose upload failed stays on disk and is sent again on the next call.
 */
package com.rendavel.rtc.utils

import com.app.log.LogUploader
import com.velraria.utils.FileUtils
import java.io.File
import java.io.FileFilter
import java.io.FilenameFilter

/**
 * @Description: 日志文件整理工具类
 */
object SdkLogManager {

    /**
     * 1024 * 1024 = 1,048,576, passed to LogUploader as its size argument on every upload.
     */
    private const val MAX_FILE_SIZE = 1024 * 1024

    /**
     * 删除文件夹及其内容
     *
     * @param directory 要删除的文件夹
     */
    private fun deleteDirectory(directory: File) {
        // Recurses into subfolders first because File.delete removes only empty directories;
        // failed deletes are ignored.
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    file.delete()
                } else {
                    deleteDirectory(file)
                }
            }
        }
        directory.delete()
    }

    /**
     * 判断文件夹内是否还有文件不为空
     */
    private fun needZipPackage(directory: File): Boolean {
        // Looks only at direct children, so a folder whose only content is nested subfolders
        // counts as empty and is never zipped.
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile && file.length() > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 上传zip文件
     */
    private fun uploadZipFile(zipFile: File, zipFileName: String) {
        LogUploader.uploadLogFile(
            zipFile.absolutePath,
            zipFileName,
            MAX_FILE_SIZE,
            "agora_log",
            "application/zip",
            ZipUploadCallback(zipFile, zipFileName)
        )
    }

    /**
     * 日志处理和上传
     * 1.上传已有的zip包，并在上传成功后删除zip文件
     * 2.将含非空文件的文件夹压缩为zip，压缩成功后删除文件夹并上传zip包
     */
    @Synchronized
    fun uploadSdkLog(logDir: String?) {
        // A null logDir does nothing. Otherwise all work happens in its parent folder, so logDir
        // itself is listed as a sibling and, if it holds a non-empty file, is zipped and deleted
        // as well.
        logDir?.let {
            val directory = File(it)
            val parentDirectory = directory.parentFile
            parentDirectory?.run {
                listFiles(FilenameFilter { _, name -> name?.endsWith(".zip") ?: false })?.let { files ->
                    for (file in files) {
                        val logFileName = file.name
                        uploadZipFile(file, logFileName)
                    }
                }
            }
            parentDirectory?.run {
                listFiles(FileFilter { file ->
                    file?.isDirectory ?: false
                })?.let { files ->
                    for (file in files) {
                        // The zip keeps the folder name plus .zip, e.g. 42_7_..._seminar_zego.zip,
                        // which is the name SdkLogReporter.logFileUpload later parses.
                        val zipFileName=file.name+".zip"
                        val zipFile = File(file.parentFile, zipFileName)
                        if (needZipPackage(file) &&
                            FileUtils.zipFolder(file.absolutePath, zipFile.absolutePath)
                        ) {
                            deleteDirectory(file)
                            uploadZipFile(zipFile, zipFileName)
                        }
                    }
                }
            }
        }
    }
}
