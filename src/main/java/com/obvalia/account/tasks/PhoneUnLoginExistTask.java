/*
 * Posts area, phone, cate and an optional regtype to the kPhoneUnLoginExist suffix and passes the
 * raw reply to a TaskResultCallback. Like PhoneLoginExistTask, it treats any non-null reply data
 * as success and leaves reading the fields to the caller.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class PhoneUnLoginExistTask implements HttpTask.TaskListener {

    String mArea;
    String mPhone;
    int mCate;
    /**
     * -1 marks regtype as unset. The four-argument constructor leaves it unset, so the body has no
     * regtype key.
     */
    int mRegtype = -1;
    TaskResultCallback mListener;
    HttpTask task;

    PhoneUnLoginExistTask(String area, String phone, int cate, TaskResultCallback listener) {
        mArea = area;
        mPhone = phone;
        mCate = cate;
        mListener = listener;

    }

    PhoneUnLoginExistTask(String area, String phone, int cate, int regtype, TaskResultCallback listener) {
        mArea = area;
        mPhone = phone;
        mCate = cate;
        mRegtype = regtype;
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
            post.put("area", mArea);

            post.put("phone", mPhone);

            // cate is always sent, so a value of 0 appears in the body rather than being left out.
            post.put("cate", mCate);
            if (mRegtype != -1) {

                post.put("regtype", mRegtype);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task = AccountImpl.helper().post(AccountUrlSuffix.kPhoneUnLoginExist.value(), post, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            final JSONObject data = result._data;
            if (data != null) {
                DebugLog.d("Phone Exist res data is not null");
                if (null != this.mListener) {
                    this.mListener.onTaskFinished(true, 0, "" , data);
                }
            } else {
                DebugLog.d("Phone Exist res data is null");
                if (mListener != null) {
                    // A successful call without data is reported as failure, with the result's
                    // error code, a fixed message and an empty JSONObject instead of null.
                    mListener.onTaskFinished(false, task.m_result._errorCode, "数据获取失败", new JSONObject());
                }
            }
        } else {
            ErrorReporter.uploadInfoToBoree("PhoneExistUnLoginTask_onTaskFinish", task);
            if (mListener != null) {
                mListener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
            }
        }
        // Dropped after the single callback, so a repeated finish notifies no one.
        mListener = null;

    }
}
