/*
 * Registers an account by email from a RegisterRequest and signs it in when the server returns
 * valid account data. execute builds the body, hashing the password on the way and adding optional
 * fields only when they are set. onTaskFinish stores the account and records login type 1. It then
 * reports to the listener, always with an empty JSONObject rather than the response. The listener
 * is then cleared.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.RegisterRequest;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class UserEmailRegisterTask implements HttpTask.TaskListener {

  HttpTask task;
  RegisterRequest accountRegisterFields;
  TaskResultCallback listener;

  UserEmailRegisterTask(RegisterRequest accountRegisterFields,
                        TaskResultCallback listener) {
    this.accountRegisterFields = accountRegisterFields;
    this.listener = listener;
  }

  public void execute() {
    JSONObject postObj = new JSONObject();
    try {
      long mid = AccountImpl.instance().getUserId();
      // Only a positive current user id is sent as "mid"; 0 or a negative id leaves the key out.
      if (mid > 0) {
        postObj.put("mid", mid);
      }
      postObj.put("email", accountRegisterFields.phone);
      postObj.put("area", accountRegisterFields.countryCode);
      postObj.put("code", accountRegisterFields.verifyCode);
      // Hashed at send time, so the RegisterRequest keeps the plain password.
      postObj.put("pw", HashUtils.encodePassword(accountRegisterFields.password));
      postObj.put("name", accountRegisterFields.nickname);
      postObj.put("version", accountRegisterFields.version);
      // Gender is sent only when above 0; for example, 2 is sent and 0 is omitted.
      if (accountRegisterFields.gender > 0) {
        postObj.put("gender", accountRegisterFields.gender);
      }
      // -1 omits the birthday key; any other value, including 0, is sent as "birthday".
      if (accountRegisterFields.birthTime != -1) {
        postObj.put("birthday", accountRegisterFields.birthTime);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    task = AccountImpl.helper().post(AccountUrlSuffix.kEmailRegister.value(), postObj, this);
  }

  public HttpTask getTask() {
    return task;
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject account = res._data;
      if (AccountUtils.parseBasicAccountInfo(account)) {
        // No password is passed, so only the account data is stored.
        AccountUtils.changeAccountData(account);
        AccountImpl.instance().setLastLoginType(1);
        if (listener != null) {
          // Success returns an empty JSONObject, so callers must read the account from
          // AccountImpl, not from this argument.
          listener.onTaskFinished(true, 0, null, new JSONObject());
        }
      } else {
        if (listener != null) {
          // Here the request succeeded, so the error code comes from a successful result while the
          // message is fixed.
          listener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
        }
      }
    } else {
      ErrorReporter.uploadInfoToBoree("UserEmailRegisterTask_onTaskFinish", task);
      if (listener != null) {
        listener.onTaskFinished(false,
            task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
      }
    }

    // Cleared after every outcome, so a repeated finish reaches no callback.
    listener = null;
  }
}
