/*
 * Glide cache key that combines a source key and a signature, either of which may be null.
 */
package cache

import com.bumptech.glide.load.Key
import java.security.MessageDigest

internal class DataCacheKey(sourceKey: Key?, signature: Key?) : Key {
    private val sourceKey: Key?
    private val signature: Key?

    init {
        this.sourceKey = sourceKey
        this.signature = signature
    }

    /**
     * Source is fed before signature, and null parts add nothing, so (A, null) and (null, A) give
     * the same digest even though equals tells them apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey?.updateDiskCacheKey(messageDigest)

        signature?.updateDiskCacheKey(messageDigest)
    }

    override fun equals(o: Any?): Boolean {
        if (o is DataCacheKey) {
            return sourceKey == o.sourceKey && signature == o.signature
        }
        return false
    }

    override fun hashCode(): Int {
        // Null parts count as 0; for example, hashes 5 and 7 give 5 * 31 + 7 = 162.
        return (if (sourceKey != null) sourceKey.hashCode() else 0) * 31 + (if (signature != null) signature.hashCode() else 0)
    }

    override fun toString(): String {
        return ("DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}')
    }
}
