/*
 * Reports that a task completed, or that it failed, with the task id and a message.
 */
package player.callback;

public interface TaskCallback {

    void onComplete();

    void onFailure(long taskId, String errorMsg);
}
