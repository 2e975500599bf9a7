/*
 * Signs in with a Google identity token. execute posts the current user id, app id, token and
 * third-party id, then returns this so the caller can keep the instance for cancel. onTaskFinish
 * applies the returned account, records login type 5 and hands the raw response to the listener.
 * On a parse or request failure, the listener gets an empty JSONObject instead, plus the error
 * code for request failures.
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

class GoogleLoginTask implements HttpTask.TaskListener {
  /**
   * Final and never cleared, unlike the password tasks, so the callback stays referenced after the
   * result arrives.
   */
  private final TaskResultCallback listener;
  private final String appId;
  private final String idToken;
  private final String usetid;
  private HttpTask task;

  GoogleLoginTask(String appId, String tokenId, String usetid, TaskResultCallback listener) {
    this.appId = appId;
    this.idToken = tokenId;
    this.usetid = usetid;
    this.listener = listener;
  }

  public void cancel() {
    if (task != null) {
      task.cancel();
      // Nulling task makes a second cancel do nothing and makes getTask return null afterwards.
      task = null;
    }
  }

  public GoogleLoginTask execute() {
    JSONObject post = new JSONObject();
    try {
      // Sends the user id currently held by AccountImpl under "mid", whatever its value.
      post.put("mid", AccountImpl.instance().getUserId());
      post.put("appid", appId);
      post.put("thirdpartyToken", idToken);
      post.put("thirdpartyId", usetid);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    this.task = AccountImpl.helper().post(AccountUrlSuffix.kGoogleLogin.value(), post, this);
    return this;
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
        // No password is passed here, unlike the password-based flows, so only the account data is
        // stored.
        AccountUtils.changeAccountData(account);
        AccountImpl.instance().setLastLoginType(5);
        if (listener != null) {
          listener.onTaskFinished(true, 0, null, account);
        }
      } else {
        if (listener != null) {
          listener.onTaskFinished(false, 0, "解析数据失败", new JSONObject());
        }
      }
    } else {
      ErrorReporter.uploadInfoToBoree("GoogleLoginTask_onTaskFinish", task);
      if (listener != null) {
        listener.onTaskFinished(false, res._errorCode,
            res.errMsg(), new JSONObject());
      }
    }
  }
}
