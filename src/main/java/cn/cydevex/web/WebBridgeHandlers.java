/*
 * Registers the bridge's native handlers through static methods, one per module group, that each
 * take a WebBridgeImpl and add closures keyed by module and method name. Each handler reads its
 * params, calls an app service and answers through the callback with success or a BridgeError;
 * returning false makes the dispatcher send an unsupported reply. Handlers share state kept on the
 * bridge, such as the web view reference, the lazily made debug panel, stored lifecycle callbacks
 * and the back-enable flag, so some calls depend on an earlier one. Flags given at registration
 * change a reply's payload or whether some handlers exist at all.
 */
package cn.cydevex.web;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.util.ActivityUtil;
import cn.cydevex.util.MemoryUtil;
import cn.rendavel.util.StatusBarUtil;

import com.obvalia.account.AccountBase;
import com.obvalia.account.AccountImpl;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.app.log.LogManager;
import com.app.log.LogSchemaBuilder;
import com.app.log.LogManager2;
import com.app.log.TKLogReporter;
import app.router.PageRouter;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBridgeHandlers {

    private static final String NAME = "name";

    /**
     * When useMockLoginMethodWithTag is true, a successful phone change replies with the account
     * token under "token"; otherwise success carries no data.
     */
    public static void registerAccountHandlers(WebBridgeImpl bridge, boolean useMockLoginMethodWithTag) {
        bridge.registerHandler("account", "updatePhone", (params, callback) -> {
            final String phone = params.getString("phone");
            final String area = params.getString("area");
            final String code = params.getString("code");
            final String pw = params.getString("pw");

            ((AccountBase)AppStatus.getAccount()).getAccountTask().modifyPhoneNumber(area, phone, pw, code,
                    (ret, reason) -> {
                        // Runs when the account task finishes, after the handler has already
                        // returned true. The token is read at that point, and a failure forwards
                        // the task's reason with code 2.
                        if (ret) {
                            final JsonMap result = new JsonMap();
                            result.set("token", AppStatus.getAccount().getToken());
                            callback.success(!useMockLoginMethodWithTag ? null : result);
                        } else {
                            callback.failure(new IWebBridge.BridgeError("account", reason, 2));
                        }
                    });

            return true;
        });

        bridge.registerHandler("account", "userInfo", (params, callback) -> {
            AccountBase account = (AccountBase) AppStatus.getAccount();
            // With no account, or account JSON that fails to parse, no reply is sent. True is
            // still returned, so no unsupported reply follows either.
            if (account != null) {
                try {
                    callback.success(JsonMap.fromJson(new JSONObject(account.getJson())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        });

    }

    public static void registerCoreHandlers(WebBridgeImpl bridge, boolean isFixJsonParams) {
        bridge.registerHandler("core", "info", (params, callback) -> {
            final JSONObject ret = new JSONObject();
            IWebBridge.fillHeaderInfo(ret, isFixJsonParams);

            try {
                ret.put("h_src", 40);
                // Lists every "module.method" key registered on the bridge at the time of the
                // call, including handlers added after this one.
                ret.put("methods", Arrays.asList(bridge.mHandlers.keySet().toArray()));
                ret.put("guest", AccountImpl.instance().isGuest());
                ret.put("name", AccountImpl.instance().getNickName());
                ret.put("avatar", AccountImpl.instance().getAvatarUrl());
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked; the dispatcher catches it, prints it
                // and sends no reply.
                throw new RuntimeException();
            }

            callback.success(JsonMap.fromJson(ret));

            return true;
        });

        bridge.registerHandler("core", "showDebugPanel", (params, callback) -> {
            // A missing "show" unboxes null and throws, which the dispatcher catches without
            // replying.
            final boolean show = (Boolean) params.get("show");
            // The panel is created once, from the web view's context, and kept on the bridge, so
            // later calls only toggle its visibility. With no panel yet and no web view, returning
            // false yields an unsupported reply.
            if(bridge.mDebugPanel == null) {
                final AppWebView webView = bridge.mWebViewRef.get();
                if (webView == null) {
                    return false;
                }
                bridge.mDebugPanel = DebugPanel.installFullScreen(webView.getContext());
            }

            bridge.mDebugPanel.setVisibility(show ? View.VISIBLE : View.GONE);
            callback.success(null);
            return true;
        });

        bridge.registerHandler("core", "log", (params, callback) -> {
            final String msg = (String) params.get("msg");
            // Works only after core.showDebugPanel has created the panel; before that, the message
            // is dropped and returning false yields an unsupported reply.
            if (bridge.mDebugPanel != null) {
                bridge.mDebugPanel.appendLog(msg);

                callback.success(null);
                return true;
            }

            return false;
        });

        bridge.registerHandler("core", "device", (params, callback) -> {
            final JsonMap jsonMap = new JsonMap();

            if (bridge.upLoadDeviceInfoImp != null) {
                try {
                    JSONObject deviceInfo = bridge.upLoadDeviceInfoImp.getDevice();
                    // A null device object is still sent under "device"; any exception from the
                    // provider is printed and leaves the call without a reply.
                    if (deviceInfo != null) {
                        deviceInfo.put("app_used_ram", MemoryUtil.getUsedMemory());
                    }
                    jsonMap.set("device", deviceInfo);
                    callback.success(jsonMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callback.failure(new IWebBridge.BridgeError("core", "native not support", -1));
            }

            return true;
        });

        bridge.registerHandler("core", "goToUpdateAPP", (params, callback) -> {
            final AppWebView webView = bridge.mWebViewRef.get();

            // The callback is null-checked in both branches, and true is returned either way.
            if (webView == null || webView.getContext() == null) {
                if (callback != null) {
                    callback.failure(new IWebBridge.BridgeError("core", "native not support", -1));
                }
            } else {
                DeviceUtils.openMarket(webView.getContext());
                if (callback != null) {
                    callback.success(null);
                }
            }

            return true;
        });

    }

    public static void registerEnvHandlers(WebBridgeImpl bridge) {
        bridge.registerHandler("env", "checkAppInstall", (params, callback) -> {
            final Activity activity = bridge.getActivity(bridge.navigationCallback);
            if (activity == null) {
                return false;
            }

            final JsonMap result = new JsonMap();
            String app = params.getString("app");
            // A missing "app" makes the string switch throw on null, while any unlisted name
            // replies installed=false rather than an error.
            switch (app) {
                case "weibo":
                    result.set("installed", bridge.isSinaInstall(activity));
                    break;
                case "weixin":
                    result.set("installed",  bridge.isWeiXinAvailable(activity));
                    break;
                default:
                    result.set("installed", false);
            }
            callback.success(result);

            return true;
        });

        bridge.registerHandler("env", "openApp", (params, callback) -> {
            final Activity activity = bridge.getActivity(bridge.navigationCallback);
            if (activity == null) {
                return false;
            }

            String app = params.getString("app");
            // Errors use code 1 when a known app fails to open and code 2 for an app name this
            // switch does not list.
            switch (app) {
                case "weibo":
                    if (bridge.openSina(activity)) {
                        callback.success(null);
                    } else {
                        callback.failure(new IWebBridge.BridgeError("env", "open app fail", 1));
                    }

                    break;
                case "weixin":
                    if (bridge.openWX(activity)) {
                        callback.success(null);
                    } else {
                        callback.failure(new IWebBridge.BridgeError("env", "open app fail", 1));
                    }

                    break;
                default:
                    callback.failure(new IWebBridge.BridgeError("env", "unsupport app", 2));
            }
            return true;
        });

        bridge.registerHandler("env", "getLaneName", (params, callback) -> {
            if (callback != null) {

                if (AppContextHolder.getContext() != null) {
                    String laneName = "";

                    // The lane is read only when key_current_env holds 2; with the default 1 or
                    // any other value, the reply is {"lane": ""}.
                    int current = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext())
                            .getInt("key_current_env", 1);
                    if (current == 2) {
                        laneName = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext())
                                .getString("key_current_lane_name", "");
                    }

                    final JsonMap ret = new JsonMap();
                    ret.set("lane", laneName);

                    callback.success(ret);
                } else {
                    callback.failure(new IWebBridge.BridgeError("env", "context == null", -1));
                }
            }

            return true;
        });
    }

    public static void registerLogHandlers(WebBridgeImpl bridge, boolean isIsFixJsonParams) {
        bridge.registerHandler("log", "debug", (params, callback) -> {
            final String module = params.getString("module");
            final String msg = params.getString("msg");
            TKLogReporter.debug(module, msg);
            callback.success(null);

            return true;
        });

        bridge.registerHandler("log", "error", (params, callback) -> {
            final String module = params.getString("module");
            final String msg = params.getString("msg");
            TKLogReporter.error(module, msg);
            callback.success(null);

            return true;
        });

        bridge.registerHandler("log", "behavior", (params, callback) -> {
            // Name and param are read from the raw JSON, so a missing name becomes "". Failures
            // are printed and success is still sent.
            try {
                TKLogReporter.behavior(params.json().optString(NAME),
                        JsonMap.fromJson(params.json().optJSONObject("param")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            callback.success(null);
            return true;
        });

        bridge.registerHandler("log", "common", (params, callback) -> {
            final int logType = params.getInt("logType");
            final int subType = params.getInt("subType");
            String param = params.json().optString("param");
            // logType selects a logger; an unknown type yields null and the message is skipped,
            // yet success is still sent.
            final LogManager2 logger = LogManager.instance().getLogger(logType);
            if (logger != null) {
                logger.log(subType, param);
            }
            callback.success(null);
            return true;
        });
    }

    public static void registerNavigationHandlers(WebBridgeImpl bridge, boolean isFixJsonParams) {
        bridge.registerHandler("navigator", "open", (params, callback) -> {
            final Activity activity = bridge.getActivity(bridge.navigationCallback);

            if (activity == null) {
                return false;
            }

            // closeCurrent defaults to false only when the key is absent, and the route itself
            // gets an empty extra map.
            final String url = params.getString("url", "");
            final String fallback = params.getString("fallback");
            final boolean close = params.get("closeCurrent") != null ? params.getBool("closeCurrent") : false;
            final JsonMap extra = new JsonMap();

            boolean ret = PageRouter.INSTANCE.openUrl(activity, url, extra).getResult();
            // No reply is sent on the callback; the returned route result alone tells the
            // dispatcher whether to send unsupported.
            if (ret) {
                //do nothing
            } else if (fallback != null) {
                final String fallBackURL;

                if (fallback.startsWith("http:") ||
                        fallback.startsWith("https:")) {

                    try {
                        fallBackURL = "/web?url=" + URLEncoder.encode(fallback, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch does
                        // not occur.
                        throw new RuntimeException(e);
                    }
                } else {
                    fallBackURL = fallback;
                }

                ret = PageRouter.INSTANCE.openUrl(activity, fallBackURL, new JsonMap()).getResult();
            }

            // The current activity is finished whether or not either route succeeded.
            if (close) {
                activity.finish();
            }

            return ret;
        });

        bridge.registerHandler("navigator", "close", (params, callback) -> {
            // Success is sent before the page closes. If onNaClickListener is set, it handles the
            // close instead of the activity being finished.
            callback.success(null);
            if (bridge.onNaClickListener == null) {
                final Activity activity = bridge.getActivity(bridge.navigationCallback);

                if (activity == null) {
                    return false;
                }

                activity.finish();

            } else {
                bridge.onNaClickListener.onNavClose();
            }
            return true;
        });

        // The activity is looked up once, here at registration; if it is null then,
        // navigator.openApp returns false on every call.
        AppLaunchHandlers.registerHandler(bridge.getActivity(bridge.navigationCallback), bridge);

        bridge.registerHandler("navigator", "onBackground", (params, mOnBackgroundCallBack) -> {
            // Each of these three handlers stores the call's callback on the bridge without
            // replying now, and a later call of the same method replaces the stored one.
            bridge.mOnBackgroundCallBack = mOnBackgroundCallBack;
            return true;
        });
        bridge.registerHandler("navigator", "onForeground", (params, mOnForegroundCallBack) -> {
            bridge.mOnForegroundCallBack = mOnForegroundCallBack;
            return true;
        });
        bridge.registerHandler("navigator", "onBackPressed", (params, mOnBackPressed) -> {
            bridge.mOnBackPressed = mOnBackPressed;
            return true;
        });

        bridge.registerHandler("navigator", "setCustomRightBarButtons", (params, callback) -> {
            // A List under "buttonImgs" is passed on with the reply callback only when a custom
            // navigation callback is set; otherwise true is returned with no reply.
            if (params.get("buttonImgs") instanceof List<?>) {
                if (bridge.navigationCustomCallback != null) {
                    bridge.navigationCustomCallback.setCustomRightBarButtons((List) params.get("buttonImgs"), callback);
                }
            }
            return true;
        });

        bridge.registerHandler("navigator", "enableBack", (params, callback) -> {
            // Stores the flag on the bridge and sends no reply.
            bridge.bCanGoBack = params.getBool("enable");
            return true;
        });

        bridge.registerHandler("navigator", "back", (params, callback) -> {
            // As with close, a set onNaClickListener takes the back action instead of the
            // navigation callback; no reply is sent.
            if (bridge.onNaClickListener == null) {
                bridge.navigationCallback.back();
            } else {
                bridge.onNaClickListener.onNavBack();
            }
            return true;
        });

        bridge.registerHandler("navigator", "screenOn", (params, callback) -> {
            Activity activity = ActivityViewUtils.getActivityFromView(bridge.mWebViewRef.get());

            // Returns false, and so an unsupported reply, when ActivityUtil.isDestroy reports the
            // web view's activity gone.
            if (ActivityUtil.isDestroy(activity)) {
                return false;
            } else {

                // Only screen_on == 1 keeps the screen on; any other value clears the flag.
                if (params.getInt("screen_on") == 1) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
            return true;
        });

        // These three handlers are registered only when isFixJsonParams is false; otherwise their
        // keys are absent and the dispatcher replies handler not found.
        if (!isFixJsonParams) {

            bridge.registerHandler("navigator", "orientationSetting", (params, callback) -> {
                // The int is passed on as text, with 0 as the given default, so 3 becomes "3".
                String setOrientation = String.valueOf(params.getInt("set_orientation", 0));
                bridge.navigationCallback.orientationSetting(setOrientation);
                callback.success(new JsonMap());
                return true;
            });

            bridge.registerHandler("navigator", "setFullScreen", (params, callback) -> {
                int setFullscreen = params.getInt("set_fullscreen");
                bridge.navigationCallback.setFullScreen(setFullscreen);
                callback.success(new JsonMap());
                return true;
            });

            bridge.registerHandler("navigator", "setCloseButtonStatus", (params, callback) -> {
                int closeStatus = params.getInt("set_close_status", 1);
                bridge.navigationCallback.setCloseButtonVisibility(closeStatus);
                callback.success(new JsonMap());
                return true;
            });
        }
    }

    public static void registerUserTrackHandlers(WebBridgeImpl bridge) {
        bridge.registerHandler("userTrack", "batchLog", (params, callback) -> {
            JSONArray rets = params.json().optJSONArray("data");
            // A missing or non-array "data" replies success with nothing reported.
            if (rets == null) {
                callback.success(null);
                return true;
            }
            for (int i = 0; i < rets.length(); i++) {
                try {
                    // Each entry is re-parsed from its string form and success is sent once per
                    // entry, so three entries produce three success replies and an empty array
                    // produces none.
                    JSONObject object = new JSONObject(rets.get(i).toString());
                    EventReporter.reportBuriedForBirdge(object.optInt("logtype"), object.optString("content"));
                    callback.success(null);
                } catch (Exception e) {
                    // The first entry that fails stops the loop, and entries before it stay
                    // reported. Failure is sent, and returning false adds an unsupported reply.
                    callback.failure(new IWebBridge.BridgeError("userTrack", "batchLog", 1));
                    return false;
                }
            }

            return true;
        });

        bridge.registerHandler("userTrack", "baseInfo", (params, callback) -> {
            // The schemas are written into the incoming params object, which is then returned, so
            // any fields the page sent are echoed back alongside them.
            params.set("identifier", LogSchemaBuilder.instance().getIdentifierSchema());
            params.set("app", LogSchemaBuilder.instance().getAppSchema());
            params.set("device", LogSchemaBuilder.instance().getDevicesSchema());
            params.set("network", LogSchemaBuilder.instance().getNetWorkSchema());
            params.set("location", LogSchemaBuilder.instance().getLocationSchema());
            params.set("session", LogSchemaBuilder.instance().getSessionIdSchema());

            callback.success(params);
            return true;
        });
    }

    public static void registerUtilHandlers(WebBridgeImpl bridge) {
        bridge.registerHandler("utils", "getStatusBarHeight", (params, callback) -> {
            final AppWebView webView = bridge.mWebViewRef.get();
            if (webView != null) {

                final JsonMap result = new JsonMap();
                result.set("barHeight", StatusBarUtil.getStatusBarHeight(webView.getContext()));
                callback.success(result);

                return true;
            }

            // Without a web view, the failure carries no error object, and returning false also
            // makes the dispatcher send unsupported.
            callback.failure(null);
            return false;
        });
    }
}
