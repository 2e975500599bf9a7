/*
 * Produces increasing ids as seconds times 1000 plus a per-second counter, shared through a
 * synchronized singleton.
 */
package cn.weldalor.im.chat;

public class UniqueIdGenerator {

    private static UniqueIdGenerator sCreator;
    private long mCurrentSecond = 0;
    private int index = 0;

    public static synchronized UniqueIdGenerator instance() {
        if (sCreator == null) {
            sCreator = new UniqueIdGenerator();
        }

        return sCreator;
    }

    public synchronized long next() {
        long now = System.currentTimeMillis() / 1000;
        // While the clock has not passed the last second used, the counter rises, and at 1000 it
        // moves on to the next second. For example, second 50 with index 999 yields 51000 next. If
        // the clock goes back, the larger second is kept, so ids keep growing.
        if (now <= mCurrentSecond) {
            index += 1;
            if (index >= 1000) {
                mCurrentSecond += 1;
                index = 0;
            }
        } else {
            mCurrentSecond = now;
            index = 0;
        }

        return mCurrentSecond * 1000 + index;
    }
}
