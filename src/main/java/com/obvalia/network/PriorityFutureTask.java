/*
 * Wraps a Callable as a FutureTask with a fixed priority and orders instances by descending
 * priority. In a sorted or priority queue the largest value comes first: 50 sorts before 0, and
 * equal values compare as 0.
 */
package com.obvalia.network;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask extends FutureTask implements Comparable<PriorityFutureTask>,
        Prioritized {

    private int mPriority;

    public PriorityFutureTask(Callable callable, int priority) {
        super(callable);
        mPriority = priority;
    }

    @Override
    public int compareTo(PriorityFutureTask priorityFutureTask) {
        if (this.getPriority() < priorityFutureTask.getPriority()) {
            return 1;
        } else if (this.getPriority() > priorityFutureTask.getPriority()) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }
}
