/*
 * Defines the abstract core of a JavaScript-to-native bridge for a WebView. JS messages parse into
 * a JsCall, and a BridgeCallback answers each call: it runs optional local listeners, then passes
 * the result or error to the subclass's notifySuccess or notifyFailure under the call id.
 * JsHandler instances are kept in a map keyed by module and method. Host hooks for recording,
 * payment, navigation, sharing and audio live in protected fields filled by final setters. Static
 * helpers fill common request header fields, parse query strings, open two external apps by
 * package and upload a recorded voice file.
 */
package cn.cydevex.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.obvalia.data.SocialConfig;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.NetworkChangeReceiver;
import com.obvalia.network.UploadTask2;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceInfoUploader;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.TimeUtils;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;

import com.rendavel.syvetor.ColorResourceIds;
import app.res2.StringIds;
import cn.cydevex.ui.widget.AlertDialogView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IWebBridge {

    public interface RecordStatusListener {
        void onRecordStatusChange(Status status);
    }

    public interface RecordProgressListener {
        void onProgressChanged(int progress);

        void onReceivedTitle(String title);
    }

    /**
     * Error reported back to JS. toJson flattens domain, code, msg and detail, then every ext
     * entry, then every trace key into one object, so an ext or trace key named like a base field
     * overwrites it, with trace keys written last.
     */
    public static class BridgeError {
        private final int mCode;
        private Map<String,?> mExtInfo;
        private final String mDomain;
        private final String mMsg;
        private JSONObject mDetail;

        private HttpEngine.Result mResult;

        /**
         * Code carried by every error built through unsupportError.
         */
        private static final int ERROR_CODE_UNSUPPORT = 1;
        private JSONObject mTraceInfo;

        /**
         * Gives the error an empty detail object rather than null, so unsupport can put keys into
         * it directly.
         */
        public BridgeError(String domain, String msg, int code) {
            this(domain, msg, new JSONObject(), code);
        }

        public BridgeError(String domain, String msg, JSONObject detail, int code) {
            this.mDomain = domain;
            this.mMsg = msg;
            this.mCode = code;
            this.mDetail = detail;
        }

        /**
         * Leaves mTraceInfo null, so toJson adds no trace keys for errors built here.
         */
        public BridgeError(String domain, String msg, JSONObject detail, Map<String,?> ext, int code) {
            this.mDomain = domain;
            this.mMsg = msg;
            this.mCode = code;
            this.mDetail = detail;
            this.mExtInfo = ext;
        }

        public BridgeError(String domain, String msg, JSONObject detail, JSONObject traceInfo, Map<String,?> ext, int code) {
            this.mDomain = domain;
            this.mMsg = msg;
            this.mCode = code;
            this.mDetail = detail;
            this.mTraceInfo = traceInfo;
            this.mExtInfo = ext;
        }

        /**
         * Static accessors that BridgeCallback uses to read the error and to patch its detail
         * before sending it.
         */
        static JSONObject detailOf(BridgeError error) {
            return error.mDetail;
        }

        static String msgOf(BridgeError error) {
            return error.mMsg;
        }

        static void setDetail(BridgeError error, JSONObject detail) {
            error.mDetail = detail;
        }

        /**
         * Domain "core", msg "not support", code 1, with an empty detail object from the
         * three-argument constructor.
         */
        static BridgeError unsupportError() {
            return new BridgeError(MODULE_NAME_CORE, "not support", ERROR_CODE_UNSUPPORT);
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            // A JSONException from put, such as one caused by a non-finite number among the ext
            // values, is rethrown unchecked, so callers get no partial object.
            try {
                json.put("domain", mDomain);
                json.put("code", mCode);
                json.put("msg", mMsg);
                // With org.json, putting a null value removes the key, so a null detail leaves
                // "detail" out of the result rather than writing null.
                json.put("detail",mDetail);

                if(mExtInfo != null) {
                    for(Map.Entry<String,?> entry: mExtInfo.entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }

                if(mTraceInfo != null) {
                    Iterator<String> keys = mTraceInfo.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                        json.put(key, mTraceInfo.get(key));
                    }
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return json;
        }

        public Map<String, ?> getmExtInfo() {
            return mExtInfo;
        }

        public void setmExtInfo(Map<String, ?> mExtInfo) {
            this.mExtInfo = mExtInfo;
        }
    }

    /**
     * A call parsed from the JS message. fromJson needs string callId, module and method plus a
     * param object, for example {"callId":"7","module":"core","method":"x","param":{}}. A missing
     * key or a param that is not an object makes getString or getJSONObject throw, and the
     * exception is rethrown as RuntimeException.
     */
    public static class JsCall {
        private String mCallId;
        private String mModule;
        private String mMethod;
        private JsonMap mParams;

        static String callIdOf(JsCall call) {
            return call.mCallId;
        }

        public static JsCall fromJson(JSONObject json) {
            try {
                JsCall call = new JsCall();
                call.mCallId = json.getString(STR_CALL_ID);
                call.mModule = json.getString(STR_MODULE);
                call.mMethod = json.getString("method");
                call.mParams = JsonMap.fromJson(json.getJSONObject(STR_PARAM));
                return call;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        public String getmCallId() {
            return mCallId;
        }

        public String getmMethod() {
            return mMethod;
        }

        public String getmModule() {
            return mModule;
        }

        public JsonMap getmParams() {
            return mParams;
        }
    }

    /**
     * Per-call ResultCallback. Each outcome first goes to the optional local listener and is then
     * sent to the owning bridge under this call's id, so JS receives exactly what the listener
     * saw.
     */
    public static class BridgeCallback implements ResultCallback {

        private final IWebBridge mBridge;
        private final JsCall mCall;
        private listener.InvokeListener<JsonMap> successCallBack;
        private listener.InvokeListener<BridgeError> failCallBack;

        public BridgeCallback(IWebBridge mBridge, JsCall mCall, listener.InvokeListener<JsonMap> successCallBack, listener.InvokeListener<BridgeError> failCallBack) {
            this.mBridge = mBridge;
            this.mCall = mCall;
            this.successCallBack = successCallBack;
            this.failCallBack = failCallBack;
        }

        @Override
        public void unsupport(String msg) {
            // Builds the core error, makes sure it has a detail object, stores the message under
            // "detail" inside it and reports it through failure. Anything thrown along the way,
            // including from failure and notifyFailure, is logged and reported but not rethrown.
            try {
                BridgeError error = BridgeError.unsupportError();
                if(BridgeError.detailOf(error) == null) {
                    BridgeError.setDetail(error, new JSONObject());
                }
                BridgeError.detailOf(error).put(STR_DETAIL, msg);
                failure(error);
                DebugLog.d("unsupport " + BridgeError.msgOf(error) + "  " + BridgeError.detailOf(error));
            } catch (Throwable e) {
                TKLogReporter.e("unsupport_error", "msg : " + msg + ", detail : " + e.getLocalizedMessage());
                DebugLog.d("unsupport msg : " + msg + ", detail : " + e.getLocalizedMessage());
            }
        }

        @Override
        public void success(JsonMap data) {
            if(successCallBack != null) {
                Map<String, Object> oriMap = null;
                if(data != null) {
                    oriMap = data.getMap();
                }
                HashMap<String, Object> targetMap = new HashMap<>();
                if(oriMap != null) {
                    targetMap.putAll(oriMap);
                }
                data = new JsonMap(targetMap);
                successCallBack.invoke(data);
            }
            mBridge.notifySuccess(JsCall.callIdOf(mCall), data);
            DebugLog.d("success");
        }

        @Override
        public void failure(BridgeError error) {
            if(failCallBack != null) {
                if(error == null) {
                    error = new BridgeError(mCall.getmModule(), "未定义错误", -1);
                }

                failCallBack.invoke(error);
            }
            mBridge.notifyFailure(JsCall.callIdOf(mCall), error);
            if (error != null) {
                DebugLog.d("failure error " + BridgeError.msgOf(error) + "  " + BridgeError.detailOf(error));
            }
        }
    }

    public interface JsBridgeInterface {
        @JavascriptInterface
        void call(String json);
    }

    public interface JsHandler {
        /**
         * Invoked with the call's params and a callback through which the handler answers JS.
         */
        boolean handle(final JsonMap param, final ResultCallback callback) throws JSONException;
    }

    public interface PayHandler {
        void pay(final int payType, final int deviceType, final int deviceSubType,
                 final int productId, final String outOrderId, final String extendData);
        void setPayListener(PayListener listener);
    }

    public interface PayListener {
        void onPaySucc();
        void onPayFail(final boolean notSupport, final String err);
    }

    public interface PerusalCallback {}
    public interface AchieveCallback {}

    public interface NavigationCallback {
        void back();
        void setFullScreen(int v);
        void setCloseButtonVisibility(int v);
        void orientationSetting(String param);
    }

    public interface NavigationCustomCallback {
        void setCustomRightBarButtons(List<String> d, ResultCallback callback);
    }

    public interface PfPayHandler {
        void setPayListener(PayListener payListener);
        void pay2(PayParams param);
    }

    public interface ShareCallback {
        void onShareReturn(boolean succ, SocialConfig.SocialType s);
        void onShareClick(SocialConfig.SocialType s);
    }

    public interface SocialCallback {
        void shareWithConfig(JsonMap jsonMap, ShareCallback callback, SocialConfig.SocialType socialType);
        void setupNavigationBar(boolean isCustom);
    }

    public interface UrlInterceptor {
        void intercept(String url);
    }

    public interface VideoCastCallback {}

    public interface WebViewErrorListener {}

    public interface VoicePlayerListener {
        void onStatusChanged(VoicePlayerStatus status);
    }

    public interface NavBarClickListener {
        void onNavClose();
        void onNavBack();
    }

    public interface JsInterceptor {
        void intercept(String module, String method, JsonMap param);
    }

    public interface AudioUploadListener {
        void onAudioUploadSuccess(String content);
        void onAudioUploadFailed(String err);
    }

    public interface VoiceRecorder {
        RecordError startRecord();// 开始录音
        RecordError stopRecord();// 停止录音
        void cancel(); // 取消录音
        String recordFilePath();
        void setOnStatusChangeListener(RecordStatusListener l);// 设置录音状态监听器
        double getDurationSecs();
        void enableMaxRecordMills(boolean flag);//开启录音时长限制开关
        void setMaxRecordMills(int millisecond);//设置录音时长限制，单位毫秒
    }

    public interface ResultCallback {
        void unsupport(final String info);
        void success(final JsonMap result);
        void failure(final BridgeError error);
    }

    /**
     * Recording states reported through RecordStatusListener.
     */
    public enum Status {
        kIdle,
        kRecording,
        kRecordSucc;
    }

    /**
     * Keys of the incoming call JSON read by JsCall.fromJson; STR_DETAIL also names the key that
     * unsupport writes inside an error's detail.
     */
    protected static final String STR_CALL_ID = "callId";
    protected static final String STR_MODULE = "module";
    protected static final String STR_PARAM = "param";
    protected static final String STR_DATA = "data";
    protected static final String STR_CODE = "code";
    protected static final String STR_MSG = "msg";
    protected static final String STR_DETAIL = "detail";
    protected static final String MODULE_NAME_CORE = "core";
    protected static final String MODULE_NAME_AUDIO = "audio";
    protected static final String STR_PKG_SINA = "com.sina.weibo";
    protected static final String STR_PKG_WX = "com.tencent.mm";

    protected  static final String STR_PLAY_ERR = "play audio err";

    /**
     * Keyed "module.method", so registering the same pair again replaces the earlier handler.
     */
    protected final Map<String, JsHandler> mHandlers = new HashMap<>();

    protected JsInterceptor mJsInterceptor;

    protected VoiceRecorder mVoiceRecorder;
    protected PayHandler mPay;
    protected WebViewErrorListener webViewErrorListener;
    protected PerusalCallback perusalCallback;
    protected PfPayHandler mPfPay;
    protected VideoCastCallback mVideoCast;
    protected SocialCallback socialCallback;
    protected  static final String STR_TOKEN = "token";
    protected  static final String STR_ATYPE = "atype";
    protected static final String STR_BUSS_TYPE  = "busstype";
    protected static final String STR_BUSS_PARMA  = "bussparam";


    /**
     * Sent as h_dt in every filled header.
     */
    protected static final int K_DEVICE_TYPE = 0;

    protected static final String STR_UTF_8 = "UTF-8";

    protected NavBarClickListener onNaClickListener;

    protected player.AudioPlayerManager iAudioPlayerManager;

    protected callback.AudioUploadSuccessListener audioUploaderSuccessListener;

    /**
     * Lazily filled by getAppVersion.
     */
    private static String sAppVersion;
    /**
     * -1 means not computed yet; once a context is available it becomes 1 or 2.
     */
    private static int kDeviceSubType = -1;

    public static final void setOnHeadInfoInterceptor(WebBridgeMarker m){}

    protected static final String SCHEMA_FILE = "file:///";

    protected NavigationCallback navigationCallback;
    protected NavigationCustomCallback navigationCustomCallback;

    protected AchieveCallback achieveCallback;

    protected String allowHost;

    /**
     * Returns 2 on a pad and 1 otherwise, and caches the value. Without an application context it
     * returns -1 and caches nothing, so a later call tries again.
     */
    private static int getDeviceSubType() {
        if(kDeviceSubType != -1) {
            return kDeviceSubType;
        }
        Context context = AppContextHolder.getContext();
        if(context != null) {
            kDeviceSubType = DeviceUtils.isPad(context) ? 2 : 1;
            return kDeviceSubType;
        }

        return -1;
    }

    public static boolean isAssetHtml(String url) {
        return (!TextUtils.isEmpty(url) && url.startsWith(SCHEMA_FILE));
    }

    public abstract ResultCallback getForegroundCallback();

    public abstract ResultCallback getBackgroundCallback();

    public abstract void startAll();

    public abstract void stopAll();

    public abstract void pauseAll();

    public abstract void releaseAllAudio();

    public abstract boolean getHasJsShare();

    public abstract void setHasJsShare(boolean has);

    public abstract void setUpLoadDeviceInfoImp(DeviceInfoUploader uploader);

    public abstract DeviceInfoUploader getUpLoadDeviceInfoImp();

    public abstract ResultCallback getUploadVideoCallback();

    public abstract ResultCallback getPushHandlerCallback(int type);

    public abstract ResultCallback backPressCallback();

    public abstract void resetCallbacks();

    public abstract void clearBackPressCallBack();

    public abstract boolean canGoBack();

    public abstract void executeJsOnWebView(String jsCode);

    public abstract void setCommonWebSetting(final String url);

    public abstract void registerHandlers(int abType);

    public abstract void registerHandlers(int abType, int deviceType);

    public abstract void notifyFailure(String callId, BridgeError error);

    public abstract void notifySuccess(String callId, JsonMap data);

    /**
     * Delegates to the subclass's two-argument registration, then stores the pay handler in mPay.
     */
    public final void registerHandlers(int abType, int deviceType, PayHandler pay) {
        registerHandlers(abType, deviceType);
        setPay(pay);
    }

    /**
     * For module "core" and method "share" the key is "core.share"; an existing entry under that
     * key is replaced.
     */
    public final void registerHandler(String module, String method, JsHandler handler) {
        mHandlers.put(module + "." + method, handler);
    }

    public final void unregisterHandler(String module, String method) {
        mHandlers.remove(module + "." + method);
    }

    /**
     * Returns a new map holding the current entries, so adding to or removing from it does not
     * change the registrations, though the handler objects themselves are shared.
     */
    public final Map<String, JsHandler> getAllHandlers() {
        Map<String, JsHandler> handlers = new HashMap<>();
        handlers.putAll(mHandlers);
        return handlers;
    }

    /**
     * Never returns null: a null or empty host becomes "".
     */
    public final String getAllowHost() {
        if(!TextUtils.isEmpty(allowHost)) {
            return allowHost;
        }
        return "";
    }

    public final void setAllowHost(String allowHost) {
        this.allowHost = allowHost;
    }

    public final VoiceRecorder getVoiceRecorder() {
        return mVoiceRecorder;
    }

    public final void setVoiceRecorder(VoiceRecorder mVoiceRecorder) {
        this.mVoiceRecorder = mVoiceRecorder;
    }

    public final void setPay(PayHandler mPay) {
        this.mPay = mPay;
    }

    public final void setPfPay(PfPayHandler pfPay) { }

    public final void setVideoCast(VideoCastCallback videoCast) { }

    public final void setPerusalCallback(PerusalCallback callback) { }

    public final void setAchieveCallback(AchieveCallback callback) { }

    public final void setWebViewErrorListener(WebViewErrorListener listener) { }

    public final void reportWebViewError(String url, int code, String desc) { }

    public final void setJsInterceptor(JsInterceptor mJsInterceptor) {
        this.mJsInterceptor = mJsInterceptor;
    }

    public final void setNavigationCallback(NavigationCallback navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    public final void setNavigationCustomCallback(NavigationCustomCallback navigationCustomCallback) {
        this.navigationCustomCallback = navigationCustomCallback;
    }

    public final void setOnNaClickListener(NavBarClickListener onNaClickListener) {
        this.onNaClickListener = onNaClickListener;
    }

    public final void setSocialCallback(SocialCallback socialCallback) {
        this.socialCallback = socialCallback;
    }

    public final void setAudioUploaderSuccessListener(callback.AudioUploadSuccessListener audioUploaderSuccessListener) {
        this.audioUploaderSuccessListener = audioUploaderSuccessListener;
    }

    /**
     * The version name is cached after the first non-null lookup; a null result is not cached, so
     * the next call looks it up again.
     */
    public static String getAppVersion() {
        if(sAppVersion == null) {
            sAppVersion = AppUtils.getAppVersionName(AppContextHolder.getContext());
        }
        return sAppVersion;
    }

    protected static final String STR_JAVASCRPIT = "javascript:";

    /**
     * Writes common request fields into params in place, overwriting keys that are already
     * present. Nothing is written while HttpEngine requests are disabled. A JSONException stops
     * the filling midway, keeping the keys already written, and is only printed. h_dt_sub can be
     * -1 when no context exists yet.
     */
    private static void fillHeaderInfo(JSONObject params, boolean encode, int apptype) {
        if(!HttpEngine.getInstance().getRequestEnable()) {
            DebugLog.d("fillHeaderInfo not enadble");
            return;
        }
        DebugLog.d("fillHeaderInfo enadble");
        try {
            params.put("h_av",getAppVersion());
            params.put("h_dt", K_DEVICE_TYPE);
            params.put("h_dt_sub",getDeviceSubType());
            params.put("h_did", AppStatus.getAppHelper().deviceID());
            params.put("h_nt", NetworkChangeReceiver.networkType());
            params.put("h_nst", NetworkChangeReceiver.networkSubType());
            params.put("h_m", AppStatus.getAccount().getUserId());
            params.put("h_ch", AppStatus.getAppHelper().packageChannel());
            params.put("h_ts", System.currentTimeMillis());
            params.put("h_lc", Locale.getDefault().toLanguageTag());
            params.put("h_src", AppStatus.getAppHelper().getAppType());
            params.put("h_p", android.os.Process.myPid());
            params.put("zone", TimeUtils.timeZoneOffsetSeconds());
            params.put("token", AppStatus.getAccount().getToken());
            params.put("cate", apptype);
            params.put("h_et", 1);
            params.put("h_model", Build.BOARD + "," + Build.MODEL + "," + Build.PRODUCT);
            params.put(STR_ATYPE, AppStatus.getAppHelper().getAType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses AppStatus.getCate() as the value written under "cate".
     */
    public static void fillHeaderInfo(JSONObject params, boolean encode) {
        fillHeaderInfo(params, encode, AppStatus.getCate());
    }

    protected final boolean isWeiXinAvailable(Context context){
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so both counts as unavailable.
        PackageManager manager = context.getPackageManager();
        return manager.getLaunchIntentForPackage(STR_PKG_WX) != null;
    }

    public final boolean isSinaInstall(Context context) {
        PackageManager manager = context.getPackageManager();
        return manager.getLaunchIntentForPackage(STR_PKG_SINA) != null;
    }

    /**
     * Starts an explicit launcher component without checking that the app is installed first; any
     * exception from startActivity, such as the activity not being found, turns into false.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity.
     */
    public final boolean openSina(Context context) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(STR_PKG_SINA, "com.sina.weibo.SplashActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public final boolean openWX(Context context) {
        // Checks installation first, so a missing app returns false without attempting a launch.
        if(!isWeiXinAvailable(context)) {
            return false;
        }
        Intent intent = new Intent();
        String mmclass = "com.tencent.mm.ui.LauncherUI";
        ComponentName comp = new ComponentName(STR_PKG_WX, mmclass);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Shows a prompt whose confirm button opens the permission settings page; any failure to open
     * it is ignored. The cancel button is hidden, and the styling is skipped when showDlg returns
     * null.
     */
    public static void showPromptGrantDlg(final Activity activity, String prompt) {
        AlertDialogView dlg = AlertDialogView.showDlg(prompt, activity, new AlertDialogView.AlertListener() {
            @Override
            public void onAlertDlgClicked(boolean b) {
                if(b) {
                    try {
                        DeviceUtils.startPermissionSettings(activity);
                    } catch (Exception ignore) {}
                }
            }
        });
        if (dlg != null) {
            dlg.setCancelButtonVisible(false)
                    .setConfirmTip(activity.getString(StringIds.permission_grant_confirm))
                    .setConfirmTipTextColor(ColorResourceIds.main_green);
        }
    }

    public final void setIAudioPlayerManager(player.AudioPlayerManager audioPlayerManager) { }

    /**
     * Expects only the query part, since the input is split on "&" alone and a leading path would
     * become part of the first key. Each piece splits at its first "=", and both sides are
     * URL-decoded as UTF-8; a piece without "=" maps its key to "1". A repeated key keeps its
     * first position but takes the last value. For example, "a=1&b&a=x%20y&c=d=e" gives {a="x y",
     * b="1", c="d=e"}, and null gives an empty map.
     */
    public static Map<String, String> splitQuery(String url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        if(url == null) {
            return query_pairs;
        }
        String[] pairs = url.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if(idx >= 0) {//这里防止只有key没有value的情形
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), STR_UTF_8), URLDecoder.decode(pair.substring(idx + 1), STR_UTF_8));
            }else{
                query_pairs.put(URLDecoder.decode(pair, STR_UTF_8), "1");
            }
        }
        return query_pairs;
    }

    public static HttpTask upload(String url, Collection<HttpEngine.UploadFile> files, JSONObject param, HttpTask.TaskListener taskListener) {
        // The task is started here and returned so the caller can hold or track it.
        HttpTask task = new UploadTask2(url, null, files, param, taskListener);
        task.execute();
        return task;
    }

    /**
     * Reads the local file path from the source voice JSON and uploads the file as part "data"
     * with type audio/amr; busstype falls back to "rendavel_im_audio" when empty. The source must
     * contain a url, because without it src stays null and new File(null) throws
     * NullPointerException.
     */
    public static HttpTask uploadChatVoice(final String bussparam, String bussType, final String source, final AudioUploadListener audioUploadListener) {
        List<HttpEngine.UploadFile>  files = new ArrayList<>();
        VoiceMessageContent content = new VoiceMessageContent().parse(source);
        files.add(new HttpEngine.UploadFile(new File(content.src()), "data", "audio/amr"));
        JSONObject json = new JSONObject();
        try {
            json.put(STR_BUSS_TYPE, TextUtils.isEmpty(bussType) ? "rendavel_im_audio" : bussType);
            if(!TextUtils.isEmpty(bussparam)) {
                json.put(STR_BUSS_PARMA, bussparam);
            }
        } catch (JSONException ignored) {}
        long start = System.currentTimeMillis();
        return upload("/upload/onceaudio", files, json, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                // On success, the server's data object is merged over the source JSON, and the
                // combined message JSON goes to the listener. On failure, the listener gets the
                // error message. A null listener means the result is dropped.
                HttpEngine.Result result = task.m_result;
                if (result._succ) {
                    if(audioUploadListener != null) {
                        VoiceMessageContent content = new VoiceMessageContent().parse(source, task.m_result._data.toString());
                        audioUploadListener.onAudioUploadSuccess(content.toJson().toString());
                    }
                } else {
                    if(audioUploadListener != null) {
                        audioUploadListener.onAudioUploadFailed(result.errMsg());
                    }
                }
            }
        });
    }

    private static WebBridgeMarker mOnHeadInfoInterceptor;

}
