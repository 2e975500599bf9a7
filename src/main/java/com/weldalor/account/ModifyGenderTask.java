/*
 * Updates the user's gender on the account service by posting the token with an integer gender
 * code. Only on success does it merge the reply into AccountManager and persist it. execute issues
 * the request, and cancel requires that execute ran first.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyGenderTask implements HttpTask.TaskListener {

    private ModifyGenderListener listener;

    public interface ModifyGenderListener {
    }

    private HttpTask task;

    private int mGender;

    public ModifyGenderTask(int gender, ModifyGenderListener listener) {
        mGender = gender;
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
            // The int is sent unchanged, and no range is checked before posting.
            json.put("gender", mGender);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountManager.helper().post(AccountUrlSuffix.kModifyGender.value(), json, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // On failure the local account stays as before and no callback runs.
        if (result._succ) {
            changeAccountData(result._data);
            saveAccountData();
        }
    }

}
