package app.media

import android.content.Context

/**
 * Facts about the installed app.
 */
object AppInfo {
    /** The app's label as the launcher shows it. */
    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
