/*
 * Performs one-tap phone login. execute posts the app id and access token to the flash-login
 * endpoint and keeps the HttpTask for cancel. On a successful reply, the nested logininfo object
 * is parsed; if that works, account data is updated and login type 1 is recorded. Unlike the
 * sibling tasks, the callback receives the full reply whether or not parsing succeeded, and the
 * parse result sets the success flag.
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
 * 秒登任务
 */
class LoginFlashPhoneTask implements HttpTask.TaskListener{

	String mAppId;
	String mAccessToken;
	TaskResultCallback mListener;
	HttpTask task;

	LoginFlashPhoneTask(final String appId, final String accessToken,
			final TaskResultCallback listener) {
		mAppId = appId;
		mAccessToken = accessToken;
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
			jsonObject.put("appId", mAppId);
			jsonObject.put("accessToken", mAccessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task = AccountImpl.helper().post(AccountUrlSuffix.kLoginFlash.value(), jsonObject, this);
	}

	@Override
	public void onTaskFinish(HttpTask task) {
		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("LoginFlashPhone_onTaskFinish", task);
			if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(), new JSONObject());
				mListener = null;
			}
			return;
		}

		JSONObject result = task.m_result._data;
		// optJSONObject returns null when logininfo is missing or is not an object, so
		// parseBasicAccountInfo receives null in that case.
		JSONObject loginResultResult = result.optJSONObject("logininfo");
		boolean parsed = AccountUtils.parseBasicAccountInfo(loginResultResult);
		if (parsed) {
			AccountUtils.changeAccountData(loginResultResult);
			AccountImpl.instance().setLastLoginType(1);
		}

		// On parse failure the flag is false and the request's error code goes out with a fixed
		// parse-failure message, yet the full reply is still passed to the caller.
		if (null != mListener) {
			// On success the callback passes error code 0 and an empty message along with the full reply.
			mListener.onTaskFinished(parsed, parsed ? 0 : task.m_result._errorCode,
					parsed ? "" : "解析数据失败", result);
			mListener = null;
		}
		mListener = null;
	}
}
