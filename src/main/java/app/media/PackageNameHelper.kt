package app.media

import android.content.Context

/**
 * The package name the device report sends as app_key and package.
 */
object PackageNameHelper {
    fun getPackageName(context: Context): String {
        return context.packageName
    }
}
