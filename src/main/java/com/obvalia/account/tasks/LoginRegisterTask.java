/*
 * Logs in or registers with a phone number and verification code taken from a RegisterRequest.
 * execute builds the body, adding optional fields only when they carry a value, and posts it to
 * the login-register endpoint. onTaskFinish then reports failures, or parses basic account info,
 * updates account data, records login type 1 and hands the raw reply to the callback. getTask
 * exposes the pending HttpTask, and the callback is cleared after any finish.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.account.RegisterRequest;
import com.obvalia.network.HttpTask;
import com.velraria.utils.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

/**
 * @hide
 * 登录/注册请求
 */
class LoginRegisterTask implements HttpTask.TaskListener {

	RegisterRequest accountRegisterFields;
	TaskResultCallback listener;
	HttpTask task;

	LoginRegisterTask(RegisterRequest accountRegisterFields,
					  TaskResultCallback listener) {
		this.accountRegisterFields = accountRegisterFields;
		this.listener = listener;
	}

	public void execute() {
		JSONObject jsonObject = new JSONObject();
		try {
			long userId = AccountImpl.instance().getUserId();
			// A user id of 0 or less means there is no current account, so mid is omitted instead
			// of being sent as 0.
			if (userId > 0) {
				jsonObject.put("mid", userId);
			}
			jsonObject.put("phone", accountRegisterFields.phone);
			jsonObject.put("area", accountRegisterFields.countryCode);
			jsonObject.put("code", accountRegisterFields.verifyCode);

			// 如果密码为空，则不传递此字段
			if (!TextUtils.isEmpty(accountRegisterFields.password)) {
				// The password is hashed by HashUtils.encodePassword before it enters the body;
				// the plain value is never put into the JSON.
				jsonObject.put("pw", HashUtils
						.encodePassword(accountRegisterFields.password));
			}

			if (!TextUtils.isEmpty(accountRegisterFields.nickname)) {
				jsonObject.put("name", accountRegisterFields.nickname);
			}

			// Version and gender are sent only when positive, so a value of 0 acts as unset.
			if (accountRegisterFields.version > 0) {
				jsonObject.put("version", accountRegisterFields.version);
			}

			if (accountRegisterFields.gender > 0) {
				jsonObject.put("gender", accountRegisterFields.gender);
			}

			// Only -1 marks an unset birthday; any other value, including 0, is sent.
			if (accountRegisterFields.birthTime != -1) {
				jsonObject.put("birthday", accountRegisterFields.birthTime);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		task = AccountImpl.helper().post(AccountUrlSuffix.kLoginRegister.value(), jsonObject, this);
	}

	public HttpTask getTask(){
		return task;
	}

	@Override
	public void onTaskFinish(HttpTask task) {
		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("LoginRegisterTask_onTaskFinish",
					task);
			if (null != listener) {
				listener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(),new JSONObject());
			}
			listener = null;
			return;
		}

		JSONObject result = task.m_result._data;
		if (AccountUtils.parseBasicAccountInfo(result)) {
			AccountUtils.changeAccountData(result);
			AccountImpl.instance().setLastLoginType(1);
			if (null != listener) {
				listener.onTaskFinished(true, 0, null, result);
			}
		} else {
			if (null != listener) {
				// The request succeeded but its data did not parse, so the callback gets the
				// request's error code with a fixed parse-failure message.
				listener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
			}
		}
		listener = null;
	}
}
