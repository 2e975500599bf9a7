/*
 * Forwards Glide request outcomes to an optional ImageLoadCallbacks. On failure, it passes the
 * exception message to the fail action. For String models, it also reports the failure to
 * ImageLoaderFactory.callback with code 2. On success, it passes the loaded resource to the
 * success action.
 */
package app.image2

import app.image.ImageLoaderFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CallbackRequestListener<T : Any>(
    private val callBack: ImageLoadCallbacks?,
) : RequestListener<T> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean,
    ): Boolean {
        callBack?.onFailAction?.invoke(e?.message)
        if (model is String) {
            ImageLoaderFactory.callback?.onLoadFailed(2, model, e?.message)
        }
        // Returning false leaves the load unhandled, so Glide still notifies the target as usual
        // and this listener only observes.
        return false
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        callBack?.onSuccessAction?.invoke(resource)
        return false
    }
}
