/*
 * Builds increasing long IDs from the current epoch second times 1000 plus a counter within that
 * second. It hands out one lazily created shared instance.
 */
package com.rendavel.rtc.utils;

/**
 * 由当前秒数和秒内计数生成递增ID
 */
public class UniqueIdGenerator {
    private static UniqueIdGenerator sCreator;

    public static UniqueIdGenerator instance() {
        if (sCreator == null) {
            sCreator = new UniqueIdGenerator();
        }
        return sCreator;
    }

    private long mCurrentSecond = 0;
    private int index = 0;

    public long next() {
        long now = System.currentTimeMillis() / 1000;
        if (now == mCurrentSecond) {
            index++;
        } else {
            mCurrentSecond = now;
            index = 0;
        }
        // Example: in second 5 the first call gives 5000 and the next call in that second gives
        // 5001; a new second resets the counter to 0.
        return mCurrentSecond * 1000 + index;
    }

}
