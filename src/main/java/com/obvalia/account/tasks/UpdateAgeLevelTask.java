/*
 * Sends a new age level with the session token. On success, the returned account info is parsed
 * and saved to preferences before the TaskCallback is told the outcome; on failure, the error is
 * reported and the server message is passed on. The callback is then cleared.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;

class UpdateAgeLevelTask implements HttpTask.TaskListener {

  private final String mAgeLevel;
  HttpTask mTask;
  TaskCallback mListener;

  UpdateAgeLevelTask(String ageLevel, TaskCallback listener) {
    this.mAgeLevel = ageLevel;
    this.mListener = listener;
  }

  /**
   * Does nothing before execute, because mTask is only set there.
   */
  public void cancel() {
    if (mTask != null) {
      mTask.cancel();
    }
  }

  public void execute() {
    JSONObject object = new JSONObject();
    try {
      object.put("token", AccountImpl.instance().getToken());
      object.put("agelevel", mAgeLevel);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The endpoint constant is named KUpdateAgeLevel, with a capital K, unlike the other suffixes.
    mTask = AccountImpl.helper().post(AccountUrlSuffix.KUpdateAgeLevel.value(), object, this);
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject result = res._data;
      // The account is saved before the callback runs, so the listener already sees the updated
      // stored data.
      AccountImpl.instance().parseAccountInfo(result);
      AccountImpl.instance().saveToPreference();
      if (mListener != null) {
        mListener.onTaskFinished(true, null);
      }
    } else {
      ErrorReporter.uploadInfoToBoree("UpdateAgeLevelTask_onTaskFinish", task);
      if (mListener != null) {
        mListener.onTaskFinished(false, task.m_result.errMsg());
      }
    }

    // Cleared after either outcome, so a repeated finish notifies no one.
    mListener = null;
  }
}
