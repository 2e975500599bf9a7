/*
 * Connects a JavaScript page in an AppWebView to native Android features. The constructor exposes
 * a JsCallDispatcher to the page, and registerHandlers adds handlers that are keyed by module and
 * method name. Each handler answers through a ResultCallback, and notifySuccess and notifyFailure
 * turn those answers into a script that calls window.RendavelBridgeWeb.response with the call id.
 * The web view is held only through a weak reference, so replies and many handlers first check
 * that it still exists. Shared state includes callbacks the page has parked for later events,
 * per-id audio players, per-task timers and the share flag.
 */
package cn.cydevex.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.obvalia.data.SocialConfig;
import com.obvalia.data.EventReporter;
import com.obvalia.imageloader.ImageLoader;
import com.obvalia.account.AccountImpl;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.RetryTask;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceInfoUploader;
import com.velraria.utils.FileUtils;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.utils.toast.ToastManager;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.util.ActivityUtil;
import cn.cydevex.util.SoundPlayer;
import cn.cydevex.webview.ResourceManager;
import app.image.ImageLoaderFactory;
import app.res2.StringIds;
import callback.AudioUploadSuccessListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js与客户端的桥梁
 */
public class WebBridgeImpl extends IWebBridge {


    /**
     * Sets allowHost only after the one-argument constructor has run, so the dispatcher and the
     * util handlers are already in place when the host is stored.
     */
    public WebBridgeImpl(AppWebView webView, String sHost){
        this(webView);
        allowHost = sHost;
    }

    /**
     * Holds the view through a WeakReference, so every later use must accept that the view may
     * have been collected. The util handlers are registered here at construction, before any
     * registerHandlers overload is called.
     */
    public WebBridgeImpl(AppWebView webView){
        mWebViewRef = new WeakReference<>(webView);
        // The dispatcher is published under the name "RendavelBridgeAndroid", which is the object
        // page scripts call. It is also kept in a public field.
        webView.addJavascriptInterface(javascriptInterfaceImpl = new JsCallDispatcher(this), "RendavelBridgeAndroid");
        WebBridgeHandlers.registerUtilHandlers(this);
    }

    public JsCallDispatcher javascriptInterfaceImpl;

    /**
     * Independent players keyed by play id, which falls back to the URL. Starting a play with an
     * existing id stops the old player and replaces the entry. Entries are removed on completion,
     * on error, by audio.stopv2 and by stopAll.
     */
    public HashMap<String, DependentVoicePlayer> mDependentVoicePlayerMap = new HashMap<>();

    /**
     * Push listeners keyed by the integer msgtype sent with push.listen. Each type holds one
     * callback, and a later listen for the same type replaces the earlier one.
     * getPushHandlerCallback reads from here.
     */
    public SparseArray<ResultCallback> mPushHandler = new SparseArray<>();

    /**
     * Timers keyed by task id. The map is concurrent because each Timer's own thread removes its
     * entry when it fires, while the bridge adds and cancels entries from other threads.
     */
    private Map<String, Timer> timerMap = new ConcurrentHashMap<>();

    /**
     * Receives end-of-playback notices for the most recent audio.start. Each start replaces it,
     * and AudioPlayCallback sets it back to null once a success or failure has been sent.
     */
    public AudioPlayCallback mAudioPlayCallback;

    DebugPanel mDebugPanel;

    /**
     * Becomes true once the page calls social.share, and can also be set through setHasJsShare.
     * setupNavigationBar is given this value.
     */
    public boolean mHasJsSetShare = false;

    /**
     * True only between pauseAll and startAll. startAll resumes players only while it is set, so a
     * startAll without an earlier pauseAll starts nothing.
     */
    private boolean hasPause = false;



    @Override
    public void resetCallbacks(){
        // Drops the lifecycle, back-press and record-timeout callbacks that the page registered,
        // and restores default back navigation. The upload-video callback and the push listeners
        // are left as they are.
        mOnBackgroundCallBack = null;
        mOnForegroundCallBack = null;
        mOnBackPressed = null;
        mAudioRecordTimeoutCallback = null;
        bCanGoBack = true;
    }

    @Override
    public void clearBackPressCallBack(){
        // Clears only the back-press callback. The foreground, background and record-timeout
        // callbacks stay registered.
        mOnBackPressed = null;
    }


    /**
     * Builds a payload of callId plus data, leaving out the data key when data is null, and runs
     * it as a response call on the page. For example, call id "7" with data {a:1} becomes
     * window.RendavelBridgeWeb.response({callId:"7",data:{a:1}}) behind the guard chain.
     */
    @Override
    public void notifySuccess(String sCallId, JsonMap data){
        JsonMap js = new JsonMap();
        js.set("callId", sCallId);
        if(data != null){
            js.set("data", data);
        }

        // The && chain makes the script do nothing when the page has not defined RendavelBridgeWeb
        // or its response function, so a reply to a page without a receiver does not raise a
        // script error.
        String sJs = String.format("window.%s&&window.%s.response&&window.%s.response(%s)",
                        "RendavelBridgeWeb",
                        "RendavelBridgeWeb",
                        "RendavelBridgeWeb",
                        js.json().toString());

        // If the view has already been collected, the reply is dropped and nothing is reported
        // back.
        AppWebView web = mWebViewRef.get();
        if(web != null){
            executeJsOnWebView(web, sJs);
        }
    }

    /**
     * Unlike the success path, the error key is always present. A null BridgeError becomes an
     * empty JSON object, so the page can always read the error field.
     */
    @Override
    public void notifyFailure(String sCallId, BridgeError e){
        JsonMap js = new JsonMap();
        js.set("callId", sCallId);
        js.set("error", e!=null?e.toJson() : new JSONObject());

        String sJs = String.format("window.%s&&window.%s.response&&window.%s.response(%s)",
                        "RendavelBridgeWeb",
                        "RendavelBridgeWeb",
                        "RendavelBridgeWeb",
                        js.json().toString());

        AppWebView web = mWebViewRef.get();
        if(web != null){
            executeJsOnWebView(web, sJs);
        }
    }

    @Override
    public void executeJsOnWebView(String js){
        // Resolves the weak reference before delegating. A collected view makes the call a no-op.
        AppWebView web = mWebViewRef == null? null:mWebViewRef.get();
        if(web != null){
            executeJsOnWebView(web, js);
        }
    }

    /**
     * Scripts must run on the main thread. The code runs the script directly when the caller is
     * already on the main looper, and otherwise posts it to the view's message queue.
     */
    private void executeJsOnWebView(final AppWebView webView, final String js){
        if(hasDestroy(webView)){
            return;
        }
        // On the main thread the script runs right away. If evaluateJavascript throws
        // IllegalStateException, the script is loaded as a javascript: URL instead.
        if(Looper.myLooper() == Looper.getMainLooper()){
            // fall back to a javascript: url when evaluateJavascript is not usable
            try{
                webView.evaluateJavascript(js, null);
            }catch (IllegalStateException e){
                webView.loadUrl("javascript:" + js);
            }
            return;
        }
        // The destroyed check is repeated inside run because the view can be destroyed between
        // posting and execution.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if(hasDestroy(webView)){
                    return;
                }
                try{
                    webView.evaluateJavascript(js, null);
                }catch (IllegalStateException e){
                    webView.loadUrl("javascript:" + js);
                }
            }
        });
    }

    /**
     * A null view counts as destroyed, so the callers need no separate null check.
     */
    private boolean hasDestroy(AppWebView webView){
        if(webView == null){
            return true;
        }
        return webView.hasDestroy();
    }


    /**
     * Final and set only in the constructor. All access to the view goes through get() and a null
     * check.
     */
    final WeakReference<AppWebView> mWebViewRef;

    /**
     * Returned by canGoBack, and set back to true by resetCallbacks.
     */
    public boolean bCanGoBack = true;


    public IWebBridge.ResultCallback mOnBackgroundCallBack;

    @Override
    public IWebBridge.ResultCallback getBackgroundCallback() {
        return mOnBackgroundCallBack;
    }

    public IWebBridge.ResultCallback mOnForegroundCallBack;

    @Override
    public IWebBridge.ResultCallback getForegroundCallback() {
        return mOnForegroundCallBack;
    }

    /**
     * Set by audio.registerRecordTimeout. The status listener installed by startRecord uploads the
     * recording to this callback when recording succeeds on its own; if the field is null,
     * uploadAudio returns without uploading.
     */
    public IWebBridge.ResultCallback mAudioRecordTimeoutCallback;

    /**
     * Returned by getUploadVideoCallback. resetCallbacks does not clear it.
     */
    public IWebBridge.ResultCallback mUploadVideoCallBack;

    @Override
    public IWebBridge.ResultCallback getUploadVideoCallback() {
        return mUploadVideoCallBack;
    }

    public IWebBridge.ResultCallback mOnBackPressed;

    @Override
    public IWebBridge.ResultCallback backPressCallback(){
        return mOnBackPressed;
    }

    @Override
    public boolean canGoBack(){
        return bCanGoBack;
    }

    /**
     * Starts a one-minute watchdog for a task id (1 * 60 * 1000 = 60000 ms). An empty id is
     * ignored. Calling again with the same id cancels and replaces the earlier timer, so only the
     * newest one runs. When the timer fires, it only cancels itself and removes its entry, so
     * entries expire on their own after a minute.
     */
    public void countTime(final String sTaskId){
        if(TextUtils.isEmpty(sTaskId)){
            return;
        }
        final Timer timer = new Timer();
        // put returns the timer this one replaced, if any, and that timer is cancelled so it
        // cannot fire later.
        Timer previous = timerMap.put(sTaskId, timer);
        if(previous != null){
            previous.cancel();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelTimer(timer, sTaskId);
            }
        }, 1 * 60 * 1000);
    }

    /**
     * Looks up the exact id first. If there is no entry, it retries with the text before the last
     * '#'. For example, "upload#3" with no exact entry cancels the timer stored under "upload". An
     * id without '#' and without an entry does nothing. Only one suffix is stripped, so "a#b#c"
     * falls back to "a#b".
     */
    public void endCountTime(String sTaskId){
        if(TextUtils.isEmpty(sTaskId)){
            return;
        }
        Timer timer = timerMap.get(sTaskId);
        if(timer == null) {
            int nIndex = sTaskId.lastIndexOf("#");
            if(nIndex < 0){
                return;
            }
            String sKey = sTaskId.substring(0, nIndex);
            timer = timerMap.get(sKey);
            if(timer == null){
                return;
            }
            // The stripped key replaces the id so that cancelTimer removes the entry stored under
            // the base key.
            sTaskId = sKey;
        }
        cancelTimer(timer, sTaskId);
    }

    /**
     * Iterating a ConcurrentHashMap key set while cancelTimer removes entries does not throw. get
     * can still return null if a timer fired and removed its own entry in between, which is why
     * null is skipped.
     */
    public void cancelAllTimer(){
        for (String key : timerMap.keySet()){
            Timer timer = timerMap.get(key);
            if(timer == null){
                continue;
            }
            cancelTimer(timer, key);
        }
    }

    /**
     * Cancels first, then removes the entry by id whatever timer it holds. Any exception is
     * printed and swallowed.
     */
    private void cancelTimer(Timer timer, String sTaskId){
        try{
            timer.cancel();
            timerMap.remove(sTaskId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves the hosting Activity from navigationCallback, which may be the Activity itself or a
     * View inside one. Any other type, or null, gives null, and most handlers then return false
     * without replying.
     */
    Activity getActivity(NavigationCallback callback){
        if(callback == null){
            return null;
        }
        else if(callback instanceof Activity){
            return (Activity)callback;
        }
        else if(callback instanceof View){
            View v = (View)callback;
            return ActivityViewUtils.getActivityFromView(v);
        }
        return null;
    }


    private void registerPushHandler(){
        // Stores the callback under the message type and does not answer yet. A later push of that
        // type is delivered through getPushHandlerCallback.
        registerHandler("push", "listen", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                int nMessage = data.getInt("msgtype");
                mPushHandler.put(nMessage, callback);
                return true;
            }
        });
    }

    private void registerEnvHandler(){
        // Reports whether the app under the given key is installed. Keys other than "weixin" and
        // "weibo" report installed as false. Without an activity the handler returns false and
        // sends no reply.
        registerHandler("env", "checkAppInstall", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                Activity activity = getActivity(navigationCallback);
                if(activity == null){
                    return false;
                }
                JsonMap result = new JsonMap();
                String sApp = data.getString("app");
                switch (sApp){
                    case "weixin":
                        result.set("installed", isWeiXinAvailable(activity));
                        break;
                    case "weibo":
                        result.set("installed", isSinaInstall(activity));
                        break;
                    default:
                        result.set("installed", false);
                        break;
                }

                callback.success(result);
                return true;
            }
        });

        // Tries to open the app under the given key. An unknown key fails with code 2. A known key
        // whose opener returns false fails with code 1. Success carries no data.
        registerHandler("env", "openApp", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                Activity activity = getActivity(navigationCallback);
                if(activity == null){
                    return false;
                }

                String sApp = data.getString("app");
                boolean bOpen;
                switch (sApp){
                    case "weixin":
                        bOpen = openWX(activity);
                        break;
                    case "weibo":
                        bOpen = openSina(activity);
                        break;
                    default:
                        callback.failure(new BridgeError("env", "unsupport app", 2));
                        return true;
                }

                if(bOpen){
                    callback.success(null);
                }
                else{
                    callback.failure(new BridgeError("env", "open app fail", 1));
                }
                return true;
            }
        });

        // Reads the current environment number from default shared preferences, defaulting to 1,
        // and reads the lane name only when the environment is 2. For example, environment 1
        // answers lane "" and environment 2 answers the stored lane name or "". Without an app
        // context it fails with code -1. A null callback gets nothing, but the handler still
        // returns true.
        registerHandler("env", "getLaneName", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                if(callback != null){
                    if(AppContextHolder.getContext() != null){
                        int env = PreferenceManager.getDefaultSharedPreferences(
                                AppContextHolder.getContext()).getInt("key_current_env", 1);
                        String lane = "";
                        if (env == 2) {
                            lane = PreferenceManager
                                    .getDefaultSharedPreferences(AppContextHolder.getContext())
                                    .getString("key_current_lane_name", "");
                        }
                        JsonMap m = new JsonMap();
                        m.set("lane", lane);
                        callback.success(m);
                    } else {
                      callback.failure(new BridgeError("env", "context == null", -1));
                    }
                }
                return true;
            }
        });
    }


    private void registerWeixinHandler(){
        // Hands binding to the WeixinAuthManager singleton and returns true at once. The answer
        // arrives later: auth failure uses code 2, bind failure uses code 3 with the reason text,
        // and success carries no data.
        registerHandler("weixin", "bind", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, final ResultCallback callback) {
                WeixinAuthManager.instance.bindWx(new WeixinAuthManager.WeixinBindListener() {
                    @Override
                    public void onAuthFail() {
                        callback.failure(new BridgeError("weixin", "auth fail", 2));
                    }

                    @Override
                    public void onBindFail(String reason) {
                        callback.failure(new BridgeError("weixin", reason, 3));
                    }

                    @Override
                    public void onBindSucc() {
                        callback.success(null);
                    }
                });
                return true;
            }
        });

        registerHandler("weixin", "openScanQRCode", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Starts the scan shortcut in the other app. The callback is not invoked.
                toWeChatScan();
                return true;
            }
        });
    }

    /**
     * Asks the package manager for the launch intent of the named package, marks it with a
     * scanner-shortcut extra and starts it. The launch intent is null when the package is missing,
     * so putExtra throws; that exception, like any other here, is caught and a long toast is
     * shown.
     */
    private void toWeChatScan(){
        Context ctx=mWebViewRef.get().getContext();
        if(ctx!=null){
            try{
                Intent intent = ctx.getPackageManager()
                        .getLaunchIntentForPackage("com.tencent.mm");
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                ctx.startActivity(intent);
            }catch (Exception e){
                ToastManager.showLENGTH_LONG("无法跳转到微信，请检查是否安装了微信");
            }


        }
    }

    private void registerSocialHandlers(){
        // Records that the page has set its own share data. With prompt true, it opens the share
        // flow with the given config and answers later with the chosen channel value, or fails
        // with code 1. With prompt false, it only refreshes the navigation bar and answers success
        // at once.
        registerHandler("social", "share", new JsHandler() {
            @Override
            public boolean handle(final JsonMap data, final ResultCallback callback) {
                mHasJsSetShare = true;
                if(data.getBool("prompt")){
                    ShareCallback shareCallback = new ShareCallback() {
                        @Override
                        public void onShareClick(SocialConfig.SocialType socialType) {

                        }

                        @Override
                        public void onShareReturn(boolean success, SocialConfig.SocialType socialType) {
                            if(success){
                                JsonMap cb = new JsonMap();
                                cb.set("channel", socialType.value());
                                callback.success(cb);
                                return;
                            }
                            else{
                                callback.failure(new BridgeError("social", "share failure", 1));
                            }
                        }
                    };

                    // The default channel comes from the integer "channel" field; when the field
                    // is absent, kAll's value is used. fromValue turns it back into a SocialType.
                    SocialConfig.SocialType defaultChannel = SocialConfig.SocialType.fromValue(data.getInt("channel", SocialConfig.SocialType.kAll.value()));
                    socialCallback.shareWithConfig(data, shareCallback, defaultChannel);
                }
                else{
                    // mHasJsSetShare was set to true just above, so the navigation bar is always
                    // told that the page has set its share.
                    socialCallback.setupNavigationBar(mHasJsSetShare);
                    callback.success(null);
                }
                return true;
            }
        });
    }

    private void registerMediaSaveHandler(){
        // Saves remote media to the gallery by way of a cache file whose path comes from the URL's
        // cache key. If that cache file already exists, it answers success without downloading or
        // saving again. Otherwise it downloads, first asking for storage permission when it is
        // missing; denial fails with code 1. Null data, or a collected view, ends without a reply.
        registerHandler("downloadMedia", "saveMedia", new JsHandler() {
            @Override
            public boolean handle(final JsonMap data, final ResultCallback callback) {
                if(data == null){
                    return true;
                }
                final String url = data.getString("url");
                final String locaPath = WebMediaUtils.getCacheFilePath(WebMediaUtils.getCacheKeyForUrl(url));

                if(!WebMediaUtils.isFileExist(locaPath)){
                    AppWebView view = mWebViewRef.get();
                    if(view!= null){
                        if(!PermissionHelper.instance().checkStoragePermission(view.getContext())){
                            PermissionHelper.instance().requestStoragePermission(ActivityUtil.getActivityFromContext(view.getContext()),
                                    new PermissionHelper.SinglePermissionListener() {
                                        @Override
                                        public void permissionRequestResult(boolean result) {
                                            if(result){
                                                downloadMediaMaterial(url, locaPath, callback);
                                            }
                                            else{
                                                callback.failure(new BridgeError("downloadMedia", "没有读写权限，保存材失败！", 1));
                                            }
                                        }
                                    });
                        }
                        else{
                            downloadMediaMaterial(url, locaPath, callback);
                        }
                    }
                    //下载并保存媒体材料
                }
                else{
                    callback.success(null);
                }
                return true;
            }
        });
    }

    /**
     * Downloads the URL into localPath with the shared HttpEngine. On success, the downloaded file
     * and its content type go to WebMediaUtils.savePicAndVideo, whose SaveCallback sends the final
     * answer; a save failure sends failure with a null error. A download failure sends code 2.
     */
    private void downloadMediaMaterial(String url, String localPath, final ResultCallback callback){
        HttpEngine httpEngine = HttpEngine.getHttpEngine(AppContextHolder.getContext());
        new DownloadTask(url, httpEngine, localPath, new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    WebMediaUtils.savePicAndVideo(AppContextHolder.getContext(), new File(task.m_result._downFilePath),
                            task.m_result._contentType, new WebMediaUtils.SaveCallback() {
                                @Override
                                public void onFailure() {
                                    callback.failure(null);
                                }

                                @Override
                                public void onSuccess() {
                                    callback.success(null);
                                }
                            });
                    return;
                }
                DebugLog.d("onFail");
                callback.failure(new BridgeError("downloadMedia", "download matearial", 2));
            }
        }, true).execute();
    }

    private void registerDownLoadHandler(){
        // Downloads one resource. Passing count 1 with no result map makes downLoadHandle reply
        // directly with a single result instead of progress and summary messages.
        registerHandler("download", "downloadResource", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                if (data == null) {
                    return true;
                }
                final String url = data.getString("url");
                int type = data.getInt("type");
                downLoadHandle(url, callback, 1, null, null);
                return true;
            }
        });

        // Downloads a list of resources, with progress after each one and a summary at the end.
        // Empty URLs and repeats are skipped before counting. For example,
        // [{url:a},{url:b},{url:a},{url:""}] gives an amount of 2. A missing "urls" array, or an
        // element that is not an object, fails with code 1 and returns false. An empty or
        // all-blank list starts no download and sends no reply.
        registerHandler("download", "downloadResources", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                if (data == null) {
                    return true;
                }
                JSONArray urlsArray = data.json().
                        optJSONArray("urls");
                if (urlsArray == null) {
                    DebugLog.d("get url json array is null");
                    callback.failure(new BridgeError("download", "downloadResources",
                            1));
                    return false;
                }
                // Each distinct URL first maps to "", and its download callback later overwrites
                // the value with its encoded outcome. The summary is built from this map. The map
                // is concurrent because those callbacks write into it while the batch proceeds.
                ConcurrentHashMap<String, String> urlMaps = new ConcurrentHashMap<String, String>();
                int amount = 0;
                try {
                    for (int i = 0; i < urlsArray.length(); i++) {
                        JSONObject item = (JSONObject) urlsArray.get(i);
                        String url = item.optString("url");
                        if (!TextUtils.isEmpty(url) && !urlMaps.containsKey(url)) {
                            urlMaps.put(url, "");
                            amount += 1;
                        }
                    }
                } catch (Exception e) {
                    DebugLog.d("get url json array error");
                    callback.failure(new BridgeError("download", "downloadResources",
                            1));
                    return false;
                }
                Set<Map.Entry<String, String>> set = urlMaps.entrySet();
                Iterator<Map.Entry<String, String>> it = set.iterator();
                // Shared finish counter for this batch only. handleBatchDownLoad uses it to tell
                // the last finishing download from the others.
                AtomicInteger num = new AtomicInteger();
                while (it.hasNext()) {
                    Map.Entry<String, String> entity = it.next();
                    String url = entity.getKey();
                    // If the batch has exactly one distinct URL, amount is 1 here, so the reply
                    // takes the single-resource shape rather than progress plus summary.
                    downLoadHandle(url, callback, amount, urlMaps, num);
                }
                return true;
            }
        });
    }

    /**
     * Initializes ResourceManager on first use, then downloads through it. With count 1, it
     * answers once: success with url and localUrl, or, on failure, still through success but
     * carrying code and msg, so the page tells them apart by the fields. With a larger count, each
     * outcome is stored in urlMaps and handed to handleBatchDownLoad.
     */
    private void downLoadHandle(String url, final ResultCallback callback, final int count,
                                final ConcurrentHashMap<String, String> urlMaps, final AtomicInteger num){
        DebugLog.d("downLoadHandle url " + url + "count " + count);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (ResourceManager.instance() == null) {
            ResourceManager.init(AppContextHolder.getContext(), null);
        }
        ResourceManager.instance().downloadResource(url, new ResourceManager.DownloadCallback() {
            @Override
            public void onFail(String failUrl, int code, String msg) {
                DebugLog.d("onFail");
                if (count == 1) {
                    JsonMap result = new JsonMap();
                    result.set("code", code);
                    result.set("msg", msg);
                    DebugLog.d("dev==downloadResource::onFail:" + result.toString());
                    callback.success(result);
                    return;
                }
                DebugLog.d("error code: " + code + "~_~" + msg + " url " + failUrl);
                // A failure is encoded as "code~_~msg". For example, code 404 with msg "nf" is
                // stored as "404~_~nf", and the summary splits it back apart.
                urlMaps.put(failUrl, code + "~_~" + msg);
                handleBatchDownLoad(callback, count, urlMaps, num);
            }

            @Override
            public void onSuccess(boolean cached, String resUrl, String localUrl) {
                DebugLog.d("onSuccess");
                if (count == 1) {
                    JsonMap result = new JsonMap();
                    result.set("url", resUrl);
                    result.set("localUrl", localUrl);
                    DebugLog.d("dev==downloadResource::onSuccess:" + result.toString() + " " + cached);
                    callback.success(result);
                    return;
                }
                DebugLog.d("url:" + resUrl + "0~_~" + localUrl);
                // A success is encoded with code 0 in front of the local path. For example, local
                // path "/c/x" is stored as "0~_~/c/x".
                urlMaps.put(resUrl, "0~_~" + localUrl);
                handleBatchDownLoad(callback, count, urlMaps, num);
            }
        });
    }

    // reports progress per finished url, and the summary of all urls after the last one
    private synchronized void handleBatchDownLoad(ResultCallback callback, int amount,
                                                  ConcurrentHashMap<String, String> urlMaps, AtomicInteger num){
        // getAndIncrement inside this synchronized method gives each finished download a distinct
        // index from 0 to amount-1. The one holding amount-1 is the last to enter, so every other
        // result has already been written to the map. For example, with amount 3, the first two
        // finishes send process 1 and 2 of 3, and the third sends 3 of 3 and then the summary.
        int current = num.getAndIncrement();
        DebugLog.d("current " + current);
        if (current != amount - 1) {
            int process = current + 1;
            DebugLog.d("process " + process);
            JsonMap progress = new JsonMap();
            progress.set("process", process);
            progress.set("amount", amount);
            callback.success(progress);
            DebugLog.d("callback success " + progress.toString());
        } else {
            DebugLog.d("down load finish");
            JSONArray array = new JSONArray();
            String code = "0";
            String msg = "";
            for (Map.Entry<String, String> entry : urlMaps.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject item = new JSONObject();
                try {
                    DebugLog.d("value " + value + "  key " + key);
                    // The limit of -1 keeps a trailing empty part, so "0~_~" or "5~_~" still
                    // splits into two parts and parts[1] exists. Text after a second separator is
                    // ignored.
                    String[] parts = value.split("~_~", -1);
                    item.put("url", key);
                    DebugLog.d("value " + value + " " + parts[1]);
                    // Successful items get an integer code 0. For failures, the top-level code and
                    // msg take the values of whichever failed entry the map iterates last. If
                    // nothing failed, the top-level code stays the string "0" and msg stays "".
                    if (parts[0].equals("0")) {
                        item.put("localUrl", parts[1]);
                        item.put("code", 0);
                    } else {
                        code = parts[0];
                        msg = parts[1];
                        item.put("localUrl", "");
                        item.put("code", parts[0]);
                        item.put("msg", parts[1]);
                    }
                    array.put(item);
                } catch (JSONException e) {
                }
            }
            // The last download produces two success calls: a final progress with process equal to
            // amount, then the summary with code, ret and msg.
            JsonMap progress = new JsonMap();
            progress.set("process", amount);
            progress.set("amount", amount);
            callback.success(progress);
            JsonMap result = new JsonMap();
            result.set("code", code);
            result.set("ret", array);
            result.set("msg", msg);
            callback.success(result);
            DebugLog.d("callback success " + result.toString());
        }
    }

    private void registerVidoCastHandler(){
        registerHandler("video", "cast", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                try {
                    JSONObject castData = new JSONObject();
                    castData.put("url", data.get("url"));
                    castData.put("title", data.get("title"));
                    castData.put("closeCurrentPageWhenExit", data.get("closeCurrentPageWhenExit"));
                    castData.put("bizEventName", data.get("bizEventName"));
                    castData.put("bizParams", data.json().get("bizParams"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DebugLog.d(" exception ex: " + ex.getMessage().toString());
                }
                return true;
            }
        });
    }

    private void registerPerusalHandler(){
        registerHandler("perusal", "report", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                long nNodeId = data.getLong("nodeid", 0);
                String context = data.getString("context");
                int totalTime = data.getInt("delaysec", 1);
                long answerId = data.getLong("answerid", 0);
                int sum = data.getInt("subjectSum", 0);
                String userAnswer = data.getString("totalTime");

                return true;
            }
        });

    }

    private void registerSaveImgHandler() {
        // Saves an image to the picture directory as a .jpg named by the current time in
        // milliseconds. Storage permission is always requested first, with no prior check. http
        // and https URLs are loaded through the image loader asynchronously. data:image URLs are
        // decoded from base64 and saved on the spot. Other URLs fail as unsupported. Denial fails
        // with code -1 and shows a short toast.
        registerHandler("save", "saveImage", new JsHandler() {
            @Override
            public boolean handle(final JsonMap data, final ResultCallback callback) {
                AppWebView webView = mWebViewRef.get();
                if (webView != null) {
                    final Context context = webView.getContext();
                    PermissionHelper.instance().requestStoragePermission(ActivityUtil.getActivityFromContext(context),
                            new PermissionHelper.SinglePermissionListener() {
                                @Override
                                public void permissionRequestResult(boolean result) {
                                    if (result) {
                                        final File file = new File(AppDirManager.instance().savePictureDir() +
                                                System.currentTimeMillis() + ".jpg");
                                        final JsonMap param = new JsonMap();
                                        String url = data.getString("url");
                                        if (url.startsWith("http") || url.startsWith("https")) {
                                            ImageLoaderFactory.INSTANCE.getInstance().loadImage(
                                                    url, new ImageLoader.LoadCompleteCallback() {
                                                        @Override
                                                        public void onLoadComplete(boolean success, Bitmap bmp, String path) {
                                                            if (success && bmp != null) {
                                                                // After a successful save from a remote URL, it
                                                                // answers with the absolute path and shows a long
                                                                // toast with that path, provided the view still
                                                                // exists. A write failure or load failure answers
                                                                // code -1.
                                                                if (FileUtils.saveToFile(bmp, file)) {
                                                                    param.set("path", file.getAbsolutePath());
                                                                    callback.success(param);
                                                                    AppWebView currentView = mWebViewRef.get();
                                                                    if (currentView != null) {
                                                                        Context context = currentView.getContext();
                                                                        PictureSharer sharer = new PictureSharer(
                                                                                ActivityUtil.getActivityFromContext(context), file);
                                                                        ToastManager.showLENGTH_LONG(context.getString(StringIds.save_to, file.getAbsolutePath()));
                                                                    }
                                                                } else {
                                                                    BridgeError bridgeError = new BridgeError("save", "io错误", -1);
                                                                    callback.failure(bridgeError);
                                                                }
                                                            } else {
                                                                callback.failure(new BridgeError("save", "load image fail", -1));
                                                            }
                                                        }
                                                    });
                                        } else if (url.startsWith("data:image")) {
                                            Bitmap bmp = WebMediaUtils.decodeBitmapFromBase64String(url);
                                            if (FileUtils.saveToFile(bmp, file)) {
                                                param.set("path", file.getAbsolutePath());
                                                callback.success(param);
                                            } else {
                                                BridgeError bridgeError = new BridgeError("save", "io错误", -1);
                                                callback.failure(bridgeError);
                                            }
                                        } else {
                                            callback.failure(new BridgeError("save", "unsupported url", -1));
                                        }
                                    } else {
                                        BridgeError bridgeError = new BridgeError("save", "无法申请用户权限", -1);
                                        callback.failure(bridgeError);
                                        ToastManager.showLENGTH_SHORT(StringIds.permission_storage_deny_for_save);
                                    }
                                }
                            });
                }
                // Returns false when the view was already gone, in which case no permission
                // request was made and no reply was sent.
                return webView != null;
            }
        });
    }

    /**
     * Delegates with -1 as the speech state and keeps the given permission-message resource id.
     */
    private void registerAudioRecordHandlers(int nRequestMicroPhonePermission){
        registerAudioRecordHandlers(-1, nRequestMicroPhonePermission);
    }

    /**
     * Both this field and mOptionalParam are overwritten on every startRecord from busstype and
     * bussparam. uploadAudio reads them, so they always describe the latest recording.
     */
    public String mAudioRecordBussType;
    /**
     * 参数
     */
    public String mOptionalParam;

    /**
     * Registers recording, permission and playback handlers. Recording runs from startRecord,
     * through either stopRecord or the recorder's own success, into uploadAudio. Playback uses
     * either the shared VoicePlayer singleton (start, pause, resume, stop) or per-id independent
     * players (startv2, playEffect, stopv2, stopAll). The resource id given here supplies the text
     * for every microphone-denial error, always with code 5.
     */
    private void registerAudioRecordHandlers(int nAudioSpeechState, final int nRequestMicroPhonePermission){
        registerHandler("audio", "registerRecordTimeout", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Only stores the callback and sends no reply now. It receives the upload result
                // when a recording started by startRecord finishes without stopRecord being
                // called.
                mAudioRecordTimeoutCallback = callback;
                return true;
            }
        });

        registerHandler("audio", "startRecord", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, final ResultCallback callback) {
                mAudioRecordBussType = data.getString("busstype");
                mOptionalParam = data.getString("bussparam");
                // Without microphone permission, and with an activity available, recording starts
                // only after the user grants permission, and the handler returns at once. If no
                // activity can be found, execution falls through and tries to record without
                // asking.
                if(!PermissionHelper.instance().checkMicPhonePermission(AppContextHolder.getContext())){
                    final Activity a = getActivity(navigationCallback);
                    if(a != null){
                        PermissionHelper.instance().requestMicPhonePermission(a, new PermissionHelper.SinglePermissionListener() {
                            @Override
                            public void permissionRequestResult(boolean result) {
                                if(result){
                                    RecordError error = mVoiceRecorder.startRecord();
                                    if(error != null){
                                        callback.failure(new BridgeError("audio", error.getErrorMessage(), error.getErrorCode()));
                                        return;
                                    }

                                    // The listener is set only after startRecord succeeds. When
                                    // the recorder reports success, the file is uploaded to the
                                    // record-timeout callback, not to this startRecord callback,
                                    // which has already been answered.
                                    mVoiceRecorder.setOnStatusChangeListener(new RecordStatusListener() {
                                        @Override
                                        public void onRecordStatusChange(Status status) {
                                            if(status == Status.kRecordSucc){
                                                uploadAudio(mAudioRecordTimeoutCallback);
                                            }
                                        }
                                    });
                                    callback.success(new JsonMap());
                                }
                                else{
                                    callback.failure(new BridgeError("audio", a.getString(nRequestMicroPhonePermission), 5));
                                }
                            }
                        });
                        return true;
                    }
                }

                // Recording start errors answer with the recorder's own message and code. Success
                // answers with an empty map.
                RecordError error = mVoiceRecorder.startRecord();
                if(error != null){
                    callback.failure(new BridgeError("audio", error.getErrorMessage(), error.getErrorCode()));
                    return true;
                }

                mVoiceRecorder.setOnStatusChangeListener(new RecordStatusListener() {
                    @Override
                    public void onRecordStatusChange(Status status) {
                        if(status == Status.kRecordSucc){
                            uploadAudio(mAudioRecordTimeoutCallback);
                        }
                    }
                });
                callback.success(new JsonMap());
                return true;
            }
        });

        // Replaces the recorder's listener before stopping, so the success status caused by this
        // stop uploads to the stopRecord callback instead of the record-timeout one. The stop is
        // answered only by the upload result, or right away if stopRecord returns an error.
        registerHandler("audio", "stopRecord", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, final ResultCallback callback) {
                mVoiceRecorder.setOnStatusChangeListener(new RecordStatusListener() {
                    @Override
                    public void onRecordStatusChange(Status status) {
                        if(status == Status.kRecordSucc){
                            uploadAudio(callback);
                        }
                    }
                });
                RecordError error = mVoiceRecorder.stopRecord();
                if(error != null){
                    callback.failure(new BridgeError("audio", error.getErrorMessage(), error.getErrorCode()));
                }
                return true;
            }
        });

        registerHandler("audio", "cancelRecord", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Cancels the recording and answers success at once. The existing listener is left
                // in place.
                mVoiceRecorder.cancel();
                callback.success(null);
                return true;
            }
        });

        final int finalRequestPermissionId = nRequestMicroPhonePermission;
        // Answers success when microphone permission is held. Without it, prompt true asks the
        // user and answers on the result, while prompt false fails at once with code 5. Without an
        // activity the handler returns false and sends no reply.
        registerHandler("audio", "checkPermission", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, final ResultCallback callback) {
                final Activity activity = getActivity(navigationCallback);
                if(activity == null){
                    return false;
                }
                boolean bPrompt = data.getBool("prompt");
                if(PermissionHelper.instance().checkMicPhonePermission(activity)){
                    callback.success(null);
                }
                else{
                    if(bPrompt){
                        PermissionHelper.instance().requestMicPhonePermission(activity, new PermissionHelper.SinglePermissionListener() {
                            @Override
                            public void permissionRequestResult(boolean result) {
                                if(result){
                                    callback.success(null);
                                }
                                else{
                                    callback.failure(
                                            new BridgeError("audio", activity.getString(finalRequestPermissionId), 5));
                                }
                            }
                        });
                    }
                    else{
                        callback.failure(
                                new BridgeError("audio", activity.getString(finalRequestPermissionId), 5));
                    }
                }
                return true;
            }
        });

        // Plays one URL on the shared VoicePlayer. The new AudioPlayCallback replaces any earlier
        // one, and the status listener reads the field when an event arrives, so end notices go to
        // the newest start. If no activity is found, the listener and callback stay registered but
        // nothing plays and false is returned.
        registerHandler("audio", "start", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                String sUrl = data.getString("url", "");
                mAudioPlayCallback = new AudioPlayCallback(callback);

                VoicePlayer.instance().registerOnStatusChangedListener(
                        sUrl, new VoicePlayerListener() {
                            @Override
                            public void onStatusChanged(VoicePlayerStatus status) {
                                AudioPlayCallback playCallback = mAudioPlayCallback;
                                if(playCallback != null){
                                    playCallback.setStatus(status);
                                }
                            }
                        }
                );

                Activity activity = getActivity(navigationCallback);
                if(activity == null){
                    return false;
                }
                VoicePlayer.instance().play(activity, sUrl);

                boolean bLoop = data.getBool("loop", false);
                // Loop mode is applied after play has been called. It defaults to false.
                VoicePlayer.instance().setLoop(bLoop);

                return true;
            }
        });

        registerHandler("audio", "pause", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // playId falls back to the URL, whether it is absent or empty. The shared player
                // pauses only if its tag equals this URL and it is playing. The independent player
                // with the id pauses only if it is playing. Both can apply in one call, and no
                // reply is sent.
                String sUrl = data.getString("url", "");
                String sPlayId = data.getString("playId", sUrl);
                if (TextUtils.isEmpty(sPlayId)) {
                    sPlayId = sUrl;
                }

                if (!TextUtils.isEmpty(sUrl) && sUrl.equals(VoicePlayer.instance().getTag())
                        && VoicePlayer.instance().status() == VoicePlayerStatus.kPlaying){
                    VoicePlayer.instance().pause();
                }

                DependentVoicePlayer player = mDependentVoicePlayerMap.get(sPlayId);
                if(player != null && player.status() == VoicePlayerStatus.kPlaying){
                    player.pause();
                }

                return true;
            }
        });

        registerHandler("audio", "resume", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Mirrors pause. Each player resumes only if it is in the paused state. A player
                // that is idle or already playing is left alone.
                String sUrl = data.getString("url", "");
                String sPlayId = data.getString("playId", sUrl);
                if (TextUtils.isEmpty(sPlayId)) {
                    sPlayId = sUrl;
                }

                if (!TextUtils.isEmpty(sUrl) && sUrl.equals(VoicePlayer.instance().getTag())
                        && VoicePlayer.instance().status() == VoicePlayerStatus.kPause){
                    VoicePlayer.instance().start();
                }

                DependentVoicePlayer player = mDependentVoicePlayerMap.get(sPlayId);
                if(player != null && player.status() == VoicePlayerStatus.kPause){
                    player.start();
                }
                return true;
            }
        });

        registerHandler("audio", "stop", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Force-stops only the shared player. Independent players keep playing, and no
                // reply is sent.
                VoicePlayer.instance().forceStop();
                return true;
            }
        });

        registerHandler("audio", "startv2", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Starts an independent player. The play id defaults to the URL, and loopCount
                // defaults to 0 and is passed to the player unchanged. playEffect below behaves
                // the same way.
                String sUrl = data.getString("url", "");
                final int nLoopCount = data.getInt("loopCount", 0);
                String sTemp = data.getString("playId", sUrl);
                if (TextUtils.isEmpty(sTemp)) {
                    sTemp = sUrl;
                }
                playIndependent(sUrl, sTemp, nLoopCount, callback);
                return true;
            }
        });

        registerHandler("localAudio", "playEffect", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                String sUrl = data.getString("url", "");
                final int nLoopCount = data.getInt("loopCount", 0);
                String sTemp = data.getString("playId", sUrl);
                if (TextUtils.isEmpty(sTemp)) {
                    sTemp = sUrl;
                }
                playIndependent(sUrl, sTemp, nLoopCount, callback);
                return true;
            }
        });

        // Stops the independent player with this id and forgets it. An unknown id is a no-op. This
        // handler never replies.
        registerHandler("audio", "stopv2", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                String sUrl = data.getString("url", "");
                int nLoopCount = data.getInt("loopCount", 0);
                String sTemp = data.getString("playId", sUrl);
                if (TextUtils.isEmpty(sTemp)) {
                    sTemp = sUrl;
                }
                DependentVoicePlayer player = mDependentVoicePlayerMap.get(sTemp);
                if(player == null){
                    return true;
                }
                player.stop();
                mDependentVoicePlayerMap.remove(sTemp);
                return true;
            }
        });

        registerHandler("audio", "stopAll", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                stopAll();
                return true;
            }
        });

        registerHandler("audio", "appMuted", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // muted is 1 when the music stream volume is 0 or less, and 2 otherwise.
                // realVolume is the raw level; for example, level 7 gives muted 2 and realVolume
                // 7.
                JsonMap js = new JsonMap();
                int currentVolume = SoundPlayer.getSteamMusicVolume(getActivity(navigationCallback));
                js.set("muted", currentVolume <= 0? 1: 2);
                js.set("realVolume", currentVolume);
                callback.success(js);
                return true;
            }
        });

        registerHandler("audio", "appMuted2", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                // Same muted rule as appMuted, but realVolume is the percentage from
                // getSteamMusicVolumePercent instead of the raw level.
                JsonMap js = new JsonMap();
                Activity act = getActivity(navigationCallback);
                int currentVolume = SoundPlayer.getSteamMusicVolume(act);
                js.set("muted", currentVolume <= 0? 1: 2);
                js.set("realVolume", SoundPlayer.getSteamMusicVolumePercent(act));
                callback.success(js);
                return true;
            }
        });

    }

    /**
     * Uploads the last recording and answers the given callback. A null callback returns at once,
     * which is what happens after a recording that ended on its own when no record-timeout
     * callback was set. Duration is rounded up to whole seconds; for example, 3.2 s becomes 4. The
     * upload goes through uploadChatVoice with the business type and param from the latest
     * startRecord.
     */
    private void uploadAudio(final ResultCallback callback){
        if(callback == null){
            return;
        }
        final String recordFile = mVoiceRecorder.recordFilePath();
        final double duration = mVoiceRecorder.getDurationSecs();
        // Local upload start time. It is used whenever the server content carries no usable start
        // time of its own.
        final long startTime = System.currentTimeMillis();
        IWebBridge.uploadChatVoice(mOptionalParam, mAudioRecordBussType,
                new VoiceMessageContent(recordFile, (int) Math.ceil(duration)).toJson().toString(),
                new AudioUploadListener() {
                    @Override
                    public void onAudioUploadSuccess(String content) {
                        String sContent;
                        long uploadStartTime;
                        // the content may carry the upload start time after "@-@"
                        if (content.contains("@-@")) {
                            try {
                                // Parses from the first marker but cuts the content at the last
                                // one. For example, "X@-@1234" gives start 1234 and content "X",
                                // while "A@-@B@-@5" fails to parse ("B@-@5"), so the start falls
                                // back to 0 and the content becomes "A@-@B".
                                uploadStartTime = Long.parseLong(content.substring(content.indexOf("@-@") + 3, content.length()));
                                content = content.substring(0, content.lastIndexOf("@-@"));
                                sContent = content;
                            } catch (Exception e) {
                                content = content.substring(0, content.lastIndexOf("@-@"));
                                sContent = content;
                                uploadStartTime = 0L;
                            }
                        } else {
                            sContent = content;
                            uploadStartTime = 0L;
                        }
                        // A parsed start time of 0 means there was none, so the locally captured
                        // start time is used instead.
                        long reportStartTime = uploadStartTime != 0L ? uploadStartTime : startTime;
                        long currentTimeMillis = System.currentTimeMillis();
                        // When a success listener is installed, it takes over completely. This
                        // code then neither deletes the recording file nor sends the default
                        // result.
                        AudioUploadSuccessListener successListener = audioUploaderSuccessListener;
                        if (successListener != null) {
                            successListener.invoke(callback, mVoiceRecorder, sContent, reportStartTime, currentTimeMillis);
                            return;
                        }
                        // The local recording is deleted before the server content is parsed for
                        // the audio URL.
                        new File(recordFile).delete();
                        VoiceMessageContent message = new VoiceMessageContent().parse(sContent);
                        // The default result holds the uploaded URL, the rounded-up duration, the
                        // start time (server-supplied or local) and the completion time in
                        // milliseconds.
                        JsonMap result = new JsonMap();
                        result.set("url", message.url());
                        result.set("duration", (int) Math.ceil(duration));
                        if (uploadStartTime != 0L) {
                            result.set("uploadStartTime", uploadStartTime);
                        } else {
                            result.set("uploadStartTime", startTime);
                        }
                        result.set("uploadCompleteTime", currentTimeMillis);
                        callback.success(result);
                    }

                    @Override
                    public void onAudioUploadFailed(String reason) {
                        // The message is the localized network-error text, or "net error" when
                        // there is no context, with the reason appended. It is sent with code 6
                        // and also logged.
                        Context context = AppContextHolder.getContext();
                        String msg = (context != null ? context.getString(StringIds.rendavel_lib_upload_audio_fail_net_error)
                                : "net error") + reason;
                        callback.failure(new BridgeError("audio", msg, 6));
                        TKLogReporter.d("WebAudio", msg);
                    }
                });
    }

    /**
     * Handler groups shared by both registerHandlers overloads. The http group here uses no URL
     * interceptor.
     */
    private void registerCommonHandlers(){
        registerSocialHandlers();
        registerHttpHandlers();
        registerAnalyzeHandler();
        registerPushHandler();
        WebBridgeHandlers.registerEnvHandlers(this);
        registerWeixinHandler();
        registerSaveImgHandler();
        WebBridgeHandlers.registerUserTrackHandlers(this);
        registerMediaSaveHandler();
        registerVidoCastHandler();
    }

    /**
     * Starts a fresh player for a play id, stopping and replacing any player already under that
     * id. When the player goes idle after completing, it answers success; after an error, it fails
     * with code 10. Either way the entry is removed. Idle for any other reason, such as a stop,
     * sends nothing. Without an activity, the new player is registered but never plays.
     */
    private void playIndependent(String sUrl, String sPlayId, int nLoopCount, final ResultCallback callback){
        if(TextUtils.isEmpty(sPlayId)){
            sPlayId = sUrl;
        }
        final DependentVoicePlayer dependentVoicePlayer = new DependentVoicePlayer();
        DependentVoicePlayer oldPlayer = mDependentVoicePlayerMap.get(sPlayId);
        if(oldPlayer != null){
            oldPlayer.stop();
        }
        mDependentVoicePlayerMap.put(sPlayId, dependentVoicePlayer);
        // The listener needs a final copy because sPlayId may have been reassigned above.
        final String finalPlayId = sPlayId;
        dependentVoicePlayer.setOnStatusChangedListener(new VoicePlayerListener() {
            @Override
            public void onStatusChanged(VoicePlayerStatus status) {
                if(status == VoicePlayerStatus.kIdle){

                    if(dependentVoicePlayer.hasComplete()){
                        callback.success(null);
                        mDependentVoicePlayerMap.remove(finalPlayId);
                    }
                    else if(dependentVoicePlayer.hasErr()){
                        callback.failure(new BridgeError("audio", "play audio err", 10));
                        mDependentVoicePlayerMap.remove(finalPlayId);
                    }
                }
            }
        });
        Activity activity = getActivity(navigationCallback);
        if(activity == null){
            return ;
        }
        dependentVoicePlayer.play(activity, sUrl, nLoopCount);
    }


    /**
     * Registers the http handlers with a null interceptor, so the post handler does not call any
     * interceptor.
     */
    private void registerHttpHandlers(){
        registerHttpHandlers(null);
    }

    private void registerBusinessBuyHandler(){
        // Needs non-empty data and a pay handler, and otherwise returns false without replying.
        // Reads type, amount, method, channel and context as integers and a string, then pays with
        // an empty order id.
        registerHandler("business", "buy", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                if(data == null || data.getMap().isEmpty() || mPay == null){
                    return false;
                }
                String hb_fq_num = data.getString("hb_fq_num");
                int nPayType = data.getInt("paytype");
                int nAmount = data.getInt("amount");
                int nPayMethod = data.getInt("paymethod");
                int nPayChannel = data.getInt("channel");
                String payContext = data.getString("paycontext");
                if(mPay != null){
                    registerPay(callback, "", nPayType, nAmount, nPayMethod, nPayChannel, payContext, mPay);
                }
                return true;
            }
        });
    }

    private void registerBusinessBuyOrderHandler(){
        // Same as business.buy, but pays an existing order named by saleorderid.
        registerHandler("business", "payOrder", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                if(data == null || data.getMap().isEmpty() || mPay == null){
                    return false;
                }
                String orderId = data.getString("saleorderid");
                String hb_fq_num = data.getString("hb_fq_num");
                int nPayType = data.getInt("paytype");
                int nAmount = data.getInt("amount");
                int nPayMethod = data.getInt("paymethod");
                int nPayChannel = data.getInt("channel");
                String payContext = data.getString("paycontext");
                if(mPay != null){
                    registerPay(callback, orderId, nPayType, nAmount, nPayMethod, nPayChannel, payContext, mPay);
                }
                return true;
            }
        });
    }

    private void registerSchemaHandler(){
        // Opens a URL scheme through an ACTION_VIEW intent in a new task. If some activity
        // resolves the intent, it starts it, answers an empty map and returns true. Otherwise it
        // fails with code 2 and returns false. A missing activity returns false with no reply.
        registerHandler("scheme", "open", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                String sUrl = data.getString("url");

                Intent intent = new Intent();
                intent.setData(Uri.parse(sUrl));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                Activity activity = ActivityViewUtils.getActivityFromView(mWebViewRef.get());
                if(activity == null){
                    return false;
                }

                if(intent.resolveActivityInfo(activity.getPackageManager(), 131072)!=null){
                    activity.startActivity(intent);
                    callback.success(new JsonMap());
                    return true;
                }
                else{
                    callback.failure(new BridgeError("scheme", "没有安装APP", 2));
                }
                return false;
            }
        });
    }

    /**
     * Installs a listener and then starts payment. A failure with bHint true maps to error code 2,
     * and otherwise to 1. Without a callback, the failure reason is toasted instead. Note that pay
     * takes method, channel, type, amount, context and order id, in a different order from this
     * method's parameters.
     */
    private void registerPay(final ResultCallback callback, String strOrderId, int nPayType, int nAmount, int nPayMethod, int nPayChannel, final String payContext, PayHandler payHandler){
        payHandler.setPayListener(new PayListener() {
            @Override
            public void onPayFail(boolean bHint, String reason) {
                if(callback!=null){
                    int param = 1;
                    if (bHint) {
                        param = 2;
                    }
                    callback.failure(new BridgeError("business", reason, param));
                }
                else{
                    ToastManager.showLENGTH_LONG(reason);
                }
            }

            @Override
            public void onPaySucc() {
                if(callback != null){
                    callback.success(null);
                }
            }
        });
        payHandler.pay(nPayMethod, nPayChannel, nPayType, nAmount, payContext, strOrderId);
    }

    /**
     * Same result mapping as registerPay, but payment starts through pay2 with a ready PayParams
     * object.
     */
    private void registerPfPay(final ResultCallback callback, PayParams payInfo, PfPayHandler payHandler){
        payHandler.setPayListener(new PayListener() {
            @Override
            public void onPayFail(boolean bHint, String reason) {
                if(callback!=null){
                    int param = 1;
                    if (bHint) {
                        param = 2;
                    }
                    callback.failure(new BridgeError("business", reason, param));
                }
                else{
                    ToastManager.showLENGTH_LONG(reason);
                }
            }

            @Override
            public void onPaySucc() {
                if(callback != null){
                    callback.success(null);
                }
            }
        });
        payHandler.pay2(payInfo);
    }

    private void registerAnalyzeHandler(){
        // Forwards a named event with its tag. params is passed along only when it is a Map, and
        // it is cast unchecked to string values. Reporting errors are only logged, and the page
        // always receives success.
        registerHandler("analyze", "event", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                String eventId = data.getString("event");
                String tag = data.getString("tag");
                Object objParams = data.get("params");
                try{
                    if(objParams != null && objParams instanceof Map){
                        Map<String, String> params;
                        params = (Map<String, String>) objParams;
                        EventReporter.reportEvent(AppContextHolder.getContext(), eventId, tag, params);
                    }else {
                        EventReporter.reportEvent(AppContextHolder.getContext(), eventId, tag);
                    }
                } catch (Exception e) {
                    DebugLog.d(e.getMessage());
                }

                callback.success(null);
                return true;
            }
        });
    }

    private void registerAchieveHandler(){
        registerHandler("achievement", "check", new JsHandler() {
            @Override
            public boolean handle(JsonMap data, ResultCallback callback) {
                data.getInt("location", 0);
                // always ends in a NullPointerException
                throw null;
            }
        });
    }

    /**
     * Sends a JSON POST for the page through RetryTask. retryCount comes from the request, timeout
     * defaults to 15 and bridgeRequestTime defaults to 0. The interceptor only sees the URL, and
     * its outcome does not change the request. A null param map sends an empty JSON object. The
     * handler returns true right after starting the task, and the reply comes from the listener.
     */
    private void registerHttpHandlers(final UrlInterceptor interceptor){
        registerHandler("http", "post", new JsHandler() {
            @Override
            public boolean handle(final JsonMap data, final ResultCallback callback) {
                DebugLog.d("handle post");
                String url = data.getString("url");
                int retryCount = data.getInt("retryCount");
                int timeout = data.getInt("timeout", 15);
                final long bridgeRequestTime = data.getLong("bridgeRequestTime", 0);
                final long requestTime = System.currentTimeMillis();
                Map<String,Object> params = (Map<String,Object>)data.get("param");
                if(interceptor != null){
                    interceptor.intercept(url);
                }


                AppWebView web = mWebViewRef.get();

                final LinkedHashMap<String,String> finalM_headers = new LinkedHashMap();
                // Each request gets its own trace id, made from a random UUID and the current
                // milliseconds joined by a dash. It is sent as a header and echoed back in
                // traceinfo.
                final String traceId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
                finalM_headers.put("pfl-trace-id", traceId);

                // Referer is the page's current URL, and it is only set while the view is still
                // alive.
                if (web != null) {
                    finalM_headers.put("Referer", web.getUrl());
                }
                final String finalUrl = url;
                final Map<String, Object> finalParams = params;

                DebugLog.d("url " + finalUrl + " retryCount: " + retryCount + " timeout:" + timeout);
                final RetryTask retryTask= new RetryTask.Builder().
                        setUrl(finalUrl)
                        .setEngine(HttpEngine.getInstance())
                        .setJsonObject(finalParams == null ?
                                new JSONObject() :
                                JsonMap.toJson(finalParams))
                        .setTimeOut(timeout)
                        .setRetryCount(retryCount)
                        .setHeader(finalM_headers)
                        .setListener(new HttpTask.TaskListener() {
                            @Override
                            public void onTaskFinish(HttpTask task) {
                                // traceinfo pairs the request's trace id with the
                                // weldalor-trace-id response header. Any exception here, such as
                                // missing headers, leaves traceinfo partly filled.
                                JSONObject traceinfo =new JSONObject();
                                try {
                                    traceinfo.put("pfl-trace-id",traceId);
                                    traceinfo.put("weldalor-trace-id",task.m_result._headers.get("weldalor-trace-id"));
                                } catch (Exception e) {

                                }
                                final long callbackTime = System.currentTimeMillis();
                                // On success, the timing fields, traceinfo and every response
                                // header are written into the response data itself before it
                                // becomes a JsonMap. If one write throws, the later ones are
                                // skipped, but the reply is still sent.
                                if (task.m_result._succ) {
                                    if (callback != null) {
                                        try {
                                            task.m_result._data.put("bridgeRequestTime", bridgeRequestTime);
                                            task.m_result._data.put("requestTime", requestTime);
                                            task.m_result._data.put("callbackTime", callbackTime);
                                            task.m_result._data.put("traceinfo",traceinfo);
                                            if (task.m_result._headers != null && task.m_result._headers.names().size() > 0) {
                                                JSONObject header_file = new JSONObject();
                                                for (String s : task.m_result._headers.names()) {
                                                    header_file.put(s, task.m_result._headers.get(s));
                                                }
                                                task.m_result._data.put("headers", header_file);
                                            }
                                        } catch (Exception e) {

                                        }
                                        JsonMap jsonMap = JsonMap.fromJson(task.m_result._data);
                                        DebugLog.d("result: " + jsonMap.toString());
                                        callback.success(jsonMap);
                                    }
                                } else {
                                    // On failure, the error JSON holds the error code, traceinfo,
                                    // headers, HTTP status, the parsed response when the raw body
                                    // is non-empty, and the message. The timings travel separately
                                    // in the BridgeError's map, with code 2.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("code", task.m_result._errorCode);
                                        jsonObject.put("traceinfo",traceinfo);
                                        if (task.m_result._headers != null && task.m_result._headers.names().size() > 0) {
                                            JSONObject header_file = new JSONObject();
                                            for (String s : task.m_result._headers.names()) {
                                                header_file.put(s, task.m_result._headers.get(s));
                                            }
                                            jsonObject.put("headers", header_file);
                                        }
                                        jsonObject.put("httpCode", task.m_result._httpStatus);
                                        if(!TextUtils.isEmpty(task.m_result._respondStr)){
                                            jsonObject.put("response", task.m_result._obj);
                                        }
                                        jsonObject.put("msg", task.m_result.errMsg());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    DebugLog.d("post error");
                                    if (callback != null) {
                                        Map<String, Object> stringObjectMap=new HashMap<>();
                                        stringObjectMap.put("bridgeRequestTime",bridgeRequestTime);
                                        stringObjectMap.put("requestTime",requestTime);
                                        stringObjectMap.put("callbackTime",callbackTime);
                                        callback.failure(new BridgeError("http", task.m_result.errMsg(), jsonObject,stringObjectMap,2));
                                    }
                                }
                                // Every request, whether it succeeded or failed, is reported as a
                                // web_http event. The report includes the URL, headers, params,
                                // user id and result data, and any exception from reporting is
                                // only printed.
                                try{
                                    final Map<String, Object> tempParam = new HashMap<>();
                                    tempParam.put("bridgeRequestTime", bridgeRequestTime);
                                    tempParam.put("requestTime", requestTime);
                                    tempParam.put("callbackTime", callbackTime);
                                    tempParam.put("http_url", "http_url is :" + finalUrl);
                                    tempParam.put("headers_params", "headers_params is : " + finalM_headers.toString());
                                    tempParam.put("request_params", "request_params is : " + finalParams);
                                    tempParam.put("uid", "uid : " + AccountImpl.instance().getUserId());
                                    tempParam.put("http_result", "http_result is :  " + task.m_result._data);
                                    EventReporter.reportEvent(AppContextHolder.getContext(), "web_http", "web_http_result", tempParam);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).build();
                    retryTask.execute();

                return true;
            }
        });
    }

    /**
     * Turns shared-player status changes into one reply for the latest audio.start. It first has
     * to see kPlaying. A later kIdle then answers success, or fails with code 10 if the shared
     * player reports an error, and clears mAudioPlayCallback. An idle status before playing, with
     * no error, is ignored.
     */
    private class AudioPlayCallback{
        AudioPlayCallback(ResultCallback callback){
            mCallback = callback;
        }
        public ResultCallback mCallback;
        public boolean mIsPlaying;
        public int mType;

        public void setStatus(VoicePlayerStatus status){
            if(status == VoicePlayerStatus.kIdle){
                if(mIsPlaying && mCallback != null && !VoicePlayer.instance().hasErr()){
                    mCallback.success(null);
                    mAudioPlayCallback = null;
                }
                else if(VoicePlayer.instance().hasErr()){
                    // An error while idle fails even if playback never started.
                    mCallback.failure(new BridgeError("audio", "play audio err", 10));
                    mAudioPlayCallback = null;
                }
            }
            else if(status == VoicePlayerStatus.kPlaying){
                mIsPlaying = true;
            }
        }
    }

    /**
     * This overload passes true to each WebBridgeHandlers group and adds the scheme and download
     * handlers. It does not add the business, perusal or achievement handlers.
     */
    @Override
    public void registerHandlers(int nRequestMicroPhonePermission){
        registerCommonHandlers();
        WebBridgeHandlers.registerCoreHandlers(this, true);
        WebBridgeHandlers.registerNavigationHandlers(this, true);
        this.registerAudioRecordHandlers(nRequestMicroPhonePermission);
        WebBridgeHandlers.registerAccountHandlers(this, true);
        WebBridgeHandlers.registerLogHandlers(this, true);
        registerSchemaHandler();
        registerDownLoadHandler();
    }

    @Override
    public void registerHandlers(int nAudioSpeechState, int nRequestMicroPhonePermission){
        registerCommonHandlers();
        WebBridgeHandlers.registerCoreHandlers(this, false);
        WebBridgeHandlers.registerNavigationHandlers(this, false);
        this.registerAudioRecordHandlers(nAudioSpeechState, nRequestMicroPhonePermission);
        WebBridgeHandlers.registerAccountHandlers(this, false);
        WebBridgeHandlers.registerLogHandlers(this, false);
        registerAchieveHandler();
        registerBusinessBuyOrderHandler();
        registerBusinessBuyHandler();
        registerPerusalHandler();
        registerSchemaHandler();
        registerDownLoadHandler();
    }

    @Override
    public void setUpLoadDeviceInfoImp(DeviceInfoUploader uploadDeviceInfoImp) {
        this.upLoadDeviceInfoImp = uploadDeviceInfoImp;
    }

    @Override
    public DeviceInfoUploader getUpLoadDeviceInfoImp() {
        return upLoadDeviceInfoImp;
    }

    DeviceInfoUploader upLoadDeviceInfoImp;

    @Override
    public void setHasJsShare(boolean hasSetShare) {
        mHasJsSetShare = hasSetShare;
    }



    @Override
    public boolean getHasJsShare() {
        return mHasJsSetShare;
    }

    /**
     * SparseArray.get returns null when no push.listen was made for this message type.
     */
    @Override
    public ResultCallback getPushHandlerCallback(int nMessage){
        return mPushHandler.get(nMessage);
    }

    /**
     * Pauses the shared player and every independent player, and sets the flag that lets startAll
     * resume them.
     */
    @Override
    public void pauseAll(){
        hasPause = true;
        VoicePlayer.instance().pause();
        for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()){
            player.pause();
        }
    }

    /**
     * Only acts after pauseAll. It then calls start on the shared player and every independent
     * player, whether or not each was playing before the pause, and clears the flag.
     */
    @Override
    public void startAll(){
        if(hasPause){
            VoicePlayer.instance().start();

            for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()){
                player.start();
            }
        }
        hasPause = false;
    }

    /**
     * Force-stops the shared player, stops every independent player and empties the map. Idle
     * listeners that fire afterwards remove ids that are no longer present, which has no effect.
     */
    @Override
    public void stopAll(){
        VoicePlayer.instance().forceStop();

        for (DependentVoicePlayer player : mDependentVoicePlayerMap.values()){
            player.stop();
        }
        mDependentVoicePlayerMap.clear();
    }

    @Override
    public void releaseAllAudio(){
    }

    /**
     * Configures the view for bridge pages: cookies including third-party ones, JavaScript, DOM
     * storage, database, file access and UTF-8 text. App cache is enabled only when a path is
     * given, and the path is set only then. Nothing happens if the view is gone or has no
     * settings.
     */
    @Override
    public void setCommonWebSetting(String sAppCachePath) {
        AppWebView webView = mWebViewRef.get();
        if(webView != null && webView.getSettings() != null){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            CookieManager.getInstance().setAcceptCookie(true);
            // flush persists the cookie settings just changed.
            CookieManager.getInstance().flush();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(sAppCachePath != null);
            if (sAppCachePath != null) {
                webView.getSettings().setAppCachePath(sAppCachePath);
            }
            // LOAD_DEFAULT lets the view use its cache according to the usual HTTP cache rules.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            //增加对viewport属性支持
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);//增加对缩放
            webView.getSettings().setTextZoom(100);//字体不跟随系统大小

        }
    }


}
