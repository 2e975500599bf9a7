/*
 * Logs in with a third-party code. execute posts cate, code, atype and codetype to the code-login
 * endpoint and stores the HttpTask so cancel can stop it. When the post finishes, a failed request
 * is reported and forwarded with its error code and message. A successful one is parsed for basic
 * account info, which on success updates account data and records login type 1. Each path passes
 * an empty JSON to the callback, and the callback is cleared afterwards so a later finish reaches
 * no one.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.TaskResultCallback;

class LoginCodeTask implements HttpTask.TaskListener{

	private final int mCate;
	private final String mCode;
	private final int mAtype;
	private final int mCodetype;
	TaskResultCallback mListener;
	HttpTask task;

	/**
	 * 构造登录函数
	 * 
	 * @param cate 应用渠道类型
	 * @param code 集成第三方登陆提供的code
	 * @param atype 账号类型
	 * @param codetype 账号编码类型
	 */
	LoginCodeTask(final int cate, final String code, final int atype,
			final int codetype, final TaskResultCallback listener) {
		mCate = cate;
		mCode = code;
		mAtype = atype;
		mCodetype = codetype;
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
			jsonObject.put("cate", mCate);
			jsonObject.put("code", mCode);
			jsonObject.put("atype", mAtype);
			jsonObject.put("codetype", mCodetype);
		} catch (JSONException e) {
			// A failed put is only logged, so the request may go out missing the remaining keys.
			e.printStackTrace();
		}
		task = AccountImpl.helper().post(AccountUrlSuffix.kLoginCode.value(), jsonObject, this);
	}

	@Override
	public void onTaskFinish(HttpTask task) {
		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("LoginCodeTask_onTaskFinish",
					task);
			if (null != mListener) {
				mListener.onTaskFinished(false, task.m_result._errorCode,
						task.m_result.errMsg(), new JSONObject());
				// The clear sits inside the null check; when the callback is already null there is
				// nothing to clear.
				mListener = null;
			}
    		return;
    	}

        JSONObject result = task.m_result._data;
        if (AccountUtils.parseBasicAccountInfo(result)) {
        	AccountUtils.changeAccountData(result);
        	AccountImpl.instance().setLastLoginType(1);
        	if (null != mListener) {
        		// Success passes the request's own error code rather than a literal 0, and an
        		// empty JSON rather than the reply.
        		mListener.onTaskFinished(true, task.m_result._errorCode, null, new JSONObject());
        	}
        }else{
    		 if (null != mListener) {
             	// A parse failure keeps the request's error code and substitutes a fixed
             	// parse-failure message.
             	mListener.onTaskFinished(false, task.m_result._errorCode, "解析数据失败", new JSONObject());
     		}
        }
        mListener = null;
	}
}
