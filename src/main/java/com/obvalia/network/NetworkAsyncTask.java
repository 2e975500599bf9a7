/*
 * Runs network work on a shared, priority-ordered thread pool and reports completion on the main
 * thread. Each instance wraps its doInBackground call in a PriorityFutureTask built at
 * construction. execute submits that task to the static executor, whose queue orders waiting work
 * by priority. Once doInBackground returns or throws, onPostExecute is posted to the main looper.
 * All instances share one executor and one queue.
 */
package com.obvalia.network;

import android.os.Handler;
import android.os.Looper;

import com.velraria.utils.DebugLog;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NetworkAsyncTask {
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 CPUs this is max(2, min(7, 4)) = 4 core threads; with 2 CPUs, min(1, 4) = 1 is raised
     * to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "network-threadpool" + mCount.getAndIncrement());
        }
    };
    /**
     * Higher priority is dequeued first, because the comparator ranks o1 ahead when its priority
     * is larger: a waiting task of priority 5 runs before one of priority 1. Equal priorities
     * compare as 0, and objects that are not Prioritized count as priority 0.
     */
    public static PriorityBlockingQueue priorityQueue = new PriorityBlockingQueue<Runnable>(64,new Comparator() {
        public int compare(Object o1, Object o2) {
            int priority1 = 0, priority2 = 0;//默认优先级为0
            if (Prioritized.class.isAssignableFrom(o1.getClass())) {
                priority1 = ((Prioritized) o1).getPriority();
            }
            if (Prioritized.class.isAssignableFrom(o2.getClass())) {
                priority2 = ((Prioritized) o2).getPriority();
            }
            DebugLog.d("priority1 "+priority1);
            DebugLog.d("priority2 "+priority2);
            if (priority1 < priority2) {
                return 1;
            } else if (priority1 == priority2) {
                return 0;
            } else {
                return -1;
            }
        }
    });
    /**
     * Because the priority queue is unbounded, work beyond the busy core threads waits in the
     * queue rather than adding threads toward the maximum.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, priorityQueue,THREAD_FACTORY);
    private PriorityFutureTask future;

    public NetworkAsyncTask() {
        initFutureTask(0);
    }

    public NetworkAsyncTask(int priority) {
        initFutureTask(priority);
    }

    private void initFutureTask(int priority) {
        future = new PriorityFutureTask(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    doInBackground();
                } finally {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onPostExecute();
                        }
                    });
                }
                return null;
            }
        }, priority);
    }

    protected abstract void doInBackground();

    protected abstract void onPostExecute();

    public void cancel() {
        future.cancel(true);
    }

    public void execute() {
        executor.execute(future);
    }

    public static ExecutorService getExecuterService() {
        return executor;
    }

}
