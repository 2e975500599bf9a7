/*
 * Resets a password using an email address and a verification code, and signs in with the returned
 * account on success. The constructor hashes the new password once. execute posts it under
 * "passwd". onTaskFinish parses the account, stores it with that hash, records login type 4 and
 * notifies the TaskCallback. The callback is then cleared.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class ResetPasswordByEmailTask implements HttpTask.TaskListener {

  HttpTask task;
  String email;
  String verifyCode;
  String newPassword;
  TaskCallback listener;


  ResetPasswordByEmailTask(String email, String verifyCode, String newPassword, TaskCallback listener) {
    this.email = email;
    this.verifyCode = verifyCode;
    this.listener = listener;
    // Hashed here so that the value sent and the value stored with the account are identical.
    this.newPassword = HashUtils.encodePassword(newPassword);
  }

  public void execute() {
    JSONObject postObj = new JSONObject();
    try {
      postObj.put("email", email);
      postObj.put("code", verifyCode);
      // This endpoint takes the hashed password under "passwd", not the "pw" key used by the phone
      // reset.
      postObj.put("passwd", newPassword);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    task = AccountImpl.helper().post(AccountUrlSuffix.kResetPasswordByEmail.value(), postObj, this);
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
        AccountUtils.changeAccountData(account, newPassword);
        // Type 4 is the same value UserEmailLoginTask records after an email login.
        AccountImpl.instance().setLastLoginType(4);
        if (listener != null) {
          listener.onTaskFinished(true, null);
        }
      } else {
        if (listener != null) {
          listener.onTaskFinished(false, "解析数据失败");
        }
      }
    } else {
      ErrorReporter.uploadInfoToBoree("ResetPasswordByEmailTask_onTaskFinish", task);
      if (listener != null) {
        listener.onTaskFinished(false, task.m_result.errMsg());
      }
    }
    // Cleared after every outcome, so a repeated finish reaches no callback.
    listener = null;
  }
}
