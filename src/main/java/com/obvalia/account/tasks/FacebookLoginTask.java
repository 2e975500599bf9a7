/*
 * Signs in with a third-party token. It posts the app id, token, third-party user id and the
 * current local user id. When the reply has a positive mid, it installs that reply as the local
 * account, records login type value 6 and tells the listener.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class FacebookLoginTask implements HttpTask.TaskListener {
    private final String appId;


    private final String accessToken;


    private final String usetid;

    private final TaskResultCallback listener;

    /**
     * Set by execute and cleared by cancel; onTaskFinish leaves it as it is.
     */
    private HttpTask task;

    FacebookLoginTask(String appId, String accessToken, String usetid, TaskResultCallback listener) {
        this.appId = appId;
        this.accessToken = accessToken;
        this.usetid = usetid;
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
            // mid is whatever AccountImpl holds when execute runs.
            post.put("mid", AccountImpl.instance().getUserId());
            post.put("appid", appId);
            post.put("thirdpartyToken", accessToken);
            post.put("thirdpartyId", usetid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task = AccountImpl.helper().post(AccountUrlSuffix.kFacebookLogin.value(), post, this);
    }

    public HttpTask getTask() {
        return task;
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject data = result._data;
            // Success needs both a successful call and a positive mid in data. A successful call
            // without a valid mid reports failure with code 0 and still hands back data.
            if (AccountUtils.parseBasicAccountInfo(data)) {
                AccountUtils.changeAccountData(data);
                // The login type is recorded only after changeAccountData has set and saved the
                // new account.
                AccountImpl.instance().setLastLoginType(6);
                if (null != listener) {
                    listener.onTaskFinished(true, 0, null, data);
                    return;
                }
            } else {
                if (null != listener) {
                    listener.onTaskFinished(false, 0, "解析数据失败", data);
                    return;
                }
            }
        } else {
            ErrorReporter.uploadInfoToBoree("FacebookLoginTask_onTaskFinish", task);
            if (null != listener) {
                // Failure passes the result's code and message with an empty JSONObject instead of
                // null.
                listener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
            }
        }

    }
}
