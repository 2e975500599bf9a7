/*
 * Logs in with an area code, phone number and password. The constructors differ only in password
 * handling: hashed here, passed through unchanged when needPwdHash is false, or hashed with a
 * login category. execute posts the credentials to the kLogin endpoint. onTaskFinish stores the
 * account with the sent password value, records login type 1 and passes the raw response to the
 * listener. The listener is then cleared.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import tasks.TaskResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class UserLoginTask implements HttpTask.TaskListener {

  HttpTask task;
  String code;
  String phone;
  String password;
  TaskResultCallback listener;


  /**
   * Stays 0 unless the third constructor sets it.
   */
  int cate;
  UserLoginTask(String code, String phone, String password, TaskResultCallback listener) {
    this.code = code;
    this.phone = phone;
    this.password = HashUtils.encodePassword(password);
    this.listener = listener;
  }

  /**
   * Pass false only when password is already in HashUtils.encodePassword form; true hashes it as
   * the other constructors do.
   */
  UserLoginTask(String code, String phone, String password, boolean needPwdHash, TaskResultCallback listener) {
    this.code = code;
    this.phone = phone;
    if (needPwdHash) {
      this.password = HashUtils.encodePassword(password);
    } else {
      this.password = password;
    }
    this.listener = listener;
  }

  UserLoginTask(String code, String phone, String password,
                int cate, TaskResultCallback listener) {
    this.code = code;
    this.phone = phone;
    this.password = HashUtils.encodePassword(password);
    this.cate = cate;
    this.listener = listener;
  }

  public void execute() {
    JSONObject postObj = new JSONObject();
    try {
      // With a null phone no keys are added, and an empty body is still posted.
      if (this.phone != null) {
        postObj.put("area", code);
        postObj.put("phone", phone);
        postObj.put("pw", password);
        postObj.put("cate", cate);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    task = AccountImpl.helper().post(AccountUrlSuffix.kLogin.value(), postObj, this);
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
        // Stores the same hashed value that was sent, keeping the saved credentials consistent
        // with the request.
        AccountUtils.changeAccountData(account, password);
        AccountImpl.instance().setLastLoginType(1);
        if (listener != null) {
          listener.onTaskFinished(true, 0, null, account);
        }
      } else {
        if (listener != null) {
          // The parse-failure case reports error code 0 and an empty JSONObject.
          listener.onTaskFinished(false, 0, "解析数据失败", new JSONObject());
        }
      }
    } else {
      ErrorReporter.uploadInfoToBoree("UserLoginTask_onTaskFinish", task);
      if (listener != null) {
        // On a request failure the listener receives the server error code and message, with an
        // empty JSONObject in place of account data.
        listener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
      }
    }

    // Cleared after every outcome, so the callback is notified at most once.
    listener = null;
  }
}
