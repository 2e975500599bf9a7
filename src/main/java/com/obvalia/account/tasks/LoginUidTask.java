/*
 * Logs in with a UID code. execute posts the code to the UID-login endpoint and stores the
 * HttpTask for cancel. A successful reply must also carry islogin set to true; only then is the
 * nested logininfo parsed, account data updated and login type 1 recorded. A failed request, a
 * parse failure or islogin false each produce a failure callback with an empty JSON.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

/**
 * @hide
 * UID登录任务
 */
class LoginUidTask implements HttpTask.TaskListener {
	HttpTask task;
	String mCode;
	TaskResultCallback mListener;

	LoginUidTask(String code, TaskResultCallback listener) {
		mCode = code;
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
			jsonObject.put("code", mCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task = AccountImpl.helper().post(AccountUrlSuffix.kLoginUID.value(), jsonObject, this);
	}

	@Override
	public void onTaskFinish(HttpTask task) {

		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("LoginUidTask_onTaskFinish", task);
			if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(), new JSONObject());
				mListener = null;
			}
			return;
		}

		JSONObject result = task.m_result._data;

		// optBoolean yields false for a missing key, so a reply without islogin is treated as not
		// logged in.
		boolean islogin = result.optBoolean("islogin");
		if (islogin) {
			JSONObject loginInfoResult = result.optJSONObject("logininfo");
			if (AccountUtils.parseBasicAccountInfo(loginInfoResult)) {
				AccountUtils.changeAccountData(loginInfoResult);
				AccountImpl.instance().setLastLoginType(1);

				if (null != mListener) {
					// Success returns an empty JSON, so the caller gets no reply data through the
					// callback.
					mListener.onTaskFinished(true, 0, null, new JSONObject());
				}
			} else if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
			}
			mListener = null;
		} else {
			if (null != mListener) {
				// The request succeeded but the server did not log the user in, so its own error
				// code and message are forwarded.
				mListener.onTaskFinished(false, task.m_result._errorCode, task.m_result.errMsg(), new JSONObject());
				mListener = null;
			}
		}
	}
}
