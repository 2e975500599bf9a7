/*
 * Wraps the one-key login SDK behind static methods that share state across calls. init registers
 * the app id and, once the SDK reports success, pre-fetches phone info. getPhoneInfo records the
 * returned code and result in static fields and sets the pre-fetch state. start reads that stored
 * code, and only when it equals GET_PHONE_INFO_SUC does it apply the UI configs and open the
 * authorization page, whose SDK callbacks are turned into OneKeyLoginAuthCallback calls.
 */
package com.weldalor.account.onekeylogin;

import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.app.log.TKLogReporter;

import org.json.JSONObject;

/**
 * 闪验一键登录SDK的封装
 */
public class OneKeyLoginHelper {

    private static final String TAG = "one_key_login";

    private static final String STR_PHONE_INFO_RESULT = " phoneInfoResult ";

    private static final String STR_RESULT = "  result  ";

    /**
     * Receives the outcome of start: first one of the phone-info methods, then, if the page is
     * opened, the open-status, phone-number, checkbox and finish events forwarded from the SDK
     * listeners.
     */
    public interface OneKeyLoginAuthCallback {

        void getOpenLoginAuthStatusSuccess(int phoneInfoCode, String phoneInfoResult);

        void getOpenLoginAuthStatusFail(int phoneInfoCode, String phoneInfoResult);

        void getPhoneNumberSuccess(String appId, String token);

        void getPhoneNumberFail(String exception);

        void isOnKeyLoginCheckBoxSelected(boolean isChecked);

        void finishAuthActivity(int code, String phoneInfoResult);

        void getPhoneInfoSuccess(int phoneInfoCode, String phoneInfoResult);

        void getPhoneInfoFail(int phoneInfoCode, String phoneInfoResult);
    }

    public interface PhoneInfoListener {
        void getPhoneInfo(int phoneInfoCode, String phoneInfoResult);
    }

    /**
     * Set by each init call whose arguments pass the check, and handed back unchanged in
     * getPhoneNumberSuccess.
     */
    private static String appId;

    // 预取号 未进行 预取号
    public static int PRE_GET_PHONE_INFO_INIT = 0;
    // 预取号 成功
    public static int PRE_GET_PHONE_INFO_SUC = 1;
    // 预取号 失败
    public static int PRE_GET_PHONE_INFO_FAIL = 2;
    // 预取号 状态
    private static int preGetPhoneInfoState = PRE_GET_PHONE_INFO_INIT;

    /**
     * Compared against both the init status code and the pre-fetch code, so one value marks
     * success for both steps.
     */
    public static int GET_PHONE_INFO_SUC = 1022;
    // 预取号 code
    private static int phoneInfoCode;
    // 预取号 result
    private static String phoneInfoResult;

    /**
     * Pre-fetches without a listener, so the outcome is visible only through the stored fields and
     * getPreGetPhoneInfoState.
     */
    public static void getPhoneInfo() {
        getPhoneInfo(null);
    }

    public static int getPreGetPhoneInfoState() {
        return preGetPhoneInfoState;
    }

    public static void init(Context context, String appId, final PhoneInfoListener listener) {

        // A null context or empty app id returns without calling the SDK or the listener, leaving
        // the stored state untouched.
        if (context != null && !TextUtils.isEmpty(appId)) {
            OneKeyLoginHelper.appId = appId;
            OneKeyLoginManager.getInstance().init(context, OneKeyLoginHelper.appId, new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    // 成功后才能调用预取号接口
                    if (code == GET_PHONE_INFO_SUC) {
                        // On success the listener is notified later by the pre-fetch, not here, so
                        // it receives the pre-fetch code rather than the init code.
                        getPhoneInfo(listener);
                        TKLogReporter.d(TAG, "  initSuccess code  " + code + STR_RESULT + result);
                    } else {
                        // Storing the init failure means a later start reports this code through
                        // getPhoneInfoFail instead of opening the page.
                        phoneInfoCode = code;
                        phoneInfoResult = result;
                        listener.getPhoneInfo(code, result);
                        TKLogReporter.d(TAG, "  initFail  code  " + code + STR_RESULT + result);
                    }
                }
            });
        }
    }

    /**
     * Same flow as the listener overload, but results are only recorded in the static fields.
     */
    public static void init(Context context, String appId) {
        if (context != null && !TextUtils.isEmpty(appId)) {
            OneKeyLoginHelper.appId = appId;
            OneKeyLoginManager.getInstance().init(context, OneKeyLoginHelper.appId, new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    // 成功后才能调用预取号接口
                    if (code == GET_PHONE_INFO_SUC) {
                        getPhoneInfo();
                        TKLogReporter.d(TAG, "  initSuccess code  " + code + STR_RESULT + result);
                    } else {
                        phoneInfoCode = code;
                        phoneInfoResult = result;
                        TKLogReporter.d(TAG, "  initFail  code  " + code + STR_RESULT + result);
                    }
                }
            });
        }
    }

    // 一键登录接口
    private static void openAuthActivity(final OneKeyLoginAuthCallback listener) {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // 1000 is the only status treated as a successful page open; every other code goes
                // to the fail callback with the raw code and text.
                if (code == 1000) {
                    listener.getOpenLoginAuthStatusSuccess(code, result);
                    TKLogReporter.d(TAG, "  getOpenLoginAuthStatusSuccess code  " + code + STR_RESULT + result);
                } else {
                    listener.getOpenLoginAuthStatusFail(code, result);
                    TKLogReporter.d(TAG, "  getOpenLoginAuthStatusFail code  " + code + STR_RESULT + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {        // 运营商一键登录取号 成功
                    TKLogReporter.d(TAG, "  getOneKeyLoginStatusSuccess code  " + code);
                    // The result is parsed as JSON and only its token field is forwarded; an empty
                    // token or a parse error ends in getPhoneNumberFail, so exactly one
                    // phone-number callback runs for code 1000.
                    try {
                        // code=1000 返回token result返回json字符串
                        JSONObject jsonObject = new JSONObject(result);
                        String resultStr = jsonObject.optString("token");
                        if (!TextUtils.isEmpty(resultStr)) {
                            listener.getPhoneNumberSuccess(appId, resultStr);
                        } else {
                            listener.getPhoneNumberFail(" result param is empty " + result);
                        }
                    } catch (Exception e) {
                        listener.getPhoneNumberFail(e.toString());
                        e.printStackTrace();
                    }
                } else if (code == 1011) {
                    TKLogReporter.d(TAG, "  finishAuthActivity  ");
                    listener.finishAuthActivity(code, result);
                } else {
                    // 一键登录失败的时候将详细code和描述打印
                    listener.getPhoneNumberFail("code " + code + " result " + result);
                    TKLogReporter.d(TAG, "  getOneKeyLoginStatusFail code  " + code + STR_RESULT + result);
                }
            }
        });
        // 设置授权界面点击事件监听回调
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int currentPage, int action, String jsonString) {
                // Only events from page 3 reach the callback; action 1 maps to true and any other
                // action to false.
                if (currentPage == 3) {// 授权界面
                    if (action == 1) {// CheckBox 返回1 选中 其他 未选中
                        listener.isOnKeyLoginCheckBoxSelected(true);
                    } else {
                        listener.isOnKeyLoginCheckBoxSelected(false);
                    }
                }
            }
        });
    }

    /**
     * All three arguments must be non-null, otherwise nothing happens and no callback fires.
     */
    public static void start(OneKeyLoginAuthCallback listener, ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        if (listener != null && portraitConfig != null && landscapeConfig != null) {

            // 预取号成功后可拉起授权页面, 防止还调用一次预去电话的API
            if (phoneInfoCode == GET_PHONE_INFO_SUC) {
                listener.getPhoneInfoSuccess(phoneInfoCode, phoneInfoResult);
                // 设置开发者授权页UI
                OneKeyLoginManager.getInstance().setAuthThemeConfig(portraitConfig, landscapeConfig);
                openAuthActivity(listener);
                TKLogReporter.d(TAG, "  getPhoneInfoSuccess phoneInfoCode  " + phoneInfoCode + STR_PHONE_INFO_RESULT + phoneInfoResult);
            } else {
                listener.getPhoneInfoFail(phoneInfoCode, phoneInfoResult);
                TKLogReporter.d(TAG, "  getPhoneInfoFail  phoneInfoCode  " + phoneInfoCode + STR_PHONE_INFO_RESULT + phoneInfoResult);
            }

        }

    }

    public static void getPhoneInfo(final PhoneInfoListener listener) {
        // The start time is captured here so the callback can report elapsed milliseconds; a
        // callback 350 ms later reports flash_time:350.
        final long start = System.currentTimeMillis();
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                TKLogReporter.reportEvent("Login_Page", "flash_time:" + (System.currentTimeMillis() - start));
                // Each result overwrites the shared code and text that start later checks, so the
                // most recent pre-fetch wins.
                phoneInfoCode = code;
                phoneInfoResult = result;

                // The state becomes SUC only for code 1022 and FAIL for any other code; it never
                // returns to INIT once a pre-fetch has answered.
                if (phoneInfoCode == GET_PHONE_INFO_SUC) {
                    preGetPhoneInfoState = PRE_GET_PHONE_INFO_SUC;
                } else {
                    preGetPhoneInfoState = PRE_GET_PHONE_INFO_FAIL;

                }

                if (listener != null) {
                    listener.getPhoneInfo(code, result);
                }
            }
        });

    }
}
