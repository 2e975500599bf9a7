/*
 * Connects JavaScript running in a WebView to native handlers. A page calls the exposed
 * RendavelBridgeAndroid.call with a JSON request; JsBridgeInterface moves it to the main thread,
 * checks the page host against allowHost, and runs the JsHandler stored under "module.method" in
 * mHandlers. Each handler answers through a JsResponseCallback, once, several times (batch
 * download progress) or not at all, and every answer becomes a script calling
 * window.RendavelBridgeWeb.response with the request's callId, run by executeJsOnWebView. The
 * constructor registers only the utils handler, so a registerHandlers overload must install the
 * rest. Navigation, recording and share handlers use navigationCallback, mVoiceRecorder and
 * socialCallback directly, so the host must set those first.
 */
package cn.rendavel.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.obvalia.account.AccountImpl;
import cn.cydevex.web.PayParams;
import cn.cydevex.web.VoiceMessageContent;
import tasks.TaskCallback;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.app.log.TKLogReporter;
import com.app.log.LogManager;
import com.app.log.JsonMap;
import com.app.log.LogSchemaBuilder;
import com.app.log.LogManager2;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.UploadTask2;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.RetryTask;
import com.obvalia.network.HttpTask;
import com.obvalia.network.HttpTask.TaskListener;
import com.obvalia.network.NetworkChangeReceiver;
import app.router.PageRouter;
import com.weldalor.utils.AccountHelper;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.DeviceInfoUploader;
import com.velraria.utils.HashUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.TimeUtils;
import com.weldalor.utils.helper.AppTypeHelper;
import com.weldalor.utils.permission.MediaSaver;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.utils.permission.PermissionHelper.SinglePermissionListener;
import com.obvalia.utils.toast.ToastManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import appinstance.AppInstanceHelper;
import app.resource.R;
import player.AudioPlayerManager;
import callback.AudioUploadSuccessListener;
import callback.ResultCallback;
import cn.cydevex.web.AppWebView;
import cn.cydevex.web.DebugPanel;
import cn.cydevex.web.DependentVoicePlayer;
import cn.cydevex.web.IWebBridge;
import cn.cydevex.web.RecordError;
import cn.cydevex.web.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import cn.cydevex.web.WebBridgeMarker;
import cn.cydevex.web.WeixinAuthManager;
import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.util.ActivityUtil;
import cn.rendavel.util.AppContextHolder;
import cn.cydevex.util.SoundPlayer;
import cn.cydevex.util.MemoryUtil;
import cn.rendavel.util.StatusBarUtil;
import com.obvalia.imageloader.ImageLoader;
import cn.rendavel.webview.WebResourceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge {
    private static final String TAG = "WebBridge";
    /**
     * Name under which the constructor exposes JsBridgeInterface to page scripts, so pages send
     * requests through RendavelBridgeAndroid.call(json).
     */
    private static final String BRIDGE_NAME = "RendavelBridgeAndroid";
    /**
     * Name of the page-side object that receives replies; JS_WINDOW_RESPONSE tests that it and its
     * response function exist before calling it, so a page without it drops the reply instead of
     * raising a script error.
     */
    private static final String BRIDGE_NAME_WEB = "RendavelBridgeWeb";
    private static final int K_DEVICE_TYPE = 0;
    private final static String STR_JAVASCRPIT = "javascript:";
    private static final String MODULE_NAME_CORE = "core";
    private static final String MODULE_NAME_NAVIGATOR = "navigator";
    private static final String MODULE_NAME_ACCOUNT = "account";
    private static final String MODULE_NAME_AUDIO = "audio";
    private static final String MODULE_NAME_LOG = "log";
    private static final String MODULE_NAME_SCHEME = "scheme";
    private static final String STR_PROMPT = "prompt";
    private static final String STR_CHANNEL = "channel";
    private static final String STR_ERR = "error";
    private static final String STR_MSG = "msg";
    private static final String STR_CODE = "code";
    private static final String STR_DETAIL = "detail";
    private static final String STR_OPEN = "open";
    private static final String STR_SAVE = "save";
    private static final String STR_CALL_ID = "callId";
    private static final String STR_PATH = "path";
    private static final String STR_LOG = "log";
    private static final String STR_DATA = "data";
    private static final String STR_WEIBO = "weibo";
    private static final String STR_WEIXIN = "weixin";
    private static final String STR_PKG_SINA = "com.sina.weibo";
    private static final String STR_PKG_WX = "com.tencent.mm";
    private static final String STR_INSTALLED = "installed";
    private static final String STR_APP = "app";
    private static final String STR_IO_ERR = "io错误";
    /**
     * The three data-URL prefixes are stripped by decoredBitmapFromBase64String before Base64
     * decoding; any other prefix reaches the decoder unchanged.
     */
    private static final String STR_JPG_BASE_64 = "data:image/jpg;base64,";
    private static final String STR_JPEG_BASE_64 = "data:image/jpeg;base64,";
    private static final String STR_PNG_BASE_64 = "data:image/png;base64,";

    private static final String STR_TOKEN = "token";
    private static final String STR_AMOUNT = "amount";

    private static final String STR_BUTTON_IMGS = "buttonImgs";
    private static final String STR_ATYPE = "atype";

    private static final String MODULE_NAME_ENV = "env";

    private static final String MODULE_NAME_LOCAL_AUDIO = "localAudio";

    private static final String STR_USERTRACK_BASEINFO = "baseInfo";
    private static final String MODULE_NAME_USERTRACK = "userTrack";
    private static final String STR_USERTRACK_BATCHLOG_PRAM = "data";
    private static final String STR_USERTRACK_BATCHLOG = "batchLog";
    private static final String MODULE_NAME_SOCIAL = "social";
    /**
     * Handler table keyed "module.method", for example "audio.startRecord". registerHandler
     * overwrites an existing key, so the last registration for a key wins. JsBridgeInterface.call
     * looks keys up on the main thread, and core.info reports the key set to the page.
     */
    private final Map<String, JsHandler> mHandlers = new HashMap<>();
    /**
     * call() posts every request through this handler, so handler code and WebView calls such as
     * getUrl run on the main looper.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by audio.startRecord from the "busstype" and "bussparam" params and read later by
     * uploadAudio, so an upload uses the values from the most recent startRecord call.
     */
    public String mAudioRecordBussType;
    public String mOptionalParam;
    /**
     * Must be assigned by the host before any audio record handler runs: startRecord, stopRecord,
     * cancelRecord and uploadAudio dereference it without a null check.
     */
    public VoiceRecorder mVoiceRecorder;
    /**
     * Tracker for the shared VoicePlayer started by audio.start. Each start replaces it, and
     * AudioPlayTracker.setStatus clears it once playback ends, so only the latest start call gets
     * the end-of-play reply.
     */
    public AudioPlayTracker mAudioPlayCallback;
    /**
     * These three callbacks are stored by the navigator onBackground, onForeground and
     * onBackPressed handlers and stay pending until the host invokes them; a later registration
     * replaces the earlier one.
     */
    public JsCallback mOnBackgroundCallBack;
    public JsCallback mOnForegroundCallBack;
    public JsCallback mOnBackPressed;
    /**
     * Written by navigator.enableBack; the host reads it to decide whether back navigation is
     * allowed.
     */
    public boolean bCanGoBack = true;
    /**
     * Comma-separated host list checked by JsBridgeInterface.isAllowDomain. An empty value lets
     * every page call the bridge; an entry starting with "." matches any host ending with it, and
     * any other entry must equal the host exactly.
     */
    public String allowHost;
    /**
     * Set to true by the first social.share call and passed to SocialCallback.setupNavigationBar;
     * nothing in this class sets it back to false.
     */
    public boolean mHasJsSetShare = false;
    /**
     * Receives the upload result when a recording ends without an explicit audio.stopRecord (the
     * listener installed by startRecord). If it was never registered, uploadAudio returns early
     * and no upload runs.
     */
    public JsCallback mAudioRecordTimeoutCallback;
    public JsCallback mUploadVideoCallBack;
    /**
     * Independent players keyed by playId. playIndependent adds entries; they are removed on
     * completion or error, by audio.stopv2, and cleared by stopAll. pause, resume, pauseAll and
     * startAll act on all of them.
     */
    public HashMap<String, DependentVoicePlayer> mDependentVoicePlayerMap = new HashMap<>();
    /**
     * Callbacks from push.listen keyed by message type; a second listen for the same type replaces
     * the first. Replies are sent later by whoever reads this array.
     */
    public SparseArray<JsCallback> mPushHandler = new SparseArray<>();
    private static final String MODULE_NAME_DOWNLOAD = "download";
    private static final String STR_DEVICE = "device";
    private static final String STR_TRACE_INFO = "traceInfo";
    private static final String MODULE_NAME_DOWNLOAD_MEDIA = "downloadMedia";
    private static final String STR_SAVE_MEDIA = "saveMedia";
    private static final String STR_DOWNLOAD_SINGLE = "downloadResource";
    private static final String STR_DOWNLOAD_BATCH = "downloadResources";
    private static final String STR_DOWNLOAD_PRAM_KEY_URLS = "urls";
    private static final String STR_DOWNLOAD_PRAM_KEY_URL = "url";
    private static final String STR_EVENT = "event";
    private static final String STR_GET_BASEINFO_FAIL = "get baseinfo fail";
    private static final String STR_BUSS_TYPE = "busstype";
    private static final String STR_BUSS_PARMA = "bussparam";
    private JsInterceptor mJsInterceptor;
    VideoCast mVideoCast;
    /**
     * Held weakly so the bridge does not keep a destroyed WebView alive. Most users call get() and
     * skip their work when it returns null.
     */
    private final WeakReference<WebView> mWebViewRef;
    private DeviceInfoUploader upLoadDeviceInfoImp;
    private DebugPanel mDebugPanel;
    private NavigationCallback navigationCallback;
    private NavigationCustomCallback navigationCustomCallback;
    private SocialCallback socialCallback;
    private AchieveCallback achieveCallback;
    private PayProvider mPay;
    private PfPayProvider mPfPay;
    /**
     * Lazily filled by getAppVersion and shared by all bridges.
     */
    private static String sAppVersion;
    private static WebBridgeMarker mOnHeadInfoInterceptor;
    private AudioUploadSuccessListener audioUploaderSuccessListener;
    private static final String STR_GO_TO_UPDATE_APP = "goToUpdateAPP";
    private static final String STR_OPEN_APP_FAIL = "open app fail";
    private static final String STR_HTTP = "http";
    private PerusalCallback perusalCallback;

    // bridge javascript api
    public JsBridgeInterface javascriptInterfaceImpl;
    private WebViewErrorListener webViewErrorListener;
    /**
     * Cached device subtype for fillHeaderInfo: -1 means not computed yet, 1 phone, 2 pad.
     */
    private static int kDeviceSubType = -1;
    private AudioPlayerManager iAudioPlayerManager;

    private NaClickListener onNaClickListener;
    private static final String STR_UTF_8 = "UTF-8";
    private static final String STR_QUERY_PAIRS = "query_pairs";
    private static final String STR_URL = "url";
    private static final String STR_MODULE = "module";
    private static final String STR_PARAM = "param";
    private static final String STR_PAYTYPE = "paytype";
    private static final String STR_PAYMETHOD = "paymethod";
    private static final String STR_PAYCONTEXT = "paycontext";

    private static final String STR_BUSINESS = "business";
    /**
     * Set by pauseAll so that startAll resumes players only after a pause it made itself.
     */
    private boolean hasPause = false;

    private static final String SCHEMA_FILE = "file:///";
    /**
     * One timer per page URL. A ConcurrentHashMap is used because the Timer thread removes entries
     * in cancelTimer while main-thread callers add or cancel them.
     */
    private Map<String, Timer> timerMap = new ConcurrentHashMap<>();
    /**
     * Reply script template; the three %s take the bridge object name and the fourth the JSON
     * payload, so the page function runs only if window.RendavelBridgeWeb and its response member
     * exist.
     */
    private static final String JS_WINDOW_RESPONSE = "window.%s&&window.%s.response&&window.%s.response(%s)";

    /**
     * Same as the one-argument constructor, then restricts bridge calls to the hosts in whiteUrl
     * (see isAllowDomain for the format).
     */
    public WebBridge(WebView webView, String whiteUrl) {
        this(webView);
        allowHost = whiteUrl;
    }

    /**
     * Exposes JsBridgeInterface to page scripts and registers only the utils.getStatusBarHeight
     * handler. Every other module becomes callable only after registerHandlers. The interface
     * object is kept in javascriptInterfaceImpl so the host can reach it.
     */
    public WebBridge(WebView webView) {
        mWebViewRef = new WeakReference<>(webView);
        webView.addJavascriptInterface(javascriptInterfaceImpl = new JsBridgeInterface(this), BRIDGE_NAME);
        registerUtilHandler();
    }

    /**
     * Cancels the timer and drops its URL entry. Also called from the timer's own task after one
     * minute; any exception is printed and ignored.
     */
    private void cancelTimer(Timer timer, String url) {
        try {
            timer.cancel();
            timerMap.remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Iterating the key set while cancelTimer removes entries is allowed, because
     * ConcurrentHashMap iterators are weakly consistent and never throw
     * ConcurrentModificationException.
     */
    public void cancelAllTimer() {
        for (String url : timerMap.keySet()) {
            Timer timer = timerMap.get(url);
            if (timer == null) {
                continue;
            }
            cancelTimer(timer, url);
        }
    }

    // the timer of a page is dropped after one minute
    public void countTime(String url) {
        // An empty or null URL starts no timer, so endCountTime on the same value is also a no-op.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Timer timer = new Timer();
        // put returns the timer already stored for this URL; it is cancelled so only one timer per
        // page exists and the old one's task never runs.
        Timer oldTimer = timerMap.put(url, timer);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // After 60000 ms the task cancels its own timer and removes the entry, so an entry lives
        // at most one minute unless endCountTime removes it earlier.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelTimer(timer, url);
            }
        }, 60000L);
    }

    /**
     * Ends a timer started by countTime. It first tries the exact URL and then the URL without its
     * fragment.
     */
    public void endCountTime(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Timer timer = timerMap.get(url);
        if (timer == null) {
            // try again without the fragment part of the url
            int index = url.lastIndexOf("#");
            if (index < 0) {
                return;
            }
            url = url.substring(0, index);
            timer = timerMap.get(url);
            if (timer == null) {
                return;
            }
        }
        cancelTimer(timer, url);
    }

    public interface NavigationBarListener {
        void setupNavigationBar(boolean bCanGoBack);
    }

    public interface NavigationCallback {
        void back();

        void orientationSetting(String o);

        void setFullScreen(int fullScreen);

        void setCloseButtonVisibility(int visibilityStatus);
    }

    public interface HttpOptions {

    }

    /**
     * Recording contract used by the audio handlers. startRecord and stopRecord return null on
     * success or a RecordError whose message and code are sent to the page. A kRecordSucc status
     * triggers uploadAudio, which then reads getRecordAudioPath and getDurationSecs.
     */
    public interface VoiceRecorder {
        RecordError startRecord();

        RecordError stopRecord();

        String getRecordAudioPath();

        double getDurationSecs();

        void cancel();

        void setOnStatusChangeListener(RecordStatusListener recordStatusListener);

        void setMaxRecordMills(int maxRecordMills);

        String recordFilePath();

        void enableMaxRecordMills(boolean enable);
    }

    /**
     * Receives recorder status changes; the handlers here act only on Status.kRecordSucc.
     */
    public interface RecordStatusListener {
        void onRecordStatusChange(Status statusEvent);
    }

    public interface VoicePlayerListener extends IWebBridge.VoicePlayerListener {
    }

    /**
     * Passed to SocialCallback.shareWithConfig by social.share. onShareReturn produces the page
     * reply with the chosen channel; onShareClick is ignored.
     */
    public interface ShareListener {
        void onShareClick(SocialConfig.SocialType type);

        void onShareReturn(boolean bSucceed, SocialConfig.SocialType type);
    }

    public interface AchieveCallback {
    }

    public interface JsInterceptor {

    }

    public interface PerusalCallback {
    }

    public interface WebViewErrorListener {
    }

    public static void setOnHeadInfoInterceptor(WebBridgeMarker mOnHeadInfoInterceptor) {
    }

    /**
     * Installs the full handler set with isRendavel false: account updatePhone replies without a
     * token, the navigator orientation, fullscreen and close-button handlers are added, and the
     * business, achievement and perusal modules are included. When two registrations share a key,
     * the later one replaces the earlier.
     */
    public void registerHandlers(int requestCode, int permissionRequiredStringId) {
        registerCommonHandlers();
        registerCoreHandlers(false);
        registerNavigationHandlers();
        registerAudioRecordHandlers(requestCode, permissionRequiredStringId);
        registerAccountHandler();
        registerLogHander();
        registerAchieveHandler();
        registerBusinessBuyOrderHandler();
        registerBusinessBuyHandler();
        registerPerusalHandler();
        registerSchemaHandler();
        registerDownLoadHandler();
    }

    /**
     * Installs the reduced set with isRendavel true: navigator skips the orientation and
     * fullscreen handlers, updatePhone returns the new token, and the business, achievement and
     * perusal modules are left out. The single argument is passed on as the string resource id
     * shown when microphone permission is denied.
     */
    public void registerHandlers(int recordFileProvider) {
        registerCommonHandlers();
        registerCoreHandlers(true);
        registerNavigationHandlers(true);
        registerAudioRecordHandlers(recordFileProvider);
        registerAccountHandler(true);
        registerLogHander(true);
        registerSchemaHandler();
        registerDownLoadHandler();
    }

    public DeviceInfoUploader getUpLoadDeviceInfoImp() {
        return upLoadDeviceInfoImp;
    }

    public void setUpLoadDeviceInfoImp(DeviceInfoUploader upLoadDeviceInfoImp) {
        this.upLoadDeviceInfoImp = upLoadDeviceInfoImp;
    }

    private void registerBusinessBuyOrderHandler() {
        registerHandler(STR_BUSINESS, "payOrder", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (logParams != null && !logParams.getMap().isEmpty()) {
                    // no pay provider is ever set, so nothing is dispatched
                }
                return false;
            }
        });
    }

    private void registerBusinessBuyHandler() {
        registerHandler(STR_BUSINESS, "buy", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (logParams != null && !logParams.getMap().isEmpty()) {
                    // no pay provider is ever set, so nothing is dispatched
                }
                return false;
            }
        });

    }

    private void registerAchieveHandler() {
        registerHandler("achievement", "check", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                int type = logParams.getInt("location", 0);
                // achieveCallback is never set, so the call always fails here
                throw new NullPointerException("achieveCallback");
            }
        });
    }

    /**
     * analyze.event forwards the "event" and "tag" params, plus "params" when it is a Map, to
     * EventReporter. Reporting errors are only logged, so the page always gets an empty success.
     */
    private void registerAnalyzeHandler() {
        registerHandler("analyze", STR_EVENT, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {

                String frame = logParams.getString(STR_EVENT);
                String msg = logParams.getString("tag");
                Object params = logParams.get("params");
                try {
                    // A params value that is not a Map (a string or a list, for example) is
                    // dropped and the two-argument report is used.
                    if (params != null && params instanceof Map) {
                        EventReporter.reportEvent(AppContext2.getContext(), frame, msg, (Map) params);
                    } else {
                        EventReporter.reportEvent(AppContext2.getContext(), frame, msg);
                    }
                } catch (Exception e) {
                    DebugLog.d(e.getMessage());
                }
                jsCallback.success(null);
                return true;
            }
        });
    }

    /**
     * push.listen stores the callback under the message type and sends no immediate reply; the
     * page hears back only when the push for that type is delivered through mPushHandler.
     */
    private void registerPushHandler() {
        registerHandler("push", "listen", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                int msgType = logParams.getInt("msgtype");
                mPushHandler.put(msgType, jsCallback);
                return true;
            }
        });

    }

    /**
     * isRendavel false also registers the orientation, fullscreen and close-button handlers, which
     * rely on navigationCallback being non-null.
     */
    public void registerNavigationHandlers(boolean isRendavel) {
        registerHandler(MODULE_NAME_NAVIGATOR, "open", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                final Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return false;
                }

                // navigator.open routes the url through PageRouter. The handler's return value is
                // the routing result, so a failed route makes call() send an "unsupport" failure,
                // while a successful one sends no reply at all.
                String url = logParams.getString("url", "");
                String fallback = logParams.getString("fallback");
                boolean closeCurrent = false;
                if (logParams.get("closeCurrent") != null) {
                    closeCurrent = logParams.getBool("closeCurrent");
                }
                JsonMap params = new JsonMap();
                boolean openSuccess = PageRouter.INSTANCE.openUrl(activity, url, params).getResult();
                // The fallback is tried only when the first route failed and a "fallback" param
                // was given.
                if (!openSuccess && fallback != null) {
                    // 如果没有成功且配置了 fillback ，则尝试使用 fillback 地址
                    if (fallback.startsWith("http:") || fallback.startsWith("https:")) {
                        try {
                            // UTF-8 is always supported, so this exception is not expected; if
                            // thrown, the RuntimeException is caught and logged by call().
                            fallback = "/web?url=" + URLEncoder.encode(fallback, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    openSuccess = PageRouter.INSTANCE.openUrl(activity, fallback, new JsonMap()).getResult();
                    // closeCurrent finishes the current page after routing whether or not the
                    // route succeeded.
                    if (closeCurrent) {
                        activity.finish();
                    }
                    return openSuccess;
                }
                if (closeCurrent) {
                    activity.finish();
                }
                return openSuccess;
            }
        });
        // Receives the activity resolved at registration time, which is null if
        // setNavigationCallback has not been called yet.
        NavigationHandlerRegistry.registerHandler(getActivity(navigationCallback), this);
        registerHandler(MODULE_NAME_NAVIGATOR, "close", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                // The reply is queued before finish(), while the page can still receive it.
                jsCallback.success(null);
                final Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return false;
                }
                activity.finish();
                return true;
            }
        });
        // enableBack only stores the flag and sends no reply.
        registerHandler(MODULE_NAME_NAVIGATOR, "enableBack", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                boolean enable = logParams.getBool("enable");
                bCanGoBack = enable;
                return true;
            }
        });
        registerHandler(MODULE_NAME_NAVIGATOR, "onBackground", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                mOnBackgroundCallBack = jsCallback;
                return true;
            }
        });
        registerHandler(MODULE_NAME_NAVIGATOR, "onForeground", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                mOnForegroundCallBack = jsCallback;
                return true;
            }
        });
        registerHandler(MODULE_NAME_NAVIGATOR, "onBackPressed", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                mOnBackPressed = jsCallback;
                return true;
            }
        });
        // Requires navigationCallback to be set; the call is forwarded to the host's back() with
        // no reply.
        registerHandler(MODULE_NAME_NAVIGATOR, "back", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                navigationCallback.back();
                return true;
            }
        });
        registerHandler(MODULE_NAME_NAVIGATOR, "screenOn", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                Activity activity = ActivityViewUtils.getActivityFromView(mWebViewRef.get());
                if (ActivityUtil.isDestroy(activity)) {
                    return false;
                }
                // A screen_on value of 1 keeps the screen awake; any other value clears the flag.
                int set_screen_on = logParams.getInt("screen_on");
                if (set_screen_on == 1) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return true;
            }
        });
        registerHandler(MODULE_NAME_NAVIGATOR, "setCustomRightBarButtons", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                // Params without a "buttonImgs" list are accepted silently, with no reply.
                if (!(logParams.get(STR_BUTTON_IMGS) instanceof List)) {
                    return true;
                }
                if (navigationCustomCallback != null) {
                    // The host gets the JS callback and answers it itself, typically when a button
                    // is tapped; without a NavigationCustomCallback the call is accepted with no
                    // reply.
                    navigationCustomCallback.setCustomRightBarButtons((List<String>) logParams.get(STR_BUTTON_IMGS), jsCallback);
                }

                return true;
            }
        });

        if (!isRendavel) {
            registerHandler(MODULE_NAME_NAVIGATOR, "orientationSetting", new JsHandler() {
                @Override
                public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                    // Converted to a string for the host, for example set_orientation 2 becomes
                    // "2", and 0 when the param is missing.
                    String result = "" + logParams.getInt("set_orientation", 0);
                    navigationCallback.orientationSetting(result);
                    jsCallback.success(new JsonMap());
                    return true;
                }
            });
            registerHandler(MODULE_NAME_NAVIGATOR, "setFullScreen", new JsHandler() {
                @Override
                public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                    int set_orientation = logParams.getInt("set_fullscreen");
                    navigationCallback.setFullScreen(set_orientation);
                    jsCallback.success(new JsonMap());
                    return true;
                }
            });
            registerHandler(MODULE_NAME_NAVIGATOR, "setCloseButtonStatus", new JsHandler() {
                @Override
                public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                    int set_status = logParams.getInt("set_close_status", 1);
                    navigationCallback.setCloseButtonVisibility(set_status);
                    jsCallback.success(new JsonMap());
                    return true;
                }
            });
        }
    }

    /**
     * Resolves the host activity. The callback itself if it is an Activity, the activity of its
     * view if it is a View, otherwise null. Handlers that return false on null make call() send an
     * unsupport failure.
     */
    private Activity getActivity(NavigationCallback navigationCallback) {
        if (navigationCallback == null) {
            return null;
        }
        if (navigationCallback instanceof Activity) {
            return (Activity) navigationCallback;
        }
        if (navigationCallback instanceof View) {
            return ActivityViewUtils.getActivityFromView((View) navigationCallback);
        }
        return null;
    }


    public void registerNavigationHandlers() {
        registerNavigationHandlers(false);
    }

    private void registerAccountHandler() {
        registerAccountHandler(false);
    }

    /**
     * isRendavel decides whether updatePhone returns the new token or an empty success.
     */
    private void registerAccountHandler(boolean isRendavel) {
        registerHandler(MODULE_NAME_ACCOUNT, "updatePhone", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                // Page param names map to modifyPhoneNumber arguments as area, phone, old-phone
                // auth code ("pw") and SMS code ("code"), in that order.
                String phone = logParams.getString("phone");
                String area = logParams.getString("area");
                String smscode = logParams.getString("code");
                String oldPhoneAuthCode = logParams.getString("pw");
                ((AccountImpl) AccountHelper.getAccount()).getAccountTask().modifyPhoneNumber(area, phone, oldPhoneAuthCode, smscode, new TaskCallback() {
                    @Override
                    public void onTaskFinished(boolean succ, String msg) {
                        if (succ) {
                            JsonMap args = new JsonMap();
                            args.set(STR_TOKEN, AccountHelper.getAccount().getToken());
                            // The token is read from the account after the change succeeds, so it
                            // reflects any update the task made.
                            jsCallback.success(isRendavel ? args : null);
                            return;
                        }
                        // Failures use code 2 and the task's message.
                        jsCallback.failure(new BridgeError(MODULE_NAME_ACCOUNT, msg, 2));
                    }
                });
                return true;
            }
        });

        registerHandler(MODULE_NAME_ACCOUNT, "userInfo", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                AccountImpl account = (AccountImpl) AccountHelper.getAccount();
                // Without an account the call is accepted with no reply; a JSON parse failure of
                // the account data likewise sends nothing.
                if (account == null) {
                    return true;
                }
                try {
                    jsCallback.success(JsonMap.fromJson(new JSONObject(account.getJson())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    private void registerAudioRecordHandlers(int permissionRequiredStringId) {
        registerAudioRecordHandlers(-1, permissionRequiredStringId);
    }


    private void registerCommonHandlers() {
        registerSocialHandlers();
        registerHttpHandlers();
        registerAnalyzeHandler();
        registerPushHandler();
        registerEnvHandler();
        registerWeixinHandler();
        registerSaveImgHandler();
        registerUserTrackHandler();
        registerMediaSaveHandler();
    }

    /**
     * core.info builds the same header fields as fillHeaderInfo and then adds bridge and account
     * details. isRendavel is passed through but does not change what fillHeaderInfo writes.
     */
    private void registerCoreHandlers(final boolean isRendavel) {
        registerHandler(MODULE_NAME_CORE, "info", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                JSONObject info = new JSONObject();
                fillHeaderInfo(info, isRendavel);

                try {
                    // Overwrites the h_src value fillHeaderInfo just wrote, so pages always see 40
                    // here.
                    info.put("h_src", 40);
                    // Lists the handler keys registered at the moment of the call, for example
                    // "audio.start", so pages can test for a method before calling it.
                    info.put("methods", Arrays.asList(mHandlers.keySet().toArray()));
                    // 游客判断
                    info.put("guest", AccountImpl.instance().isGuest());
                    info.put("name", AccountImpl.instance().getNickName());
                    info.put("avatar", AccountImpl.instance().getAvatarUrl());
                } catch (JSONException exc) {
                    throw new RuntimeException();
                }
                jsCallback.success(JsonMap.fromJson(info));
                return true;
            }
        });

        registerHandler(MODULE_NAME_CORE, "showDebugPanel", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                // The "show" param must be a boolean; any other type fails the cast, which call()
                // catches and logs without replying.
                boolean show = (Boolean) logParams.get("show");
                if (mDebugPanel == null) {
                    WebView webView = mWebViewRef.get();
                    if (webView == null) {
                        return false;
                    }
                    mDebugPanel = DebugPanel.installFullScreen(webView.getContext());
                }

                mDebugPanel.setVisibility(show ? View.VISIBLE : View.GONE);
                jsCallback.success(null);
                return true;
            }
        });

        // The message always goes to logcat. The page gets success only when a debug panel exists;
        // otherwise false leads to an unsupport reply.
        registerHandler(MODULE_NAME_CORE, STR_LOG, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String log = (String) logParams.get(STR_MSG);
                Log.d(TAG, log);
                if (mDebugPanel != null) {
                    mDebugPanel.appendLog(log);
                    jsCallback.success(null);
                    return true;
                }
                return false;
            }
        });

        // core.device answers with {device: ...} from the host-supplied DeviceInfoUploader, or
        // failure code -1 when none is set.
        registerHandler(MODULE_NAME_CORE, STR_DEVICE, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                JsonMap result = new JsonMap();
                if (upLoadDeviceInfoImp != null) {
                    try {
                        JSONObject info = upLoadDeviceInfoImp.getDevice();
                        // app_used_ram is added only to a non-null device object. A null one is
                        // returned as is; an exception from the uploader sends no reply.
                        if (info != null) {
                            info.put("app_used_ram", MemoryUtil.getUsedMemory());
                        }
                        result.set(STR_DEVICE, info);
                        jsCallback.success(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    jsCallback.failure(new BridgeError(MODULE_NAME_CORE, "native not support", -1));
                }
                return true;
            }
        });

    }

    /**
     * download.downloadResource handles one URL with count 1, so downLoadHandle answers directly.
     * The "type" param is read but not passed on.
     */
    private void registerDownLoadHandler() {
        registerHandler(MODULE_NAME_DOWNLOAD, STR_DOWNLOAD_SINGLE, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (logParams != null) {
                    String url = logParams.getString(STR_DOWNLOAD_PRAM_KEY_URL);
                    int type = logParams.getInt("type");
                    downLoadHandle(url, jsCallback, 1, null, null);
                }
                return true;
            }
        });

        // download.downloadResources de-duplicates the "urls" array of {url} objects and downloads
        // each distinct URL once.
        registerHandler(MODULE_NAME_DOWNLOAD, STR_DOWNLOAD_BATCH, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (logParams != null) {
                    JSONArray urls = logParams.json().optJSONArray(STR_DOWNLOAD_PRAM_KEY_URLS);
                    // A missing or non-array "urls" fails with code 1; returning false also makes
                    // call() send an unsupport failure.
                    if (urls == null) {

                        DebugLog.d("get url json array is null");

                        jsCallback.failure(new BridgeError(MODULE_NAME_DOWNLOAD, STR_DOWNLOAD_BATCH, 1));
                        return false;
                    }
                    // distinct urls, each mapped to its download result
                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap();
                    // Counts distinct non-empty URLs, for example
                    // [{url:a},{url:b},{url:a},{url:""}] gives a map {a, b} and count 2. An
                    // element that is not an object throws, is caught, and fails the whole call.
                    int count = 0;
                    for (int i = 0; i < urls.length(); i++) {
                        try {
                            String oneUrl = ((JSONObject) urls.get(i)).optString(STR_DOWNLOAD_PRAM_KEY_URL);
                            if (!TextUtils.isEmpty(oneUrl) && !map.containsKey(oneUrl)) {
                                map.put(oneUrl, "");
                                count++;
                            }
                        } catch (Exception e) {
                            DebugLog.d("get url json array error");
                            jsCallback.failure(new BridgeError(MODULE_NAME_DOWNLOAD, STR_DOWNLOAD_BATCH, 1));
                            return false;
                        }

                    }
                    Set entrySet = map.entrySet();
                    Iterator iterator = entrySet.iterator();
                    // Shared completion counter for this batch; handleBatchDownLoad increments it
                    // once per finished download.
                    AtomicInteger index = new AtomicInteger();
                    // When count is 0 nothing is started and the page gets no reply.
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String urlKey = (String) entry.getKey();
                        downLoadHandle(urlKey, jsCallback, count, map, index);
                    }
                }
                return true;
            }
        });

    }


    /**
     * Starts one resource download. count == 1 selects the single-URL reply; any other count
     * records the outcome in downLoadMap and hands off to handleBatchDownLoad.
     */
    private void downLoadHandle(String url, JsCallback jsCallback, int count, ConcurrentHashMap downLoadMap, AtomicInteger index) {
        DebugLog.d("downLoadHandle url " + url + "count " + count);
        if (!TextUtils.isEmpty(url)) {
            WebResourceManager webResourceManager = WebResourceManager.instance();
            // WebResourceManager is initialised on first use with the application context.
            if (webResourceManager == null) {
                WebResourceManager.init(AppContextHolder.getContext(), null);
                webResourceManager = WebResourceManager.instance();
            }
            webResourceManager.downloadResource(url, new WebResourceManager.DownloadCallback() {
                @Override
                public void onFail(String downLoadUrl, int errorCode, String error) {
                    DebugLog.d("onFail");
                    // A single-URL failure is reported through success with {code, msg}, so the
                    // page tells failure from success by the code field.
                    if (count == 1) {
                        JsonMap logParams = new JsonMap();
                        logParams.set(STR_CODE, errorCode);
                        logParams.set(STR_MSG, error);
                        DebugLog.d("mwt==downloadResource::onFail:" + logParams.toString());
                        jsCallback.success(logParams);
                    } else {
                        DebugLog.d("error code: " + errorCode + "~_~" + error + " url " + downLoadUrl);
                        // Batch results are encoded as "code~_~text", for example "404~_~not
                        // found" on failure or "0~_~/cache/x.png" on success; handleBatchDownLoad
                        // splits them back.
                        downLoadMap.put(url, errorCode + "~_~" + error);
                        handleBatchDownLoad(jsCallback, count, downLoadMap, index);
                    }
                }

                @Override
                public void onSuccess(boolean cache, String downLoadUrl, String localPath) {
                    DebugLog.d("onSuccess");
                    if (count == 1) {
                        JsonMap logParams = new JsonMap();
                        logParams.set("url", downLoadUrl);
                        logParams.set("localUrl", localPath);
                        DebugLog.d("mwt==downloadResource::onSuccess:" + logParams.toString() + " " + cache);
                        jsCallback.success(logParams);
                    } else {
                        DebugLog.d("url:" + downLoadUrl + "0~_~" + localPath);
                        downLoadMap.put(url, "0~_~" + localPath);
                        handleBatchDownLoad(jsCallback, count, downLoadMap, index);
                    }
                }
            });
        }
    }

    /**
     * Synchronized so that concurrent completions read the counter and build the final result one
     * at a time. Each completion takes the next index. Every index except the last sends a
     * progress reply. The last one sends a final progress reply and then the combined result, all
     * to the same callId.
     */
    private synchronized void handleBatchDownLoad(JsCallback jsCallback, int count, ConcurrentHashMap downLoadMap, AtomicInteger index) {
        {
            int i = index.getAndIncrement();
            DebugLog.d("current " + i);
            // Example with count 3: completions get i = 0, 1, 2; the first two send {process:1,
            // amount:3} and {process:2, amount:3}, and the third takes the final branch.
            if (i != count - 1) {
                int progress = i + 1;
                DebugLog.d("process " + progress);
                JsonMap params = new JsonMap();
                params.set("process", progress);
                params.set(STR_AMOUNT, count);

                jsCallback.success(params);
                DebugLog.d("callback success " + params.toString());
            } else {
                DebugLog.d("down load finish");
                // Batch code "0" means every download succeeded; otherwise it holds the code and
                // message of the last failed entry met while iterating the map.
                String downLoadFailed = "0";
                String errMsg = "";
                JSONArray arr = new JSONArray();
                Set entrySet = downLoadMap.entrySet();
                Iterator iterator = entrySet.iterator();

                // combine batch download result
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String downloadResult = (String) entry.getValue();
                    String urlKey = (String) entry.getKey();
                    JSONObject result = new JSONObject();
                    try {
                        DebugLog.d("value " + downloadResult + "  key " + urlKey);
                        // A limit of -1 keeps trailing empty strings, so "0~_~" still splits into
                        // ["0", ""] and s[1] exists.
                        String[] s = downloadResult.split("~_~", -1);

                        result.put("url", urlKey);
                        DebugLog.d("value " + downloadResult + " " + s[1]);

                        // value code~_~localPath or errMsg
                        if (s[0].equals("0")) {
                            // Successful entries give {url, localUrl, code 0}; failed ones give an
                            // empty localUrl plus the failure code and message.
                            result.put("localUrl", s[1]);
                            result.put(STR_CODE, 0);
                        } else {
                            downLoadFailed = s[0];
                            errMsg = s[1];
                            result.put("localUrl", "");
                            result.put(STR_CODE, s[0]);
                            result.put(STR_MSG, s[1]);
                        }
                        arr.put(result);
                    } catch (JSONException e) {

                    }
                }

                // real process
                JsonMap successParam = new JsonMap();
                // The final progress reply always reports process == amount, before the combined
                // {code, ret, msg} reply.
                successParam.set("process", count);
                successParam.set(STR_AMOUNT, count);
                jsCallback.success(successParam);

                // batch result
                JsonMap batchResult = new JsonMap();
                batchResult.set(STR_CODE, downLoadFailed);
                batchResult.set("ret", arr);
                batchResult.set(STR_MSG, errMsg);
                jsCallback.success(batchResult);
                DebugLog.d("callback success " + batchResult.toString());
            }
        }
    }

    /**
     * env.checkAppInstall answers {installed} from the presence of a launch intent for the named
     * app; unknown names give false.
     */
    private void registerEnvHandler() {
        registerHandler(MODULE_NAME_ENV, "checkAppInstall", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return false;
                }
                JsonMap result = new JsonMap();
                // "app" selects between the weibo and weixin constants; the reply needs a host
                // activity, otherwise false triggers an unsupport reply.
                String app = logParams.getString(STR_APP);
                switch (app) {
                    case STR_WEIBO:
                        result.set(STR_INSTALLED, isSinaInstall(activity));
                        break;
                    case STR_WEIXIN:
                        result.set(STR_INSTALLED, isWeiXinAvailable(activity));
                        break;
                    default:
                        result.set(STR_INSTALLED, false);
                        break;
                }
                jsCallback.success(result);
                return true;
            }
        });

        // env.openApp fails with code 1 when the launch fails and code 2 for an unsupported app
        // name.
        registerHandler(MODULE_NAME_ENV, "openApp", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return false;
                }
                String app = logParams.getString(STR_APP);
                switch (app) {
                    case STR_WEIBO:
                        if (openSina(activity)) {
                            jsCallback.success(null);
                        } else {
                            jsCallback.failure(new BridgeError(MODULE_NAME_ENV, STR_OPEN_APP_FAIL, 1));
                        }
                        break;
                    case STR_WEIXIN:
                        if (openWX(activity)) {
                            jsCallback.success(null);
                        } else {
                            jsCallback.failure(new BridgeError(MODULE_NAME_ENV, STR_OPEN_APP_FAIL, 1));
                        }
                        break;
                    default:
                        jsCallback.failure(new BridgeError(MODULE_NAME_ENV, "unsupport app", 2));
                        break;
                }
                return true;
            }
        });
        // env.getLaneName reads the environment selected in default shared preferences. Only
        // environment 2 returns the stored lane name; environment 1 (the default) or any other
        // value returns an empty lane.
        registerHandler(MODULE_NAME_ENV, "getLaneName", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (jsCallback != null) {
                    if (AppContext2.getContext() != null) {
                        String value = "";
                        int currentEnv = PreferenceManager.getDefaultSharedPreferences(AppContext2.getContext()).getInt("key_current_env", 1);
                        if (currentEnv == 2) {
                            value = PreferenceManager.getDefaultSharedPreferences(AppContext2.getContext()).getString("key_current_lane_name", "");
                        }
                        JsonMap logParam = new JsonMap();
                        logParam.set("lane", value);
                        jsCallback.success(logParam);

                    } else {
                        jsCallback.failure(new BridgeError("env", "context == null", -1));
                    }
                }
                return true;
            }
        });
    }

    private void registerWeixinHandler() {
        registerHandler(STR_WEIXIN, "bind", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                // Maps the three bind outcomes to replies: success, auth failure code 2, or bind
                // failure code 3 with the manager's message.
                WeixinAuthManager.instance.bindWx(new WeixinAuthManager.WeixinBindListener() {
                    @Override
                    public void onAuthFail() {
                        jsCallback.failure(new BridgeError(STR_WEIXIN, "auth fail", 2));
                    }

                    @Override
                    public void onBindSucc() {
                        jsCallback.success(null);
                    }

                    @Override
                    public void onBindFail(String msg) {
                        jsCallback.failure(new BridgeError(STR_WEIXIN, msg, 3));
                    }
                });
                return true;
            }
        });

        // Launches the scan shortcut and sends no reply to the page.
        registerHandler(STR_WEIXIN, "openScanQRCode", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                toWeChatScan();
                return true;
            }
        });
    }

    /**
     * Starts the launch intent of STR_PKG_WX's package with the scanner-shortcut extra. If the
     * package is missing, getLaunchIntentForPackage returns null, putExtra throws, and the catch
     * shows a toast instead.
     */
    private void toWeChatScan() {
        final Context context = mWebViewRef.get().getContext();
        if (context == null) {
            return;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(intent);

        } catch (Exception e) {
            ToastManager.showLENGTH_LONG("无法跳转到微信，请检查是否安装了微信");
        }
    }

    private void registerLogHander() {
        registerLogHander(false);
    }

    /**
     * All four log handlers reply with an empty success whatever the logging outcome.
     */
    private void registerLogHander(final boolean isRendavel) {
        registerHandler(STR_LOG, "debug", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                TKLogReporter.d(logParams.getString("module"), logParams.getString(STR_MSG));
                jsCallback.success(null);
                return true;
            }
        });
        registerHandler(STR_LOG, "error", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                TKLogReporter.e(logParams.getString("module"), logParams.getString(STR_MSG));
                jsCallback.success(null);
                return true;
            }
        });
        registerHandler(STR_LOG, "behavior", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String name;
                JsonMap param;
                try {
                    // behavior takes "name" and the "param" object. Parsing errors are printed but
                    // the page still gets success.
                    name = logParams.json().optString("name");
                    param = JsonMap.fromJson(logParams.json().optJSONObject(STR_PARAM));
                    TKLogReporter.behavior(name, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsCallback.success(null);
                return true;
            }
        });
        registerHandler(STR_LOG, "common", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                int type = logParams.getInt("logType");
                int subType = logParams.getInt("subType");
                String param = logParams.json().optString(STR_PARAM);
                // The logger is chosen by "logType"; an unknown type has no logger and the entry
                // is dropped.
                LogManager2 logger = LogManager.instance().getLogger(type);
                if (logger != null) {
                    logger.log(subType, param);
                }
                jsCallback.success(null);
                return true;
            }
        });
    }

    /**
     * scheme.open launches any URL, including custom schemes, through an ACTION_VIEW intent in a
     * new task.
     */
    private void registerSchemaHandler() {
        registerHandler(MODULE_NAME_SCHEME, STR_OPEN, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL);
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(intent.CATEGORY_DEFAULT);
                Activity activity = ActivityViewUtils.getActivityFromView(mWebViewRef.get());
                if (activity == null) {
                    return false;
                }

                // MATCH_ALL includes activities that are disabled for the user; with no match the
                // page gets failure code 2.
                if (intent.resolveActivityInfo(activity.getPackageManager(), PackageManager.MATCH_ALL) != null) {
                    activity.startActivity(intent);
                    jsCallback.success(new JsonMap());
                    return true;
                } else {
                    // 说明系统中不存在这个activity
                    jsCallback.failure(new BridgeError(MODULE_NAME_SCHEME, "没有安装APP", 2));
                }

                return false;
            }
        });
    }

    /**
     * A null view counts as destroyed; only AppWebView tracks its own destroyed state, and other
     * WebViews are treated as alive.
     */
    private static boolean hasDestroy(WebView webView) {
        if (webView == null) {
            return true;
        } else {
            if (webView instanceof AppWebView) {
                return ((AppWebView) webView).hasDestroy();
            }
            return false;
        }
    }

    /**
     * Runs a script on the main thread, directly when already there and otherwise posted to the
     * view.
     */
    public static void executeJsOnWebView(final WebView webView, final String js) {

        if (hasDestroy(webView)) {
            return;
        }

        // don`t post when it is  main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // evaluateJavascript can throw IllegalStateException; the script is then run as a
            // "javascript:" URL instead.
            try {
                webView.evaluateJavascript(js, null);
            } catch (IllegalStateException e) {
                webView.loadUrl(STR_JAVASCRPIT + js);
            }
            return;
        }
        // The view may be destroyed between posting and running, hence the second hasDestroy
        // check.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // double check
                if (hasDestroy(webView)) {
                    return;
                }
                try {
                    webView.evaluateJavascript(js, null);
                } catch (IllegalStateException e) {
                    webView.loadUrl(STR_JAVASCRPIT + js);
                }
            }
        });
    }

    /**
     * Instance form: does nothing once the weakly held WebView is gone.
     */
    public void executeJsOnWebView(String js) {
        WebView webView = mWebViewRef == null ? null : mWebViewRef.get();
        if (webView != null) {
            executeJsOnWebView(webView, js);
        }
    }

    private void notifyFailure(final String callId, final BridgeError error) {
        JsonMap logParams = new JsonMap();
        logParams.set(STR_CALL_ID, callId);
        // A null error is sent as an empty object, so the page always gets an "error" key on
        // failure.
        logParams.set(STR_ERR, error != null ? (error).toJson() : new JSONObject());
        // Example: callId "7" with BridgeError("env", "unsupport app", 2) yields
        // window.RendavelBridgeWeb&&window.RendavelBridgeWeb.response&&window.RendavelBridgeWeb.response({"callId":"7","error":{"domain":"env","code":2,"msg":"unsupport
        // app","detail":{}}}).
        String js = String.format(JS_WINDOW_RESPONSE, BRIDGE_NAME_WEB, BRIDGE_NAME_WEB, BRIDGE_NAME_WEB, logParams.json().toString());
        WebView webView = mWebViewRef.get();
        if (webView != null) {
            executeJsOnWebView(webView, js);
        }
    }

    private void notifySuccess(final String callId, final JsonMap originParams) {
        JsonMap logParams = new JsonMap();
        logParams.set(STR_CALL_ID, callId);
        // A null result sends only the callId, with no "data" key.
        if (originParams != null) {
            logParams.set("data", originParams);
        }
        String js = String.format(JS_WINDOW_RESPONSE, BRIDGE_NAME_WEB, BRIDGE_NAME_WEB, BRIDGE_NAME_WEB, logParams.json().toString());
        WebView webView = mWebViewRef.get();
        if (webView != null) {
            executeJsOnWebView(webView, js);
        }
    }

    /**
     * Key format matches JsCall's module and method, for example registerHandler("log", "debug",
     * h) answers {module:"log", method:"debug"}.
     */
    public void registerHandler(String module, String method, JsHandler handler) {
        mHandlers.put(module + "." + method, handler);
    }

    public void unregisterHandler(String module, String method) {
        mHandlers.remove(module + "." + method);
    }

    /**
     * Returns a new map, so callers can iterate or change it without touching mHandlers.
     */
    public Map<String, JsHandler> getAllHandlers() {
        Map<String, JsHandler> allhandler = new HashMap<>();
        allhandler.putAll(mHandlers);
        return allhandler;
    }

    public static boolean isAssetHtml(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(SCHEMA_FILE);
    }

    /**
     * Presence of a launch intent is used as the install check; packages without a launcher
     * activity count as not installed.
     */
    public static boolean isSinaInstall(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage("com.sina.weibo");
        return intent != null;
    }

    public static boolean isWeiXinAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage("com.tencent.mm");
        return intent != null;
    }

    /**
     * Checks installation first and then starts the package's launcher activity explicitly; any
     * failure to start returns false.
     */
    public static boolean openWX(Context context) {
        if (!isWeiXinAvailable(context)) {
            return false;
        }
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName(STR_PKG_WX, "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Unlike openWX there is no install check; a missing app makes startActivity throw, which is
     * caught and returned as false.
     */
    public static boolean openSina(Context context) {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName(STR_PKG_SINA, "com.sina.weibo.SplashActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Strips a known data-URL prefix, Base64-decodes the rest and decodes it as a bitmap.
     * BitmapFactory returns null when the bytes are not an image.
     */
    public static Bitmap decoredBitmapFromBase64String(String encodeString) {
        String source;
        if (encodeString.startsWith(STR_JPEG_BASE_64)) {
            // replaceAll removes every occurrence, but the prefix cannot appear again inside
            // Base64 text because ':' and ';' are not in its alphabet.
            source = encodeString.replaceAll(STR_JPEG_BASE_64, "");
        } else if (encodeString.startsWith(STR_PNG_BASE_64)) {
            source = encodeString.replaceAll(STR_PNG_BASE_64, "");
        } else if (encodeString.startsWith(STR_JPG_BASE_64)) {
            source = encodeString.replaceAll(STR_JPG_BASE_64, "");
        } else {
            source = encodeString;
        }
        byte[] bytes = Base64.decode(source, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private boolean isFileExist(String fileName) {
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "Jalroria");
        File[] fileLists = fileDir.listFiles();
        if (fileLists != null && fileDir.length() != 0) {
            for (File file : fileLists) {
                String tempFullPathName = file.getAbsolutePath();
                if (tempFullPathName.indexOf(fileName) != -1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Computed once from the application context and cached for all later calls.
     */
    public static String getAppVersion() {
        if (sAppVersion == null) {
            sAppVersion = AppUtils.getAppVersionName(AppContext2.getContext());
        }
        return sAppVersion;
    }

    /**
     * Shows a confirm-only dialog; confirming opens the app's permission settings, and errors from
     * that launch are ignored.
     */
    public static void showPromptGrantDlg(final Activity activity, String prompt) {
        AlertDialogView promptDialog = AlertDialogView.showDlg(prompt, activity, new AlertDialogView.AlertListener() {
            @Override
            public void onAlertDlgClicked(boolean confirmClicked) {
                if (confirmClicked) {
                    try {
                        DeviceUtils.startPermissionSettings(activity);
                    } catch (Exception e) {

                    }
                }
            }
        });
        // showDlg may return null (for example when it cannot show), in which case no styling is
        // applied.
        if (null != promptDialog) {
            promptDialog.setCancelButtonVisible(false).setConfirmTip(activity.getString(R.string.permission_grant_confirm))
                    .setConfirmTipTextColor(R.color.main_green);
        }
    }


    /**
     * Object exposed to page scripts; every request enters through call and is matched against the
     * owning bridge's handlers.
     */
    public static class JsBridgeInterface {
        private final WebBridge mBridge;

        JsBridgeInterface(WebBridge helper) {
            mBridge = helper;
        }

        /**
         * Example with split ".b.c,x.d": host "a.b.c" matches the suffix entry, "b.c" matches
         * nothing because the suffix includes the dot, and "x.d" matches exactly. Entries are not
         * trimmed, so spaces after commas become part of an entry.
         */
        private boolean isAllowDomain(String domain, String split) {
            if (TextUtils.isEmpty(domain)) {
                return false;
            }

            String[] domains = split.split(",");
            for (String item : domains) {
                // 包含在内
                if (item.startsWith(".") && domain.endsWith(item)) {
                    return true;
                } else if (domain.equals(item)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * An empty allowHost allows every page. Otherwise a missing WebView or empty page URL is
         * rejected, file pages are allowed, and other pages must pass the host list.
         */
        private boolean isAllowedPage() {
            if (TextUtils.isEmpty(mBridge.allowHost)) {
                return true;
            }
            WebView webView = mBridge.mWebViewRef.get();
            String pageUrl = webView == null ? null : webView.getUrl();
            if (TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            if (isAssetHtml(pageUrl)) {
                return true;
            }
            return isAllowDomain(Uri.parse(pageUrl).getHost(), mBridge.allowHost);
        }

        /**
         * Entry point for page scripts; the request is processed later on the main thread, so this
         * returns at once.
         */
        @JavascriptInterface
        public void call(final String json) {
            mBridge.mMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Rejected calls get no reply, so the page's pending callId is never answered.
                    if (!isAllowedPage()) {
                        DebugLog.d("bridge call rejected for current page");
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(json);
                        // fromJson throws RuntimeException for a missing callId, module, method or
                        // param; the catch below only logs it and sends no reply.
                        JsCall call = JsCall.fromJson(object);
                        JsResponseCallback callback = new WebCallDispatcher(mBridge, call).newCallBack();
                        String method = call.mModule + "." + call.mMethod;
                        JsHandler handler = mBridge.mHandlers.get(method);
                        // Unknown keys get an unsupport failure naming the key, for example
                        // "handler not found for key : audio.foo".
                        if (handler == null) {
                            callback.unsupport("handler not found for key : " + method);
                            return;
                        }

                        // true means the handler replied or will reply later; false sends an
                        // unsupport failure, which may follow a reply the handler already sent.
                        if (handler.handle(call.mParams, callback)) {
                            // valid handle
                        } else {
                            callback.unsupport("handler not supported for key : " + method);
                        }
                    } catch (JSONException | RuntimeException e) {
                        // Exceptions from handlers also end here, so a throwing handler leaves the
                        // page without a reply.
                        DebugLog.d("bridge call failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    public void setAllowHost(String supportWebsite) {
        this.allowHost = supportWebsite;
    }


    /**
     * Sends each result both to optional native ResultCallbacks and to the page, using the callId
     * of the originating call.
     */
    public static class JsResponseCallback implements JsCallback {

        private final WebBridge mBridge;
        private final JsCall mCall;
        private ResultCallback successCallBack;
        private ResultCallback failCallBack;

        JsResponseCallback(
                WebBridge bridge,
                JsCall call,
                ResultCallback successCallBack,
                ResultCallback failCallBack
        ) {

            mBridge = bridge;
            mCall = call;
            this.successCallBack = successCallBack;
            this.failCallBack = failCallBack;
        }

        @Override
        public void failure(BridgeError error) {
            // A null error is replaced with a default "core-style" error only when a native fail
            // callback exists; otherwise the page receives an empty error object.
            if (failCallBack != null) {
                error = error != null ? error : new BridgeError(mCall.getmModule(), "未定义错误", -1);
                failCallBack.invoke(error);
            }
            mBridge.notifyFailure(mCall.mCallId, error);
            if (error != null) {
                DebugLog.d("failure error " + error.mMsg + "  " + error.mDetail);
            }
        }

        @Override
        public void success(JsonMap result) {
            // With a native success callback, the result is copied into a new map and a null
            // result becomes an empty map, so the page gets "data": {} instead of no data key.
            if (successCallBack != null) {
                HashMap<String, Object> map = new HashMap<>();
                if (result != null && result.getMap() != null) {
                    map.putAll(result.getMap());
                }
                result = new JsonMap(map);
                successCallBack.invoke(result);
            }
            mBridge.notifySuccess(mCall.mCallId, result);
            DebugLog.d("success");
        }

        @Override
        public void unsupport(String msg) {
            try {
                // Builds a core error with code 1 and msg "not support", and puts the reason under
                // detail.detail.
                BridgeError error = BridgeError.unsupportError();
                if (error.mDetail == null) {
                    error.mDetail = new JSONObject();
                }
                // Any error while building or sending is caught below and only logged, so
                // unsupport never throws back into call().
                error.mDetail.put(STR_DETAIL, msg);
                failure(error);
                DebugLog.d("unsupport " + error.mMsg + "  " + error.mDetail);
            } catch (Throwable e) {
                // ignore all errors
                TKLogReporter.e("unsupport_error", "msg : " + msg + ", detail : " + e.getLocalizedMessage());
                DebugLog.d("unsupport msg : " + msg + ", detail : " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * A handler may call success several times (batch download progress), once, or never; each
     * call sends a separate reply for the same callId.
     */
    public interface JsCallback {
        void failure(BridgeError error);

        void success(JsonMap result);

        void unsupport(String msg);
    }

    /**
     * Parsed request; an example of accepted input is
     * {"callId":"3","module":"core","method":"info","param":{}}.
     */
    public static class JsCall {
        private String mCallId;
        private String mModule;
        private String mMethod;
        private JsonMap mParams;

        public static JsCall fromJson(JSONObject object) {
            try {
                JsCall call = new JsCall();
                call.mCallId = object.getString(STR_CALL_ID);
                call.mModule = object.getString(STR_MODULE);
                call.mMethod = object.getString("method");
                JSONObject json = object.getJSONObject(STR_PARAM);
                call.mParams = JsonMap.fromJson(json);
                // The original param object and its text are kept with the parsed map alongside
                // the converted values.
                call.mParams.setOriginalJsonObject(json);
                call.mParams.setOriginalJson(json.toString());
                return call;
            } catch (JSONException exc) {
                throw new RuntimeException(exc);
            }
        }

        public String getmCallId() {
            return mCallId;
        }

        public String getmModule() {
            return mModule;
        }

        public String getmMethod() {
            return mMethod;
        }

        public JsonMap getmParams() {
            return mParams;
        }
    }

    /**
     * Return true when the call was handled (now or through a later callback) and false to let
     * call() send an unsupport failure.
     */
    public interface JsHandler {
        boolean handle(JsonMap params, JsCallback callback) throws JSONException;
    }

    /**
     * Error sent to the page. toJson writes domain, code, msg and detail, then merges extInfo and
     * traceInfo keys at the top level, so a later key can overwrite an earlier one such as "msg".
     */
    public static class BridgeError {
        private static final int ERROR_CODE_UNSUPPORT = 1;
        private final String mDomain;
        private final String mMsg;
        private final int mCode;
        private JSONObject mDetail;
        private JSONObject mTraceInfo;
        private HttpEngine.Result mResult;
        private Map<String, ?> mExtInfo;

        public Map<String, ?> getmExtInfo() {
            return mExtInfo;
        }

        public void setmExtInfo(Map<String, ?> mExtInfo) {
            this.mExtInfo = mExtInfo;
        }

        public BridgeError(String domain, String msg, int code) {
            mDomain = domain;
            mMsg = msg;
            mCode = code;
            mDetail = new JSONObject();
        }

        JSONObject toJson() {
            JSONObject err = new JSONObject();
            try {
                err.put("domain", mDomain);
                err.put("code", mCode);
                err.put(STR_MSG, mMsg);
                err.put(STR_DETAIL, mDetail);
                // http.post puts its timing values here, so they appear next to domain and code in
                // the page's error object.
                if (mExtInfo != null) {
                    for (Map.Entry<String, ?> entry : mExtInfo.entrySet()) {
                        err.put(entry.getKey(), entry.getValue());
                    }
                }
                if (mTraceInfo != null) {
                    Iterator<String> keys = mTraceInfo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        err.put(key, mTraceInfo.get(key));
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return err;
        }

        /**
         * Code 1 in the "core" domain marks calls the bridge could not handle.
         */
        static BridgeError unsupportError() {
            return new BridgeError("core", "not support", ERROR_CODE_UNSUPPORT);
        }

        /**
         * detail may be null here; org.json's put with a null value removes the key, so such
         * errors have no "detail" field.
         */
        public BridgeError(String domain, String msg, JSONObject detail, int code) {
            mDomain = domain;
            mMsg = msg;
            mCode = code;
            mDetail = detail;
        }

        public BridgeError(String domain, String msg, JSONObject detail, Map<String, ?> extInfo, int code) {
            mDomain = domain;
            mMsg = msg;
            mCode = code;
            mDetail = detail;
            mExtInfo = extInfo;
        }

        public BridgeError(String domain, String msg, JSONObject detail, JSONObject traceInfo, Map<String, ?> extInfo, int code) {
            mDomain = domain;
            mMsg = msg;
            mCode = code;
            mDetail = detail;
            mTraceInfo = traceInfo;
            mExtInfo = extInfo;
        }
    }

    public interface VideoCast {

    }

    /**
     * Inner class so it can clear the bridge's mAudioPlayCallback when playback ends. Only an idle
     * status after playing without error gives success; an idle status with a player error gives
     * failure code 10; idle before any playing state does nothing.
     */
    private class AudioPlayTracker {
        public int mType;
        public JsCallback mCallback;
        public boolean mIsPlaying;

        AudioPlayTracker(JsCallback callback) {
            mCallback = callback;
        }

        /**
         * Status sequence example: kPlaying sets mIsPlaying, then kIdle with no error sends
         * success and drops the tracker.
         */
        public void setStatus(VoicePlayerStatus status) {
            if (status == VoicePlayerStatus.kIdle) {
                if (mIsPlaying && mCallback != null && !VoicePlayer.instance().hasErr()) {
                    mCallback.success(null);
                    mAudioPlayCallback = null;
                } else if (VoicePlayer.instance().hasErr()) {
                    // The error branch does not require mIsPlaying, so a failure before playback
                    // starts is also reported.
                    mCallback.failure(new BridgeError(MODULE_NAME_AUDIO, STR_PLAY_ERR, 10));
                    mAudioPlayCallback = null;
                }
            } else if (status == VoicePlayerStatus.kPlaying) {
                mIsPlaying = true;
            }
        }
    }

    private static final String STR_PLAY_ERR = "play audio err";

    /**
     * permissionString is a string resource id used as the failure message whenever microphone
     * permission is denied.
     */
    private void registerAudioRecordHandlers(int requestCode, final int permissionString) {
        // Stores the callback that later receives uploads of recordings that end without an
        // explicit stopRecord.
        registerHandler(MODULE_NAME_AUDIO, "registerRecordTimeout", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                mAudioRecordTimeoutCallback = jsCallback;
                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "startRecord", new JsHandler() {
            @Override
            public boolean handle(final JsonMap logParams, final JsCallback jsCallback) {
                // Business type and param are saved for the upload that follows this recording.
                mAudioRecordBussType = logParams.getString(STR_BUSS_TYPE);
                mOptionalParam = logParams.getString(STR_BUSS_PARMA);
                final boolean hasMicPhonePermission = PermissionHelper.instance().checkMicPhonePermission(AppContext2.getContext());

                final Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return true;
                }
                // Without permission, recording starts only after the user grants it; a denial
                // fails with code 5. With no host activity the call is accepted with no reply.
                if (!hasMicPhonePermission) {
                    EventReporter.reportEvent("recordError", "no_mic_permission");

                    PermissionHelper.instance().requestMicPhonePermission(activity, new SinglePermissionListener() {
                        @Override
                        public void permissionRequestResult(boolean granted) {
                            if (granted) {
                                startRecord(jsCallback);
                            } else {
                                jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, activity.getString(permissionString), 5));
                            }
                        }
                    });
                    return true;
                }

                startRecord(jsCallback);

                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "stopRecord", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, final JsCallback jsCallback) {
                // The listener is replaced before stopping, so a success status from this stop
                // uploads to this call's callback instead of the timeout callback installed by
                // startRecord.
                mVoiceRecorder.setOnStatusChangeListener(new RecordStatusListener() {
                    @Override
                    public void onRecordStatusChange(Status statusEvent) {
                        if (statusEvent == Status.kRecordSucc) {
                            uploadAudio(jsCallback);
                        }
                    }
                });
                // A stop error fails the call right away; on success the reply comes later from
                // uploadAudio.
                RecordError recordError = mVoiceRecorder.stopRecord();
                if (recordError != null) {
                    jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, recordError.getErrorMessage(), recordError.getErrorCode()));
                }
                return true;
            }
        });
        // Cancels without uploading and replies success immediately.
        registerHandler(MODULE_NAME_AUDIO, "cancelRecord", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                mVoiceRecorder.cancel();
                jsCallback.success(null);
                return true;
            }
        });
        registerHandler(MODULE_NAME_AUDIO, "checkPermission", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, final JsCallback jsCallback) {
                final Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    EventReporter.reportEvent("recordError", "no_mic_permission_actnull");
                    return false;
                }
                // "prompt" true asks the user for permission when it is missing; false just shows
                // a toast and fails with code 5.
                boolean autoRequest = logParams.getBool(STR_PROMPT);
                boolean hasPermission = PermissionHelper.instance().checkMicPhonePermission(activity);
                if (hasPermission) {
                    jsCallback.success(null);
                } else {
                    EventReporter.reportEvent("recordError", "no_mic_permission_" + autoRequest);
                    if (autoRequest) {
                        PermissionHelper.instance().requestMicPhonePermission(activity, new SinglePermissionListener() {
                            @Override
                            public void permissionRequestResult(boolean granted) {
                                if (granted) {
                                    jsCallback.success(null);
                                } else {
                                    ToastManager.showLENGTH_LONG(R.string.permission_grant_audio_prompt);
                                    jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, activity.getString(permissionString), 5));
                                }
                            }
                        });
                    } else {
                        ToastManager.showLENGTH_LONG(R.string.permission_grant_audio_prompt);
                        jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, activity.getString(permissionString), 5));
                    }
                }
                return true;
            }
        });
        // Plays one URL on the shared VoicePlayer; the reply comes when playback ends, through
        // AudioPlayTracker.
        registerHandler(MODULE_NAME_AUDIO, "start", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                final String url = logParams.getString(STR_URL, "");
                mAudioPlayCallback = new AudioPlayTracker(jsCallback);
                // The status listener is registered under the URL and forwards to whichever
                // tracker is current when the status changes.
                VoicePlayer.instance().registerOnStatusChangedListener(url, new VoicePlayerListener() {
                    @Override
                    public void onStatusChanged(VoicePlayerStatus status) {
                        if (mAudioPlayCallback != null) {
                            mAudioPlayCallback.setStatus(status);
                        }
                    }
                });
                Activity activity = getActivity(navigationCallback);
                if (activity == null) {
                    return false;
                }
                VoicePlayer.instance().play(activity, url);


                // Loop mode is applied after play has been called on the shared player.
                boolean loop = logParams.getBool("loop", false);
                VoicePlayer.instance().setLoop(loop);
                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "pause", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL, "");
                // playId defaults to the URL, for example {url:"a.mp3"} addresses the independent
                // player stored under "a.mp3".
                String playId = logParams.getString("playId", url);
                playId = TextUtils.isEmpty(playId) ? url : playId;
                // The shared player is paused only when it is currently playing this URL; the
                // independent player under playId is paused as well if present.
                if (!TextUtils.isEmpty(url) && url.equals(VoicePlayer.instance().getTag())) {
                    if (VoicePlayer.instance().status() == VoicePlayerStatus.kPlaying) {
                        VoicePlayer.instance().pause();
                    }
                }
                DependentVoicePlayer player = mDependentVoicePlayerMap.get(playId);
                if (player != null) {
                    if (player.status() == VoicePlayerStatus.kPlaying) {
                        player.pause();
                    }
                }

                return true;
            }
        });
        // Mirror of pause: each player is resumed only if it is in the paused state. No reply is
        // sent.
        registerHandler(MODULE_NAME_AUDIO, "resume", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL, "");
                String playId = logParams.getString("playId", url);
                playId = TextUtils.isEmpty(playId) ? url : playId;
                if (!TextUtils.isEmpty(url) && url.equals(VoicePlayer.instance().getTag())) {
                    if (VoicePlayer.instance().status() == VoicePlayerStatus.kPause) {
                        VoicePlayer.instance().start();
                    }
                }
                DependentVoicePlayer player = mDependentVoicePlayerMap.get(playId);
                if (player != null) {
                    if (player.status() == VoicePlayerStatus.kPause) {
                        player.start();
                    }
                }
                return true;
            }
        });

        // Stops only the shared player; independent players keep running.
        registerHandler(MODULE_NAME_AUDIO, "stop", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                VoicePlayer.instance().forceStop();
                return true;
            }
        });

        // startv2 and localAudio.playEffect behave the same: each starts an independent player
        // that can run alongside others.
        registerHandler(MODULE_NAME_AUDIO, "startv2", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL, "");
                int loopCount = logParams.getInt("loopCount", 0);
                String playId = logParams.getString("playId", url);
                playIndependent(url, playId, loopCount, jsCallback);
                return true;
            }
        });

        registerHandler(MODULE_NAME_LOCAL_AUDIO, "playEffect", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL, "");
                int loopCount = logParams.getInt("loopCount", 0);
                String playId = logParams.getString("playId", url);
                playIndependent(url, playId, loopCount, jsCallback);
                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "stopv2", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                String url = logParams.getString(STR_URL, "");
                int loopCount = logParams.getInt("loopCount", 0);

                String playId = logParams.getString("playId", url);
                // An empty playId falls back to the URL, as in pause and resume.
                playId = TextUtils.isEmpty(playId) ? url : playId;
                DependentVoicePlayer player = mDependentVoicePlayerMap.get(playId);
                if (player == null) {
                    return true;
                }
                player.stop();
                mDependentVoicePlayerMap.remove(playId);
                return true;
            }
        });

        // Stops the shared player and every independent one, then empties the map.
        registerHandler(MODULE_NAME_AUDIO, "stopAll", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                stopAll();
                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "appMuted", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                JsonMap params = new JsonMap();
                Activity activity = getActivity(navigationCallback);
                int value = SoundPlayer.getSteamMusicVolume(activity);
                // muted is 1 when the music stream volume is 0 or less and 2 otherwise; realVolume
                // is the raw stream volume.
                int muted = value <= 0 ? 1 : 2;
                params.set("muted", muted);
                params.set("realVolume", value);
                jsCallback.success(params);
                return true;
            }
        });

        registerHandler(MODULE_NAME_AUDIO, "appMuted2", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                JsonMap params = new JsonMap();
                Activity activity = getActivity(navigationCallback);
                int value = SoundPlayer.getSteamMusicVolume(activity);
                int muted = value <= 0 ? 1 : 2;
                params.set("muted", muted);
                // Same muted rule as appMuted, but realVolume is the volume as a percentage from
                // SoundPlayer.
                params.set("realVolume", SoundPlayer.getSteamMusicVolumePercent(activity));
                jsCallback.success(params);
                return true;
            }
        });
    }

    /**
     * Starts a new independent player under playId, which defaults to the URL. Any player already
     * stored under that id is stopped and replaced.
     */
    private void playIndependent(String url, String playId, int loopCount, JsCallback jsCallback) {
        playId = TextUtils.isEmpty(playId) ? url : playId;
        final String finalPlayId = playId;
        final DependentVoicePlayer dependentVoicePlayer = new DependentVoicePlayer();

        DependentVoicePlayer oldPlayer = mDependentVoicePlayerMap.get(playId);
        if (oldPlayer != null) {
            oldPlayer.stop();
        }
        // The new player is stored before playing so pause, resume and stopv2 can reach it at
        // once.
        mDependentVoicePlayerMap.put(playId, dependentVoicePlayer);
        dependentVoicePlayer.setOnStatusChangedListener(new VoicePlayerListener() {
            @Override
            public void onStatusChanged(VoicePlayerStatus status) {
                // Only the idle state ends the call: success when playback completed, failure code
                // 10 on a player error; either way the map entry is removed.
                if (status == VoicePlayerStatus.kIdle) {
                    if (dependentVoicePlayer.hasComplete()) {
                        jsCallback.success(null);
                        mDependentVoicePlayerMap.remove(finalPlayId);
                    } else if (dependentVoicePlayer.hasErr()) {
                        jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, STR_PLAY_ERR, 10));
                        mDependentVoicePlayerMap.remove(finalPlayId);
                    }
                }
            }
        });
        Activity activity = getActivity(navigationCallback);
        if (activity == null) {
            return;
        }
        dependentVoicePlayer.play(activity, url, loopCount);
    }

    /**
     * Starts recording and replies with an empty success. A start error fails with the recorder's
     * code and message and is also reported as an event.
     */
    private void startRecord(final JsCallback jsCallback) {
        RecordError recordError = mVoiceRecorder.startRecord();
        if (recordError != null) {
            jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, recordError.getErrorMessage(), recordError.getErrorCode()));
            EventReporter.reportEvent("recordError", recordError.getErrorMessage() + " : " + recordError.getErrorCode());
            return;
        }
        // This listener sends recordings that finish on their own to mAudioRecordTimeoutCallback;
        // audio.stopRecord later replaces it with its own.
        mVoiceRecorder.setOnStatusChangeListener(new RecordStatusListener() {
            @Override
            public void onRecordStatusChange(Status statusEvent) {
                if (statusEvent == Status.kRecordSucc) {
                    uploadAudio(mAudioRecordTimeoutCallback);
                }
            }
        });
        // The success reply only confirms that recording started; the audio URL arrives later from
        // uploadAudio.
        jsCallback.success(new JsonMap());
    }

    /**
     * Uploads the finished recording and answers jsCallback. A null callback (no
     * registerRecordTimeout) skips the upload entirely.
     */
    private void uploadAudio(final JsCallback jsCallback) {
        if (jsCallback == null) {
            return;
        }
        final String recordfile = mVoiceRecorder.getRecordAudioPath();
        final double timeSeconds = mVoiceRecorder.getDurationSecs();
        final long uploadStartTime = System.currentTimeMillis();
        // The message JSON holds the file path and the duration rounded up, for example 3.2 s
        // becomes 4.
        uploadChatVoice(mOptionalParam, mAudioRecordBussType, new VoiceMessageContent(recordfile, (int) Math.ceil(timeSeconds)).toJson().toString(), new AudioUploadListener() {
            @Override
            public void onAudioUploadSuccess(String result) {
                long parsedStartTime = 0L;
                String succ = result;
                // the upload start time is appended after "@-@"
                if (result.contains("@-@")) {
                    try {
                        // Example: result "{...}@-@12345" gives start time 12345 and content
                        // "{...}". If the number does not parse, the content is still cut at the
                        // last marker.
                        parsedStartTime = Long.parseLong(result.substring(result.indexOf("@-@") + 3, result.length()));
                        succ = result.substring(0, result.lastIndexOf("@-@"));
                    } catch (Exception e) {
                        succ = result.substring(0, result.lastIndexOf("@-@"));
                    }
                }
                // A missing or zero start time falls back to the time this method started the
                // upload.
                parsedStartTime = parsedStartTime == 0L ? uploadStartTime : parsedStartTime;
                long uploadCompleteTime = System.currentTimeMillis();
                // A host listener takes over the whole reply, including the recording file;
                // otherwise the local file is deleted and {url, duration, uploadStartTime,
                // uploadCompleteTime} is sent.
                if (audioUploaderSuccessListener != null) {
                    audioUploaderSuccessListener.invoke(jsCallback, mVoiceRecorder, succ, parsedStartTime, uploadCompleteTime);
                } else {
                    File wav = new File(recordfile);
                    wav.delete();
                    VoiceMessageContent parsecontent = new VoiceMessageContent().parse(succ);
                    JsonMap params = new JsonMap();
                    params.set(STR_URL, parsecontent.url());
                    params.set("duration", (int) Math.ceil(timeSeconds));

                    if (parsedStartTime != 0) {
                        params.set("uploadStartTime", parsedStartTime);
                    } else {
                        params.set("uploadStartTime", uploadStartTime);
                    }
                    params.set("uploadCompleteTime", uploadCompleteTime);

                    jsCallback.success(params);
                }
            }

            @Override
            public void onAudioUploadFailed(String error) {
                Context context = AppContext2.getContext();
                // Failures use code 6 with the localized network-error text followed by the
                // uploader's error text.
                String msg = context != null ? context.getString(R.string.rendavel_lib_upload_audio_fail_net_error) : "net error";
                String upStr = msg + error;
                jsCallback.failure(new BridgeError(MODULE_NAME_AUDIO, upStr, 6));
                TKLogReporter.d("WebAudio", upStr);
            }
        });
    }

    public void releaseAllAudio() {
    }

    /**
     * Parses a query string such as "a=1&b=x%20y&flag" into {a:"1", b:"x y", flag:"1"}. Order is
     * kept, a key without '=' gets "1", and a repeated key keeps its first position with the last
     * value.
     */
    public static Map<String, String> splitQuery(String url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        if (url != null) {
            String[] pairs = url.split("&");
            for (String pair : pairs) {
                // Splits at the first '=', so "a=b=c" yields key "a" and value "b=c".
                int idx = pair.indexOf("=");
                if (idx >= 0) {
                    query_pairs.put(URLDecoder.decode(pair.substring(0, idx), STR_UTF_8), URLDecoder.decode(pair.substring(idx + 1), STR_UTF_8));
                } else {
                    query_pairs.put(URLDecoder.decode(pair, STR_UTF_8), "1");
                }
            }
        }
        return query_pairs;
    }


    /**
     * Applies the shared settings to the given WebSettings, but only while the bridge's WebView
     * and its settings exist.
     */
    public void setCommonWebSetting(WebSettings settings, String appCachePath) {
        WebView webView = mWebViewRef.get();
        if (webView != null && webView.getSettings() != null) {
            // Cookies, including third-party ones, are enabled and flushed before the page
            // settings are applied.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().flush();
            settings.setJavaScriptEnabled(true);
            // 默认的编码改为 UTF-8
            settings.setDefaultTextEncodingName(STR_UTF_8);
            // 这个选项设置为 TRUE 本地文件才能相互访问,
            // 不然会报跨域问题
            settings.setAllowFileAccess(true);
            // 开启 DOM/ DATABASE/ WEBApp Cache
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // The app cache is turned on only when a cache path is supplied.
            settings.setAppCacheEnabled(appCachePath != null);
            if (appCachePath != null) {
                settings.setAppCachePath(appCachePath);
            }
            // 默认使用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            // 一些自适应的配置, 以下是 chromium 内核的常用参数
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            // 设置字体缩放为 100%
            settings.setTextZoom(100);
        }
    }

    /**
     * Pauses the shared player and every independent one, and remembers that it did so for
     * startAll.
     */
    public void pauseAll() {
        hasPause = true;
        VoicePlayer.instance().pause();
        for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()) {
            player.pause();
        }
    }

    /**
     * Resumes all players only when pauseAll ran since the last startAll; the flag is cleared
     * either way.
     */
    public void startAll() {
        if (hasPause) {
            VoicePlayer.instance().start();
            for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()) {
                player.start();
            }
        }
        hasPause = false;
    }


    /**
     * Force-stops the shared player, stops each independent player, then empties the map.
     */
    public void stopAll() {
        VoicePlayer.instance().forceStop();
        for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()) {
            player.stop();
        }
        mDependentVoicePlayerMap.clear();
    }

    public void setOnNaClickListener(NaClickListener onNaClickListener) {
    }

    public interface NaClickListener {
    }

    /**
     * The host receives the page's button images and the JS callback, and answers that callback
     * itself.
     */
    public interface NavigationCustomCallback {
        void setCustomRightBarButtons(final List<String> buttons, JsCallback jsCallback);
    }

    /**
     * Host side of social.share: shareWithConfig shows sharing UI for a channel filter, and
     * setupNavigationBar updates the share button.
     */
    public interface SocialCallback {
        void shareWithConfig(JsonMap logParams, ShareListener listener, SocialConfig.SocialType filter);

        void setupNavigationBar(boolean hasJsSetShare);
    }

    /**
     * Recorder states; only kRecordSucc triggers an upload in this class.
     */
    public enum Status {
        kIdle,
        kRecording,
        kRecordSucc,
        kError
    }

    /**
     * Returns 2 for a pad and 1 otherwise, caching the answer. Without an application context it
     * returns -1 without caching, so a later call tries again.
     */
    private static int getDeviceSubType() {
        if (kDeviceSubType != -1) {
            return kDeviceSubType;
        }
        Context context = AppContext2.getContext();
        if (context != null) {
            kDeviceSubType = DeviceUtils.isPad(context) ? 2 : 1;
            return kDeviceSubType;
        }
        return -1;
    }


    /**
     * Uses the account's current category as "cate".
     */
    public static void fillHeaderInfo(JSONObject info, boolean isRendavel) {
        fillHeaderInfo(info, isRendavel, AccountHelper.getCate());
    }

    /**
     * Writes the common header fields (h_*) plus zone, token, cate and atype into info. A
     * JSONException is only printed, leaving the fields written so far.
     */
    public static void fillHeaderInfo(JSONObject info, boolean isRendavel, int catId) {
        try {
            info.put("h_av", WebBridge.getAppVersion());
            info.put("h_dt", K_DEVICE_TYPE);
            info.put("h_dt_sub", WebBridge.getDeviceSubType());
            info.put("h_did", AccountHelper.getAppHelper().deviceID());
            info.put("h_nt", NetworkChangeReceiver.networkType());
            info.put("h_nst", NetworkChangeReceiver.networkSubType());
            info.put("h_m", AccountHelper.getAccount().getUserId());
            info.put("h_ch", AccountHelper.getAppHelper().packageChannel());
            info.put("h_ts", System.currentTimeMillis());
            info.put("h_lc", Locale.getDefault().toLanguageTag());
            // core.info later overwrites this h_src with its own value.
            info.put("h_src", AppTypeHelper.sAppType);
            info.put("h_p", android.os.Process.myPid());
            info.put("zone", TimeUtils.timeZoneOffsetSeconds());
            info.put(STR_TOKEN, AccountHelper.getAccount().getToken());
            info.put("cate", catId);
            info.put("h_et", 1);
            info.put("h_os", Build.VERSION.SDK_INT);
            info.put("h_model", Build.BOARD + "," + Build.MODEL + "," + Build.PRODUCT + "," + Build.BRAND);
            info.put(STR_ATYPE, AppTypeHelper.getAType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds MediaStore columns for file; the same timestamp is used for taken, modified and
     * added.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long timeMillis, String mimeType) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", mimeType);
        values.put("datetaken", Long.valueOf(timeMillis));
        values.put("date_modified", Long.valueOf(timeMillis));
        values.put("date_added", Long.valueOf(timeMillis));
        values.put("_data", file.getAbsolutePath());
        return values;
    }

    /**
     * Registers an existing file in the media library. A MIME type containing "image" goes to the
     * image table, "video" to the video table; any other type fails with a null error. Success
     * follows a media scan request.
     */
    public static void savePicAndVideo(Context context, File file, JsCallback jsCallback, String mimeType) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = getVideoContentValues(context, file, System.currentTimeMillis(), mimeType);
            if (mimeType.contains("image")) {
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                if (!mimeType.contains("video")) {
                    jsCallback.failure(null);
                    return;
                }
                contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            // The scan is requested asynchronously with no callback, so success is sent before the
            // scan finishes.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
            jsCallback.success(null);
        } catch (Exception e) {
            jsCallback.failure(null);
        }
    }

    /**
     * Result of uploadChatVoice: success gets the updated message JSON followed by "@-@" and the
     * request start time.
     */
    public static interface AudioUploadListener {
        public void onAudioUploadSuccess(String result);

        public void onAudioUploadFailed(String error);
    }

    /**
     * Uploads the audio file named by the message JSON to /upload/onceaudio as the "data" part,
     * with busstype defaulting to "rendavel_im_audio" and bussparam added only when non-empty.
     */
    public static HttpTask uploadChatVoice(String bussParam, String bussType, String jsonMsg, final AudioUploadListener onAudioUploaded) {
        ArrayList<HttpEngine.UploadFile> files = new ArrayList<>();
        VoiceMessageContent content = new VoiceMessageContent().parse(jsonMsg);
        files.add(new HttpEngine.UploadFile(new File(content.src()), "data", "audio/amr"));
        JSONObject params = new JSONObject();
        try {
            String finalType = TextUtils.isEmpty(bussType) ? "rendavel_im_audio" : bussType;
            params.put(STR_BUSS_TYPE, finalType);
            if (!TextUtils.isEmpty(bussParam)) {
                params.put(STR_BUSS_PARMA, bussParam);
            }
        } catch (JSONException exc) {
            // pass
        }
        // Captured when the request is built; appended to the success result so uploadAudio can
        // read it back.
        final String startTimeStr = "@-@" + System.currentTimeMillis();
        return upload("/upload/onceaudio", files, params, new TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                // On success the message is re-parsed together with the server data before the
                // start time is appended.
                if (task.m_result._succ) {
                    if (onAudioUploaded != null) {
                        onAudioUploaded.onAudioUploadSuccess(new VoiceMessageContent().parse(jsonMsg, task.m_result._data.toString()).toJson().toString() + startTimeStr);
                    }
                } else {
                    if (onAudioUploaded != null) {
                        onAudioUploaded.onAudioUploadFailed(task.m_result.errMsg());
                    }
                }
            }
        });
    }

    /**
     * Creates and starts an UploadTask2 with no headers and returns it so callers can keep a
     * handle to the task.
     */
    public static HttpTask upload(String url, Collection<HttpEngine.UploadFile> files, JSONObject body, TaskListener callback) {
        HttpTask task = new UploadTask2(url, null, files, body, callback);
        task.execute();

        return task;
    }

    public void reportWebViewError(String errorMsg, int errorCode, String failingUrl) {
    }

    public interface PayProvider {
        void setPayCallback(PayCallback payCallback);

        void pay(int type, int amount, int paytype, int paymethod, String bussparam, String paycontext);
    }

    public interface PayCallback {
        void onPaySucc(String orderId);

        void onPayFail(boolean bNetworkErr, String msg);
    }

    public void setPay(PayProvider pay) {
    }

    public void setPfPay(PfPayProvider pay) {
    }

    public void setSocialCallback(SocialCallback socialCallback) {
        this.socialCallback = socialCallback;
    }

    public void setNavigationCallback(NavigationCallback navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    public void setNavigationCustomCallback(NavigationCustomCallback navigationCutomCallback) {
        this.navigationCustomCallback = navigationCutomCallback;
    }

    public void setAchieveCallback(AchieveCallback achieveCallback) {
    }

    public void setAudioUploaderSuccessListener(AudioUploadSuccessListener listener) {
        this.audioUploaderSuccessListener = listener;
    }

    public void setIAudioPlayerManager(AudioPlayerManager audioPlayerManager) {
    }

    public void setPerusalCallback(PerusalCallback perusalCallback) {
    }

    public void setVideoCast(VideoCast videoCast) {
    }

    public void setWebViewErrorListener(WebViewErrorListener listener) {
    }

    public interface PfPayProvider {
        void setPayCallback(PayCallback payCallback);

        void pay3(PayParams payParams);
    }

    public void setJsInterceptor(JsInterceptor interceptor) {
    }

    private void registerPay(JsCallback callback, String paycontext, int paytype, int paymethod, int type, int amount, String bussparam, PayProvider pay) {
        pay.setPayCallback(new PayCallback() {
            @Override
            public void onPaySucc(String orderId) {
                if (callback != null) {
                    JsonMap params = new JsonMap();
                    params.set("order_id_str", orderId);
                    callback.success(params);
                }
            }

            @Override
            public void onPayFail(boolean bNetworkErr, String msg) {
                if (callback != null) {
                    BridgeError error = new BridgeError(
                            STR_BUSINESS, msg, bNetworkErr ? 2 : 1
                    );
                    callback.failure(error);
                    return;
                }
                ToastManager.showLENGTH_LONG(msg);
            }
        });
        pay.pay(type, amount, paytype, paymethod, bussparam, paycontext);
    }

    private void registerPfPay(JsCallback callback, final PayParams params, PfPayProvider pay) {
        pay.setPayCallback(new PayCallback() {
            @Override
            public void onPaySucc(String orderId) {
                if (callback != null) {
                    JsonMap params = new JsonMap();
                    params.set("order_id_str", orderId);
                    callback.success(params);
                }
            }

            @Override
            public void onPayFail(boolean bNetworkErr, String msg) {
                if (callback != null) {
                    BridgeError error = new BridgeError(
                            STR_BUSINESS, msg, bNetworkErr ? 2 : 1
                    );
                    callback.failure(error);
                    return;
                }
                ToastManager.showLENGTH_LONG(msg);
            }
        });
        pay.pay3(params);
    }

    private void registerPerusalHandler() {
        registerHandler("perusal", "report", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                long nodeId = logParams.getLong("nodeid", 0);
                String context = logParams.getString("context");
                int delaySec = logParams.getInt("delaysec", 1);
                long answerId = logParams.getLong("answerid", 0);
                int subjectSum = logParams.getInt("subjectSum", 0);
                String subTime = logParams.getString("totalTime");

                return true;
            }
        });
    }

    /**
     * social.share marks that the page configured sharing. With "prompt" the share UI opens and
     * the reply waits for the share result; without it only the navigation bar is updated and
     * success is sent. socialCallback must be set.
     */
    private void registerSocialHandlers() {
        registerHandler(MODULE_NAME_SOCIAL, "share", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, final JsCallback jsCallback) {
                mHasJsSetShare = true;
                boolean shouldPrompt = logParams.getBool(STR_PROMPT);
                if (shouldPrompt) {
                    ShareListener listener = new ShareListener() {

                        @Override
                        public void onShareReturn(boolean bSucceed, SocialConfig.SocialType channel) {
                            if (bSucceed) {
                                JsonMap params = new JsonMap();
                                params.set(STR_CHANNEL, channel.value());
                                jsCallback.success(params);
                            } else {
                                jsCallback.failure(new BridgeError(MODULE_NAME_SOCIAL, "share failure", 1));
                            }
                        }

                        @Override
                        public void onShareClick(SocialConfig.SocialType type) {
                        }
                    };
                    // The channel filter defaults to all channels; the reply carries the channel
                    // the user picked.
                    int type = logParams.getInt(STR_CHANNEL, SocialConfig.SocialType.kAll.value());
                    SocialConfig.SocialType shareType = SocialConfig.SocialType.fromValue(type);
                    socialCallback.shareWithConfig(logParams, listener, shareType);
                } else {
                    // setupNavigationBar
                    socialCallback.setupNavigationBar(mHasJsSetShare);
                    // This branch replies at once; the prompt branch replies from onShareReturn.
                    jsCallback.success(null);
                }

                return true;
            }
        });


    }

    /**
     * Registered from the constructor, so this handler works before registerHandlers is called.
     */
    private void registerUtilHandler() {

        registerHandler("utils", "getStatusBarHeight", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                View webView = mWebViewRef.get();
                if (null == webView) {
                    jsCallback.failure(null);
                    return false;
                }

                JsonMap params = new JsonMap();
                params.set("barHeight", StatusBarUtil.getStatusBarHeight(webView.getContext()));
                jsCallback.success(params);
                return true;
            }
        });

    }

    /**
     * save.saveImage asks for storage permission on every call and saves the image under a
     * timestamp name such as "1712.jpg" in the picture directory.
     */
    private void registerSaveImgHandler() {
        registerHandler(STR_SAVE, "saveImage", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                View webView = mWebViewRef.get();
                if (null != webView) {
                    Context context = webView.getContext();
                    PermissionHelper.instance().requestStoragePermission(ActivityUtil.getActivityFromContext(context), new SinglePermissionListener() {
                        @Override
                        public void permissionRequestResult(boolean granted) {
                            if (granted) {
                                // save file
                                String fileName = System.currentTimeMillis() + ".jpg";
                                JsonMap result = new JsonMap();
                                String url = logParams.getString(STR_URL);
                                // Anything not starting with "http" is handled here: "data:image"
                                // URLs are decoded and saved; any other scheme returns without a
                                // reply.
                                if (!url.startsWith(STR_HTTP) && !url.startsWith("https")) {
                                    // decorated to bitmap
                                    if (url.startsWith("data:image")) {
                                        if (MediaSaver.INSTANCE.saveImage(decoredBitmapFromBase64String(url), fileName)) {
                                            result.set(STR_PATH, AppDirManager.instance().savePictureDir() + fileName);
                                            jsCallback.success(result);
                                        } else {
                                            jsCallback.failure(new BridgeError(STR_SAVE, STR_IO_ERR, -1));
                                        }
                                    }
                                    return;
                                }

                                // Remote images go through the image loader; if loading fails or
                                // gives no usable bitmap, no reply is sent.
                                AppInstanceHelper.getInstance().getImageLoader().loadImage(url, new ImageLoader.LoadCompleteCallback() {
                                    @Override
                                    public void onLoadComplete(boolean succeff, Bitmap bitmap, String extra) {
                                        if (succeff && bitmap != null && !bitmap.isRecycled()) {
                                            if (MediaSaver.INSTANCE.saveImage(bitmap, fileName)) {
                                                result.set(STR_PATH, AppDirManager.instance().savePictureDir() + fileName);
                                                jsCallback.success(result);
                                                View webView = mWebViewRef.get();
                                                if (webView != null) {
                                                    ToastManager.showLENGTH_LONG(webView.getContext().getString(R.string.save_to, AppDirManager.instance().savePictureDir() + fileName));
                                                }
                                            } else {
                                                jsCallback.failure(new BridgeError(STR_SAVE, STR_IO_ERR, -1));
                                            }
                                        }
                                    }
                                });

                            } else {
                                jsCallback.failure(new BridgeError(STR_SAVE, "无法申请用户权限", -1));
                                ToastManager.showLENGTH_SHORT(R.string.permission_storage_deny_for_save);
                            }
                        }
                    });
                }
                // Returns false when the WebView is gone, which makes call() send an unsupport
                // reply.
                return null != webView;
            }
        });
    }

    private String getCacheFilePath(String fileName) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return file + File.separator + "Jalroria" + File.separator + fileName;
    }

    /**
     * userTrack.batchLog reports each {logtype, content} entry of the "data" array; a missing
     * array simply succeeds.
     */
    private void registerUserTrackHandler() {
        registerHandler(MODULE_NAME_USERTRACK, "batchLog", new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                JSONArray urls = logParams.json().optJSONArray(STR_USERTRACK_BATCHLOG_PRAM);
                if (urls == null) {
                    jsCallback.success(null);
                    return true;
                }
                for (int i = 0; i < urls.length(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject((urls.get(i).toString()));
                        int logType = jsonObject.optInt("logtype");
                        String content = jsonObject.optString("content");
                        EventReporter.reportBuriedForBirdge(logType, content);
                    } catch (Exception e) {
                        // A bad entry stops the loop and fails the call; entries before it have
                        // already been reported.
                        jsCallback.failure(new BridgeError(MODULE_NAME_USERTRACK, STR_USERTRACK_BATCHLOG, 1));
                        return false;
                    }

                }
                jsCallback.success(null);
                return true;
            }
        });
        // userTrack.baseInfo adds the logging schemas to the page's own params and echoes the
        // whole map back.
        registerHandler(MODULE_NAME_USERTRACK, STR_USERTRACK_BASEINFO, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                logParams.set("identifier", LogSchemaBuilder.instance().getIdentifierSchema());
                logParams.set("app", LogSchemaBuilder.instance().getAppSchema());
                logParams.set("device", LogSchemaBuilder.instance().getDevicesSchema());
                logParams.set("network", LogSchemaBuilder.instance().getNetWorkSchema());
                logParams.set("location", LogSchemaBuilder.instance().getLocationSchema());
                logParams.set("session", LogSchemaBuilder.instance().getSessionIdSchema());
                jsCallback.success(logParams);
                return true;
            }
        });
    }

    private void registerHttpHandlers() {
        registerHttpHandlers(null);
    }

    /**
     * http.post sends the "param" map as a JSON body through RetryTask with retry count, timeout
     * and trace headers, and replies with the response data or a detailed error.
     */
    private void registerHttpHandlers(final HttpOptions httpOptions) {
        registerHandler(STR_HTTP, "post", new JsHandler() {
            @Override
            public boolean handle(final JsonMap logParams, final JsCallback callback) {
                DebugLog.d("handle post");
                final String url = logParams.getString(STR_URL);
                int retry = logParams.getInt("retryCount");
                // Defaults to 15 when the page gives no "timeout".
                int timeout = logParams.getInt("timeout", 15);
                long bridgeTime = logParams.getLong("bridgeRequestTime", 0);
                final long requestTime = System.currentTimeMillis();

                Map params = (Map) logParams.get(STR_PARAM);

                // closure to get url
                WebView webView = mWebViewRef.get();

                LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();
                // A random UUID plus the current milliseconds forms the request's trace id, sent
                // as a header and returned in traceinfo.
                final String traceId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
                headerMap.put("pfl-trace-id", traceId);

                if (webView != null) {
                    // The current page URL is sent as Referer; getUrl is read here on the main
                    // thread.
                    headerMap.put("Referer", webView.getUrl());
                }
                DebugLog.d("url " + url + " retryCount: " + retry + " timeout:" + timeout);
                new RetryTask.Builder()
                        .setUrl(url)
                        .setEngine(HttpEngine.getInstance())
                        .setJsonObject((params != null) ? JsonMap.toJson(params) : new JSONObject())
                        .setTimeOut(timeout)
                        .setRetryCount(retry)
                        .setHeader(headerMap)
                        .setListener(new TaskListener() {
                            @Override
                            public void onTaskFinish(HttpTask task) {
                                // 给每个post 加trace info
                                JSONObject traceInfos = new JSONObject();
                                // traceinfo pairs the local trace id with the server's trace
                                // header; a failure while reading the header is ignored.
                                try {
                                    traceInfos.put("pfl-trace-id", traceId);
                                    traceInfos.put("weldalor-trace-id", task.m_result._headers.get("weldalor-trace-id"));
                                } catch (Exception ex) {
                                }
                                long callbackTime = System.currentTimeMillis();
                                if (task.m_result._succ) {
                                    if (callback != null) {
                                        try {
                                            // Success data gains the three timestamps, traceinfo
                                            // and a copy of the response headers before being sent
                                            // to the page.
                                            task.m_result._data.put("bridgeRequestTime", bridgeTime);
                                            task.m_result._data.put("requestTime", requestTime);
                                            task.m_result._data.put("callbackTime", callbackTime);
                                            task.m_result._data.put("traceinfo", traceInfos);
                                            if (task.m_result._headers != null && task.m_result._headers.names().size() > 0) {
                                                JSONObject headObj = new JSONObject();
                                                for (String k : task.m_result._headers.names()) {
                                                    headObj.put(k, task.m_result._headers.get(k));
                                                }
                                                task.m_result._data.put("headers", headObj);
                                            }
                                        } catch (Exception ex) {

                                        }
                                        JsonMap logParams = JsonMap.fromJson(task.m_result._data);
                                        DebugLog.d("result: " + logParams.toString());
                                        callback.success(logParams);
                                    }
                                } else {
                                    // The error detail carries the engine code, traceinfo,
                                    // headers, HTTP status, the parsed response body when there
                                    // was one, and the message.
                                    JSONObject error = new JSONObject();
                                    try {
                                        error.put(STR_CODE, task.m_result._errorCode);
                                        error.put("traceinfo", traceInfos);
                                        if (task.m_result._headers != null && task.m_result._headers.names().size() > 0) {
                                            JSONObject headObj = new JSONObject();
                                            for (String k : task.m_result._headers.names()) {
                                                headObj.put(k, task.m_result._headers.get(k));
                                            }
                                            error.put("headers", headObj);
                                        }
                                        error.put("httpCode", task.m_result._httpStatus);
                                        if (!TextUtils.isEmpty(task.m_result._respondStr)) {
                                            error.put("response", task.m_result._obj);
                                        }
                                        error.put(STR_MSG, task.m_result.errMsg());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    DebugLog.d("post error");
                                    if (callback != null) {
                                        // Timings go into extInfo, so BridgeError.toJson places
                                        // them at the top level of the error next to domain "http"
                                        // and code 2.
                                        Map extInfo = new HashMap();
                                        extInfo.put("bridgeRequestTime", bridgeTime);
                                        extInfo.put("requestTime", requestTime);
                                        extInfo.put("callbackTime", callbackTime);
                                        BridgeError bridgeError = new BridgeError("http", task.m_result.errMsg(), error, extInfo, 2);
                                        callback.failure(bridgeError);
                                    }
                                }
                            }
                        })
                        .build()
                        .execute();
                return true;
            }
        });
    }

    /**
     * downloadMedia.saveMedia downloads the url and saves it to the media library, asking for
     * storage permission first only when it is missing.
     */
    private void registerMediaSaveHandler() {
        registerHandler(MODULE_NAME_DOWNLOAD_MEDIA, STR_SAVE_MEDIA, new JsHandler() {
            @Override
            public boolean handle(JsonMap logParams, JsCallback jsCallback) {
                if (logParams != null) {
                    String url = logParams.getString(STR_URL);
                    final WebView webView = mWebViewRef.get();
                    if (webView != null) {
                        if (!PermissionHelper.instance().checkStoragePermission(webView.getContext())) {
                            PermissionHelper.instance().requestStoragePermission(ActivityUtil.getActivityFromContext(webView.getContext()), new SinglePermissionListener() {
                                @Override
                                public void permissionRequestResult(boolean success) {
                                    if (success) {
                                        downloadMediaMaterial(url, jsCallback);
                                    } else {
                                        jsCallback.failure(new BridgeError(MODULE_NAME_DOWNLOAD_MEDIA, "没有读写权限，保存材失败！", 1));
                                    }
                                }
                            });
                        } else {
                            downloadMediaMaterial(url, jsCallback);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Downloads to a cache file named by getCacheKeyForUrl, then saves an image as "<key>.jpg" or
     * a video as "<key>.mp4" through MediaSaver.
     */
    private void downloadMediaMaterial(String url, final JsCallback jsCallback) {
        String cacheKey = AppDirManager.instance().fileCacheDir() + getCacheKeyForUrl(url);
        final HttpEngine mMainHttpEngine = HttpEngine.getHttpEngine(AppContext2.getContext());
        DownloadTask downloadTask = new DownloadTask(url, mMainHttpEngine, cacheKey, new TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    // save the downloaded file to the media library
                    try {
                        if (task.m_result._contentType.contains("image")) {
                            Bitmap bmp = BitmapFactory.decodeFile(task.m_result._downFilePath);
                            // An undecodable image or a failed save fails with a null error.
                            if (bmp == null || !MediaSaver.INSTANCE.saveImage(bmp, getCacheKeyForUrl(url) + ".jpg")) {
                                jsCallback.failure(null);
                                return;
                            }
                        } else if (task.m_result._contentType.contains("video")) {
                            File file = new File(task.m_result._downFilePath);
                            if (!MediaSaver.INSTANCE.saveVideo(file, getCacheKeyForUrl(url) + ".mp4")) {
                                jsCallback.failure(null);
                                return;
                            }
                        }
                        jsCallback.success(null);
                    } catch (Exception e) {
                        jsCallback.failure(null);
                    }
                } else {
                    DebugLog.d("onFail");
                    jsCallback.failure(new BridgeError(MODULE_NAME_DOWNLOAD_MEDIA, "download matearial", 2));
                }
            }
        }, true);
        downloadTask.execute();
    }

    private String getCacheKeyForUrl(String originKey) {
        String key = originKey;
        Uri uri = Uri.parse(key);
        if (uri != null) {
            List<String> pList = uri.getPathSegments();
            // A URL with no path segments is returned unchanged.
            if (pList != null && pList.size() != 0) {
                String path = uri.getPath();
                StringBuilder sb = new StringBuilder();
                String name = HashUtils.toMD5Hex(path);
                sb.append(name.substring(0, Math.min(10, name.length())));
                for (int i = 0, n = pList.size(); i < n; ++i) {
                    sb.append('_').append(pList.get(i));
                }
                key = sb.toString();
            }
        }
        return key;
    }

}
