package com.obvalia.glide.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image2.ImageLoadCallbacks
import com.bumptech.glide.request.target.ImageViewTarget

/** Shows a loaded Drawable or Bitmap of [model] in the view; the callbacks hear of it through the request's listener. */
class ImageLoadTarget<T>(
    val model: Any?,
    view: ImageView,
    val callbacks: ImageLoadCallbacks?,
) : ImageViewTarget<T>(view) {

    override fun setResource(resource: T?) {
        when (resource) {
            is Bitmap -> view.setImageBitmap(resource)
            is Drawable -> view.setImageDrawable(resource)
            else -> view.setImageDrawable(null)
        }
    }
}
