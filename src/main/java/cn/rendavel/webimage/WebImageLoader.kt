package cn.rendavel.webimage

import android.content.Context
import app.image.ImageLoaderFactory
import app.image.LoadCallback
import com.obvalia.glide.ImageLoaderImpl
import com.obvalia.imageloader.ImageLoader

/**
 * The image loader the web pages and the app components hand out: the app's Glide loader.
 */
class WebImageLoader private constructor() : ImageLoader by ImageLoaderImpl.instance {

    /**
     * Selects Glide as the app's image loader (ImageLoaderFactory) and initialises it; a given
     * callback hears of every load.
     */
    fun init(context: Context, callback: LoadCallback?) {
        ImageLoaderFactory.init(context, "Glide", callback)
    }

    companion object {
        private val INSTANCE by lazy { WebImageLoader() }

        @JvmStatic
        fun getInstance(): WebImageLoader = INSTANCE
    }
}
