/*
 * Callback reporting whether a task succeeded, with a message.
 */
package tasks;

public interface TaskCallback {
    void onTaskFinished(boolean success, String message);
}
