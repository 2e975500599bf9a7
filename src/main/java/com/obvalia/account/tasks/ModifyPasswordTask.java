/*
 * Changes the account password. execute() posts the token, the new password passed through
 * HashUtils.encodePassword, and the currently stored password as old_pw. onTaskFinish() stores the
 * "pw" value the server returns, saves the account, and notifies the TaskCallback once.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

/**
 * 修改密码
 */

class ModifyPasswordTask implements HttpTask.TaskListener {

    private final String mPassword;
    private TaskCallback listener;

    private HttpTask task;

    ModifyPasswordTask(String password, TaskCallback listener) {
        mPassword = password;
        this.listener = listener;
    }

    /**
     * Requires execute() to have run first; before that, task is null.
     */
    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", AccountImpl.instance().getToken());
            params.put("pw", HashUtils.encodePassword(mPassword));
            // old_pw is sent as AccountImpl holds it, with no encoding applied here.
            params.put("old_pw", AccountImpl.instance().getPassword());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kModifyPassword.value(), params, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject jsonObject = result._data;
            // The stored value comes from the response; if "pw" is absent, optString returns null
            // and that null is saved.
            String pw = jsonObject.optString("pw", null);
            AccountImpl.instance().setPassword(pw);
            AccountImpl.instance().saveToPreference();

            if (listener != null) {
                listener.onTaskFinished(true, null);
            }
        } else {
            // On failure the stored password is left unchanged, the task is reported, and the
            // server's message goes to the callback.
            ErrorReporter.uploadInfoToBoree("ModifyPassWordTask_onTaskFinish", task);

            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        // Clearing the callback prevents a repeat notification.
        listener = null;
    }
}
