/*
 * Refreshes the session token with two chained requests. execute asks for a nonce for the user id.
 * The nonce reply triggers auth, which proves the password by sending an MD5 hex of the password,
 * nonce and user id. On success the new token and account info are stored and saved; a failure
 * that isAuthFail flags also logs the user out. mTask holds whichever request is in flight, so
 * cancel stops the current step.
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

class RefreshTokenTask {


    private final long userId;
    private final String password;
    private final String loginIdentify;

    private TaskCallback listener;

    RefreshTokenTask(long userId, String password, String loginIdentify, TaskCallback listener) {
        this.userId = userId;
        this.password = password;
        this.loginIdentify = loginIdentify;
        this.listener = listener;
    }

    //==================================================
    //       刷新wtoken 任务, 并且登录有效性验证
    //==================================================

    private HttpTask mTask;

    public void cancel() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    public void execute() {

        //发起账户刷新请求：
        JSONObject postData = new JSONObject();
        try {
            postData.put("mid", userId);
        } catch (JSONException ignored) {

        }
        // Each listener clears mTask first. After the nonce reply, cancel therefore targets the
        // auth request that auth posts next.
        mTask = AccountImpl.helper().post(AccountUrlSuffix.kNonce.value(), postData, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                mTask = null;
                HttpEngine.Result result = task.m_result;
                if (result._succ) {
                    JSONObject data = result._data;
                    String nonce = data.optString("nonce");
                    auth(nonce);
                } else {
                    // A failed nonce request ends the refresh without calling auth and without
                    // logging out.
                    notifyRefreshTokenFinish(false, result.errMsg());
                }
            }
        });
    }


    private void auth(final String nonce) {
        // The key is the MD5 hex of password, nonce and userId joined as one string; for password
        // p, nonce n and id 42, the hashed string is "pn42".
        final String key = HashUtils.toMD5Hex(password + nonce + userId);
        JSONObject postData = new JSONObject();
        try {
            postData.put("mid", userId);
            postData.put("key", key);
            postData.put("nonce", nonce);
            postData.put("loginident", loginIdentify);
        } catch (JSONException ignored) {

        }
        mTask = AccountImpl.helper().post(AccountUrlSuffix.kAuth.value(), postData, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                mTask = null;
                // In this case the listener is never called and no account state changes.
                if (AccountImpl.instance().getUserId() != userId) {
                    //用户id 已改变, 忽略本次结果
                    return;
                }
                HttpEngine.Result result = task.m_result;
                if (result._succ) {
                    JSONObject data = result._data;
                    // The token is set before parseAccountInfo, and both come before
                    // saveToPreference, so the saved state carries the new token.
                    AccountImpl.instance().setToken(data.optString("token"));
                    AccountImpl.instance().parseAccountInfo(data);
                    AccountImpl.instance().saveToPreference();
                    notifyRefreshTokenFinish(true, null);
                } else {
                    ErrorReporter.uploadInfoToBoree("RefreshTokenTask_onTaskFinish", task);
                    // Logout happens whenever isAuthFail returns anything other than -1. The
                    // listener is notified of failure after that either way.
                    if (task.m_result.isAuthFail() != -1) {
                        AccountImpl.instance().logout(true, task.m_result.errMsg());
                    }
                    notifyRefreshTokenFinish(false, task.m_result.errMsg());
                }
            }
        });
    }

    /**
     * Both the nonce failure and the auth result end here. The listener is notified at most once
     * and then dropped.
     */
    private void notifyRefreshTokenFinish(boolean success, String errMsg) {
        if (null != listener) {
            listener.onTaskFinished(success, errMsg);
            listener = null;
        }
    }
}
