/*
 * Picks an image-loading implementation by a selector string and returns it as an ImageLoader,
 * resolving classes through reflection. init stores the selector and callback first, then
 * initialises whichever loader getInstance resolves, so later getInstance calls return the loader
 * chosen there.
 */
package app.image

import android.content.Context
import com.obvalia.glide.ImageLoaderImpl
import com.obvalia.imageloader.ImageLoader

object ImageLoaderFactory {
    private var selector = "ImageLoader"
    var callback: LoadCallback? = null
    fun getInstance(): ImageLoader {
        if (selector == "ImageLoader") {
            // The static getInstance is invoked with a null receiver, and Class.forName throws at
            // runtime if the named class is not present.
            return Class.forName("com.obvalia.loader.universal.ImageLoaderImpl").getMethod("getInstance").invoke(null) as ImageLoader
        } else if (selector == "Glide") {
            val glideConstructor = ImageLoaderImpl.Companion::class.java.getDeclaredConstructor()
            // The companion's constructor is made accessible so that a new companion object can
            // serve as the receiver for getInstance.
            glideConstructor.isAccessible = true
            val glideInstance = ImageLoaderImpl.Companion::class.java.getMethod("getInstance").invoke(glideConstructor.newInstance()) as ImageLoader

            return glideInstance
        }

        // Any selector other than the two known strings falls back to the default loader.
        return Class.forName("com.obvalia.loader.universal.ImageLoaderImpl").getMethod("getInstance").invoke(null) as ImageLoader
    }

    @JvmOverloads
    fun init(context: Context, selector: String = "ImageLoader", callback: LoadCallback? = null) {
        this.callback = callback
        this.selector = selector
        getInstance().init(context)
    }
}
