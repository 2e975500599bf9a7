/*
 * Performs a LINE third-party login. execute posts the current user id, app id, access token and
 * usetid to the LINE-login endpoint and keeps the returned HttpTask so cancel and getTask can
 * reach it. onTaskFinish, the listener for that post, parses the reply; when basic account info
 * parses, it updates account data, records login type 7 and hands the raw reply to the callback. A
 * parse failure or a failed request yields a failure callback with an empty JSON, and the final
 * callback field is never cleared.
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
 * LINE登录第三方登录请求
 */
class LineLoginTask implements HttpTask.TaskListener {

	private final String accessToken;
	private final String appId;
	private final String usetid;
	private final TaskResultCallback listener;
	/**
	 * Null until execute runs and null again after cancel; getTask returns whatever is held at
	 * that moment.
	 */
	private HttpTask task;

	/**
	 * 构造器
	 */
	LineLoginTask(final String appId, final String accessToken, final String usetid,
						 final TaskResultCallback listener) {
		this.appId = appId;
		this.accessToken = accessToken;
		this.usetid = usetid;
		this.listener = listener;
	}

	/**
	 * 结束任务
	 */
	public void cancel() {
		if (null != task) {
			task.cancel();
			task = null;
		}
	}

	/**
	 * 执行任务
	 */
	public void execute() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The current user id is sent even when it is 0, unlike the register tasks, which omit
			// mid unless it is positive.
			jsonObject.put("mid", AccountImpl.instance().getUserId());
			jsonObject.put("appid", appId);
			jsonObject.put("thirdpartyToken", accessToken);
			jsonObject.put("thirdpartyId", usetid);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		task = AccountImpl.helper().post(AccountUrlSuffix.kLineLogin.value(), jsonObject, this);
	}

	/**
	 * 获取当前的任务
	 */
	public HttpTask getTask() {
		return task;
	}

	/*
	 * 任务完成
	 */
	@Override
	public void onTaskFinish(HttpTask task) {

		if (task.m_result._succ) {

			JSONObject result = task.m_result._data;

			if (AccountUtils.parseBasicAccountInfo(result)) {
				AccountUtils.changeAccountData(result);
				AccountImpl.instance().setLastLoginType(7);

				if (null != listener) {
					listener.onTaskFinished(true, 0, null, result);
				}
			} else {
				if (null != listener) {
					// The error code is 0 here because the request itself succeeded; only the
					// reply content could not be parsed.
					listener.onTaskFinished(false, 0, "解析数据失败",
							new JSONObject());
				}
			}
		} else {
			ErrorReporter.uploadInfoToBoree("LineLoginTask_onTaskFinish",
					task);
			if (null != listener) {
				listener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(), new JSONObject());
			}
		}
	}
}
