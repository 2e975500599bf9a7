/*
 * Posts a request to the phone-login-exist endpoint through the shared AccountManager helper,
 * adding regtype only when one was given. The helper calls onTaskFinish when the request ends, and
 * that method inspects the result.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginExistTask implements HttpTask.TaskListener {

    /**
     * -1 is the value the single-argument constructor sets, and it means "omit regtype from the
     * request".
     */
    int mRegtype;
    HttpTask task;

    public interface PhoneLoginExistListener {

    }

    PhoneLoginExistListener l;


    public PhoneLoginExistTask(int regtype, PhoneLoginExistListener l) {

        mRegtype = regtype;
    }

    public PhoneLoginExistTask(PhoneLoginExistListener l) {
        mRegtype = -1;
    }

    /**
     * Calling it again, or before execute, does nothing, because the task reference is cleared
     * after cancelling.
     */
    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void execute() {
        JSONObject postObj = new JSONObject();
        try {
            if (mRegtype != -1) {
                postObj.put("regtype", mRegtype);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // AccountManager.helper() reads the shared instance, so one must exist before execute is
        // called.
        task = AccountManager.helper().post(AccountUrlSuffix.kPhoneLoginExist.value(), postObj, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // Only a successful result is read; a failure passes without any log.
        if (result._succ) {
            JSONObject data = result._data;
            if (data != null) {
                DebugLog.d("User Phone Exist res data is not null");
                boolean phone_exist = data.optBoolean("exist");
                boolean isbind = data.optBoolean("isbind");
            } else {
                DebugLog.d("User Phone Exist res data is null");
            }
        }

    }

}
