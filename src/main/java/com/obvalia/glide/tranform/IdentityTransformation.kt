package com.obvalia.glide.tranform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Base of the app's bitmap transformations: passes the bitmap through, and keys the cache by the
 * class name plus key().
 */
open class IdentityTransformation : BitmapTransformation() {

    /** The parameters that make this transformation's output differ, as text. */
    protected open fun key(): String = ""

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + key()).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass &&
        (other as IdentityTransformation).key() == key()

    override fun hashCode(): Int = (javaClass.name + key()).hashCode()
}
