/*
 * Returns the part of a URL from the first slash after the scheme.
 */
package com.obvalia.baselogic.utils

import android.text.TextUtils

object UrlPathUtils {
    fun getUrlPath(url: String?): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        if (url != null && url.contains("://")) {
            val startProtocolIndex = url.indexOf("://") + 3
            val temp = url.substring(startProtocolIndex)
            val startPathIndex = temp.indexOf("/")
            return if (startPathIndex > 0) {
                temp.substring(startPathIndex)
            } else {
                temp
            }
        }
        return ""
    }
}
