/*
 * Builds per-session SDK log folder paths and reports finished zip uploads to TKLogReporter. The
 * folder name carries the room id and SDK kind through to the upload callback.
 */
package com.rendavel.rtc.utils

import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.AppDirManager
import com.velraria.utils.DebugLog
import java.io.File
import java.util.Random

/**
 * @Description: sdk日志上传
 */
object SdkLogReporter {
    /**
     * 获取当前sdk日志文件夹路径
     */
    fun getLogFileDir(type: Int, roomId: Long, userId: Long): String {
        // The name is roomId_userId_millis_random_suffix. For example, type 3, room 42 and user 7
        // give 42_7_<millis>_<0–9999>_seminar_zego, and any type other than 3 or 4 gets plain
        // seminar.
        val logFileFolderName = "$roomId" +
                "_" + userId +
                "_" + System.currentTimeMillis() +
                "_" + Random().nextInt(10000) +
                "_" + when (type) {
                    3 -> "seminar_zego"
                    4 -> "seminar_tencent"
                    else -> "seminar"
                }
        return AppDirManager.instance().fileCacheDir() + "sdklogfiles" + File.separator +
                logFileFolderName + File.separator
    }

    /**
     * 上报日志zip包到log服务器上传成功后调用
     */
    internal fun logFileUpload(fileUrl: String?, fileName: String) {
        // Matches the getLogFileDir suffixes plus .zip; anything else, including a plain
        // seminar.zip, is reported as agora.
        val sdkType = when {
            fileName.endsWith("seminar_zego.zip") -> {
                "zego"
            }
            fileName.endsWith("seminar_tencent.zip") -> {
                "tencent"
            }
            else -> {
                "agora"
            }
        }
        JsonMap().also {
            // The room id is the text before the first underscore, e.g. "42" from
            // 42_7_..._seminar.zip.
            it["roomid"] = (fileName.split("_"))[0]
            it["uri"] = fileUrl
            it["sdkType"] = sdkType
            TKLogReporter.behavior("RtcLogUpload", it)
        }
        DebugLog.error("upload log file $fileName")
    }
}
