/*
 * Configures Glide for the app. applyOptions sets a named disk cache, an enlarged memory cache and
 * bitmap pool, and RGB_565 as the default decode format. registerComponents adds a progress
 * interceptor to the engine from HttpEngine.getInstance(). It then sends every
 * GlideUrl-to-InputStream load through HttpModelLoader on that engine.
 */
package com.obvalia.glide.app

import android.content.Context
import cache.DiskLruCacheFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.obvalia.glide.load.HttpModelLoader
import com.obvalia.glide.progress.ProgressManager
import com.obvalia.network.HttpEngine
import java.io.InputStream

@GlideModule
class AppGlideModuleIml : AppGlideModule() {

    companion object {
        /**
         * 200 MiB, that is 209,715,200 bytes, handed to the disk cache factory as a Long.
         */
        const val DEFAULT_DISK_CACHE_SIZE = 200 * 1024 * 1024
        const val DISK_CACHE_NAME = "Glide"
        var options: AppMarker? = null
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(
                DiskLruCacheFactory.createDiskLruCacheFactory(context, DISK_CACHE_NAME, DEFAULT_DISK_CACHE_SIZE.toLong())
        )

        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCacheSize = calculator.getMemoryCacheSize()
        val defaultBitmapPoolSize = calculator.getBitmapPoolSize()

        // Memory cache and bitmap pool are both 1.2 times Glide's device-based defaults; for
        // example a computed 10,000,000-byte memory cache becomes 12,000,000 bytes, truncated to
        // Long.
        builder.setMemoryCache(LruResourceCache((defaultMemoryCacheSize * 1.2).toLong()))

        builder.setBitmapPool(LruBitmapPool((defaultBitmapPoolSize * 1.2).toLong()))

        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888; a request that calls
        // format() itself replaces this default.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
    }

    override fun isManifestParsingEnabled(): Boolean {
        return true
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 替换注入 ModelLoader
        HttpEngine.getInstance().addNetworkInterceptor(ProgressManager.getGlideProgressInterceptor())
        val engine = HttpEngine.getInstance()
        // The interceptor is added first, so the engine given to each HttpModelLoader already
        // reports download progress; replace removes Glide's existing GlideUrl-to-InputStream
        // loaders instead of adding one beside them.
        registry.replace(GlideUrl::class.java, InputStream::class.java, HttpModelLoader.HttpModelLoaderFactory(engine))
    }
}
