/*
 * Keeps a reference to the app's current Activity and shows toasts through it from static calls.
 * init registers the single instance for activity lifecycle callbacks; created, started and
 * resumed events store the activity, and destroyed clears it only when it is the stored one.
 * Before init, or with no activity tracked, the show methods return without showing anything.
 */
package com.obvalia.utils.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastManager implements Application.ActivityLifecycleCallbacks {



    public static boolean sHookAndroidN = false;
    private static ToastCallback toastCallback;
    public Activity mActivity;

    /**
     * The holder class, and with it the instance, is initialized on first call, which the JVM
     * guarantees happens once.
     */
    private static ToastManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());

    }

    public static void setHookAndroidN(boolean showCommitHandle) {
        sHookAndroidN = showCommitHandle;
    }

    public static void setToastCallback(ToastCallback callback) {

    }


    public static void showLENGTH_LONG(String msg) {
        // TextUtils.isEmpty is true for both null and "", so neither produces a toast.
        if (TextUtils.isEmpty(msg))
            return;
        if (getInstance().mActivity == null) {
            return;
        }
        ToastFactory.makeText(getInstance().mActivity, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLENGTH_SHORT(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (getInstance().mActivity == null) {
            return;
        }
        ToastFactory.makeText(getInstance().mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivity = activity;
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
        // A newer activity may already be stored when an older one is destroyed; the check keeps
        // that newer reference.
        if (activity == mActivity) {
            mActivity = null;
        }
    }



    private ToastManager() {
    }

    private static class SingletonHolder {
        private static final ToastManager sInstance = new ToastManager();

        static ToastManager getInstance() {
            return sInstance;
        }
    }

    public interface ToastCallback  {
    }

    public static void showLENGTH_LONG(int msg) {
        if (getInstance().mActivity == null) {
            return;
        }
        // Resolves the string resource through the application context, then reuses the String
        // overload and its empty-text check.
        showLENGTH_LONG(getInstance().mActivity.getApplicationContext().getResources().getString(msg));
    }

    public static void showLENGTH_SHORT(int msg) {
        if (getInstance().mActivity == null) {
            return;
        }
        showLENGTH_SHORT(getInstance().mActivity.getApplicationContext().getResources().getString(msg));
    }

}
