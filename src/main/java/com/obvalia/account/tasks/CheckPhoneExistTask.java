/*
 * Asks the server whether a phone number in a given area is registered and reports a boolean
 * through a TaskCallback. execute posts phone and area, and onTaskFinish reads ent.exist. The
 * listener is called at most once and is then dropped.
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

class CheckPhoneExistTask implements HttpTask.TaskListener {

    HttpTask task;

    private final String zone;
    private final String phone;

    private TaskCallback listener;

    /**
     * The constructor takes phone before zone, and zone is sent under the key area.
     */
    CheckPhoneExistTask(String phone, String zone, TaskCallback listener) {
        this.phone = phone;
        this.zone = zone;
        this.listener = listener;
    }

    public void cancel() {
        if (null != task) {
            task.cancel();
        }
    }

    public void execute() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("phone", phone);
            postData.put("area", zone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task = AccountImpl.helper().post(AccountUrlSuffix.kCheckPhoneExist.value(), postData, this);
    }

    /**
     * Returns the request from the last execute, or null before it runs.
     */
    public HttpTask getTask() {
        return task;
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject data = result._data;
            if (data != null) {
                JSONObject ent = data.optJSONObject("ent");
                // True only for a successful call with an ent whose exist flag is true. Missing
                // data, missing ent and failed calls all give false, with the result's message.
                boolean exist = ent != null && ent.optBoolean("exist");
                if (null != listener) {
                    listener.onTaskFinished(exist, task.m_result.errMsg());
                }
            } else if (null != listener) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        } else {
            ErrorReporter.uploadInfoToBoree("CheckPhoneExistTask_onTaskFinish", task);
            if (null != listener) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }

        listener = null;
    }
}
