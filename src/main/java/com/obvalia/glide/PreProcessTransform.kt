/*
 * Wraps a PostProcessCallback as a Glide transformation built on IdentityTransformation, which
 * displayPostProcessImage uses as the load's only transformation.
 */
package com.obvalia.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.obvalia.glide.tranform.IdentityTransformation
import com.obvalia.imageloader.ImageLoader

internal class PreProcessTransform(private val onPreProcess: ImageLoader.PostProcessCallback?) :
    IdentityTransformation() {
    // The bitmap is passed through unchanged.
    protected override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Returning the same bitmap means no new bitmap is taken from the pool.
        return toTransform
    }
}
