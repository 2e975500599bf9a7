/*
 * Holds one process-wide TaskCache whose manager is swapped in by the first initCache call. Until
 * then every override returns false or an empty CacheResult without taking the lock. After that,
 * each call falls through to TaskCache's locked methods.
 */
package com.obvalia.task_cache

import cacheresult.CacheResult
import com.obvalia.task_cache.cache.CacheManager
import java.lang.reflect.Type

/**
 * 单例缓存，initCache 调用前所有操作均直接返回默认值
 */
class TaskCacheSingleton : TaskCache() {
    companion object {

        @Volatile
        private var init = false
        val instance: TaskCacheSingleton by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskCacheSingleton() }

        @JvmStatic
        @Synchronized
        fun initCache(cacheManager: CacheManager) {
            // Later calls are ignored, so the first manager stays; @Synchronized stops two
            // concurrent first calls from both passing.
            if (init) return
            // The manager is assigned before the volatile flag is set, so any thread that sees
            // init true also sees the new manager.
            instance.mCacheManager = cacheManager
            init = true
        }

    }

    override fun <T> put(key: String, o: T, keepTime: Long): Boolean {
        if (!init) return false
        return super.put(key, o, keepTime)
    }

    override fun <T> get(key: String, type: Type): CacheResult {
        if (!init) return CacheResult()
        return super.get<T>(key, type)
    }

    override fun <T> get(key: String, clazz: Class<T>?): CacheResult {
        if (!init) return CacheResult()
        return super.get(key, clazz)
    }

    override fun clear(): Boolean {
        if (!init) return false
        return super.clear()
    }

    override fun remove(key: String): Boolean {
        if (!init) return false
        return super.remove(key)
    }

    override fun remove(keys: Array<String>): Boolean {
        if (!init) return false
        return super.remove(keys)
    }
}
