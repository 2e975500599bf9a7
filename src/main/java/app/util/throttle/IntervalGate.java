/*
 * Lets a call pass at most once per interval, measured on SystemClock.elapsedRealtime, which keeps
 * counting through deep sleep and does not follow wall-clock changes.
 */
package app.util.throttle;

import android.os.SystemClock;

/**
 * 冷却间绝对要求的间隔时间门禁
 * 容许tryAcquire()通过的最小间隔时间为 {@link #intervalMillis}
 */

public final class IntervalGate {
    private long lastPassTime = 0;
    private final long intervalMillis;

    public IntervalGate(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        // lastPassTime starts at 0, so the first call always passes. After that the gap must
        // strictly exceed the interval: with 1000 ms, a pass at 5000 blocks calls up to 6000 and
        // lets 6001 through.
        if (lastPassTime == 0 || now - lastPassTime > intervalMillis) {
            lastPassTime = SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }
}
