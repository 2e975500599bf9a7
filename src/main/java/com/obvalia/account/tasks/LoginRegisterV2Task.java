/*
 * Second-version phone login or registration. execute always copies area, cate, atype, phone, code
 * and vtype from a LoginRegisterV2Request. It adds the password, refer code, srcreg, gender and
 * birthday only when they are set, then posts to the V2 endpoint and keeps the HttpTask for
 * cancel. The reply wraps account data in a logininfo object; when that parses, account data is
 * updated, login type 1 is recorded and the whole reply goes to the callback. Failures carry an
 * empty JSON, and the callback is cleared after each finish.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.LoginRegisterV2Request;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

/**
 * @hide
 * V2注册/登录请求
 */

class LoginRegisterV2Task implements HttpTask.TaskListener {

	LoginRegisterV2Request mAccountRegisterFields;
	TaskResultCallback mListener;
	HttpTask task;

	LoginRegisterV2Task(LoginRegisterV2Request accountRegisterFields,
			TaskResultCallback listener) {
		mAccountRegisterFields = accountRegisterFields;
		mListener = listener;
	}

	public void cancel() {
		if (null != task) {
			task.cancel();
			task = null;
		}
	}

	public void execute() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("area", mAccountRegisterFields.mArea);
			jsonObject.put("cate", mAccountRegisterFields.mCate);
			jsonObject.put("atype", mAccountRegisterFields.mAtype);

			jsonObject.put("phone", mAccountRegisterFields.mPhone);
			jsonObject.put("code", mAccountRegisterFields.mCode);
			jsonObject.put("vtype", mAccountRegisterFields.mVtype);

			if (!TextUtils.isEmpty(mAccountRegisterFields.mPassword)) {
				// Only the hash from HashUtils.encodePassword is sent, never the plain password.
				jsonObject.put("pw", HashUtils
						.encodePassword(mAccountRegisterFields.mPassword));
			}
			// An empty refer code or srcreg is omitted rather than sent as an empty string,
			// because TextUtils.isEmpty treats null and "" alike.
			if (!TextUtils.isEmpty(mAccountRegisterFields.mReferCode)) {
				jsonObject.put("refer_code",
						mAccountRegisterFields.mReferCode);
			}

			if (!TextUtils.isEmpty(mAccountRegisterFields.mSrcreg)) {
				jsonObject.put("srcreg", mAccountRegisterFields.mSrcreg);
			}

			// Gender must be above 0 to be sent, while birthday is skipped only when it equals -1;
			// a birthday of 0 is still sent.
			if (mAccountRegisterFields.mGender > 0) {
				jsonObject.put("gender", mAccountRegisterFields.mGender);
			}

			if (mAccountRegisterFields.mBirthTime != -1) {
				jsonObject.put("birthday", mAccountRegisterFields.mBirthTime);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		task = AccountImpl.helper().post(AccountUrlSuffix.kLoginRegisterV2.value(), jsonObject,
				this);
	}

	@Override
	public void onTaskFinish(HttpTask task) {
		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("LoginRegisterV2Task_onTaskFinish",
					task);
			if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(),new JSONObject());
			}
			mListener = null;
			return;
		}

		JSONObject result = task.m_result._data;
		// optJSONObject yields null if logininfo is absent, and parseBasicAccountInfo then decides
		// the outcome.
		JSONObject loginInfoResult = result.optJSONObject("logininfo");
		if (AccountUtils.parseBasicAccountInfo(loginInfoResult)) {
			AccountUtils.changeAccountData(loginInfoResult);
			AccountImpl.instance().setLastLoginType(1);
			if (null != mListener) {
				// Passing result rather than loginInfoResult keeps the keys beside logininfo
				// available to the caller.
				mListener.onTaskFinished(true, 0, null, result);
			}
		} else {
			if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
			}
		}
		mListener = null;
	}
}
