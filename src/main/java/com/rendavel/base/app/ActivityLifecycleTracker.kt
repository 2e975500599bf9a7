/*
 * Counts started activities and posts ActivityStartedEvent to the default EventBus when the count
 * rises from zero, and ActivityStoppedEvent when it falls back to zero. This marks the app
 * entering and leaving the foreground. It also keeps a weak reference to the last resumed
 * activity.
 */
package com.rendavel.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import event.ActivityStartedEvent
import event.ActivityStoppedEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Shared across instances and held weakly so a destroyed activity can be collected;
         * onActivityDestroyed clears it when it still points to that activity.
         */
        var mTopActivity: WeakReference<Activity>? = null
    }

    /**
     * Despite its name, counts started minus stopped activities.
     */
    private var mActivityResumedCount = 0

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Notify when the first activity starts
        val needSendEvent = mActivityResumedCount == 0
        mActivityResumedCount++
        if (needSendEvent) {
            EventBus.getDefault().apply {
                post(ActivityStartedEvent())
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mTopActivity?.get() === activity) {
            mTopActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Notify when the last started activity stops
        mActivityResumedCount--
        if (mActivityResumedCount == 0) {
            EventBus.getDefault().apply {
                post(ActivityStoppedEvent())
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {
        mTopActivity = WeakReference(activity)
    }

}
