/*
 * Wraps a CacheManager behind a read-write lock. Both get overloads share the read lock, so
 * several reads can run at once. put, clear and both remove overloads take the exclusive write
 * lock, so they wait until all readers have finished. Every method returns the manager's result
 * directly from inside its lock.
 */
package com.obvalia.task_cache

import cacheresult.CacheResult
import com.obvalia.task_cache.cache.CacheManager
import java.lang.reflect.Type
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

 open class TaskCache {
    /**
     * Starts as a manager built with the Builder's defaults; subclasses may replace it, as
     * TaskCacheSingleton.initCache does.
     */
    var mCacheManager: CacheManager = CacheManager.Builder().build()
    private val mLock: ReadWriteLock = ReentrantReadWriteLock()

    /** 缓存入口 */
    open fun <T> put(key: String, o: T, keepTime: Long): Boolean {
        // withLock releases the write lock even when saveLocal throws, because the return runs
        // inside its try/finally.
        mLock.writeLock().withLock {
            return mCacheManager.saveLocal(o, key, keepTime)
        }
    }

    /** 取缓存值入口，建议使用此方法 */
    open fun <T> get(key: String, type: Type): CacheResult {
        mLock.readLock().withLock {
            return mCacheManager.get(key, type)
        }
    }

    /** 取缓存值入口，集合或泛型数据类型禁用此方法，易导致返回时强转异常 */
    open fun <T> get(key: String, clazz: Class<T>?): CacheResult {
        mLock.readLock().withLock {
            return mCacheManager.get(key, clazz)
        }
    }

    /** 清空所有缓存 */
    open fun clear(): Boolean {
        mLock.writeLock().withLock {
            return mCacheManager.clear()
        }
    }

    /** 删除指定key缓存内容 */
    open fun remove(key: String): Boolean {
        mLock.writeLock().withLock {
            return mCacheManager.remove(key)
        }
    }

    /** 批量删除指定key缓存内容 */
    open fun remove(keys: Array<String>): Boolean {
        mLock.writeLock().withLock {
            return mCacheManager.remove(keys)
        }
    }
}
