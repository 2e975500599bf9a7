package com.rendavel.onlineclass.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Tracks the most recently resumed activity once started. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private boolean mStarted;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Registers with the application; later calls do nothing. */
    public synchronized void start(Application application) {
        if (!mStarted) {
            mStarted = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivity.get() == activity) {
            mActivity.clear();
        }
    }
}
