/*
 * Runs a WeChat or QQ third-party login, and the constructor used picks the mode. The first
 * constructor fixes the mode to WeChat with code and cate; the second fixes it to QQ with
 * thirdpartyToken and thirdpartyId. execute posts appid and atype plus that mode's fields to the
 * WeChat V2 or the QQ endpoint and keeps the HttpTask for cancel. onTaskFinish reports failed
 * requests. For a successful reply with islogin true, it parses logininfo, updates account data
 * and records login type 3.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountUrlSuffix;
import com.obvalia.network.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReporter;
import tasks.LoginResultListener;

/**
 * @hide
 *
 * 微信/QQ登录任务
 */
class WeixinQqLoginTask implements HttpTask.TaskListener {

	private String mAppId;
	private String mCode;
	private int mCate;
	private int mAtype;
	private LoginResultListener mListener;
	private HttpTask task;
	private String mThirdpartyId;
	private String mThirdpartyToken;
	/**
	 * mLoginType is set once, in each constructor, to one of these two constants, and it selects
	 * both the request body and the endpoint.
	 */
	private final int loginTypeWechat = 1;
	private final int loginTypeQq = 2;
	private final int mLoginType;


	/**
	 *
	 * 构造器, 用于微信登录
	 * @param appId 应用appId
	 * @param code 集成第三方登陆提供的code
	 * @param atype 登陆账号类型
	 * @param cate 应用渠道类型号
	 * @param listener 未被保存
	 */
	WeixinQqLoginTask(final String appId, final String code, final int atype,
					  final int cate,
					  final LoginResultListener listener) {
		this.mAppId = appId;
		this.mCode = code;
		this.mAtype = atype;
		this.mCate = cate;
		mLoginType = loginTypeWechat;
	}

	/**
	 * 构造器, 用于QQ登录
	 * @param appId 应用appId
	 * @param atype 登陆账号类型
     * @param thirdpartyToken token
     * @param thirdpartyId id
	 * @param listener 未被保存
	 */
	WeixinQqLoginTask(final String appId, final int atype,
					  final String thirdpartyToken,
					  final String thirdpartyId,
					  final LoginResultListener listener) {
		this.mAppId = appId;
		this.mAtype = atype;
		this.mThirdpartyId = thirdpartyId;
		this.mThirdpartyToken = thirdpartyToken;
		mLoginType = loginTypeQq;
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
			jsonObject.put("appid", mAppId);
			jsonObject.put("atype", mAtype);
			// WeChat mode sends code and cate, and any other mode sends the token pair, so fields
			// that belong to the other mode are never put into the body.
			if (mLoginType == loginTypeWechat) {
				jsonObject.put("code", mCode);
				jsonObject.put("cate", mCate);
			} else {
				jsonObject.put("thirdpartyToken", mThirdpartyToken);
				jsonObject.put("thirdpartyId", mThirdpartyId);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mLoginType == loginTypeWechat) {
			task = AccountImpl.helper().post(AccountUrlSuffix.kWeixinLoginV2.value(), jsonObject,
					this);
		} else {
			task = AccountImpl.helper().post(AccountUrlSuffix.kQQLogin.value(), jsonObject,
					this);
		}
	}

	@Override
	public void onTaskFinish(HttpTask task) {

		if (!task.m_result._succ) {
			ErrorReporter.uploadInfoToBoree("WeixinQQLoginV2Task_onTaskFinish",
					task);
			return;
		}

		JSONObject result = task.m_result._data;
		// The defaults stay false or empty when the reply has no data, so a null result ends at
		// the islogin check and never reaches optJSONObject below.
		boolean isneedbindphone = false;
		boolean isforcebindphone = false;
		boolean islogin = false;
		String code = "";
		if (result != null) {
			isneedbindphone = result.optBoolean("isneedbindphone", false);
			isforcebindphone = result.optBoolean("isforcebindphone", false);
			islogin = result.optBoolean("islogin", false);
			code = result.optString("code");
		}
		if (!islogin) {
			// 未登录时直接返回
			return;
		}

		JSONObject loginInfoResult = result.optJSONObject("logininfo");
		// A parse failure leaves account data unchanged and gives no further signal.
		if (AccountUtils.parseBasicAccountInfo(loginInfoResult)) {
			AccountUtils.changeAccountData(loginInfoResult);
			AccountImpl.instance().setLastLoginType(3);
		}
	}
}
