/*
 * Sends the new signature with the current session token and, on success, loads the returned
 * account data into AccountImpl and saves it. A failure is reported to the error reporter and
 * passed on to the listener.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class ModifySignTask implements HttpTask.TaskListener {
    private final String mSign;

    private HttpTask task;
    private TaskResultCallback listener;

    /**
     * Server error code 2 gets its own branch, which forwards the response data to the listener;
     * other failures send an empty object.
     */
    private final static int ERR_CONTAINS_SENSITIVE = 2;

    ModifySignTask(String sign, TaskResultCallback listener) {
        mSign = sign;
        this.listener = listener;
    }

    public void cancel() {
        task.cancel();
    }

    public void execute() {
        // A JSONException is only printed, and the request is still posted with whatever fields
        // were set.
        JSONObject param = new JSONObject();
        try {
            param.put("token", AccountImpl.instance().getToken());
            param.put("sign", mSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kModifySign.value(), param, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        boolean isSucc = task.m_result._succ;
        if (isSucc) {
            JSONObject data = task.m_result._data;

            AccountImpl.instance().parseAccountInfo(data);
            AccountImpl.instance().saveToPreference();

            if (null != listener) {
                // Success reports code 0 with an empty object; callers read the updated values
                // from AccountImpl, not from this callback.
                listener.onTaskFinished(true, 0, "", new JSONObject());
            }
        } else {
            if (task.m_result._errorCode == ERR_CONTAINS_SENSITIVE) {
                ErrorReporter.uploadInfoToBoree("ModifySignTask_onTaskFinish_1", task);

                if (null != listener) {
                    JSONObject data = task.m_result._data;
                    String errMsg = task.m_result.errMsg();
                    // Both failure branches report code 0, so the caller learns of the failure
                    // only through the message and data.
                    listener.onTaskFinished(false, 0, errMsg, data);
                }
            } else {
                ErrorReporter.uploadInfoToBoree("ModifySignTask_onTaskFinish_2", task);
                if (null != listener) {
                    listener.onTaskFinished(false, 0, task.m_result.errMsg(), new JSONObject());
                }
            }
        }

        // With the listener dropped, a second finish on this instance notifies no one.
        listener = null;
    }
}
