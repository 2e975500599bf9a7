/*
 * Holds callbacks whose key had no value when asked, and answers them once GrayConfigManager
 * delivers a newly parsed list. finishGetGrayConfig looks up each waiting key in that list. A hit
 * is reported, passed to onLaterSuccess and removed; a miss calls onLaterError and stays queued
 * for the next list.
 */
package cn.cydevex.gray;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GrayObserver {
    private static volatile GrayObserver grayObserver;

    /**
     * Entries still waiting for their gray value from the next configuration fetch
     */
    private List<GrayEntry> noValueObservers = new CopyOnWriteArrayList<>();

    private GrayObserver() {
    }

    private Pair<Boolean, Boolean> getGrayInList(String key, List<GrayEntry> list) {
        for (GrayEntry entry : list) {
            // The first entry with the key wins.
            if (key.equals(entry.getGrayKey())) {
                return new Pair<>(true, entry.getGrayValue());
            }
        }
        return null;
    }

    public static GrayObserver getInstance() {
        if (grayObserver == null) {
            synchronized (GrayObserver.class) {
                if (grayObserver == null) {
                    grayObserver = new GrayObserver();
                }
            }
        }
        return grayObserver;
    }

    public void finishGetGrayConfig(List<GrayEntry> entries) {
        for (GrayEntry noValueEntry : noValueObservers) {
            Pair<Boolean, Boolean> pair = getGrayInList(noValueEntry.getGrayKey(), entries);
            if (pair == null) {
                noValueEntry.getGetter().onLaterError(noValueEntry.getGrayKey());
                continue;
            }
            GrayReporter.grayDataReport(noValueEntry.getGrayKey(), pair.second, false);
            noValueEntry.getGetter().onLaterSuccess(noValueEntry.getGrayKey(), pair.second);
            noValueObservers.remove(noValueEntry);
        }
    }

    /**
     * Save the pair(gray entry:getter) that called ‘getValue’ function
     */
    public void registerNoValueObserver(GrayEntry entry) {
        // GrayEntry defines no equals, so this check is by identity and two entries for the same
        // key are both kept.
        if (!noValueObservers.contains(entry)) {
            noValueObservers.add(entry);
        }
    }
}
