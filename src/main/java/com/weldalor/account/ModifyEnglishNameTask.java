/*
 * Posts the token and a new English name to the account service. On a successful reply, the
 * returned account data is parsed into AccountManager, which is then persisted. Call execute
 * before cancel, since task is set only by execute.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyEnglishNameTask implements HttpTask.TaskListener {

    private ModifyEnglishNameListener listener;

    public interface ModifyEnglishNameListener {
    }

    private HttpTask task;

    private String mEnglishName;

    public ModifyEnglishNameTask(String englishName, ModifyEnglishNameListener listener) {
        mEnglishName = englishName;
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
            // The name is sent under the key enname exactly as given, with no trimming or checks
            // here.
            json.put("enname", mEnglishName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountManager.helper().post(AccountUrlSuffix.kModifyEnglishName.value(), json, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // Parsing comes before saving so the persisted copy matches the reply.
        if (result._succ) {
            changeAccountData(result._data);
            saveAccountData();
        }
    }

}
