package com.obvalia.glide.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image2.ImageLoadCallbacks
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obvalia.glide.progress.OnProgressListener
import com.obvalia.glide.tranform.RoundedCornersTransformation
import com.obvalia.imageloader.ImageLoader

/** Placeholder, error and fallback images: a Drawable wins over a resource id; 0 means none. */
open class DrawableOptions {
    var placeHolderDrawable: Drawable? = null
    var placeHolderResId: Int = 0
    var errorDrawable: Drawable? = null
    var errorResId: Int = 0
    var fallbackDrawable: Drawable? = null
    var fallbackResId: Int = 0
}

/** How one image is loaded, set in the loaders' option blocks. */
class ImageOptions : DrawableOptions() {

    class SizeOptions(val width: Int, val height: Int)

    class BlurOptions {
        var blurRadius: Int = 25
        var blurSampling: Int = 1
    }

    class BorderOptions {
        var borderWidth: Int = 0
        var borderColor: Int = 0
    }

    class RoundedCornersOptions {
        var roundRadius: Int = 0
        var cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
        var scaleType: ImageView.ScaleType? = null
    }

    val drawableOptions: DrawableOptions get() = this

    var size: SizeOptions? = null
    var thumbnail: Float = 0f
    var thumbnailUrl: Any? = null
    var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    var priority: Priority = Priority.NORMAL
    var skipMemoryCache: Boolean = false
    var format: DecodeFormat = DecodeFormat.DEFAULT
    var isAnim: Boolean = false
    var centerCrop: Boolean = false
    var isFitCenter: Boolean = false
    var isCircle: Boolean = false
    var isGray: Boolean = false
    var isBlur: BlurOptions? = null
    var isBorder: BorderOptions? = null
    var isRoundedCorners: RoundedCornersOptions? = null
    var transformations: Array<Transformation<Bitmap>>? = null
    var openSwitchHost: Boolean = true
    var onProgressListener: OnProgressListener? = null
    var requestListener: ImageLoadCallbacks? = null

    fun setBlur(block: BlurOptions.() -> Unit) {
        isBlur = BlurOptions().apply(block)
    }

    fun setBorder(block: BorderOptions.() -> Unit) {
        isBorder = BorderOptions().apply(block)
    }

    fun setRoundedCorners(block: RoundedCornersOptions.() -> Unit) {
        isRoundedCorners = RoundedCornersOptions().apply(block)
    }

    fun requestListener(block: ImageLoadCallbacks.() -> Unit) {
        requestListener = ImageLoadCallbacks().apply(block)
    }

    /** Reports the loaded Bitmap (or the failure) to onLoadComplete with the url. */
    fun requestBitmapListener(url: String?, onLoadComplete: ImageLoader.LoadCompleteCallback?) {
        if (onLoadComplete == null) return
        requestListener {
            onSuccess { onLoadComplete.onLoadComplete(true, it as? Bitmap, url) }
            onFail { onLoadComplete.onLoadComplete(false, null, url) }
        }
    }
}
