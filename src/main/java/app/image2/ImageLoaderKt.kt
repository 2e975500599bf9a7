package app.image2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.graphics.ContextUtils
import app.graphics.getDrawableResourceUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obvalia.glide.core.GlideImageLoader
import com.obvalia.glide.core.ImageOptions
import com.obvalia.glide.target.ImageLoadTarget
import com.obvalia.glide.target.ImageTargetPool
import java.util.concurrent.ExecutionException

private const val DRAWABLE_PREFIX = "drawable://"

/**
 * 加载图片到 ImageView，callback 用于配置 ImageOptions
 */
@SuppressLint("CheckResult")
fun ImageView.load(model: Any?, callback: ((ImageOptions) -> Unit)? = null) {
    // Skips the load entirely when the view has no context or ContextUtils reports it destroyed,
    // so no request is started.
    if (this.context != null && !ContextUtils.isDestroy(this.context)) {

        // Converts the model before any other use, so the hooks, the listener and the target all
        // see the same model.
        val modelCompat = this.context.modelCompat(model)
        val options = ImageOptions().apply { callback?.invoke(this) }

        val requestBuilder = Glide.with(this)
            .load(modelCompat)

        // The hooks run after the load model is set but before into() starts the request.
        GlideImageLoader.openSwitchHost(modelCompat, options)
        // A positive multiplier requests a scaled-down thumbnail of the same source; 0 or less
        // adds none. The returned builder is discarded, hence the CheckResult suppression.
        if (options.thumbnail > 0f) {
            requestBuilder.thumbnail(options.thumbnail)
        }
        // A separate thumbnail URL is loaded as its own Drawable request alongside the main one.
        if (options.thumbnailUrl != null) {
            requestBuilder.thumbnail(
                Glide.with(this.context).`as`(Drawable::class.java).load(options.thumbnailUrl)
            )
        }
        GlideImageLoader.addProgressListener(modelCompat, options)
        // Options are applied before listener and into(), so the callbacks wrap the fully
        // configured request.
        requestBuilder
            .apply(GlideImageLoader.getRequestOptions(this, options))
            .listener(CallbackRequestListener(options.requestListener))
            .into(ImageLoadTarget(modelCompat, this, options.requestListener))
    }
}

/**
 * Blocks the calling thread until the bitmap is ready. A failed load surfaces from get() as
 * ExecutionException, and an interrupt surfaces as InterruptedException.
 */
@SuppressLint("CheckResult")
@Throws(InterruptedException::class, ExecutionException::class)
fun Context.loadImageSyncToBitmap(model: Any?, callback: ((ImageOptions) -> Unit)? = null): Bitmap {
    val options = ImageOptions().apply { callback?.invoke(this) }
    val requestBuilder = Glide.with(this).asBitmap().load(model)
    GlideImageLoader.openSwitchHost(model, options)

    GlideImageLoader.addProgressListener(model, options)
    return requestBuilder.apply(GlideImageLoader.getRequestOptions(this, options))
        .listener(CallbackRequestListener(options.requestListener)).submit().get()
}

@SuppressLint("CheckResult")
fun Context.loadImageToBitmap(model: Any?, callback: ((ImageOptions) -> Unit)? = null) {
    // A destroyed context returns silently, without invoking any callback.
    if (ContextUtils.isDestroy(this)) {
        return
    }
    val modelCompat = this.modelCompat(model)
    val options = ImageOptions().apply { callback?.invoke(this) }
    val glideRequests = Glide.with(this)
    // The target comes from ImageTargetPool at Target.SIZE_ORIGINAL, so the bitmap keeps the
    // source's full dimensions.
    val target = ImageTargetPool.obtain(
        glideRequest = glideRequests,
        width = Target.SIZE_ORIGINAL,
        height = Target.SIZE_ORIGINAL
    )
    val requestBuilder = glideRequests.asBitmap().load(modelCompat)
    GlideImageLoader.openSwitchHost(modelCompat, options)
    GlideImageLoader.addProgressListener(modelCompat, options)
    requestBuilder
        .apply(GlideImageLoader.getRequestOptions(this, options))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
        .listener(CallbackRequestListener(options.requestListener))
        .into(target)
}

/**
 * Mirrors load but decodes as Bitmap, including the thumbnail request.
 */
@SuppressLint("CheckResult")
fun ImageView.loadWithBitmap(model: Any?, callback: ((ImageOptions) -> Unit)? = null) {
    if (this.context != null && !ContextUtils.isDestroy(this.context)) {

        val modelCompat = this.context.modelCompat(model)
        val options = ImageOptions().apply { callback?.invoke(this) }

        val requestBuilder = Glide.with(this)
            .asBitmap()
            .load(modelCompat)

        GlideImageLoader.openSwitchHost(modelCompat, options)
        if (options.thumbnail > 0f) {
            requestBuilder.thumbnail(options.thumbnail)
        }
        if (options.thumbnailUrl != null) {
            requestBuilder.thumbnail(
                Glide.with(context).`as`(Bitmap::class.java).load(options.thumbnailUrl)
            )
        }
        GlideImageLoader.addProgressListener(modelCompat, options)
        requestBuilder
            .apply(GlideImageLoader.getRequestOptions(this, options))
            .listener(CallbackRequestListener(options.requestListener))
            .into(ImageLoadTarget(modelCompat, this, options.requestListener))
    }
}

private fun Context.modelCompat(model: Any?): Any? {
    if (model is String) {
        if (model.startsWith(DRAWABLE_PREFIX)) {
            try {
                val id = model.replace(DRAWABLE_PREFIX, "")
                if (id.isNotEmpty()) {
                    return model.getDrawableResourceUri(this, id.toInt())
                }
            } catch (e: Exception) {
                // 不是有效的资源 id，按原始 model 处理
            }
        }
    }
    return model
}
