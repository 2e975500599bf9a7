/*
 * Forwards the paused, resumed, stopped and destroyed events of each activity to the shared
 * FloatingFeedbackViewManager instance. Activities whose class name is on the feedback ignore list
 * are skipped. The created, started and save-state events do nothing. FloatingFeedbackManager.init
 * registers one instance with the application.
 */
package com.obvalia.baselogic.feedback

import android.app.Activity
import android.app.Application
import android.os.Bundle

class FloatingActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        if (FloatingFeedbackViewManager.ignoreCurrentActivityFloatingView(activity)) {
            return
        }
        FloatingFeedbackViewManager.INSTANCE.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // The ignore check runs before forwarding, so a listed screen never gets the floating
        // views attached or repositioned when it resumes.
        if (FloatingFeedbackViewManager.ignoreCurrentActivityFloatingView(activity)) {
            return
        }
        FloatingFeedbackViewManager.INSTANCE.onActivityResumed(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (FloatingFeedbackViewManager.ignoreCurrentActivityFloatingView(activity)) {
            return
        }
        FloatingFeedbackViewManager.INSTANCE.onActivityStopped(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (FloatingFeedbackViewManager.ignoreCurrentActivityFloatingView(activity)) {
            return
        }
        FloatingFeedbackViewManager.INSTANCE.onActivityDestroyed(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
