/*
 * Registers a phone account. execute always sends autoName, phone, area, code, the hashed
 * password, nickname and version, plus mid, gender and birthday when they are set, to the register
 * endpoint, and keeps the HttpTask for getTask. onTaskFinish parses basic account info from a
 * successful reply, updates account data and records login type 1, then signals success with an
 * empty JSON. Failures are reported and forwarded with the server's error code and message, and
 * the callback is cleared after each finish.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.RegisterRequest;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

class UserRegisterTask implements HttpTask.TaskListener {

    RegisterRequest accountRegisterFields;
    TaskResultCallback listener;
    HttpTask task;

    UserRegisterTask(RegisterRequest accountRegisterFields,
                     TaskResultCallback listener) {
        this.accountRegisterFields = accountRegisterFields;
        this.listener = listener;
    }

    public void execute() {
        JSONObject jsonObject = new JSONObject();
        try {
            long userId = AccountImpl.instance().getUserId();
            // mid is included only for a positive user id, so a caller with no current account
            // registers without one.
            if (userId > 0) {
                jsonObject.put("mid", userId);
            }
            jsonObject.put("auto_name", accountRegisterFields.autoName);
            jsonObject.put("phone", accountRegisterFields.phone);
            jsonObject.put("area", accountRegisterFields.countryCode);
            jsonObject.put("code", accountRegisterFields.verifyCode);
            // Unlike LoginRegisterTask, the password and nickname are sent without an emptiness
            // check, and encodePassword receives the password value exactly as the request holds
            // it.
            jsonObject.put("pw", HashUtils.encodePassword(accountRegisterFields.password));
            jsonObject.put("name", accountRegisterFields.nickname);
            jsonObject.put("version", accountRegisterFields.version);
            // A gender of 0 or below is left out, and only a birthTime of -1 is left out, so a
            // birthTime of 0 is still sent.
            if (accountRegisterFields.gender > 0) {
                jsonObject.put("gender", accountRegisterFields.gender);
            }

            if (accountRegisterFields.birthTime != -1) {
                jsonObject.put("birthday", accountRegisterFields.birthTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task = AccountImpl.helper().post(AccountUrlSuffix.kRegister.value(), jsonObject, this);
    }

    public HttpTask getTask() {
        return task;
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        if (task.m_result._succ) {
            JSONObject result = task.m_result._data;
            if (AccountUtils.parseBasicAccountInfo(result)) {
                AccountUtils.changeAccountData(result);
                AccountImpl.instance().setLastLoginType(1);
                if (null != listener) {
                    listener.onTaskFinished(true, 0, null, new JSONObject());
                }
            } else {
                if (null !=listener) {
                    // A reply that fails to parse keeps the request's error code and uses a fixed
                    // parse-failure message.
                    listener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
                }
            }
        } else {
            ErrorReporter.uploadInfoToBoree("UserRegisterTask_onTaskFinish", task);
            if (null != listener) {
                listener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
            }
        }
        listener = null;
    }
}
