/*
 * Serializable holder for a picture's path and media metadata. The no-argument and path-only
 * constructors mark the picture local, and the third constructor takes locality from its caller.
 */
package com.obvalia.talk.baseservice.picture

import java.io.Serializable

/**
 * 图片类,仅支持本地图片和在线图片
 */
class Picture : Serializable {
    var bucketID = 0
    var isLocal: Boolean
    var path: String? = null
    var mediaID = 0
    var dateAdded: Long = 0
    var mimeType: String? = null
    constructor() {
        isLocal = true
    }

    constructor(path: String) {
        this.path = path
        isLocal = true
    }

    constructor(path: String, isLocal: Boolean) {
        this.path = path
        this.isLocal = isLocal
    }

    fun mimeType(): String? {
        return mimeType
    }
}
