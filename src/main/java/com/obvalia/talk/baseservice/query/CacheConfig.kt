package com.obvalia.talk.baseservice.query

/**
 * 缓存配置
 */
data class CacheConfig constructor(
        val openCache: Boolean = false,                      //是否打开缓存
        val cacheTime: Long = -1L,                   //缓存时间
        val undressedCacheKey: String? = null,              //缓存key
        val repetitionCallback: Boolean = false)
