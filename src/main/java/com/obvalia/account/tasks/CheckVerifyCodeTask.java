/*
 * Checks a user-entered verification code for a phone number with the server and returns the
 * verdict and any extra fields through CheckVerifyCodeListener. One constructor takes a code type,
 * which is sent as vtype, and uses the default check suffix. The other takes a custom suffix and
 * sends no vtype. onTaskFinish copies the reply's ext object into a map and notifies the listener
 * once.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.entity.KVerifyCodeType;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.CheckVerifyCodeListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class CheckVerifyCodeTask implements HttpTask.TaskListener {

    private final String phone;
    private final String area;
    /**
     * Stays null when the suffix constructor is used, which keeps vtype out of the body.
     */
    private KVerifyCodeType type;
    private String verifyCode;
    private String suffixUrl;

    private CheckVerifyCodeListener listener;
    HttpTask task;

    CheckVerifyCodeTask(String area, String phone, String verifyCode, KVerifyCodeType type, CheckVerifyCodeListener listener) {
        this.phone = phone;
        this.type = type;
        this.verifyCode = verifyCode;
        this.area = area;
        this.listener = listener;
    }

    CheckVerifyCodeTask(String area, String phone, String verifyCode, String suffixUrl, CheckVerifyCodeListener listener) {
        this.phone = phone;
        this.suffixUrl = suffixUrl;
        this.verifyCode = verifyCode;
        this.area = area;
        this.listener = listener;
    }

    public void cancel() {
        if (null != task) {
            task.cancel();
        }
    }

    public void execute() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("phone", phone);
            postData.put("area", area);
            if (type != null) {
                postData.put("vtype", type.toString());
            }
            // version is always sent as 1, next to the code.
            postData.put("version", 1);
            postData.put("code", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null or empty suffixUrl falls back to the default check suffix, so the type
        // constructor always posts to kCheckVerifyCode.
        task = AccountImpl.helper().post(TextUtils.isEmpty(suffixUrl) ? AccountUrlSuffix.kCheckVerifyCode.value() : suffixUrl,
                postData, this);
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        HashMap<String, Object> ext = new HashMap<>();
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            JSONObject data = result._data;
            if (data != null) {
                // ok is read from ent, so a missing ent gives false even when the call itself
                // succeeded.
                boolean verifyRes = data.optJSONObject("ent") != null && data.optJSONObject("ent").optBoolean("ok");
                JSONObject jsonExt = data.optJSONObject("ext");
                if (jsonExt != null) {
                    // Copies each top-level ext key into the map unchanged, so nested objects stay
                    // JSONObject values. When ext is absent or the call failed, the map is empty
                    // rather than null.
                    Iterator iterator = jsonExt.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object object = jsonExt.opt(key);
                        ext.put(key, object);
                    }
                }
                listener.onVerifyVerifyCodeResult(verifyRes, "", ext);
            } else {
                listener.onVerifyVerifyCodeResult(false, "数据获取失败", ext);
            }
        } else {
            ErrorReporter.uploadInfoToBoree("CheckVerifyCodeTask_onTaskFinish", task);
            listener.onVerifyVerifyCodeResult(false, task.m_result.errMsg(), ext);
        }
        listener = null;
    }

    /**
     * Changes the code sent by the next execute. A request already posted keeps the old code.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
