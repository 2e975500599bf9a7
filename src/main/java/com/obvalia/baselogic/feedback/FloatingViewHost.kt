package com.obvalia.baselogic.feedback

import android.app.Activity

/**
 * Shows the floating feedback icon over activities and follows their lifecycle.
 */
interface FloatingViewHost {
    fun attachFloatingView(activity: Activity?)
    fun detachFloatingView(activity: Activity?)
    fun detachAll()
    fun onActivityDestroyed(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    fun onActivityStopped(activity: Activity?)
    fun onActivityPaused(activity: Activity?)
}
