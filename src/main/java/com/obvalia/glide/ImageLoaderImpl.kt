/*
 * Implements ImageLoader by turning each call into a request built with ImageLoaderExtension on
 * top of Glide. Display methods do nothing when the ImageView is null, and the overloads fill in
 * defaults such as placeholder 0 and no callback before funnelling into a few full versions.
 * View-less loads go through loadImageImpl, which uses the Context stored by init, so init must
 * run on the shared instance first. loadImageOSS rewrites the URL with a processing query before
 * loading.
 */
package com.obvalia.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.graphics.DrawableBitmapConverter
import imaging.ImageLoaderExtension
import cache.CacheFileManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.obvalia.glide.core.ImageOptions
import com.obvalia.imageloader.ImageLoader
import com.obvalia.imageloader.ImageLoader.LoadCompleteCallback
import com.obvalia.imageloader.ImageLoader.PostProcessCallback
import gif.GifImageConfig

/**
 * 通用图片Api
 */
class ImageLoaderImpl private constructor() : ImageLoader {
    /**
     * Set only by init and null until then; loadImageImpl needs it, and the local compat displays
     * pass it on as is.
     */
    private var context: Context? = null
    override fun init(context: Context?) {
        this.context = context
    }

    // *****************************************************************************************************************
    // Load Image
    // *****************************************************************************************************************
    override fun displayImage(
        url: String?,
        imageView: ImageView?,
        onLoadComplete: LoadCompleteCallback?
    ) {
        displayCompatImage(url, imageView, 0, onLoadComplete)
    }

    override fun displayImage(url: String?, imageView: ImageView?, placeHolder: Int) {
        displayCompatImage(url, imageView, placeHolder, null)
    }

    override fun displayImage(url: String?, imageView: ImageView?) {
        displayCompatImage(url, imageView, 0, null)
    }

    override fun diplayGifImage(url: Any?, imageView: ImageView?, config: GifImageConfig) {
        imageView?.also {
            // Size, placeholder and fallback all come from the GifImageConfig, and openSwitchHost
            // is turned off as in the plain GIF overload.
            ImageLoaderExtension.load(it, url) {
                openSwitchHost = false
                size = ImageOptions.SizeOptions(config.mWidth, config.mHeight)
                placeHolderResId = config.mPlaceHolderId
                fallbackResId = config.mFailImageId
                requestListener {
                    // The listener is only read here, it is not notified.
                    onSuccess {
                        config.mListener
                    }
                    onFail {
                        config.mListener
                    }
                }
            }
        }
    }

    override fun diplayGifImage(url: Any?, imageView: ImageView?) {
        imageView?.also {
            ImageLoaderExtension.load(it, url) {
                openSwitchHost = false
            }
        }
    }

    override fun displayCompat4xLocalImage(resId: Int, imageView: ImageView?) {
        // The bitmap is decoded synchronously on the calling thread rather than through a Glide
        // request, and it is set even when null, which clears the view.
        imageView?.setImageBitmap(loadLocalCompat4xImage(context, resId))
    }

    override fun displayCompatImage(url: String?, imageView: ImageView?) {
        displayCompatImage(url, imageView, 0, null)
    }

    override fun displayCompatImage(url: String?, imageView: ImageView?, placeHolder: Int) {
        displayCompatImage(url, imageView, placeHolder, null)
    }

    override fun displayCompatImage(
        url: String?,
        imageView: ImageView?,
        onLoadComplete: LoadCompleteCallback?
    ) {
        displayCompatImage(url, imageView, 0, onLoadComplete)
    }

    override fun displayCompatLocalImage(resId: Int, imageView: ImageView?) {
        imageView?.setImageBitmap(loadLocalCompatImage(context, resId))
    }

    override fun displayPostProcessImage(
        url: String?,
        imageView: ImageView?,
        onPreProcess: PostProcessCallback?
    ) {
        // The transform is always created but only used when a view exists, as the sole entry of
        // the transformations array.
        val transform = PreProcessTransform(onPreProcess)
        imageView?.also {
            ImageLoaderExtension.loadWithBitmap(it, url) {
                transformations = arrayOf(transform)
            }
        }
    }

    override fun getCachePath(imageUrl: String?): String {
        // Yields an empty string when CacheFileManager finds no file, so callers test for empty
        // rather than null.
        return CacheFileManager.getCacheFile(imageUrl)?.absolutePath ?: ""
    }

    override fun displayCircleImage(url: String?, imageView: ImageView?, placeHolder: Int) {
        displayCircleImage(url, imageView, placeHolder, 0, 0)
    }

    override fun displayCircleImage(
        url: String?,
        imageView: ImageView?,
        placeHolder: Int,
        strokeColor: Int,
        strokeWidth: Int
    ) {
        // The border is applied even when width and colour are both 0, as the three-argument
        // overload passes them.
        imageView?.also {
            ImageLoaderExtension.loadWithBitmap(it, url) {
                placeHolderResId = placeHolder
                isCircle = true
                setBorder {
                    borderWidth = strokeWidth
                    borderColor = strokeColor
                }
            }
        }
    }

    override fun displayRoundedBitmap(
        url: String?,
        imageView: ImageView?,
        cornerRadiusPixels: Int
    ) {
        displayRoundedBitmap(url, imageView, cornerRadiusPixels, null)
    }

    override fun displayRoundedBitmap(
        url: String?,
        imageView: ImageView?,
        cornerRadiusPixels: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        imageView?.also {
            ImageLoaderExtension.loadWithBitmap(it, url) {
                setRoundedCorners {
                    roundRadius = cornerRadiusPixels
                }
                // The result reaches onLoadComplete through requestBitmapListener; a null callback
                // is passed on unchanged.
                requestBitmapListener(url, onLoadComplete)
            }
        }
    }

    override fun displayLocalImage(resId: Int, imageView: ImageView?) {
        imageView?.also {
            ImageLoaderExtension.loadWithBitmap(it, resId)
        }
    }

    override fun loadImage(url: String?, onLoadComplete: LoadCompleteCallback?) {
        // The -1 values still go into a SizeOptions, so this path always sets a size, unlike
        // loadImageOSS.
        loadImage(url, -1, -1, onLoadComplete)
    }

    override fun loadImageOSS(url: String?, onLoadComplete: LoadCompleteCallback?) {
        loadImageOSS(url, -1, -1, -1, -1, onLoadComplete)
    }

    override fun loadImageSync(url: String?): Bitmap? {
        return null
    }

    override fun loadImageOSS(
        url: String?,
        width: Int,
        height: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        loadImageOSS(url, width, height, -1, -1, onLoadComplete)
    }

    override fun loadImage(
        url: String?,
        width: Int,
        height: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        loadImageImpl(url, ImageOptions.SizeOptions(width, height), onLoadComplete)
    }

    override fun displayHighqualityRoundedImage(
        url: String?,
        imageView: ImageView?,
        corner: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        imageView?.also {
            ImageLoaderExtension.loadWithBitmap(it, url) {
                setRoundedCorners {
                    roundRadius = corner
                }
                // Otherwise identical to displayRoundedBitmap with a callback, but ARGB_8888
                // decoding is requested explicitly.
                format = DecodeFormat.PREFER_ARGB_8888
                requestBitmapListener(url, onLoadComplete)
            }
        }
    }

    /**
     * Builds a processing query from size, scale mode and corner, then loads it with no size
     * override. Example: a.jpg, width 200, height 100, SCALE_FILL_MODE, corner 8 gives
     * a.jpg?x-oss-process=image/resize,w_200,h_100,m_fill/rounded-corners,r_8.
     */
    override fun loadImageOSS(
        url: String?,
        width: Int,
        height: Int,
        scaleMode: Int,
        corner: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        // Corner is not checked here, so a corner radius on its own, with the other three at -1,
        // leaves the URL unrewritten.
        if (width == -1 && height == -1 && scaleMode == -1) {
            loadImageImpl(url, null, onLoadComplete)
            return
        }

        // A URL that already has a query string is loaded as is instead of gaining a second "?".
        if (url!!.contains("?")) {
            loadImageImpl(url, null, onLoadComplete)
            return
        }

        // Any one value above 4096 skips the whole rewrite, not just that parameter.
        if (width > 4096 || height > 4096 || corner > 4096) {
            loadImageImpl(url, null, onLoadComplete)
            return
        }

        //拼接生成url
        val urlConf = StringBuilder()
        urlConf.append(url)
        urlConf.append("?x-oss-process=image")
        if (width != -1) {
            urlConf.append("/resize,w_$width")
        }
        if (height != -1) {
            // Decides whether height opens the resize segment or joins the width: height 100 alone
            // gives /resize,h_100, while with width 200 it gives /resize,w_200,h_100.
            if (urlConf.indexOf("/resize") == -1) {
                // width没有配置,resize需要添加
                urlConf.append("/resize,h_$height")
            } else {
                urlConf.append(",h_$height")
            }
        }

        if (scaleMode != -1) {
            // With width and height both -1, a bare /resize is opened so the mode can attach,
            // giving /resize,m_lfit.
            if (urlConf.indexOf("/resize") == -1) {
                // width和height都没有配置,resize需要添加
                urlConf.append("/resize")
            }
            // A scaleMode matching none of the five constants appends nothing.
            when (scaleMode) {
                ImageLoader.SCALE_LFIT_MODE -> {
                    urlConf.append(",m_lfit")
                }
                ImageLoader.SCALE_MFIT_MODE -> {
                    urlConf.append(",m_mfit")
                }
                ImageLoader.SCALE_FILL_MODE -> {
                    urlConf.append(",m_fill")
                }
                ImageLoader.SCALE_PAD_MODE -> {
                    urlConf.append(",m_pad")
                }
                ImageLoader.SCALE_FIXED_MODE -> {
                    urlConf.append(",m_fixed")
                }
            }
        }

        // Corner gets its own segment after resize, so width 200 plus corner 8 gives
        // image/resize,w_200/rounded-corners,r_8.
        if (corner != -1) {
            urlConf.append("/rounded-corners,r_$corner")
        }
        loadImageImpl(urlConf.toString(), null, onLoadComplete)
    }

    // *****************************************************************************************************************
    // Utils
    // *****************************************************************************************************************
    override fun clearMemory(context: Context) {
        // Uses the context passed in, not the one stored by init.
        Glide.get(context).clearMemory()
    }

    override fun onLowMemory(context: Context) {
        Glide.get(context).onLowMemory()
    }

    override fun onTrimMemory(context: Context, level: Int) {
        Glide.get(context).onTrimMemory(level)
    }

    override fun loadLocalImage(resId: Int, width: Int, height: Int): Bitmap? {
        return DrawableBitmapConverter.drawable2Bitmap(context, resId, width, height, 0)
    }

    /**
     * The two compat loaders differ only in the last argument, 640 here and 480 below.
     */
    override fun loadLocalCompat4xImage(context: Context?, resId: Int): Bitmap? {
        return DrawableBitmapConverter.drawable2Bitmap(context, resId, -1, -1, 640)
    }

    override fun loadLocalCompatImage(context: Context?, resId: Int): Bitmap? {
        return DrawableBitmapConverter.drawable2Bitmap(context, resId, -1, -1, 480)
    }

    private fun loadImageImpl(
        url: String?,
        overrideSize: ImageOptions.SizeOptions?,
        onLoadComplete: LoadCompleteCallback?
    ) {
        // Without a context from init the request is skipped and onLoadComplete is never called.
        context?.also {
            ImageLoaderExtension.loadImageToBitmap(it, url) {
                // Only a non-null size is copied in; null leaves the request's size untouched.
                overrideSize?.run { size = this }
                requestBitmapListener(url, onLoadComplete)
            }
        }
    }

    private fun displayCompatImage(
        url: String?,
        imageView: ImageView?,
        placeHolder: Int,
        onLoadComplete: LoadCompleteCallback?
    ) {
        // A callback needs the bitmap route so requestBitmapListener can report the result; the
        // return prevents a second, plain load of the same view.
        if (onLoadComplete != null && imageView != null) {
            ImageLoaderExtension.loadWithBitmap(imageView, url) {
                placeHolderResId = placeHolder
                requestBitmapListener(url, onLoadComplete)
            }
            return
        }
        // When the view is null nothing loads, so a callback passed alongside it is never invoked.
        imageView?.also {
            ImageLoaderExtension.load(imageView, url) {
                placeHolderResId = placeHolder
            }
        }
    }

    companion object {
        // *****************************************************************************************************************
        // Singleton
        // *****************************************************************************************************************
        val instance: ImageLoaderImpl by lazy { ImageLoaderImpl() }
    }
}
