// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): no carrier sign-in is available here; every request reports failure (code 1023) through its callback.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final int UNAVAILABLE = 1023;
    private static final String UNAVAILABLE_MESSAGE = "{\"innerDesc\":\"carrier sign-in unavailable\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OneKeyLoginListener oneKeyLoginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        handler.post(() -> listener.getInitStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        oneKeyLoginListener = loginListener;
        handler.post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
    }

    public void performLoginClick() {
        OneKeyLoginListener listener = oneKeyLoginListener;
        if (listener != null) {
            handler.post(() -> listener.getOneKeyLoginStatus(UNAVAILABLE, UNAVAILABLE_MESSAGE));
        }
    }

    public void setActionListener(ActionListener listener) {
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void setCheckBoxValue(boolean checked) {
    }

    public void finishAuthActivity() {
    }

    public void clearScripCache(Context context) {
    }

    public void removeAllListener() {
        oneKeyLoginListener = null;
    }

    /** No SIM operator is known. */
    public String getOperatorInfo(Context context) {
        return "{}";
    }
}
