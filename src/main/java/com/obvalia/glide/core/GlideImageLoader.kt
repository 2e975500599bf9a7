/*
 * Turns an ImageOptions into Glide request settings and side registrations.
 * getRequestOptions(context, …) builds a fresh RequestOptions from placeholders, caching, size,
 * format and transformations. The ImageView overload adds a fallback based on the view's scale
 * type when no transformation was set. addProgressListener and openSwitchHost register http(s)
 * String URLs with ProgressManager and SwitchHosts, which the download task consults later.
 * addThumbnail attaches a size-multiplier thumbnail or a separate-URL thumbnail to a request
 * builder.
 */
package com.obvalia.glide.core

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.graphics.isHttpOrHttps
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as k
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.obvalia.glide.load.SwitchHosts
import com.obvalia.glide.progress.ProgressManager
import com.obvalia.glide.tranform.BlurTransformation
import com.obvalia.glide.tranform.BorderTransformation
import com.obvalia.glide.tranform.CircleBorderTransformation
import com.obvalia.glide.tranform.GrayscaleTransformation
import com.obvalia.glide.tranform.RoundedCornersTransformation

object GlideImageLoader {

    /**
     * Only http or https String models get a listener, keyed by the URL string; a null listener
     * returns at once, and other model types such as resource ids are skipped.
     */
    fun addProgressListener(url: Any?, options: ImageOptions) {
        if (options.onProgressListener == null) return

        if (url is String && isHttpOrHttps(url)) {
            ProgressManager.addListener(url, options.onProgressListener)
        }
    }

    /**
     * Reified T lets the thumbnail request decode to the same resource class as the main builder.
     * A positive multiplier such as 0.25f asks for a quarter-size load of the main model;
     * thumbnailUrl builds a separate request from the same context.
     */
    inline fun <reified T> addThumbnail(context: Context, requestBuilder: RequestBuilder<T>, options: ImageOptions) {
        if (options.thumbnail > 0f) {
            requestBuilder.thumbnail(options.thumbnail)
        }
        if (options.thumbnailUrl != null) {
            val builder = Glide.with(context)
                    .`as`(T::class.java).load(options.thumbnailUrl)

            requestBuilder.thumbnail(builder)
        }
    }

    fun getRequestOptions(imageView: ImageView, options: ImageOptions): RequestOptions {
        val context = imageView.context
        var requestOptions = getRequestOptions(context, options)
        // The fallback runs only when no transformation was set and transformations are still
        // allowed, so an explicit centerCrop, blur or rounded corners wins over the view's scale
        // type. clone() leaves the freshly built options untouched, and the optional* variants,
        // unlike centerCrop(), do not fail for resource types that lack a matching transformation.
        if (!requestOptions.isTransformationSet && requestOptions.isTransformationAllowed) {
            val scaleType = imageView.scaleType
            if (scaleType != null) {
                // FIT_START and FIT_END share FIT_CENTER's fit, while CENTER, MATRIX and any other
                // scale type leave the options unchanged.
                when (scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> requestOptions = (requestOptions.clone() as RequestOptions).optionalCenterCrop()
                    ImageView.ScaleType.CENTER_INSIDE -> requestOptions = (requestOptions.clone() as RequestOptions).optionalCenterInside()
                    ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> requestOptions = (requestOptions.clone() as RequestOptions).optionalFitCenter()
                    ImageView.ScaleType.FIT_XY -> requestOptions = (requestOptions.clone() as RequestOptions).optionalCenterInside()
                    else -> {
                    }
                }
            }
        }
        return requestOptions
    }

    /**
     * Registers the URL with SwitchHosts, because HttpDownloadTask only tries backup hosts for
     * URLs found there.
     */
    fun openSwitchHost(url: Any?, options: ImageOptions) {
        if (url is String && isHttpOrHttps(url) && options.openSwitchHost) {
            SwitchHosts.addSwitchHostUrl(url)
        }
    }

    /**
     * Every call below changes this one unlocked RequestOptions in place, so their return values
     * can be ignored; hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    fun getRequestOptions(context: Context, options: ImageOptions): RequestOptions {
        val requestOptions = RequestOptions()
        val drawableOptions = options.drawableOptions

        // For placeholder, error and fallback alike, a Drawable takes precedence over a resource
        // id, and an id of 0 means none is set.
        if (drawableOptions.placeHolderDrawable != null)
            requestOptions.placeholder(drawableOptions.placeHolderDrawable)
        else if (drawableOptions.placeHolderResId != 0)
            requestOptions.placeholder(drawableOptions.placeHolderResId)

        if (drawableOptions.errorDrawable != null)
            requestOptions.error(drawableOptions.errorDrawable)
        else if (drawableOptions.errorResId != 0)
            requestOptions.error(drawableOptions.errorResId)

        if (drawableOptions.fallbackDrawable != null)
            requestOptions.fallback(drawableOptions.fallbackDrawable)
        else if (drawableOptions.fallbackResId != 0)
            requestOptions.fallback(drawableOptions.fallbackResId)

        requestOptions.diskCacheStrategy(options.diskCacheStrategy)
        requestOptions.priority(options.priority)
        requestOptions.skipMemoryCache(options.skipMemoryCache)

        // Without a size Glide keeps its target-based sizing; a size of 200x100 overrides it with
        // exactly those pixel dimensions.
        val size = options.size
        if (size != null) {
            requestOptions.override(size.width, size.height)
        }

        requestOptions.format(options.format)

        // Animation is opt-out: with isAnim false, dontAnimate() makes Glide return static
        // resources, so a GIF shows a single frame.
        if (!options.isAnim)
            requestOptions.dontAnimate()

        if (options.centerCrop)
            requestOptions.centerCrop()

        if (options.isFitCenter)
            requestOptions.fitCenter()

        // Blur radius and sampling come straight from the options, and the context is passed so
        // BlurTransformation can be built.
        options.isBlur?.also { blur ->
            requestOptions.transform(BlurTransformation(context, blur.blurRadius, blur.blurSampling))
        }

        // When both isCircle and a border are set, the circle form is used with the border drawn
        // round it; without a border, width and colour fall back to 0.
        if (options.isCircle || options.isBorder != null) {
            if (options.isCircle) {
                requestOptions.transform(CircleBorderTransformation(options.isBorder?.borderWidth?:0, options.isBorder?.borderColor?:0))
            } else {
                requestOptions.transform(BorderTransformation(options.isBorder?.borderWidth?:0, options.isBorder?.borderColor?:0))
            }
        }

        if (options.isGray) {
            requestOptions.transform(GrayscaleTransformation())
        }

        // Rounded corners always use margin 0 and the configured corner type; only the scale type
        // decides whether a scaling step comes first.
        options.isRoundedCorners?.also { roundedCorners ->

            var bitmapTransformation: BitmapTransformation? = null
            // For these scale types, a matching scaling transformation (k for CENTER and
            // CENTER_CROP) is placed before the rounded corners. Every other scale
            // type gets rounded corners alone, with margin 0.
            when (roundedCorners.scaleType) {
                ImageView.ScaleType.FIT_CENTER -> {
                    bitmapTransformation = FitCenter()
                }
                ImageView.ScaleType.CENTER_INSIDE -> {
                    bitmapTransformation = CenterInside()
                }
                ImageView.ScaleType.CENTER,

                ImageView.ScaleType.CENTER_CROP -> {
                    bitmapTransformation = k()
                }
                else -> {}
            }

            // Without a scaling step the corners are rounded on the bitmap as decoded; otherwise
            // transform(a, b) scales first and then rounds the scaled result, in argument order.
            if (bitmapTransformation == null) {
                requestOptions.transform(RoundedCornersTransformation(roundedCorners.roundRadius, 0, roundedCorners.cornerType))
            } else {
                requestOptions.transform(bitmapTransformation, RoundedCornersTransformation(roundedCorners.roundRadius, 0, roundedCorners.cornerType))
            }
        }

        // The spread operator passes the array as varargs, which Glide applies together in array
        // order.
        options.transformations?.also { trans ->
            requestOptions.transform(*trans)
        }

        return requestOptions
    }
}
