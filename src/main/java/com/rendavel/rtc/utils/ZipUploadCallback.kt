/*
 * Upload callback for one zip: on success it deletes the local zip and reports its URL and name
 * through SdkLogReporter. On failure it does nothing, which leaves the zip in place for the next
 * upload pass.
 */
package com.rendavel.rtc.utils

import com.app.log.LogUploader
import java.io.File

/**
 * @Description: zip包上传回调
 */
class ZipUploadCallback internal constructor(private val zipFile: File, private val fileName: String) :
    LogUploader.UploadCallback {
    override fun onUploadSuccess(fileUrl: String?) {
        if (zipFile.exists()) {
            zipFile.delete()
        }
        //上报日志上传信息
        SdkLogReporter.logFileUpload(fileUrl, fileName)
    }

    override fun onUploadFailed(message: String) {

    }
}
