package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object DrawableBitmapConverter {

    /**
     * Decodes the drawable resource resId. A density above 0 decodes it as for a screen of that
     * dpi (e.g. 480 for xxhdpi); a width and height above 0 then scale it to that size.
     */
    @JvmStatic
    fun drawable2Bitmap(context: Context?, resId: Int, width: Int, height: Int, density: Int): Bitmap? {
        context ?: return null
        val options = BitmapFactory.Options()
        if (density > 0) options.inTargetDensity = density
        val bitmap = try {
            BitmapFactory.decodeResource(context.resources, resId, options)
        } catch (e: OutOfMemoryError) {
            null
        } ?: return null
        return if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
    }
}
