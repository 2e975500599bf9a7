/*
 * Sets up the singleton task cache only in the app's main process, and only when the gray switch
 * named by taskCacheMonitorKey reports open. launcherTaskCache checks the process and
 * launcherCacheInMainProcess asks GrayValues for the switch. Either success callback then builds a
 * memory-and-disk CacheManager, 10 MB each, and hands it to TaskCacheSingleton.initCache.
 */
package com.obvalia.task_cache.launcher

import android.app.Application
import android.os.Process
import android.text.TextUtils
import cn.cydevex.gray.GrayValueCallback
import cn.cydevex.gray.GrayValues
import com.obvalia.task_cache.TaskCacheSingleton
import com.obvalia.task_cache.cache.CacheManager
import com.obvalia.task_cache.mode.CacheMode
import com.velraria.utils.AppDirManager
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils

/**
 * 灰度初始化配置模块
 */
object CacheLauncher {

    // 开关
    const val taskCacheMonitorKey = "monitor_task_cache"

    @JvmStatic
    fun launcherTaskCache(application: Application) {
        val processName = DeviceUtils.getProcessName(Process.myPid())
        // An empty process name skips setup; the main process is the one whose name equals the
        // package name, so other processes never initialise the cache.
        if (TextUtils.isEmpty(processName).not())
            if (processName == application.packageName) {
                launcherCacheInMainProcess(application)
            }
    }

    /**
     * 注册灰度开关监听器
     */
    private fun launcherCacheInMainProcess(application: Application) {
        GrayValues.getValue(taskCacheMonitorKey, object : GrayValueCallback {
            override fun onSuccess(key: String?, isOpen: Boolean) {
                // If onSuccess and onLaterSuccess both fire, the second build is discarded because
                // initCache ignores every call after the first.
                if (isOpen && taskCacheMonitorKey == key)
                    launcherTaskCacheImpl(application)
            }

            override fun onLaterSuccess(key: String?, isOpen: Boolean) {
                if (isOpen && taskCacheMonitorKey == key)
                    launcherTaskCacheImpl(application)
            }

            override fun onLaterError(key: String?) {
            }

            // On error nothing happens, so the singleton stays uninitialised and keeps returning
            // defaults.
            override fun onError(key: String?) {
            }
        })
    }

    /**
     * 主进程中初始化缓存
     */
    private fun launcherTaskCacheImpl(application: Application) {
        DebugLog.d("init task_cache in main process")
        val cacheManager = CacheManager.Builder()
            .setCacheMode(CacheMode.BOTH)
            .setDiskCacheSizeByMB(10)
            .setMemoryCacheSizeByMB(10)
            .setDiskDirPathName(AppDirManager.instance().dataDir() + "taskCache")
            .build()
        TaskCacheSingleton.initCache(cacheManager)
    }
}
