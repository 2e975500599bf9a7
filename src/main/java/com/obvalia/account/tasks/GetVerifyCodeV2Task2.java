/*
 * Requests a verification code through the second-version endpoint and tells the caller whether
 * the server first wants a picture captcha. Both constructors take area, phone, category, type and
 * captcha fields; the second also takes a URL suffix that replaces the default kVerifyCodeV2
 * endpoint. execute posts the body and keeps the HttpTask for cancel. onTaskFinish turns the
 * response into a single VerifyCodeListener.onGotFinished call. A failure with code -4 is passed
 * on as the registered flag.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.entity.KVerifyCodeType2;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.VerifyCodeListener;

class GetVerifyCodeV2Task2 implements HttpTask.TaskListener {
  private static final String KEY_PICTURE_CODE_ID = "captchaid";
  /**
   * The failure code that onTaskFinish reports to the listener as the registered flag.
   */
  private static final int ERROR_CODE_REGISTERED = -4;

  String mArea;
  String mPhone;
  int mCate;
  KVerifyCodeType2 mType;
  long mCaptchaid;
  String mCaptchacode;
  private String mSuffixUrl;

  VerifyCodeListener listener;
  HttpTask task;

  public void cancel() {
    if (task != null) {
      task.cancel();
    }
  }

  GetVerifyCodeV2Task2(String area, String phone, int cate, KVerifyCodeType2 type,
                       long captchaid, String captcha,
                       VerifyCodeListener listener) {
    this.mArea = area;
    this.mPhone = phone;
    this.mCate = cate;
    this.mType = type;
    this.mCaptchaid = captchaid;
    this.mCaptchacode = captcha;
    this.listener = listener;
  }

  GetVerifyCodeV2Task2(String area, String phone, int cate, String suffixUrl, KVerifyCodeType2 type,
                       long captchaid, String captcha,
                       VerifyCodeListener listener) {
    this.mArea = area;
    this.mPhone = phone;
    this.mCate = cate;
    this.mType = type;
    this.mCaptchaid = captchaid;
    this.mCaptchacode = captcha;
    mSuffixUrl = suffixUrl;
    this.listener = listener;
  }

  public void execute() {
    JSONObject post = new JSONObject();
    try {
      post.put("area", mArea);
      post.put("phone", mPhone);
      post.put("cate", mCate);
      // Unlike GetVerifyCodeTask, both captcha keys are always sent, even when the id is 0.
      post.put("captchaid", mCaptchaid);
      post.put("captchacode", mCaptchacode);
      if (mType != null) {
        post.put("vtype", mType.toString());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // A null or empty mSuffixUrl, as left by the first constructor, selects the kVerifyCodeV2
    // endpoint.
    task = AccountImpl.helper().post(
        TextUtils.isEmpty(mSuffixUrl) ? AccountUrlSuffix.kVerifyCodeV2.value() : mSuffixUrl, post, this);
  }

  @Override
  public void onTaskFinish(HttpTask task) {
    HttpEngine.Result res = task.m_result;
    if (res._succ) {
      JSONObject result = res._data;
      // If a successful response carries no data, the listener is not called at all.
      if (result != null) {
        JSONObject ent = result.optJSONObject("ent");
        // Status 1 means the server asks for a picture captcha. For example, status 1 gives
        // needPictureCode true, and the listener also receives the captcha id and URL to show. Any
        // other status, including a missing one that optInt reads as 0, gives false.
        boolean needPictureCode = ent.optInt("status") == 1;
        DebugLog.d("need picture code: " + needPictureCode);
        if (listener != null) {
          // Argument order: success, returned vtype, needPictureCode, captcha id, captcha URL,
          // registered flag (always false here), then no error message.
          listener.onGotFinished(true, ent.optString("vtype"), needPictureCode, ent.optLong(KEY_PICTURE_CODE_ID),
              ent.optString("captchaurl"), false, null);
        }
      }
    } else {
      ErrorReporter.uploadInfoToBoree("GetVerifyCodeV2Task_onTaskFinish", task);
      int errorCode = task.m_result._errorCode;
      if (listener != null) {
        // The registered flag is true only when the error code equals ERROR_CODE_REGISTERED. For
        // example, -4 gives true and -1 gives false; the server message is passed last.
        listener.onGotFinished(false, null, false, 0, null, errorCode == ERROR_CODE_REGISTERED, res.errMsg());
      }
    }
  }
}
