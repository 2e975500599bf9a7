package com.weldalor.account.onekeylogin;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.obvalia.account.AccountImpl;
import com.obvalia.talk.baseservice.service.AuthListener;
import com.obvalia.talk.baseservice.service.ServiceMarker;
import com.obvalia.talk.baseservice.service.ShanYanService;

import java.lang.ref.WeakReference;

/**
 * The one-key sign-in service LoginRouter starts: OneKeyLoginHelper's sign-in (its static members
 * keep it from implementing the service itself), its results told to the router's listener. A
 * failed pre-fetch or auth page reports loginFail, so the router opens the phone login. The SDK's
 * auth page keeps its default look.
 */
@Route(path = "/shanyan/service")
public class OneKeyLoginService implements ShanYanService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Context context, String id) {
        OneKeyLoginHelper.init(context, id);
    }

    @Override
    public void getPhoneInfo(ServiceMarker phoneInfoListener) {
        OneKeyLoginHelper.getPhoneInfo();
    }

    @Override
    public int getPreGetPhoneInfoState() {
        return OneKeyLoginHelper.getPreGetPhoneInfoState();
    }

    // No caller: the auth page's token is handled in start.
    @Override
    public void OneKeyLoginTask(String appId, String accessToken) {
    }

    // No caller.
    @Override
    public void controlOrientation(Activity activity) {
    }

    @Override
    public void start(WeakReference<Activity> activity, AuthListener listener) {
        ShanYanUIConfig config = new ShanYanUIConfig.Builder().build();
        OneKeyLoginHelper.start(new OneKeyLoginHelper.OneKeyLoginAuthCallback() {
            @Override
            public void getOpenLoginAuthStatusSuccess(int code, String result) {
                listener.getOpenLoginAuthStatusSuccess(code, result);
            }

            @Override
            public void getOpenLoginAuthStatusFail(int code, String result) {
                listener.loginFail(code, result);
            }

            @Override
            public void getPhoneNumberSuccess(String appId, String token) {
                AccountImpl.instance().getAccountTask().loginFlashPhone(appId, token, (success, taskId, errorMsg, data) -> {
                    if (success) {
                        listener.onBindSuc();
                    } else {
                        listener.onBindFail(errorMsg);
                    }
                });
            }

            @Override
            public void getPhoneNumberFail(String exception) {
                listener.loginFail(0, exception);
            }

            @Override
            public void isOnKeyLoginCheckBoxSelected(boolean isChecked) {
            }

            @Override
            public void finishAuthActivity(int code, String result) {
                listener.finishAuthActivity(code, result);
            }

            @Override
            public void getPhoneInfoSuccess(int code, String result) {
            }

            @Override
            public void getPhoneInfoFail(int code, String result) {
                listener.loginFail(code, result);
            }
        }, config, config);
    }

    @Override
    public void finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    // No caller.
    @Override
    public void readingLogin(LifecycleOwner lifecycleOwner, String authCode) {
    }
}
