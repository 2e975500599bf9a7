/*
 * Requests a verification code for a phone number and area code, optionally carrying a
 * picture-captcha id and answer. The first constructor sets a verification type and leaves the URL
 * suffix null, so the default kVerifyCode endpoint is used. The second takes its own suffix and no
 * type. execute builds the JSON body and posts it, keeping the HttpTask so cancel can stop it.
 * onTaskFinish then receives the result, and failures are reported through ErrorReporter.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.entity.KVerifyCodeType;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.PictureVerifyListener;

class GetVerifyCodeTask implements HttpTask.TaskListener {
  private static final String KEY_PICTURE_CODE_ID = "captchaid";
  private static final int ERROR_CODE_REGISTERED = -4;

  private final String code;
  private final String phone;

  private KVerifyCodeType type;
  private final long pictureCodeID;
  private final String pictureCode;
  private String suffixUrl;

  private PictureVerifyListener listener;
  HttpTask task;

  /**
   * Does nothing if execute has not run yet, because task is still null then.
   */
  public void cancel() {
    if (task != null) {
      task.cancel();
    }
  }

  GetVerifyCodeTask(String code, String phone, KVerifyCodeType type, long pictureCodeID,
                    String pictureCode, PictureVerifyListener listener) {
    this.listener = listener;
    this.phone = phone;
    this.type = type;
    this.code = code;
    this.pictureCodeID = pictureCodeID;
    this.pictureCode = pictureCode;
  }

  GetVerifyCodeTask(String code, String phone, String suffixUrl,
                    long pictureCodeID, String pictureCode, PictureVerifyListener listener) {
    this.listener = listener;
    this.phone = phone;
    this.code = code;
    this.suffixUrl = suffixUrl;
    this.pictureCodeID = pictureCodeID;
    this.pictureCode = pictureCode;
  }

  public void execute() {
    JSONObject post = new JSONObject();
    try {
      post.put("phone", phone);
      post.put("area", code);
      // Only the first constructor sets type, so a task built with the second sends no "vtype"
      // key.
      if (type != null) {
        post.put("vtype", type.toString());
      }
      // An id of 0 means no captcha was given, and both captcha keys are left out. Any other id is
      // sent together with pictureCode; for example, id 12 with code "ab" adds captchaid 12 and
      // captchacode "ab".
      if (pictureCodeID != 0) {
        post.put("captchaid", pictureCodeID);
        post.put("captchacode", pictureCode);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // A null or empty suffixUrl, as always left by the first constructor, falls back to the
    // kVerifyCode endpoint.
    task = AccountImpl.helper().post(
        TextUtils.isEmpty(suffixUrl)? AccountUrlSuffix.kVerifyCode.value() : suffixUrl, post, this);
  }

  public HttpTask getTask() {
    return task;
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject result = res._data;
      if (result != null) {
        JSONObject ent = result.optJSONObject("ent");
        ent.optInt("status");
        ent.optLong(KEY_PICTURE_CODE_ID);
        ent.optString("captchaurl");
      }
    } else {
      // The tag passed to ErrorReporter names this class and method, so reports can be told apart
      // from the other account tasks.
      ErrorReporter.uploadInfoToBoree("GetVerifyCodeTask_onTaskFinish", task);
      int errorCode = task.m_result._errorCode;
    }
  }
}
