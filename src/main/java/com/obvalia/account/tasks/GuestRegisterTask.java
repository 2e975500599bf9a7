/*
 * Registers a guest account by posting an empty JSON body to the guest-register endpoint, with
 * this object as the listener for that post. On success the reply's credentials are stored and
 * persisted, and then the callback gets success with an empty JSON. On failure the task is
 * reported and the callback gets the server's error code and message.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

class GuestRegisterTask implements HttpTask.TaskListener {

    TaskResultCallback listener;

    GuestRegisterTask(TaskResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Reads mid, pw and token with opt getters, so absent keys become 0 or empty strings instead
     * of throwing. The values go through setAccountData and then saveToPreference.
     */
    private void changeAccountData(JSONObject result) {
        long userId = result.optLong("mid");
        String password = result.optString("pw");
        String token = result.optString("token");
        AccountImpl.instance().setAccountData(true, userId, password, token);

        AccountImpl.instance().saveToPreference();
    }

    public void execute() {
        JSONObject jsonObject = new JSONObject();
        AccountImpl.helper().post(AccountUrlSuffix.kGuestRegister.value(), jsonObject, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            // A stored user id of 0 counts as no account yet. An existing account is kept and the
            // guest reply is ignored, though the callback below still reports success.
            if ((0 == AccountImpl.instance().getUserId())) {
                changeAccountData(task.m_result._data);
            }
            if (null != listener) {
                listener.onTaskFinished(true, 0, null, new JSONObject());
            }
        } else {
            ErrorReporter.uploadInfoToBoree("GuestRegisterTask_onTaskFinish", task);
            if (null != listener) {
                listener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
            }
        }
        // Clearing the callback after either branch means a repeated finish notification reaches
        // no caller.
        listener = null;
    }
}
