/*
 * Process-wide bitmap cache keyed by long id; entries are held by soft references, so get can
 * return null once the garbage collector reclaims a bitmap.
 */
package app.gallery

import android.graphics.Bitmap
import android.util.LongSparseArray
import java.lang.ref.SoftReference

object BitmapCache {
    private val sparseArray: LongSparseArray<SoftReference<Bitmap>> = LongSparseArray()

    fun clear() {
        sparseArray.clear()
    }

    fun get(id: Long): Bitmap? {
        val weakRef: SoftReference<Bitmap>? = sparseArray.get(id)
        return weakRef?.get()
    }

    fun put(id: Long, bitmap: Bitmap) {
        sparseArray.put(id, SoftReference(bitmap))
    }
}
