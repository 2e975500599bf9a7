package cache

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.io.File

/** Finds the file the image disk cache holds for a url, as Glide keys its source data. */
object CacheFileManager {

    fun getCacheFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        return DiskLruCacheFactory.getCacheFile(DataCacheKey(GlideUrl(url), EmptySignature.obtain()))
    }
}
