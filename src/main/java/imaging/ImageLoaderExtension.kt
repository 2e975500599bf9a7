package imaging

import android.content.Context
import android.widget.ImageView
import app.image2.load
import app.image2.loadImageToBitmap
import app.image2.loadWithBitmap
import com.obvalia.glide.core.ImageOptions

/** The image loaders of app.image2, with an options block run on the ImageOptions. */
object ImageLoaderExtension {

    fun load(view: ImageView, model: Any?, options: ImageOptions.() -> Unit = {}) = view.load(model, options)

    fun loadWithBitmap(view: ImageView, model: Any?, options: ImageOptions.() -> Unit = {}) =
        view.loadWithBitmap(model, options)

    fun loadImageToBitmap(context: Context, model: Any?, options: ImageOptions.() -> Unit = {}) =
        context.loadImageToBitmap(model, options)
}
