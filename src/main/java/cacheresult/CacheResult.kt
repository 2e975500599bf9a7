package cacheresult

/** A cached value read back as text, or null data when nothing (fresh) was cached. */
class CacheResult(val data: String? = null)
