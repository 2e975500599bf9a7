/*
 * Posts a gender code with the current token. On success it refreshes and stores the shared
 * account from the response before notifying the caller. The int is sent as given; this task
 * checks no range of codes.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import report.ErrorReporter;
import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyGenderTask implements HttpTask.TaskListener {
    private HttpTask task;
    private TaskCallback listener;
    private final int mGender;

    ModifyGenderTask(int gender, TaskCallback listener) {
        mGender = gender;
        this.listener = listener;
    }

    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject args = new JSONObject();
        try {
            args.put("token", AccountImpl.instance().getToken());
            args.put("gender", mGender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task = AccountImpl.helper().post(AccountUrlSuffix.kModifyGender.value(), args, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            JSONObject jsonData = task.m_result._data;
            AccountImpl.instance().parseAccountInfo(jsonData);
            AccountImpl.instance().saveToPreference();
            if (listener != null) {
                // Unlike the other profile tasks, success passes a null message instead of the
                // server's text, so callbacks cannot rely on a message here.
                listener.onTaskFinished(true, null);
            }
        } else {
            // The whole task is passed to the reporter, tagged with this class's name.
            ErrorReporter.uploadInfoToBoree("ModifyGenderTask_onTaskFinish", task);
            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        listener = null;
    }
}
