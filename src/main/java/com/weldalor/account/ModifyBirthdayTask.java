/*
 * Posts the user's token and a new birthday value to the account service. If the request succeeds,
 * it merges the returned account data into AccountManager and writes it to preferences. execute
 * starts the request, and cancel depends on execute having assigned task.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyBirthdayTask implements HttpTask.TaskListener {

    private ModifyBirthdayListener listener;

    public interface ModifyBirthdayListener {

    }

    private HttpTask task;

    private long birthday;

    public ModifyBirthdayTask(long birthday, ModifyBirthdayListener listener) {
        this.birthday = birthday;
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
            // The token is read at execute time, so it reflects whichever account is signed in at
            // that moment.
            json.put("token", AccountManager.instance().getToken());
            json.put("birthday", birthday);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountManager.helper().post(AccountUrlSuffix.kModifyBirthDay.value(), json, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // A failed result leaves the stored account as it was, and nothing else is notified.
        if (result._succ) {
            changeAccountData(result._data);
            saveAccountData();
        }
    }

}
