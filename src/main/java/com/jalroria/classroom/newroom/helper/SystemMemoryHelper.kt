/*
 * Asks the system ActivityManager for current memory figures and reports whether the device is low
 * on memory, returning false when the activity is null or the query throws.
 */
package com.jalroria.classroom.newroom.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.velraria.utils.DebugLog

class SystemMemoryHelper {
    companion object {
        fun isMemoryFew(activity: Activity?): Boolean {
            var isLowMemory = false
            try {
                activity?.let { safeActivity ->
                    val activityManager =
                        safeActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    // Integer division by 1,000,000 turns bytes into decimal megabytes and rounds
                    // down, so both sides of the comparison below use the same unit.
                    val availableMemory = memoryInfo.availMem / (1000 * 1000)
                    val isLowSys: Boolean = memoryInfo.lowMemory
                    val appSizeLimit =
                        memoryInfo.threshold / (1000 * 1000)                     // 判断系统内存是否不足
                    val appMemorySize =
                        memoryInfo.totalMem / (1000 * 1000)

                    // Memory counts as low when the system flag is set or free memory has reached
                    // the threshold. For example, 480 MB free against a 500 MB threshold gives
                    // true even if the flag is false.
                    isLowMemory = isLowSys || availableMemory <= appSizeLimit
                }
            } catch (ex: Exception) {
                DebugLog.e("SystemMemoryHelper memory error:" + ex.message)
                isLowMemory = false
            }
            return isLowMemory
        }
    }
}
