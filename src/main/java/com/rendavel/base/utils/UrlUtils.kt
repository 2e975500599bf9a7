package com.rendavel.base.utils

import android.text.TextUtils
import java.util.Locale

object UrlUtils {

    @JvmStatic
    fun isHttpHead(url: String): Boolean {
        if (TextUtils.isEmpty(url)) return false
        if (!(url.lowercase(Locale.getDefault()).startsWith("http://") ||
                    url.lowercase(Locale.getDefault()).startsWith("https://"))
        ) {
            return false
        }

        return true
    }
}
