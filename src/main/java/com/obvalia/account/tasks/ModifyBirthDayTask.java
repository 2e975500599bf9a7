/*
 * Posts a new birthday value with the current account token. On success it parses the returned
 * account data into the shared account and saves it before telling the callback. execute() must
 * run before cancel(), because cancel() uses the task that execute() stores.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import report.ErrorReporter;
import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyBirthDayTask implements HttpTask.TaskListener {
    private HttpTask task;
    private TaskCallback listener;
    private final long birthday;

    ModifyBirthDayTask(long birthday, TaskCallback listener) {
        this.birthday = birthday;
        this.listener = listener;
    }

    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject args = new JSONObject();
        try {
            args.put("token", AccountImpl.instance().getToken());
            args.put("birthday", birthday);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task = AccountImpl.helper().post(AccountUrlSuffix.kModifyBirthDay.value(), args, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            JSONObject jsonData = task.m_result._data;
            AccountImpl.instance().parseAccountInfo(jsonData);
            AccountImpl.instance().saveToPreference();
            if (listener != null) {
                listener.onTaskFinished(true, task.m_result.errMsg());
            }
        } else {
            ErrorReporter.uploadInfoToBoree("ModifyBirthDayTask_onTaskFinish", task);
            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        // The callback is dropped after the first finish, so a later finish would only update
        // account state or report the error, without notifying anyone.
        listener = null;
    }
}
