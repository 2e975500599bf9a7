package cn.cydevex.web;

import com.obvalia.baselogic.social.WXHelper;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.PostTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the signed-in account to WeChat: WeChat hands out an auth code, and the server binds the
 * account to the WeChat user behind it.
 */
public class WeixinAuthManager {

    public interface WeixinBindListener {
        void onAuthFail();

        void onBindFail(String reason);

        void onBindSucc();
    }

    public static final WeixinAuthManager instance = new WeixinAuthManager();

    public void bindWx(final WeixinBindListener listener) {
        WXHelper.instance().sendAuthReq(WXHelper.TRANSACTION_BIND, new WXHelper.AuthCallback() {
            @Override
            public void onAuthReqGetSuccess(String code, String appId) {
                JSONObject param = new JSONObject();
                try {
                    param.put("code", code);
                    param.put("appid", appId);
                } catch (JSONException ignored) {
                }
                new PostTask("/kidstudentother/wechat/bind", HttpEngine.getInstance(), param, task -> {
                    if (task.m_result._succ) {
                        listener.onBindSucc();
                    } else {
                        listener.onBindFail(task.m_result.errMsg());
                    }
                }).execute();
            }

            @Override
            public void onAuthReqGetFailed(String msg) {
                listener.onAuthFail();
            }
        });
    }
}
