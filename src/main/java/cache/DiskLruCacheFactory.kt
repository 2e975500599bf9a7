/*
 * Supplies Glide with a disk LRU cache kept in a named subdirectory of the app's public cache
 * directory. The most recently built cache is kept in a companion field so files can later be
 * looked up by key. getCacheFile returns null until build() has succeeded at least once.
 */
package cache

import android.content.Context
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.velraria.utils.AppDirManager
import java.io.File

class DiskLruCacheFactory private constructor(
    private val cacheDirectoryGetter: CacheDirectoryGetter, private val diskCacheSize: Long
) :
    DiskCache.Factory {
    override fun build(): DiskCache? {
        val cacheDir =
            cacheDirectoryGetter.getCacheDirectory() ?: return null
        // Returns no cache when the directory is missing and cannot be created; an existing
        // directory is reused.
        return if (!cacheDir.isDirectory && !cacheDir.mkdirs()) {
            null
        } else DiskLruCacheWrapper.create(cacheDir, diskCacheSize).also {
            // Each successful build replaces the remembered cache, which getCacheFile then reads.
            diskCache = it
        }
    }

    companion object {
        private var diskCache: DiskCache? = null
        fun createDiskLruCacheFactory(
            context: Context,
            diskCacheName: String,
            diskCacheSize: Long
        ): DiskCache.Factory {
            // The getter runs inside build(), not when the factory is created, so the directory is
            // resolved at build time.
            return DiskLruCacheFactory(CacheDirectoryGetter {
                val cacheDirectory = AppDirManager.instance().getPublicCacheDir()
                File(
                    cacheDirectory,
                    diskCacheName
                )
            }, diskCacheSize)
        }

        /**
         * Returns null before any successful build, or when the key has no entry in the cache.
         */
        fun getCacheFile(key: Key): File? {
            return diskCache?.get(key)
        }
    }
}
