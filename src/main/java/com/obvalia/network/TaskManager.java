/*
 * Limits how many HttpTasks run at once. addTask starts a task when a slot is free; otherwise it
 * queues the task in a high-priority or a normal first-in-first-out list. When a running task
 * reports finishing, its slot goes to the first high-priority waiter, or failing that the first
 * normal one. Cancelled waiters are simply removed from their queue.
 */
package com.obvalia.network;

import java.util.HashSet;
import java.util.LinkedList;

public class TaskManager {

    private final LinkedList<HttpTask> m_normal_waiting_tasks = new LinkedList<HttpTask>();
    private final LinkedList<HttpTask> m_priority_waiting_tasks = new LinkedList<HttpTask>();
    private final HashSet<HttpTask> m_running_tasks;
    private final int m_max_running_tasks;

    public TaskManager(int maxRunningTasks) {
        m_max_running_tasks = maxRunningTasks;
        // The argument is only an initial capacity hint; the limit is enforced by addTask.
        m_running_tasks = new HashSet<HttpTask>(m_max_running_tasks);
    }

    public void addTask(HttpTask task, boolean highPriority) {
        // Set before execute() so the task's completion callback can find this manager.
        task.setManager(this);

        if (m_running_tasks.size() < m_max_running_tasks) {
            m_running_tasks.add(task);
            task.execute();
        } else {
            if (highPriority) {
                m_priority_waiting_tasks.add(task);
            } else {
                m_normal_waiting_tasks.add(task);
            }
        }
    }

    /**
     * Drops all references without cancelling anything. Tasks already running still report
     * finishing, but they are no longer in the running set, so nothing new starts.
     */
    public void close() {
        m_normal_waiting_tasks.clear();
        m_priority_waiting_tasks.clear();
        m_running_tasks.clear();
    }

    public void onTaskFinish(HttpTask task) {
        // Only a task in the running set frees a slot. A duplicate call or a task that never ran
        // does nothing. With a limit of 2 and two runners, one finishing starts exactly one
        // waiter.
        if (m_running_tasks.remove(task)) {
            HttpTask next = null;

            if (!m_priority_waiting_tasks.isEmpty()) {
                next = m_priority_waiting_tasks.removeFirst();
            } else if (!m_normal_waiting_tasks.isEmpty()) {
                next = m_normal_waiting_tasks.removeFirst();
            }
            if (null != next) {
                m_running_tasks.add(next);
                next.execute();
            }
        }
    }

    public boolean removeWaitingTask(HttpTask task) {
        // Short-circuits, so the priority queue is searched only when the task is absent from the
        // normal one.
        return m_normal_waiting_tasks.remove(task) || m_priority_waiting_tasks.remove(task);
    }
}
