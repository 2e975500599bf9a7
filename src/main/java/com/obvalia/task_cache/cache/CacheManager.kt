package com.obvalia.task_cache.cache

import android.util.LruCache
import cacheresult.CacheResult
import com.obvalia.task_cache.converter.DataConverter
import com.obvalia.task_cache.converter.GsonDataConverter
import com.obvalia.task_cache.entity.RealEntity
import com.obvalia.task_cache.mode.CacheMode
import com.velraria.utils.HashUtils
import java.io.File
import java.lang.reflect.Type

/**
 * Keeps encoded entries in memory, on disk or both, each with the time it was saved and how long
 * it stays valid (keepTime in ms; 0 or less: no expiry). Each store is capped in size; the disk
 * drops its oldest files first.
 */
class CacheManager private constructor(
    private val mode: CacheMode,
    private val memorySize: Int,
    private val diskSize: Long,
    private val diskDir: File?,
    private val converter: DataConverter,
) {
    private val memory = object : LruCache<String, ByteArray>(memorySize.coerceAtLeast(1)) {
        override fun sizeOf(key: String, value: ByteArray) = value.size
    }

    private val useMemory get() = mode != CacheMode.DISK
    private val useDisk get() = mode != CacheMode.MEMORY && diskDir != null

    private fun file(key: String) = File(diskDir, HashUtils.toMD5Hex(key))

    fun <T> saveLocal(o: T, key: String, keepTime: Long): Boolean {
        val entity = RealEntity<Any>(o, keepTime).apply { updateDate = System.currentTimeMillis() }
        val bytes = converter.encode(entity)
        if (useMemory) memory.put(key, bytes)
        if (useDisk) {
            diskDir!!.mkdirs()
            try {
                file(key).writeBytes(bytes)
            } catch (e: Exception) {
                return useMemory
            }
            trimDisk()
        }
        return true
    }

    private fun trimDisk() {
        val files = diskDir?.listFiles() ?: return
        var total = files.sumOf { it.length() }
        for (f in files.sortedBy { it.lastModified() }) {
            if (total <= diskSize) break
            total -= f.length()
            f.delete()
        }
    }

    fun get(key: String, type: Type?): CacheResult {
        if (type == null) return CacheResult()
        val bytes = (if (useMemory) memory.get(key) else null)
            ?: (if (useDisk) file(key).takeIf { it.exists() }?.readBytes() else null)
            ?: return CacheResult()
        val entity = converter.decode(bytes, type) ?: return CacheResult()
        if (entity.cacheTime > 0 && System.currentTimeMillis() - entity.updateDate > entity.cacheTime) {
            remove(key)
            return CacheResult()
        }
        return CacheResult(entity.datas?.toString())
    }

    fun clear(): Boolean {
        memory.evictAll()
        diskDir?.listFiles()?.forEach { it.delete() }
        return true
    }

    fun remove(key: String): Boolean {
        memory.remove(key)
        if (diskDir != null) file(key).delete()
        return true
    }

    fun remove(keys: Array<String>): Boolean {
        keys.forEach { remove(it) }
        return true
    }

    class Builder {
        private var mode = CacheMode.MEMORY
        private var memoryMB = 1
        private var diskMB = 10
        private var dir: String? = null

        fun setCacheMode(mode: CacheMode) = apply { this.mode = mode }
        fun setMemoryCacheSizeByMB(mb: Int) = apply { memoryMB = mb }
        fun setDiskCacheSizeByMB(mb: Int) = apply { diskMB = mb }
        fun setDiskDirPathName(path: String) = apply { dir = path }

        fun build() = CacheManager(mode, memoryMB * 1024 * 1024, diskMB * 1024L * 1024, dir?.let { File(it) }, GsonDataConverter())
    }
}
