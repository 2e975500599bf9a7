/*
 * Builds per-session directory paths for RTC SDK logs and reports a finished upload as a behavior
 * event. The vendor reported is recovered from the suffix that getLogFileDir puts into the name,
 * since SdkLogUploader zips each directory to "<dir name>.zip" and passes that name to
 * logFileUpload.
 */
package com.rendavel.rtc_base.manage

import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import com.velraria.utils.DebugLog
import com.velraria.utils.AppDirManager
import callback.VoidCallback
import java.util.Random

// Rtc sdk's log
object SdkLogManager {

    fun getLogFileDir(sdkType: Int, roomId: String, timeStamp: Long): String {
        // The name joins roomId, timeStamp, the current time, a random number below 10000 and a
        // suffix chosen by sdkType with underscores; for example, sdkType 1 with room "r1" gives
        // "r1_<ts>_<now>_<n>_seminar".
        val logFileName = "${roomId}_${timeStamp}_${System.currentTimeMillis()}_${Random().nextInt(10000)}_${when(sdkType) {
            4 -> {
                "seminar_tencent"
            }
            3 -> {
                "seminar_zego"
            }
            else -> {
                "seminar"
            }
        }}"

        return "${AppDirManager.instance().fileCacheDir()}sdklogfiles/${logFileName}/"
    }

    internal fun logFileUpload(uri: String?, fileName: String, finish: VoidCallback) {
        // The suffixes match getLogFileDir names with ".zip" appended; any other name, including
        // one ending in plain "seminar.zip", falls back to the default vendor.
        val vendor = when {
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

        // roomid is the text before the first underscore, which matches the leading roomId segment
        // of a getLogFileDir name only when roomId has no underscore.
        val logParams = LogParams().apply {
            set("roomid", fileName.split("_")[0])
            set("uri", uri)
            set("sdkType", vendor)
        }
        TKLogReporter.behavior("RtcLogUpload", logParams)

        finish.invoke()
        DebugLog.e("upload log file $fileName")
    }
}
