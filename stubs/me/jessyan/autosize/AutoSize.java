// Stand-in for AndroidAutoSize (me.jessyan.autosize): hands each created activity to the strategy.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

public class AutoSize {

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity);
    }

    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
        autoConvertDensity(activity);
    }

    // No design size is known here, so the density stays; the listener is told as the library does.
    private static void autoConvertDensity(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
            listener.onAdaptAfter(activity, activity);
        }
    }

    // The density is never changed here, so a page that cancels adaptation already has the system's.
    public static void cancelAdapt(Activity activity) {
    }

    public static void initCompatMultiProcess(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoAdaptStrategy strategy = AutoSizeConfig.getInstance().getAutoAdaptStrategy();
                if (strategy != null) {
                    strategy.applyAdapt(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }
}
