/*
 * Refreshes the login token in two HTTP steps. execute posts the user id to get a nonce, then auth
 * posts an MD5 key built from password, nonce and id. On success the new token and account info go
 * into both AccountManager and AccountImpl and are saved before the listener hears back. A failure
 * in either step reports the server's error message. mTask holds the request currently in flight,
 * which cancel stops, and the listener is called at most once.
 */
package com.weldalor.account;

import com.obvalia.network.HttpTask;
import com.weldalor.utils.CryptoUtils;
import com.obvalia.account.AccountImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenTask {
    public interface RefreshTokenListener {
        /**
         * 重新获取token后回调
         *
         * @param success 是否成功
         * @param message 错误信息
         */
        void onGetAuthFinished(boolean success, String message);
    }

    private long userId;
    private String password;
    private String loginIdentify;
    private RefreshTokenListener listener;
    private HttpTask mTask;

    public RefreshTokenTask(long userId, String password, String loginIdentify, RefreshTokenListener listener) {
        this.userId = userId;
        this.password = password;
        this.loginIdentify = loginIdentify;
        this.listener = listener;
    }

    private void auth(String nonce) {
        // MD5 hex of the plain string concatenation, with the id written in decimal: password "p",
        // nonce "n" and id 42 hash "pn42".
        String pw_key = CryptoUtils.toMD5Hex(password + nonce + userId);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mid", userId);
            jsonObject.put("key", pw_key);
            jsonObject.put("nonce", nonce);
            jsonObject.put("loginident", loginIdentify);
        } catch (JSONException ignored) {
        }

        mTask = AccountManager.helper().post(AccountUrlSuffix.kAuth.value(), jsonObject, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                mTask = null;
                //停止刷新操作；log out
                if (AccountManager.instance().getUserId() != userId) {
                    return;
                }
                if (task.m_result._succ) {
                    //刷新操作
                    JSONObject data = task.m_result._data;
                    changeAccountData(data);
                    //保存
                    saveAccountData();
                    // 获取成功，回调
                    notifyRefreshTokenFinish(true, null);
                } else {
                    //判断是否是auth_fail
                    if(task.m_result.isAuthFail() != -1){
                        AccountManager.instance().logout(true, task.m_result.errMsg());
                    }
                    notifyRefreshTokenFinish(false, task.m_result.errMsg());
                }
            }
        });
    }

    private void changeAccountData(JSONObject info) {
        String token = info.optString("token");
        AccountManager accountManager = AccountManager.instance();
        accountManager.setToken(token);
        accountManager.parseAccountInfo(info);

        AccountImpl accountImpl = AccountImpl.instance();
        accountImpl.setToken(token);
        accountImpl.parseAccountInfo(info);
    }

    /**
     * 刷新失败或成功后，向需要等待的地方回调信息
     *
     * @param success 是否获取成功
     * @param message 错误信息
     */
    private void notifyRefreshTokenFinish(boolean success, String message) {
        if (listener != null) {
            listener.onGetAuthFinished(success, message);
        }
        // Cleared after the first call, so any later notify does nothing.
        listener = null;
    }

    /**
     * 保存刷新的信息
     */
    private void saveAccountData() {
        AccountManager.instance().saveToPreference();
    }


    public void cancel() {
        // Stops whichever step is in flight. Once a reply has arrived mTask is null and this does
        // nothing.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    public void execute() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mid", userId);
        } catch (JSONException ignored) {
        }

        mTask = AccountManager.helper().post(AccountUrlSuffix.kNonce.value(), jsonObject, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                // Cleared first; auth then stores the second request, so cancel can still reach
                // it. A failed nonce step reports its error but, unlike the auth step, never logs
                // out.
                mTask = null;
                if (task.m_result._succ) {
                    JSONObject info = task.m_result._data;
                    String nonce = info.optString("nonce");
                    auth(nonce);
                } else {
                    notifyRefreshTokenFinish(false, task.m_result.errMsg());
                }
            }

        });
    }

}
