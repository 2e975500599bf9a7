package app.graphics

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /** True when the context is (or wraps) an activity that is finishing or destroyed. */
    @JvmStatic
    fun isDestroy(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }
}
