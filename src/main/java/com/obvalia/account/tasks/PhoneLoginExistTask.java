/*
 * Posts an optional regtype to the kPhoneLoginExist suffix and passes the raw reply to a
 * TaskResultCallback. It does not look inside the reply: any non-null data counts as success, and
 * the caller reads the fields it needs.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class PhoneLoginExistTask implements HttpTask.TaskListener {

    /**
     * -1 means no regtype. Only other values are put into the body, so the one-argument
     * constructor posts an empty object.
     */
    int mRegtype = -1;
    TaskResultCallback listener;
    HttpTask task;

    PhoneLoginExistTask(TaskResultCallback listener) {
        this.listener = listener;
    }

    PhoneLoginExistTask(int regType, TaskResultCallback listener) {
        mRegtype = regType;
        this.listener = listener;
    }

    public void cancel() {
        if (null != task) {
            task.cancel();
            task = null;
        }
    }

    public void execute() {
        JSONObject post = new JSONObject();
        try {
            // A regtype of 0 is still sent, because only -1 is left out.
            if (mRegtype != -1) {
                post.put("regtype", mRegtype);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kPhoneLoginExist.value(), post, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            final JSONObject data = result._data;
            if (data != null) {
                DebugLog.d("User Phone Exist res data is not null");
                if (null != this.listener) {
                    this.listener.onTaskFinished(true, 0, "", data);
                }
            } else {
                DebugLog.d("User Phone Exist res data is null");
                if (listener != null) {
                    // A successful call without data still reports failure, using the result's
                    // error code, a fixed message and an empty JSONObject.
                    listener.onTaskFinished(false, task.m_result._errorCode, "数据获取失败", new JSONObject());
                }
            }
        } else {
            ErrorReporter.uploadInfoToBoree("PhoneExistLoginTask_onTaskFinish", task);
            if (listener != null) {
                listener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
            }
        }
        // Dropped after notifying, so the callback runs at most once per task.
        listener = null;
    }
}
