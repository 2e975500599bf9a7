/*
 * Posts a third-party login request that carries the current user id, the open type, id, key and
 * access token, then turns the response into account state. Success needs a successful HTTP result
 * and basic account info that parses. Only when both hold is the account data replaced and the
 * last login type recorded.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OpenLoginTask implements HttpTask.TaskListener {
    TaskResultCallback mListener;
    HttpTask mTask;

    private final int mOpenType;
    String mOpenKey;
    String mOpenID;
    String mAccessToken;

    OpenLoginTask(int openType, String openKey, String openId, String accessToken, TaskResultCallback listener) {
        mOpenType = openType;
        mOpenKey = openKey;
        mOpenID = openId;
        mAccessToken = accessToken;
        mListener = listener;
    }


    public void cancel() {
        // The null check and the reset mean that calling cancel twice, or before execute, does
        // nothing.
        if (null != mTask) {
            mTask.cancel();
            mTask = null;
        }
    }

    public void execute() {
        JSONObject para = new JSONObject();
        try {
            para.put("mid", AccountImpl.instance().getUserId());
            para.put("opentype", mOpenType);
            para.put("openid", mOpenID);
            para.put("openkey", mOpenKey);
            para.put("access_token", mAccessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mTask = AccountImpl.helper().post(AccountUrlSuffix.kOpenLogin.value(), para, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject data = result._data;

            // If parsing fails, the account is left unchanged and the listener gets code 0 with a
            // fixed parse-failure message.
            if (AccountUtils.parseBasicAccountInfo(data)) {
                AccountUtils.changeAccountData(data);
                // open type 1 and 2 are stored as last login type 2 and 3
                if (mOpenType == 1) {
                    AccountImpl.instance().setLastLoginType(2);
                } else if (mOpenType == 2) {
                    AccountImpl.instance().setLastLoginType(3);
                }

                // Open types other than 1 and 2 leave the last login type unchanged; on success
                // the listener gets the raw response data.
                if (null != mListener) {
                    mListener.onTaskFinished(true, 0, null, data);
                }
            } else {
                if (null != mListener) {
                    mListener.onTaskFinished(false, 0, "解析数据失败", new JSONObject());
                }
            }
        } else {
            if (null != mListener) {
                // An HTTP failure forwards the server's error code and message, unlike the parse
                // failure above.
                mListener.onTaskFinished(false, result._errorCode, result.errMsg(), new JSONObject());
            }
        }
    }
}
