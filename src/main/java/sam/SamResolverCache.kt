/*
 * Implements the SAM conversion resolver. It keeps the given receiver resolvers and builds, from
 * the storage manager, a cache whose values may be null.
 */
package sam

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class SamResolverCache(
        storageManager: StorageManager,
        private val samWithReceiverResolvers: Iterable<Any>
) : SamConversionResolver {
    private val functionTypesForSamInterfaces = storageManager.createCacheWithNullableValues<Any, Any>()
}
