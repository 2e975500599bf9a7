package app.graphics

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

fun isHttpOrHttps(url: String): Boolean =
    url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

/** The android.resource:// uri of the drawable resId in this app. */
@Suppress("UnusedReceiverParameter")
fun String.getDrawableResourceUri(context: Context, resId: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(context.packageName)
    .appendPath(resId.toString())
    .build()
