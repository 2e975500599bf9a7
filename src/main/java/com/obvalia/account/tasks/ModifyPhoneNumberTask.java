/*
 * Moves the account to a new phone number confirmed by a verification code. execute() posts token,
 * phone, area, code and password in one request. onTaskFinish() updates the shared AccountImpl
 * from the response and saves it. It then reports success or the server's error message once to
 * the TaskCallback.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

/**
 * 修改手机号码
 */

class ModifyPhoneNumberTask implements HttpTask.TaskListener {

    private final String mPhoneNumber;
    private final String mVerifyCode;
    private final String mCountryCode;
    private final String mPassword;

    private HttpTask task;
    private TaskCallback listener;

    /**
     * The argument order differs from the field order: country code first, then phone, password
     * and verification code.
     */
    ModifyPhoneNumberTask(String countryCode, String phoneNumber, String password, String verifyCode,
                          TaskCallback listener) {
        mPhoneNumber = phoneNumber;
        mVerifyCode = verifyCode;
        mCountryCode =  countryCode;
        mPassword = password;

        this.listener = listener;
    }

    /**
     * Callable only after execute(), which assigns task.
     */
    public void cancel() {
        task.cancel();
    }

    public void execute() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", AccountImpl.instance().getToken());
            params.put("phone", mPhoneNumber);
            params.put("area", mCountryCode);
            params.put("code", mVerifyCode);
            // pw is the password argument as given; it may be empty, which onTaskFinish checks
            // before storing anything.
            params.put("pw", mPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kModifyPhone.value(), params,
                this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject jsonObject = result._data;
            // The stored number is the server's "phone" value, not mPhoneNumber; if the field is
            // missing, null is stored.
            String phone = jsonObject.optString("phone", null);
            // A null or empty password means none was supplied, so the saved password is kept.
            if (! TextUtils.isEmpty(mPassword)) {
                AccountImpl.instance().setPassword(mPassword);
            }
            AccountImpl.instance().setPhoneNumber(phone);
            AccountImpl.instance().saveToPreference();
            if (listener != null) {
                listener.onTaskFinished(true, null);
            }
        } else {
            ErrorReporter.uploadInfoToBoree("ModifyPhoneNumberTask_onTaskFinish", task);

            if (listener != null) {
                listener.onTaskFinished(false, task.m_result.errMsg());
            }
        }
        // Clearing the callback stops any repeat finish from notifying the caller again.
        listener = null;
    }

    private void changeAccountData(JSONObject jsonObject){

    }
}
