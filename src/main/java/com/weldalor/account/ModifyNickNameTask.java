/*
 * Posts the token and a new nickname to the account service, then merges and saves the returned
 * account data on success. It reports the outcome once through ModifyNickNameListener. execute
 * starts the request, and cancel needs execute to have set task first.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyNickNameTask implements HttpTask.TaskListener {

    public interface ModifyNickNameListener {
        /**
         * succ is true with a null errMsg on success; on failure errMsg carries the result's error
         * text.
         */
        void OnNickNameModified(boolean succ, String errMsg);
    }

    private HttpTask task;

    private ModifyNickNameListener listener;

    private String mNickName;

    public ModifyNickNameTask(String nickname, ModifyNickNameListener listener) {
        mNickName = nickname;
        this.listener = listener;
    }

    private void changeAccountData(JSONObject data) {
        AccountManager.instance().parseAccountInfo(data);
    }

    // 保存用户信息
    private void saveAccountData() {
        AccountManager.instance().saveToPreference();
    }

    public void cancel() {
        task.cancel();
    }

    public void execute() {

        JSONObject json = new JSONObject();
        try {
            json.put("token", AccountManager.instance().getToken());
            json.put("name", mNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountManager.helper().post(AccountUrlSuffix.kModifyNickName.value(), json, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // Account data is merged and saved before the listener runs, so the callback already sees
        // the updated account.
        if (result._succ) {
            changeAccountData(result._data);
            saveAccountData();

            if (listener != null) {
                listener.OnNickNameModified(true, null);
            }
        } else {
            if (listener != null) {
                listener.OnNickNameModified(false, result.errMsg());
            }
        }
        // Clearing the listener after the single report means any later finish notifies nobody and
        // the caller is no longer referenced.
        listener = null;
    }

}
