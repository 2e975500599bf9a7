package com.obvalia.autotracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * When there are task in mTrackTaskManager,it will take out a  task and execute it.
 * Tasks are executed one by one.
 */
public class TrackEventDispatcher implements Runnable {
    private static final int POOL_SIZE = 1;
    private TrackEventQueue mTrackTaskManager;
    private ExecutorService mPool;
    private volatile boolean isStop = false;

    /**
     * If setup fails, the fields stay null and run() ends on the caught exception.
     */
    TrackEventDispatcher() {
        try {
            mTrackTaskManager = TrackEventQueue.getInstance();
            mPool = Executors.newFixedThreadPool(POOL_SIZE); // single thread, so tasks run one by one.
        } catch (Exception e) {
            TrackLog.printStackTrace(e);
        }
    }

    boolean isStopped() {
        return this.isStop;
    }

    @Override
    public void run() {
        try {
            while (!isStop) {
                // Blocks until a task arrives; stop() depends on this wake-up.
                Runnable task = mTrackTaskManager.takeTrackEventTask();
                mPool.execute(task);
            }

            // continue to process the rest of trackEvents.
            // Make sure all trackEvents are submitted
            while (true) {
                Runnable task = mTrackTaskManager.pollTrackEventTask();
                if (task != null) {
                    mPool.execute(task);
                } else {
                    break;
                }
            }

            // Reached only after draining, so queued tasks still run; shutdown lets already
            // submitted tasks finish.
            mPool.shutdown();
        } catch (Exception e) {
            TrackLog.printStackTrace(e);
        }
    }

    void stop()
    {
        // Set before the wake-up task is queued; otherwise run() could take that task, see the
        // flag still false, and block again.
        this.isStop = true;
        // an empty task wakes a blocked take so run() sees the stop flag.
        if (mTrackTaskManager.isEmpty()) {
            mTrackTaskManager.addTrackEventTask(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}
