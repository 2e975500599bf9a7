/*
 * Connects Glide's GlideUrl-to-InputStream loading to HttpEngine. The factory, registered in
 * AppGlideModuleIml, builds a loader around its engine, and the loader wraps each model in a new
 * HttpDataFetcher.
 */
package com.obvalia.glide.load

import annotation.PublicApi
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.obvalia.network.HttpEngine
import java.io.InputStream

/**
 * 另外一个实现接口，HttpModelLoaderFactory ,主要用于创建一个ModelLoader
 */
class HttpModelLoader(private val engine: HttpEngine) : ModelLoader<GlideUrl, InputStream> {

    /**
     * @param model 这个就是整个ModelLoader的传递数据，下面的getResourceClass，registerComponents都是model为突破点 GlideUrl
     */
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // Using the GlideUrl as the key makes Glide's caches key on it, so repeated requests for
        // the same URL can share cached data.
        return ModelLoader.LoadData<InputStream>(model, HttpDataFetcher(engine, model))
    }

    /**
     * 判断是否这个ModelLoader是否应该处理这个Model
     */
    override fun handles(url: GlideUrl): Boolean {
        // Returns true for every GlideUrl, so this loader never declines a model.
        return true
    }

    class HttpModelLoaderFactory @PublicApi constructor(private val engine: HttpEngine) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return HttpModelLoader(engine)
        }

        /**
         * Nothing to release, because the factory holds only the engine reference.
         */
        override fun teardown() {

        }
    }
}
