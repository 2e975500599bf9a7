package com.obvalia.task_cache.mode

/** Where the task cache keeps its entries. */
enum class CacheMode { MEMORY, DISK, BOTH }
