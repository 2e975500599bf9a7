/*
 * Binds a phone number to the account by one of two routes, fixed by which constructor is used.
 * One route sends phone, area, code and vtype; the other sends an appId and accessToken. execute
 * builds the matching body and posts it to the matching suffix. onTaskFinish replaces and saves
 * the local account when the reply holds a valid logininfo, then notifies the listener once.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

/**

 * 绑定手机）：有一键登陆或手机号登陆的情况，且这个账户没有绑定手机号，这时需要绑定时的接口。首先请求
 * 一个验证码，再绑定。 一键登陆可以直接绑定。
 */
class BindPhoneTask implements HttpTask.TaskListener {

    /**
     * Route markers compared against mLoginType. The five-argument constructor sets
     * messagePhoneLogin and the four-argument one sets flashPhoneLogin.
     */
    private final int flashPhoneLogin = 1;
    private final int messagePhoneLogin = 2;


    String mPhone;//不带86
    String mArea;//86或其他
    String mCode;//用户输入的验证码

    String mVtype;

    String mThirdpartycode;

    int mLoginType = -1;//登录类型

    String mAppId;
    String mAccessToken;

    TaskResultCallback mListener;
    HttpTask task;

    BindPhoneTask(String phone, String area, String code, String vtype, String thirdpartycode, TaskResultCallback listener) {
        mPhone = phone;
        mArea = area;
        mCode = code;
        mVtype = vtype;
        mThirdpartycode = thirdpartycode;
        mLoginType = messagePhoneLogin;
        mListener = listener;

    }

    BindPhoneTask(String appId, String accessToken, String thirdpartycode, TaskResultCallback listener) {
        mAppId = appId;
        mAccessToken = accessToken;
        mThirdpartycode = thirdpartycode;
        mLoginType = flashPhoneLogin;
        mListener = listener;
    }

    public void cancel() {
        if (null != task) {
            task.cancel();
            task = null;
        }
    }

    public void execute() {
        JSONObject post = new JSONObject();
        try {
            // Both routes send thirdpartycode; only the code route adds phone, area, code and
            // vtype.
            if (mLoginType == flashPhoneLogin) {
                post.put("appId", mAppId);
                post.put("accessToken", mAccessToken);
                post.put("thirdpartycode", mThirdpartycode);
            } else {
                post.put("phone", mPhone);
                post.put("area", mArea);
                post.put("code", mCode);
                post.put("vtype", mVtype);
                post.put("thirdpartycode", mThirdpartycode);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were already put.
            e.printStackTrace();
        }
        if (mLoginType == flashPhoneLogin) {
            task = AccountImpl.helper().post(AccountUrlSuffix.kBindFlashPhone.value(), post, this);
        } else {
            task = AccountImpl.helper().post(AccountUrlSuffix.kBindMessage.value(), post, this);
        }
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject data = result._data;
            JSONObject logininfo = data.optJSONObject("logininfo");
            // The account is replaced only when logininfo exists with a positive mid. The listener
            // is told of success either way and receives the whole reply, not just logininfo.
            if (AccountUtils.parseBasicAccountInfo(logininfo)) {
                AccountUtils.changeAccountData(logininfo);
                AccountImpl.instance().setLastLoginType(1);
            }
            if (null != mListener) {
                mListener.onTaskFinished(true, 0, "", data);
            }
        } else {
            ErrorReporter.uploadInfoToBoree("BindPhoneTask_onTaskFinish", task);
            if (mListener != null) {
                mListener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
                // The listener is dropped after its one callback, so a later finish finds it null
                // and notifies nothing.
                mListener = null;
                return;
            }
        }
        mListener = null;

    }
}
