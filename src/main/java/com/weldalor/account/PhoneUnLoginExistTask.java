/*
 * Posts an area, phone number and category to the phone-unlogin-exist endpoint, plus regtype when
 * one was given. The request goes through the shared AccountManager helper, which reports back to
 * onTaskFinish; cancel stops a request that is still pending.
 */
package com.weldalor.account;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneUnLoginExistTask implements HttpTask.TaskListener {


    String mArea;
    String mPhone;
    int mCate;
    /**
     * -1 is the value the four-argument constructor sets, and it keeps regtype out of the posted
     * body.
     */
    int mRegtype;

    HttpTask task;

    public interface PhoneUnLoginExistListener {

    }

    PhoneUnLoginExistListener mListener;


    public PhoneUnLoginExistTask(String area, String phone, int cate, int regtype, PhoneUnLoginExistListener l) {
        mArea = area;
        mPhone = phone;
        mCate = cate;
        mRegtype = regtype;
    }

    public PhoneUnLoginExistTask(String area, String phone, int cate, PhoneUnLoginExistListener l) {
        mRegtype = -1;
        mArea = area;
        mPhone = phone;
        mCate = cate;
    }

    /**
     * Calling it again, or before execute, does nothing, because the reference is cleared after
     * the first cancel.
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
            // Area, phone and cate are always posted, so null area or phone values go out as they
            // are held.
            postObj.put("area", mArea);
            postObj.put("phone", mPhone);
            postObj.put("cate", mCate);
            if (mRegtype != -1) {
                postObj.put("regtype", mRegtype);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Needs the shared AccountManager instance to exist, because helper() reads it.
        task = AccountManager.helper().post(AccountUrlSuffix.kPhoneUnLoginExist.value(), postObj, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        // Failed results are passed over without logging; a success is logged according to whether
        // its data is present.
        if (result._succ) {
            JSONObject data = result._data;
            if (data != null) {
                DebugLog.d("Phone Exist res data is not null");
                boolean phone_exist = data.optBoolean("exist");
                boolean isbind = data.optBoolean("isbind");
            } else {
                DebugLog.d("Phone Exist res data is null");
            }

        }

    }

}
