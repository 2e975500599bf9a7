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
     * A given callback hears of every Glide load, as the one given to ImageLoaderFactory.init does.
     */
    fun init(context: Context, callback: LoadCallback?) {
        init(context)
        if (callback != null) {
            ImageLoaderFactory.callback = callback
        }
    }

    companion object {
        private val INSTANCE by lazy { WebImageLoader() }

        @JvmStatic
        fun getInstance(): WebImageLoader = INSTANCE
    }
}
