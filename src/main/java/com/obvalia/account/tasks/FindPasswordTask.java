/*
 * Resets a password from a phone number, area code and verification code, and on success stores
 * the returned account together with the new hashed password. The constructor hashes the password
 * once. execute posts the request and keeps the HttpTask. The HTTP layer then calls onTaskFinish,
 * which parses the account, records login type 1 and notifies the TaskCallback. The callback is
 * cleared afterwards, so at most one call reaches it.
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

class FindPasswordTask implements HttpTask.TaskListener {

  HttpTask task;
  String phone;
  String verifyCode;
  String newPassword;
  TaskCallback listener;
  String countryCode;

  FindPasswordTask(String countryCode, String phone, String verifyCode, String newPassword, TaskCallback listener) {
    this.phone = phone;
    this.countryCode = countryCode;
    this.verifyCode = verifyCode;
    this.listener = listener;
    // Hashed once here so that the same value is both sent as "pw" and later passed to
    // changeAccountData; callers pass the plain text.
    this.newPassword = HashUtils.encodePassword(newPassword);
  }

  public void execute() {
    JSONObject postObj = new JSONObject();
    try {
      postObj.put("phone", phone);
      postObj.put("area", countryCode);
      postObj.put("code", verifyCode);
      postObj.put("pw", newPassword);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // getTask returns this reference, which stays null until execute has run.
    task = AccountImpl.helper().post(AccountUrlSuffix.kFindPassword.value(), postObj, this);
  }

  public HttpTask getTask() {
    return task;
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject account = res._data;
      // A response that parseBasicAccountInfo rejects gets a fixed failure message, and the
      // account is not changed.
      if (AccountUtils.parseBasicAccountInfo(account)) {
        AccountUtils.changeAccountData(account, newPassword);
        AccountImpl.instance().setLastLoginType(1);
        if (listener != null) {
          listener.onTaskFinished(true, null);
        }
      } else {
        if (listener != null) {
          listener.onTaskFinished(false, "解析数据失败");
        }
      }
    } else {
      // Only a failed request is reported through ErrorReporter.uploadInfoToBoree, tagged with the
      // class and method name.
      ErrorReporter.uploadInfoToBoree("FindPasswordTask_onTaskFinish", task);
      if (listener != null) {
        listener.onTaskFinished(false, task.m_result.errMsg());
      }
    }
    // Cleared after every outcome, so this object no longer holds the callback and a repeated
    // finish notifies no one.
    listener = null;
  }
}
