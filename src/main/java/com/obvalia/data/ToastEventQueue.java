/*
 * Buffers event lines and shows them as one long toast. It then waits 5.5 seconds on a main-looper
 * Handler before showing whatever arrived in the meantime, so bursts of events are batched. The
 * filter names are kept in preferences as one string, loaded once in the constructor and rewritten
 * in full on every change.
 */
package com.obvalia.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.utils.toast.ToastManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows reported events as toasts, limited to the saved filter names when any are set.
 */
public class ToastEventQueue {
    private StringBuilder currentEvent = new StringBuilder();
    /**
     * True while a toast window is open. While it is true, tryToast only buffers, until the
     * runnable or clear resets it.
     */
    private boolean isToasting = false;
    private Handler handler;
    private static final String KEY = "UM_TOAST_FILTER";
    /**
     * The saved string puts this separator after each filter name. Loading splits on it and drops
     * empty pieces, such as the single piece from an empty cache.
     */
    private static final String CON_STR = "xxxffff";
    private Set<String> filters = new LinkedHashSet<>();

    ToastEventQueue() {
        handler = new Handler(Looper.getMainLooper());
        loadFromCache();
    }

    /**
     * Runs once the delay has passed. It ends the window and at once flushes any text that was
     * buffered during it.
     */
    private Runnable setToastRunnable = new Runnable() {
        @Override
        public void run() {
            isToasting = false;
            tryToast();
        }
    };

    private void loadFromCache() {
        String cache = PreferenceUtils.getString(KEY, "");
        for (String filter : cache.split(CON_STR)) {
            if (!TextUtils.isEmpty(filter)) {
                filters.add(filter);
            }
        }
    }

    private void saveToCache() {
        StringBuilder content = new StringBuilder();
        for (String filter : filters) {
            content.append(filter + CON_STR);
        }
        PreferenceUtils.putString(KEY, content.toString());
    }

    /**
     * Example: events A and B arriving while a toast is showing are shown together 5500 ms later
     * as one toast, "A -- x\nB -- y\n".
     */
    private void tryToast() {
        if (!isToasting) {
            if (!TextUtils.isEmpty(currentEvent)) {
                ToastManager.showLENGTH_LONG(currentEvent.toString());
                // A fresh builder, so lines added after this point go into the next batch.
                currentEvent = new StringBuilder();
                isToasting = true;
                handler.postDelayed(setToastRunnable, 5500);
            }
        }
    }

    void addFilter(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        filters.add(name);
        saveToCache();
    }

    /**
     * Cancels the pending flush and ends the current window. Buffered text is left unchanged.
     */
    public void clear() {
        handler.removeCallbacks(setToastRunnable);
        // With the window ended, the next putToastEvent shows its text at once.
        isToasting = false;
    }

    void clearFilter() {
        filters.clear();
        saveToCache();
    }

    void putToastEvent(String eventName, String logo) {
        // An event is dropped unless both its name and its logo are non-empty.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(logo)) {
            return;
        }
        // When filters exist, only an exact, case-insensitive name match passes. With no filters,
        // every event passes.
        if (filters != null && filters.size() > 0) {
            boolean contain = false;
            for (String filterName : filters) {
                if (eventName.toLowerCase().equals(filterName.toLowerCase())) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                return;
            }
        }
        currentEvent.append(eventName + " -- " + logo + "\n");
        tryToast();
    }
}
