/*
 * Callback with success flag, task id, error code and JSON data.
 */
package tasks;

import org.json.JSONObject;

public interface TaskResultCallback {
    void onTaskFinished(boolean success, int taskId, String errorCode, JSONObject data);
}
