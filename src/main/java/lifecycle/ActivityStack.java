package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order and tells listeners when the app moves between
 * foreground and background. Only activities created after init are tracked and counted: the app
 * calls init on consent, while its splash is already showing.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public interface FrontBackgroundListener {
        void backgroundToFront();

        void frontToBackground();
    }

    private static final ActivityStack sInstance = new ActivityStack();
    private static boolean sInitialized;

    private final List<Activity> activities = new ArrayList<>();
    private final List<FrontBackgroundListener> listeners = new ArrayList<>();
    private int startedCount;
    private boolean inBackground;

    public static synchronized void init(Application application) {
        if (!sInitialized) {
            sInitialized = true;
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    public static ActivityStack getInstance() {
        return sInstance;
    }

    public static Activity getTop() {
        return sInstance.getTopActivity();
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void addFrontBackgroundListener(FrontBackgroundListener listener) {
        listeners.add(listener);
    }

    public void removeFrontBackgroundListener(FrontBackgroundListener listener) {
        listeners.remove(listener);
    }

    /**
     * Finishes every activity above target, so target comes back on top. Nothing is finished when
     * target is not in the stack.
     */
    public void removeTargetTopActivity(Activity target) {
        int index = activities.indexOf(target);
        if (index < 0) {
            return;
        }
        for (int i = activities.size() - 1; i > index; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activities.contains(activity)) {
            startedCount++;
        }
    }

    /**
     * The first screen back from the background tells the listeners once its onResume has run, since
     * they read the front screen that onResume records; the app's first start is no coming back.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground) {
            inBackground = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (FrontBackgroundListener listener : new ArrayList<>(listeners)) {
                    listener.backgroundToFront();
                }
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activities.contains(activity) && --startedCount == 0) {
            inBackground = true;
            for (FrontBackgroundListener listener : new ArrayList<>(listeners)) {
                listener.frontToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
