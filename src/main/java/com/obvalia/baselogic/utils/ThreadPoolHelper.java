/*
 * Replaces the rejection policy of thread pools so a rejected task still runs: on the main thread
 * it goes to a one-off background thread, elsewhere it runs on the caller's thread.
 */
package com.obvalia.baselogic.utils;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolHelper {

    /**
     * Only ThreadPoolExecutor instances are changed, and a pool already using this handler is left
     * alone; other Executor types are ignored.
     */
    public static void updateThreadPoolExecutionHandler(Executor executor) {
        if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)executor;
            if (!(threadPoolExecutor.getRejectedExecutionHandler() instanceof MainThreadRejectHandler)) {
                threadPoolExecutor.setRejectedExecutionHandler(new MainThreadRejectHandler());
            }
        }
    }

    /**
     * Runs the wrapped task and swallows every Throwable, so a failing task ends quietly on the
     * fallback thread; a null task does nothing.
     */
    private static final class SafeRunnable implements Runnable {

        private Runnable mOriginRunnable;

        SafeRunnable(Runnable runnable) {
            mOriginRunnable = runnable;
        }

        @Override
        public void run() {
            try {
                if (mOriginRunnable != null) {
                    mOriginRunnable.run();
                }
            } catch (Throwable throwable) {

            }
        }
    }

    private static final class MainThreadRejectHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (r == null) {
                return;
            }
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                // A new executor is made for each rejection and is shut down once the task is queued.
                ExecutorService fallbackExecutor = Executors.newSingleThreadExecutor();
                fallbackExecutor.execute(new SafeRunnable(r));
                fallbackExecutor.shutdown();
            } else {
                // Off the main thread the task runs inline on the submitting thread, and its
                // exceptions reach that caller.
                r.run();
            }
        }
    }
}
