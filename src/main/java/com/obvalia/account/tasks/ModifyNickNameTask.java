/*
 * Changes the logged-in account's nickname. execute() posts the token and name with this object as
 * listener, and onTaskFinish() handles the result. On success it refreshes and saves the shared
 * AccountImpl; on failure it reports the task. Either way it notifies the TaskCallback once.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

/**
 * 修改昵称
 */

class ModifyNickNameTask implements HttpTask.TaskListener {

    private final String mNickName;
    private TaskCallback listener;

    private HttpTask task;

    ModifyNickNameTask(String nickName, TaskCallback listener) {
        mNickName = nickName;
        this.listener = listener;
    }

    /**
     * Only valid after execute(), because task is assigned there.
     */
    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", AccountImpl.instance().getToken());
            params.put("name", mNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kModifyNickName.value(), params,
                this);

    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject jsonObject = result._data;
            // Local state is updated from the server's response rather than from mNickName, then
            // written out.
            AccountImpl.instance().parseAccountInfo(jsonObject);
            AccountImpl.instance().saveToPreference();

            if (listener != null) {
                listener.onTaskFinished(true, null);
            }
        } else {
            ErrorReporter.uploadInfoToBoree("ModifyNickName_onTaskFinish", task);

            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        // Dropping the callback means any later finish call notifies no one.
        listener = null;
    }
}
