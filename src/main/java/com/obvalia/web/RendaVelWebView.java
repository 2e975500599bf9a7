/*
 * A WebView for the app's pages that links page script to native features through one shared
 * IWebBridge. The constructor sets up the view, then registers handlers keyed by a module name and
 * a method name: navigation, local preferences, dialogs, sharing, payment, calendar, downloads and
 * video upload. Host events go back to callbacks the page registered on that bridge: activity
 * pause and resume, memory trim, push messages, back presses and activity results. Results arrive
 * in onActivityResult and are matched by request code. That method finishes the pending
 * file-chooser request or the video upload that photo selection or the video handler started.
 * Attaching to a window subscribes to push and lifecycle events, and detaching undoes this.
 */
package com.obvalia.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.core.content.FileProvider;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;
import cn.cydevex.web.PictureSharer;
import cn.cydevex.web.WebBridgeImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.weldalor.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.device.DeviceInfo;
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog;
import com.obvalia.baselogic.share.SystemShare;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.social.WXHelper;
import com.obvalia.baselogic.utils.PrivacyPolicyUtils;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.data.SocialConfig;
import com.app.log.JsonMap;
import com.obvalia.network.largefileupload.UploadResult;
import com.obvalia.network.largefileupload.UploadTask2;
import com.obvalia.network.largefileupload.Uploader;
import com.obvalia.talk.baseservice.file.RendavelLargeFileUploader;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.query.ServerConfig;
import com.obvalia.talk.baseservice.service.ClassGiftWeeklyDialogService;
import com.obvalia.talk.baseservice.service.ClassRoomProgressDialogService;
import com.obvalia.talk.baseservice.service.RendaVelWebViewService;
import com.obvalia.talk.baseservice.service.StudyDiaryShareService;
import com.obvalia.talk.baseui.utils.voice.VoiceRecorder;
import com.obvalia.talk.baseui.utils.zxing.QRCodeUtils;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FileUtils;

import lifecycle.ActivityStack;

import app.push.notify.PushDispatcher;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.support.AppDownloader;
import app.webview.HitTestResultWrapper;
import app.webview.ValueCallbackWrapper;
import calendar.CalendarHelper;
import web.audio.AudioRecordHandler;
import stream.StreamHandler;
import security.WebUrls;

/**
 * 基础Web页
 */

public class RendaVelWebView extends cn.cydevex.web.AppWebView implements View.OnLongClickListener,
        PushDispatcher.MessageHandler, ComponentCallbacks2, Application.ActivityLifecycleCallbacks,
        IWebBridge.NavigationCallback, IWebBridge.SocialCallback, IWebBridge.NavigationCustomCallback {

    /**
     * Module names, method names and JSON keys that the handlers below read from or write to
     * JsonMap. They must match the strings the page's script sends.
     */
    private static final String ACCOUNT = "account";
    private static final String ALERT = "alert";
    private static final String AVATAR = "avatar";
    private static final String CHANNEL = "channel";
    private static final String CORE = "core";
    private static final String COURSEREPORT = "courseReport";
    private static final String DIALOG = "dialog";
    private static final String IMAGE_URL = "image_url";
    private static final String LOCAL_DATA_KEY = "key";
    /**
     * Bytes in one mebibyte (1024 × 1024). It turns the uploader's byte limit into whole MB for
     * the toast. Integer division drops the remainder, so 157286400 / 1048576 gives 150.
     */
    private static final long MB_TO_B = 1048576L;
    private static final String MEDIA_TYPE = "media_type";
    private static final String MODULE_LOCAL_DATA = "localdata";
    private static final String OPEN = "open";
    private static final String PARAMS = "params";
    private static final String SCHEME = "scheme";
    private static final String SOCIAL = "social";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String TYPE_BOOL = "boolean";
    private static final String TYPE_INT = "int";
    private static final String TYPE_STRING = "string";
    private static final String VALUE = "value";
    private static final String VIDEO = "video";
    private static final String WEI_XIN = "weixin";

    /**
     * Package-private, so other classes in this package can use the same keys. JS_INTERFACE_NAME
     * is the global object name the page sees. The script that canShare injects calls
     * rendavel.shareRendaVel, so it depends on this exact value.
     */
    static final String METHOD = "method";
    static final String ERROR_CODE = "errorCode";
    static final String DESCRIPTION = "description";
    static final String RECEIVED_ERROR = "onReceivedError";
    static final String URL = "url";
    static final String JS_INTERFACE_NAME = "rendavel";

    /**
     * Request codes that onActivityResult uses to tell results apart, so they must stay distinct.
     * REQUEST_CODE_SELECT_VIDEO is also passed to the picture selector page as its "requestCode".
     */
    static final int REQUEST_CODE_CHOOSE_FILE = 10000;
    static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    static final int REQUEST_CODE_SELECT_VIDEO = 1002;

    /**
     * Ids of the two entries in the photo source sheet. Any other id the sheet reports answers the
     * pending file chooser with null.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int SELECT_PIC = 2;
    private static final String IMAGE_TYPE_JPG = ".jpg";

    /**
     * The one bridge that every handler in this class is registered on. It also holds the
     * callbacks the page sets for back press, background, foreground and push. As a field
     * initializer it runs after the superclass constructor and before the constructor body, so
     * configWebView can already use it.
     */
    IWebBridge mBridge = new WebBridgeImpl(this, WebUrls.INSTANCE.getWebBridgeHost());

    /**
     * Set by onTrimMemory when all app UI is hidden, and cleared by moveForeground. It decides
     * whether the foreground event reports type 0 (back from the app's own background) or type 1.
     */
    private boolean isInBackground;
    /**
     * Enabled by configWebView and cleared by disableLongClick. While false, onLongClick returns
     * false at once.
     */
    private boolean supportLongClick;
    /**
     * Built lazily by takePhotoPath() and never reset here, so every later capture in this view's
     * life gets the same file path.
     */
    private String takePhotoPath;
    private NavBarActionListener onNavBarAction;

    /**
     * Kept only so destroy() can cancel a video upload that is still running.
     */
    private UploadTask2 mVideoUploadTask;

    /**
     * Built in the constructor from the context cast to Activity, so this view must be created
     * with an Activity context. The business/buy handler and the bridge's shared handlers receive
     * it.
     */
    private final WebPayBridge payHelper;

    /**
     * Callbacks of the page's file input. This class only answers and clears
     * mUploadCallbackAboveFive. Paths that cancel, are denied or pick an unknown sheet entry
     * answer it with null, so the page's pending file request is finished.
     */
    ValueCallbackWrapper mUploadMessage, mUploadCallbackAboveFive;


    PageFinishedListener mOnPageFinished;
    /**
     * Host listener for share requests from shareWithConfig and the shareWeChat handler. While
     * null, both drop the request and nothing is shared.
     */
    JsShareListener mOnJsShare;

    IWebBridge.RecordProgressListener mWebpageLoading;

    /**
     * Set by setJsShare or setupNavigationBar. canShare reads it to decide whether to ask the page
     * for its own share data.
     */
    private boolean mHasJsSetShare = false;

    //上传视频
    private IWebBridge.ResultCallback mUploadVideoCallBack;

    /**
     * Static entry point used by the upload listener in onActivityResult. It finishes the pending
     * video/upload call with the uploaded URI.
     */
    static void notifyVideoUploaded(RendaVelWebView instance, String uri) {
        instance.setUploadedVideo(uri);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        // Makes sure the file cache directory exists before the bridge applies its shared settings
        // with it. If fileCacheDir() returns null, no directory is created and null is passed on.
        String dir = AppDirManager.instance().fileCacheDir();
        if (dir != null) {
            File b = new File(dir);
            if (!b.exists()) {
                b.mkdirs();
            }
        }
        mBridge.setCommonWebSetting(dir);

        // Images load over the network, an https page may load some http content in compatibility
        // mode, and media may start without a user tap.
        getPalSettings().setBlockNetworkImage(false);
        getPalSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getPalSettings().setMediaPlaybackRequiresUserGesture(false);
        // The client, download listener and chrome client each receive this view so they can call
        // back into it.
        setWebViewClient(new RendaVelWebViewClient(this, getContext()));
        setDownloadListener(new PdfDownloadListener(getContext(), this));

        setWebChromeClient(new RendaVelChromeClient(this));
        setOnLongClickListener(this);

        // Focusable in touch mode, so taps can move focus into this view and its page inputs.
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Exposes WebShareBridge to page script as window.rendavel. It is given this view twice,
        // once as the view and once as its callback target.
        addJavascriptInterface(new WebShareBridge(this, this), JS_INTERFACE_NAME);

        // Gives the bridge a recorder and caps recordings at 180 × 1000 = 180000 ms, three
        // minutes. The cap is switched on before its length is set.
        mBridge.setVoiceRecorder(new VoiceRecorder(getContext()));
        mBridge.getVoiceRecorder().enableMaxRecordMills(true);
        mBridge.getVoiceRecorder().setMaxRecordMills(180 * 1000);
        supportLongClick = true;
    }

    /**
     * Chains through the two-argument constructor with null attributes and a default style of 0,
     * so every constructor reaches the full setup.
     */
    public RendaVelWebView(Context context) {
        this(context, null);
    }

    /**
     * maintab/select hands BaseController.mainActivty to ActivityStack.removeTargetTopActivity. It
     * reports the call as handled without answering the page's callback.
     */
    private void reginterMainTabBridge() {
        mBridge.registerHandler("maintab", "select", (params, callback) -> {
            int tab_idx = params.getInt("idx", 0);

            ActivityStack.getInstance().removeTargetTopActivity(BaseController.mainActivty);
            return true;
        });
    }

    /**
     * core/packageDownload passes packageName to AppDownloader. It answers success with no data as
     * soon as downloadPackage returns.
     */
    private void reginterPackageDownloadBridge() {
        mBridge.registerHandler("core", "packageDownload", (params, callback) -> {
            String packageName = params.getString("packageName");
            AppDownloader.INSTANCE.downloadPackage(getContext(), packageName);
            callback.success(null);
            return true;
        });
    }

    /**
     * business/buy returns false, meaning not handled, when params are missing or empty or there
     * is no pay helper.
     */
    private void registerBusinessBuyHandler() {
        mBridge.registerHandler("business", "buy",
                (params, callback) -> {
                    if (params == null || params.getMap().isEmpty() || payHelper == null) {
                        return false;
                    }

                    // Forwards the payment fields in the order WebPayBridge.pay expects, with an
                    // empty string in the sixth position. currency and foreign_currency_amount
                    // default to "" when absent. This handler never calls the callback itself.
                    payHelper.pay(params.getInt("paymethod"), params.getInt("channel"),
                            params.getInt("paytype"), params.getInt("amount"),
                            params.getString("paycontext"), "",
                            //货币类型
                            params.getString("currency", ""),
                            //外币支付金额
                            params.getString("foreign_currency_amount", ""));

                    return true;
                });
    }

    /**
     * calendar/write gets start and end in seconds and converts them to milliseconds for
     * CalendarHelper, so a start of 90 becomes 90000. The context is cast to Activity.
     */
    private void registerCalendarHandlers() {
        mBridge.registerHandler("calendar", "write", (jsonMap, callback) -> {
            long begin = jsonMap.getLong("start") * 1000L;
            long end = jsonMap.getLong("end") * 1000L;
            CalendarHelper.INSTANCE.insert(
                    (Activity) getContext(),
                    jsonMap.getString("title"),
                    jsonMap.getString("note"),
                    jsonMap.getString("location"),
                    begin, end,
                    jsonMap.getInt("repeat"),
                    jsonMap.getInt("times"),
                    jsonMap.getInt("alert"),
                    suc -> {
                        // Reports the insert result as isSuc: 1 on success, 0 on failure. The
                        // lambda returns null to meet its functional type.
                        JsonMap callbackParams = new JsonMap();
                        callbackParams.set("isSuc", suc ? 1 : 0);
                        callback.success(callbackParams);
                        return null;
                    });
            return true;
        });
    }

    private void registerCoreHandlers() {
        // core/appenv checks the test environment first, so if both checks were true the answer
        // would be "test". If neither is true the answer is "unknown".
        mBridge.registerHandler("core", "appenv", (params, callback) -> {
            JsonMap param = new JsonMap();
            param.set("env", ServerConfig.INSTANCE.isTestEvn() ? "test" :
                    ServerConfig.INSTANCE.isProductEnv() ? "product" : "unknown");
            callback.success(param);
            return true;
        });
    }


    private void registerDialogHandlers() {
        // dialog/parent shows the parent check. Choice 0 answers success, and any other choice
        // fails with code 2.
        mBridge.registerHandler("dialog", "parent", (params, callback) -> {
            ParentCheckDialog dialog = new ParentCheckDialog();
            dialog.showDlg((Activity) getContext(), false, which -> {
                if (which == 0) {
                    callback.success(null);
                } else {
                    callback.failure(new IWebBridge.BridgeError("dialog", "家长验证失败", 2));
                }
            });
            return true;
        });

        // The gift dialog service is found by router path. If that path yields no service, no
        // dialog is shown, no reply is sent, and the call is still reported as handled.
        mBridge.registerHandler("dialog", "classGiftWeekly", (params, callback) -> {
            ClassGiftWeeklyDialogService gift = (ClassGiftWeeklyDialogService)
                    ARouter.getInstance().build("/advertise/service/class/gift/weekly").navigation();
            if (gift != null) {
                try {
                    // The "params" entry carries a JSON object as text. Text that does not parse
                    // answers failure with code 2.
                    JSONObject json = new JSONObject(params.getString("params"));
                    gift.showDialog((Activity) getContext(), json, data -> {
                        JsonMap callbackData = (JsonMap) data;
                        if (callback != null) {
                            callback.success(callbackData);
                        }
                    });
                } catch (JSONException e) {
                    callback.failure(new IWebBridge.BridgeError("dialog", "数据解析异常", 2));
                }
            }

            return true;
        });

        // dialog/liftrate parses the nested "params" JSON and hands it, with the callback, to
        // FinishClassProgressLauncher, which owns the reply. Null params send no reply.
        mBridge.registerHandler("dialog", "liftrate", (params, callback) -> {
            if (params != null) {
                try {
                    JSONObject jsonObject = new JSONObject(params.getString("params"));
                    FinishClassProgressLauncher.INSTANCE.getService(jsonObject,getContext(), callback);
                } catch (JSONException e) {
                    callback.failure(new IWebBridge.BridgeError("dialog", "完课弹框数据解析异常", 2));
                }
            }
            return true;
        });

        // courseReport/alert follows the same pattern as classGiftWeekly: the route lookup may
        // yield null, nested JSON comes from "params", and a parse failure answers failure with
        // code 2.
        mBridge.registerHandler(COURSEREPORT, ALERT, (params, callback) -> {
            StudyDiaryShareService study = (StudyDiaryShareService) ARouter.getInstance().build("/junior_afterclass/service/class/report/share").navigation();
            if (study != null) {
                try {
                    JSONObject json = new JSONObject(params.getString(PARAMS));
                    study.show(json, (Activity) getContext(), data -> {

                        JsonMap callbackData = (JsonMap) data;
                        if (callback != null) {
                            callback.success(callbackData);
                        }
                    });
                } catch (JSONException e) {
                    callback.failure(new IWebBridge.BridgeError("dialog", "课程报告数据解析异常", 2));
                }
            }

            return true;
        });
    }

    private void registerDownloadResource() {
        // The cache is initialised before the handler is registered, so
        // WebResourceCache.instance() is ready by the time the page calls downloadResource.
        WebResourceCache.init(getContext(), null);

        mBridge.registerHandler("classroom", "downloadResource", (params, callback) -> {
            final String module = "classroom";
            String remoteUrl = params.getString("url");
            // A null or empty url fails at once with code -1. The call still counts as handled
            // because the reply has already been sent.
            if (remoteUrl == null || remoteUrl.length() == 0) {
                callback.failure(
                        new IWebBridge.BridgeError(module, "empty url", -1));
                return true;
            }

            WebResourceCache.instance().downloadResource(remoteUrl, new WebResourceCache.DownloadCallback() {
                @Override
                public void onSuccess(boolean isLocalCache, String remoteUrl, String localUrl) {
                    // A reported success is turned into a failure with code 200 when the local url
                    // is empty. The file checks below do the same.
                    if (TextUtils.isEmpty(localUrl)) {
                        onFail(remoteUrl, 200, "local url is empty");
                        return;
                    }

                    String filePath = localUrl;
                    if (filePath.startsWith("file://")) {
                        filePath = filePath.substring(7);
                    }

                    File file = new File(filePath);
                    // A missing or zero-length file counts as failure. The reason text records
                    // both facts, for example "file exist : true, file size: 0".
                    if (!file.exists() || file.length() <= 0) {
                        onFail(remoteUrl, 200, "file exist : " + file.exists() + ", file size: " + file.length());
                        return;
                    }

                    // Success returns both the original remote url and the local url the page
                    // should use.
                    JsonMap reply = new JsonMap();
                    reply.set("url", remoteUrl);
                    reply.set("localUrl", localUrl);
                    callback.success(reply);
                }

                @Override
                public void onFail(String remoteUrl, int errorCode, String reason) {
                    IWebBridge.BridgeError err = new IWebBridge.BridgeError(module, reason, errorCode);
                    callback.failure(err);
                }
            });

            return true;
        });

        // 进度弹框
        mBridge.registerHandler("classroom", "progressalert", (params, callback) -> {
            // classroom/progressalert passes the whole params object through as JSON and relays
            // the dialog's result as the reply. Without the service or params, nothing happens.
            ClassRoomProgressDialogService dialogService = (ClassRoomProgressDialogService)
                    ARouter.getInstance().build("/classroom/class/progress/dialog").navigation();
            if (dialogService != null &&
                    params != null) {
                JSONObject jsonObject = params.json();
                dialogService.showDialog((Activity) getContext(),
                        jsonObject, data -> {
                            if (callback != null) {
                                callback.success(data);
                            }
                            return null;
                        });
            }

            return true;
        });
    }

    /**
     * Subscribes to app-wide memory-trim and activity lifecycle events. It runs on every attach
     * and is undone by unRegisterHomeListener on every detach, so the two stay paired.
     */
    private void registerHomeListener() {
        BaseController.instance().registerComponentCallbacks(this);
        BaseController.instance().registerActivityLifecycleCallbacks(this);
    }

    private void registerLocalDataHandler() {
        // localdata/save stores the value under "key" as string, int or boolean, chosen by "type",
        // with defaults "", 0 and false. Empty params or an unknown type return false without a
        // reply.
        mBridge.registerHandler(MODULE_LOCAL_DATA, "save", (params, callback) -> {
            if (params == null || params.getMap().isEmpty()) {
                return false;
            }

            String key = params.getString(LOCAL_DATA_KEY);
            String type = params.getString(TYPE);
            if (TYPE_STRING.equals(type)) {
                PreferenceUtils.putString(key, params.getString(VALUE, ""));
                callback.success(new JsonMap());
                return true;
            } else if (TYPE_INT.equals(type)) {
                PreferenceUtils.putInt(key, params.getInt(VALUE, 0));
                callback.success(new JsonMap());
                return true;
            } else if (TYPE_BOOL.equals(type)) {
                PreferenceUtils.putBoolean(key, params.getBool(VALUE, false));
                callback.success(new JsonMap());
                return true;
            }
            return false;
        });

        // localdata/read uses the same type switch. A string read falls back to the request's own
        // entry named by the key, and then to "".
        mBridge.registerHandler(MODULE_LOCAL_DATA, "read", (params, callback) -> {
            if (params == null || params.getMap().isEmpty()) {
                return false;
            }

            String key = params.getString(LOCAL_DATA_KEY);
            String type = params.getString(TYPE);
            if (TYPE_STRING.equals(type)) {
                JsonMap result = new JsonMap();
                String orgResult = PreferenceUtils.getString(key,
                        params.getString(key, ""));
                try {

                    // If the stored string is a JSON object, its top-level fields are copied into
                    // the reply, so {"a":1} becomes a reply with a = 1. Any other text, including
                    // "", makes JSONObject throw and is returned whole under "value".
                    JSONObject json = new JSONObject(orgResult);
                    JSONArray names = json.names();
                    // an empty object has no names
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            String name = names.getString(i);
                            result.set(name, json.get(name));
                        }
                    }
                } catch (JSONException e) {
                    result.set(VALUE, orgResult);
                }
                callback.success(result);
                return true;
            } else if (TYPE_INT.equals(type)) {
                JsonMap result = new JsonMap();
                // Missing int and boolean keys read as 0 and false.
                result.set(VALUE, PreferenceUtils.getInt(key, 0));
                callback.success(result);
                return true;
            } else if (TYPE_BOOL.equals(type)) {
                JsonMap result = new JsonMap();
                result.set(VALUE, PreferenceUtils.getBoolean(key, false));
                callback.success(result);
                return true;
            }
            return false;
        });
    }

    private void registerLogoutHandler() {
        // account/logout logs out the current account and sends no reply.
        mBridge.registerHandler("account", "logout", (params, callback) -> {
            AccountManager.INSTANCE.getAccount().logout();
            return true;
        });
    }

    private void registerNavigationHandlers() {
        mBridge.registerHandler("navigator", "open", (params, callback) -> {
            // Navigation needs the hosting activity. Without one, the call is reported as not
            // handled.
            Activity activity = ActivityViewUtils.getActivityFromView(this);

            if (activity == null) {
                return false;
            }
            String url = params.getString("url", "");
            String fallback = params.getString("fallback");

            // url and fallback are removed, so only the other entries go to the router as page
            // parameters.
            params.getMap().remove("url");
            params.getMap().remove("fallback");

            // The fallback opens only when the main url fails. The return value reflects the main
            // url alone, so a successful fallback still returns false.
            boolean success = PageRouter.INSTANCE.openUrl(activity, url, params).getResult();
            if (!success && fallback != null) {
                PageRouter.INSTANCE.openUrl(activity, fallback, new JsonMap());
            }

            return success;
        });
    }

    private void registerPermissionHandlers() {
        // Permission handlers live in DevicePermissionHandlers, which registers them on this
        // view's bridge.
        DevicePermissionHandlers.registerPermissionHandler(this);
    }

    private void registerSchemaHandler() {
        // scheme/open opens an external app by URL. It starts the intent only when resolveActivity
        // finds a match, because startActivity with no matching activity would throw.
        mBridge.registerHandler(SCHEME, OPEN, (params, callback) -> {
            String scheme = params.getString(URL);
            //判断有没安装
            Intent intent = new Intent();
            Uri uri = Uri.parse(scheme);
            intent.setData(uri);

            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is set because the intent is started from the view's context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            if (!DeviceUtils.resolveActivity(getContext().getPackageManager(), intent).isEmpty()) {
                getContext().startActivity(intent);
                callback.success(new JsonMap());
            } else {
                // If no app can handle the URL, failure code 2 is sent and false is returned.
                callback.failure(new IWebBridge.BridgeError(SCHEME, "没有安装APP", 2));
                return false;
            }
            return true;
        });
    }

    private void registerSystemShare() {
        // social/systemshare shares the "text" field as plain text through the system share sheet.
        // A missing text becomes "".
        mBridge.registerHandler("social", "systemshare", (params, callback) -> {
            if (params != null) {
                JSONObject jsonObject = params.json();
                String text = jsonObject.optString("text", "");
                SystemShare content = new SystemShare.Builder((Activity) getContext()).setContentType("text/plain")
                        .setTextContent(text).build();
                content.shareBySystem();
            }
            return true;
        });
    }

    private void registerVideoHandler() {
        // video/upload keeps the page's callback and opens the selector for a single non-image
        // item with the video request code. onActivityResult later uploads the pick and answers
        // through this stored callback. A second call replaces the first callback.
        mBridge.registerHandler(VIDEO, "upload", (params, callback) -> {
            mUploadVideoCallBack = callback;
            JsonMap selectParams = new JsonMap();
            selectParams.set("selectCount", 1);
            selectParams.set("isSelectImage", false);
            selectParams.set("requestCode", REQUEST_CODE_SELECT_VIDEO);
            PageRouter.INSTANCE.openUrl((Activity) getContext(), "/image_select/activity/select/picture", selectParams);

            return true;
        });
    }

    private void registerWeChatShare() {
        // social/shareWeChat fills gaps in order. An empty title takes the page title, an empty
        // url takes the current url, and an empty description takes the title, including a title
        // just filled in.
        mBridge.registerHandler(SOCIAL, "shareWeChat", (params, callback) -> {
            String title = params.getString("title", "");
            if (title.length() == 0)  {
                //如果分享title为空，使用当前页面的title
                title = getTitle();
            }
            String url = params.getString("url", "");
            if (url.length() == 0) {
                url = getUrl();
            }
            String description = params.getString("description", "");
            if (description.length() == 0) {
                description = title;
            }
            String imageUrl = params.getString("image_url", "");
            String avatar = params.getString("avatar", "");
            // The image and avatar fill each other, so a request with only image_url "a.png"
            // shares "a.png" as both.
            if (avatar.length() == 0 && imageUrl.length() > 0) {
                avatar = imageUrl;
            }

            if (imageUrl.length() == 0 && avatar.length() > 0) {
                imageUrl = avatar;
            }

            // media_type 1 shares an image. Any other value, including a missing one (0), shares a
            // web page.
            int mediaType = params.getInt(MEDIA_TYPE, 0);

            ViewModuleShare.WXMediaType type;
            if (mediaType == 1) {
                type = ViewModuleShare.WXMediaType.kImage;
            } else {
                type = ViewModuleShare.WXMediaType.kWebPage;
            }

            if (mOnJsShare != null) {
                mOnJsShare.onShareToWeChat(title, description, imageUrl, avatar, url, type, new IWebBridge.ShareCallback() {
                    @Override
                    public void onShareClick(SocialConfig.SocialType type) {

                    }

                    @Override
                    public void onShareReturn(boolean succ, SocialConfig.SocialType socialType) {
                        if (succ && callback != null) {
                            JsonMap callbackData = new JsonMap();
                            if (socialType == SocialConfig.SocialType.kWeiXinCircle) {
                                callbackData.set(CHANNEL, "WeChatCircle");
                            } else if (socialType == SocialConfig.SocialType.kWeiXin) {
                                callbackData.set(CHANNEL, "WeChatFriend");
                            }

                            callback.success(callbackData);
                        }
                    }
                });
            }
            return true;
        });
    }



    private void registerWeiXinBridge() {
        // weixin/requestAuth asks WXHelper for an authorisation code. It answers with code and
        // appId, or fails with code 0 and the helper's message.
        mBridge.registerHandler(WEI_XIN, "requestAuth", (param, jsCallback) -> {
            WXHelper.instance().sendAuthReq("auth_code", new WXHelper.AuthCallback() {
                @Override
                public void onAuthReqGetFailed(String errMsg) {
                    jsCallback.failure(new IWebBridge.BridgeError(WEI_XIN, errMsg, 0));
                }

                @Override
                public void onAuthReqGetSuccess(String authCode, String appId) {
                    JsonMap callbackData = new JsonMap();
                    callbackData.set("code", authCode);
                    callbackData.set("appId", appId);

                    jsCallback.success(callbackData);
                }
            });
            return true;
        });
    }

    /**
     * Does nothing when no video/upload call is pending. The stored callback is not cleared here,
     * only by resetCallbacks or a later upload call.
     */
    private void setUploadedVideo(String uri) {
        if (mUploadVideoCallBack != null) {
            JsonMap params = new JsonMap();
            params.set("uri", uri);
            mUploadVideoCallBack.success(params);
        }
    }

    public void setOnNavBarAction(NavBarActionListener onNavBarAction) {
        this.onNavBarAction = onNavBarAction;
    }

    public void setWebInterceptor(IWebBridge.UrlInterceptor webInterceptor) {
    }

    public void setWebPageLoadingListener(IWebBridge.RecordProgressListener onWebpageLoading) {
        mWebpageLoading = onWebpageLoading;
    }

    /**
     * Asks for camera permission first. If it is denied, the page's pending file chooser is
     * answered with null.
     */
    private void takePhoto(Activity activity) {
        PermissionManager.INSTANCE.requestPermission(activity,
                Manifest.permission.CAMERA, isSucceed -> {
                    if (isSucceed) {
                        String path = takePhotoPath();
                        // A null path means no photo directory was available. takePhotoPath has
                        // already shown a toast, and the chooser callback stays pending.
                        if (path != null) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(path);
                            Uri uri;
                            if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.N)) {
                                uri = FileProvider.getUriForFile(getContext(), BaseController.instance().getPackageName() + ".fileProvider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // The result returns as REQUEST_CODE_TAKE_PHOTO, and onActivityResult
                            // reads the same path back from takePhotoPath().
                            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        }
                    } else if (mUploadCallbackAboveFive != null) {
                        mUploadCallbackAboveFive.onReceiveValue(null);
                    }
                    return null;
                }, null);
    }

    /**
     * Builds the path once from the photo directory and the current time in milliseconds, so a
     * directory "/p" at time 1234 gives "/p/1234.jpg". If the directory is null, the field stays
     * null and the next call tries again.
     */
    private String takePhotoPath() {
        if (takePhotoPath == null) {
            String dir = AppDirManager.instance().takePhotoDir();
            if (dir == null) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResourceIds.webview_camera_permission);
                return null;
            }

            takePhotoPath = dir + "/" + System.currentTimeMillis() + IMAGE_TYPE_JPG;
        }

        return takePhotoPath;
    }

    /**
     * Shows a sheet to choose camera or gallery and starts the matching flow. Both flows end in
     * onActivityResult, which answers mUploadCallbackAboveFive.
     */
    void showPhotoSelectDialog() {
        if (getContext() == null) {
            return;
        }
        // Assumes the context is an Activity, as the sheet and startActivityForResult need one.
        Activity activity = (Activity) getContext();
        ArrayList<WebSelectSheet.SelectItem> items = new ArrayList<>();
        items.add(new WebSelectSheet.SelectItem(TAKE_PHOTO, activity.getString(StringResourceIds.webview_camera)));
        items.add(new WebSelectSheet.SelectItem(SELECT_PIC, activity.getString(StringResourceIds.webview_photo)));
        new WebSelectSheet(activity, "", items, which -> {
            if (TAKE_PHOTO == which) {
                takePhoto(activity);
            } else if (SELECT_PIC == which) {
                // Opens any image content picker through a chooser. The pick returns under
                // REQUEST_CODE_CHOOSE_FILE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                ((Activity) getContext()).startActivityForResult(
                        Intent.createChooser(intent, getContext().getString(StringResourceIds.webview_file_chooser)),
                        REQUEST_CODE_CHOOSE_FILE);
            } else {
                if (mUploadCallbackAboveFive != null) {
                    mUploadCallbackAboveFive.onReceiveValue(null);
                }
            }
        }).show();
    }

    @Override
    public void back() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PushDispatcher.registerMessageHandler(this, this);
        registerHomeListener();
    }

    /**
     * Going back needs both the bridge and the WebView's own history to allow it.
     */
    @Override
    public boolean canGoBack() {
        return mBridge.canGoBack() && super.canGoBack();
    }

    /**
     * If the page has registered a back-press callback while the bridge allows going back, the
     * page is told and the press is used up. Otherwise false is returned so the host handles it.
     * History is not changed here.
     */
    public boolean onBackPressed() {
        if (mBridge.canGoBack()) {
            if (mBridge.backPressCallback() != null) {
                JsonMap params = new JsonMap();
                mBridge.backPressCallback().success(params);
                return true;
            }
        }

        return false;
    }

    /**
     * 清除页面
     */
    public void clear() {
        // Tears down in a fixed order: detach from the parent, stop loading, switch off script,
        // clear history, load about:blank, drop child views and destroy. Afterwards this view must
        // not be used again.
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        stopLoading();
        getPalSettings().setJavaScriptEnabled(false);
        clearHistory();
        reset();
        removeAllViews();
        destroy();
    }

    @Override
    public void destroy() {
        // After the WebView is destroyed, any recording or video upload is cancelled and the
        // classroom service's progress handler is removed.
        super.destroy();

        if (mBridge.getVoiceRecorder() != null) {
            mBridge.getVoiceRecorder().cancel();
        }

        if (mVideoUploadTask != null) {
            mVideoUploadTask.cancel();
        }

        unregisterDownloadResourceWithProgress();
    }

    public void disableLongClick() {
        this.supportLongClick = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PushDispatcher.unRegisterMessageHandler(this);
        unRegisterHomeListener();
    }

    @Override
    public boolean onLongClick(View view) {
        // Handles long presses on images only. Other hit types return false, so the default
        // handling goes on.
        if (!supportLongClick) {
            return false;
        }
        HitTestResultWrapper result = getPalHitTestResult();
        if (result == null) {
            return false;
        }

        switch (result.getType()) {
            case HitTestResult.IMAGE_TYPE:
            case HitTestResult.IMAGE_ANCHOR_TYPE:
            case HitTestResult.SRC_IMAGE_ANCHOR_TYPE: {
                // The image loads asynchronously, and true is returned below before it finishes,
                // so the long press counts as handled even if loading fails and no sheet appears.
                ImageLoaderFactory.INSTANCE.getInstance().loadImage(result.getExtra(), (success, bmp, url) -> {
                    if (success && bmp != null) {
                        // The sheet needs an Activity, so any other context ends here without
                        // showing it.
                        if (!(getContext() instanceof Activity)) {
                            return;
                        }

                        ArrayList<EditSheet.EditItem> items = new ArrayList<>();
                        EditSheet.EditItem savePic = new EditSheet.EditItem(0, getContext().getString(StringResourceIds.webview_save_picture));
                        items.add(savePic);
                        // The bitmap is decoded for a QR code once, before the sheet appears. The
                        // decode entry (id 1) is added only when a code was found, and that result
                        // is reused on tap.
                        final Result rst = QRCodeUtils.handleQRCodeFormBitmap(bmp);
                        if (rst != null) {
                            EditSheet.EditItem decode = new EditSheet.EditItem(1, getContext().getString(StringResourceIds.webview_decode_qr));
                            items.add(decode);
                        }


                        EditSheet.show((Activity) getContext(), null, items, which -> {
                            if (0 == which) {
                                // Saves the bitmap as a timestamp-named jpg under savePictureDir
                                // and shows the full path in a Chinese or English toast.
                                File file = new File(AppDirManager.instance().savePictureDir() + System.currentTimeMillis() + IMAGE_TYPE_JPG);
                                FileUtils.saveToFile(bmp, file);
                                new PictureSharer(getContext(), file);
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG((DeviceUtils.isLanguageChinese() ? "已保存到" : "Saved to ") + file.getAbsolutePath());
                            } else if (1 == which) {
                                if (rst != null) {
                                    String qrCodeUrl = rst.getText();
                                    JsonMap params = new JsonMap();
                                    params.set(METHOD, "openInBrowser");
                                    params.set(URL, qrCodeUrl);
                                    // The router is asked whether the decoded text should open in
                                    // the external browser. If it reports true, the browser opens
                                    // and any exception is ignored. Otherwise the text loads in
                                    // this view.
                                    if (PageRouter.INSTANCE.openUrl((Activity) getContext(),
                                            "/app/web/open/in/browser", params).getResult()) {
                                        try {
                                            DeviceUtils.openInBrowser(getContext(), qrCodeUrl);
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        loadUrl(qrCodeUrl);
                                    }
                                }
                            }
                        });

                    }
                });
            }
            break;
            default:
                return false;
        }


        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means all of the app's UI has gone out of view. The page is told
        // with type 0 and the flag is set, so the next foreground event also reports 0. Other
        // levels are ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            if (mBridge.getBackgroundCallback() != null) {
                JsonMap param = new JsonMap();
                param.set("type", 0);
                mBridge.getBackgroundCallback().success(param);
            }
            isInBackground = true;
        }
    }

    public void setOnPageFinished(PageFinishedListener onPageFinished) {
    }


    /**
     * Drops the page's bridge callbacks and the pending video callback, so a late upload result is
     * not delivered to a page that was reset.
     */
    void resetCallbacks() {
        mBridge.resetCallbacks();
        mUploadVideoCallBack = null;
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        // Both file-URL access settings are switched together with one flag.
        getPalSettings().setAllowUniversalAccessFromFileURLs(allow);
        getPalSettings().setAllowFileAccessFromFileURLs(allow);
    }

    @Override
    public void setFullScreen(int mode) {
        // Without a nav bar listener, this does nothing. Mode 1 shows the nav bar, mode 2 hides
        // it, mode 3 turns on immersive mode, and 0 or any other value does nothing.
        if (onNavBarAction == null) {
            return;
        }
        switch (mode) {
            case 0:
            default:
                break;
            case 1:
            case 2:
                onNavBarAction.setNavBarVisible(mode == 1);
                break;
            case 3:
                onNavBarAction.setImmersiveMode();
                break;
        }
    }

    @Override
    public void orientationSetting(String value) {

    }

    public boolean hasJsSetShare() {
        return mHasJsSetShare;
    }

    public boolean canShare() {
        // When the page has set its own share config, the page is asked to send
        // document.shareObject back through the rendavel interface, and false tells the caller not
        // to share natively now. Otherwise the caller may share.
        if (hasJsSetShare()) {
            mBridge.executeJsOnWebView("rendavel.shareRendaVel(JSON.stringify(document.shareObject))");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setCloseButtonVisibility(int visibility) {
        if (onNavBarAction == null) {
            return;
        }
        // Only visibility 2 shows the close button, so 0 or 1 hide it.
        onNavBarAction.setNavBarCloseButtonVisible(visibility == 2);
    }

    @Override
    public void setCustomRightBarButtons(List<String> items, IWebBridge.ResultCallback callback) {

    }

    public void setOnNavCloseListener(IWebBridge.NavBarClickListener onNavClickListener) {
        // The listener is stored on the bridge, not in this view.
        mBridge.setOnNaClickListener(onNavClickListener);
    }

    public void setOnJsShare(JsShareListener onJsShare) {
        mOnJsShare = onJsShare;
    }

    public void setJsShare(boolean jsShare) {
        mHasJsSetShare = jsShare;
    }

    @Override
    public void setupNavigationBar(boolean support) {
        // Records whether the page supplies its own share config and tells the share listener, so
        // the host can update its share entry.
        mHasJsSetShare = support;

        if (mOnJsShare != null) {
            mOnJsShare.onJsShareConfigured();
        }
    }

    @Override
    public void shareWithConfig(JsonMap params, IWebBridge.ShareCallback callback, SocialConfig.SocialType socialType) {
        // Uses the same defaults as social/shareWeChat for title, url, description, image and
        // avatar, so both share paths behave the same.
        String title = params.getString(TITLE, "");
        if (title.length() == 0) {
            title = getTitle();
        }
        String url = params.getString(URL, "");
        if (url.length() == 0) {
            url = getUrl();
        }
        String description = params.getString(DESCRIPTION, "");
        if (description.length() == 0) {
            description = title;
        }
        String imageUrl = params.getString(IMAGE_URL, "");
        String avatar = params.getString(AVATAR, "");
        if (avatar.length() == 0 && imageUrl.length() > 0) {
            avatar = imageUrl;
        }

        if (imageUrl.length() == 0 && avatar.length() > 0) {
            imageUrl = avatar;
        }

        String action = params.getString("action", "");
        // show_type defaults to the large-card value, and rendavel_share_enable defaults to true.
        // The mini-program object comes from the same params.
        int showType = params.getInt("show_type", RendaVelCard.ShowType.kLargeCard.value());
        String route = params.getString("route", "");
        int mediaType = params.getInt(MEDIA_TYPE, 0);

        ViewModuleShare.WXMediaType type;
        if (mediaType == 1) {
            type = ViewModuleShare.WXMediaType.kImage;
        } else {
            type = ViewModuleShare.WXMediaType.kWebPage;
        }

        boolean rendavelShareEnable = params.getBool("rendavel_share_enable", true);
        WXMiniProgramObject miniProgram = MiniProgramObjectFactory.fromParam(params);
        String miniProgramImage = params.getString("miniprogram_image");
        if (mOnJsShare != null) {
            // The listener receives a null thumbnail and builds the share from these fields.
            // Without a listener the request is dropped.
            WebViewShareParams shareParams = new WebViewShareParams(title, description, avatar, socialType,
                    imageUrl, url, action, route, showType, rendavelShareEnable);
            mOnJsShare.onShare(shareParams, null, miniProgram, miniProgramImage, callback, type);
        }
    }

    public void moveBackground(Activity activity) {
        // Only events for this view's own activity count. Type 1 means that activity paused while
        // the app was still visible. No event is sent after onTrimMemory has already reported the
        // app going to background, and the flag is not changed here.
        if (getContext() == activity) {
            if (!isInBackground) {
                if (mBridge.getBackgroundCallback() != null) {
                    JsonMap params = new JsonMap();
                    params.set("type", 1);
                    mBridge.getBackgroundCallback().success(params);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause of any activity come here. moveForeground and moveBackground filter
        // them down to this view's activity.
        moveForeground(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        moveBackground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void moveForeground(Activity activity) {
        // Type 0 tells the page it returned from the app being in the background, and type 1 that
        // its activity resumed otherwise. For example, going home and coming back gives type 0.
        // The flag is cleared after any activity resumes, not only this view's.
        if (getContext() == activity) {
            if (mBridge.getForegroundCallback() != null) {
                JsonMap dict = new JsonMap();
                dict.set("type", isInBackground ? 0 : 1);
                mBridge.getForegroundCallback().success(dict);
            }
        }
        isInBackground = false;
    }

    public void unRegisterHomeListener() {
        // Public so the host can unsubscribe early. onDetachedFromWindow calls it too.
        BaseController.instance().unregisterComponentCallbacks(this);
        BaseController.instance().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void loadUrl(String url) {
        // Sends one-argument loads through the header overload, so they carry the same headers.
        loadUrl(url, new HashMap<>());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // A null map is replaced. A given map gets the two headers added to it in place.
        if (additionalHttpHeaders == null) {
            additionalHttpHeaders = new HashMap<>();
        }
        // h-src is the app type integer formatted in the default locale, and app-ver is the
        // installed version name.
        additionalHttpHeaders.put("h-src", String.format(Locale.getDefault(), "%d",
                AppStatus.getAppHelper().getAType()));
        additionalHttpHeaders.put("app-ver", AppUtils.getAppVersionName(getContext()));

        super.loadUrl(url, additionalHttpHeaders);
    }

    public RendaVelWebView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with a default style of 0.
        this(context, attrs, 0);
    }

    public RendaVelWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The order matters. The view is configured first, then the bridge gets its callbacks, and
        // payHelper is built before the registerHandlers call that takes it. After that come the
        // handler groups.
        super(context, attrs, defStyleAttr);

        configWebView();

        mBridge.setNavigationCallback(this);
        mBridge.setNavigationCustomCallback(this);
        mBridge.setSocialCallback(this);

        payHelper = new WebPayBridge((Activity)context);
        mBridge.registerHandlers(-1,
                StringResourceIds.webview_permission_require, payHelper);
        mBridge.registerHandlers(StringResourceIds.webview_permission_require);
        registerNavigationHandlers();

        // The device-info uploader is attached only when the privacy prompt no longer has to be
        // shown.
        if (!PrivacyPolicyUtils.needShowPrivacy()) {
            mBridge.setUpLoadDeviceInfoImp(DeviceInfo.getInstance(context));
        }


        registerVideoHandler();
        registerSchemaHandler();
        registerDialogHandlers();
        registerCoreHandlers();

        registerWeChatShare();
        registerSystemShare();
        registerLocalDataHandler();
        registerDownloadResource();
        registerCalendarHandlers();
        registerPermissionHandlers();
        registerWeiXinBridge();
        reginterMainTabBridge();
        reginterPackageDownloadBridge();
        registerBusinessBuyHandler();
        registerLogoutHandler();

        // Audio and stream handlers register on this bridge and are tied to a lifecycle owner
        // derived from the context.
        AudioRecordHandler.INSTANCE.registerAudioHandler(context, mBridge);
        AudioRecordHandler.INSTANCE.setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context));
        StreamHandler.INSTANCE.registerStreamHandler(context, mBridge);
        StreamHandler.INSTANCE.setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context));

        // The optional classroom service is found by router path. When present, it adds its own
        // handlers to the bridge. destroy() removes its progress handler again.
        RendaVelWebViewService webService = (RendaVelWebViewService)
                ARouter.getInstance().build("/classroom/service/web").navigation();
        if (webService != null) {
            webService.registerBridge(mBridge);
            webService.registerDownloadResourceWithProgress(mBridge);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File chooser result. A cancel answers null. A clip list gives several URIs, but a single
        // data string replaces that list. With no intent data, null is passed. The callback is
        // cleared afterwards, so it is answered once.
        if (REQUEST_CODE_CHOOSE_FILE == requestCode) {
            if (mUploadCallbackAboveFive != null) {
                if (resultCode != Activity.RESULT_OK) {
                    mUploadCallbackAboveFive.onReceiveValue(null);
                    return;
                }
                String resultStr = null;
                Uri[] uris = null;
                if (data != null) {
                    resultStr = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < uris.length; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            uris[i] = item.getUri();
                        }
                    }
                    if (resultStr != null) {
                        uris = new Uri[]{Uri.parse(resultStr)};
                    }
                }

                mUploadCallbackAboveFive.onReceiveValue(uris);
                mUploadCallbackAboveFive = null;
            }
        } else if (REQUEST_CODE_TAKE_PHOTO == requestCode) {
            // Camera result. A success answers with a file URI for the stored photo path. This
            // branch does not clear the callback.
            if (mUploadCallbackAboveFive != null) {
                if (resultCode != Activity.RESULT_OK) {
                    mUploadCallbackAboveFive.onReceiveValue(null);
                    return;
                }
                String[] result = new String[]{takePhotoPath()};
                if (result[0] != null) {
                    new PictureSharer(getContext(), new File(result[0]));
                    mUploadCallbackAboveFive.onReceiveValue(new Uri[]{Uri.fromFile(new File(result[0]))});
                }
            }
        } else if (REQUEST_CODE_SELECT_VIDEO == requestCode) {
            // Video pick. The first Picture in the "pics" extra is uploaded while a progress HUD
            // shows. The task is kept so destroy() can cancel it.
            if (resultCode == Activity.RESULT_OK && data != null && getContext() != null
                    && getContext() instanceof Activity) {
                Serializable picsExtra = data.getSerializableExtra("pics");
                if (picsExtra instanceof ArrayList) {
                    ArrayList<?> pictures = (ArrayList<?>) picsExtra;
                    if (!pictures.isEmpty()) {
                        Object first = pictures.get(0);
                        if (first instanceof Picture) {
                            Picture picture = (Picture) first;
                            Activity activity = (Activity) getContext();
                            ProgressHUD.showProgressHUB(activity);
                            mVideoUploadTask = RendavelLargeFileUploader.getInstance().uploadPodcastVideo(picture.getPath(), picture.mimeType(), new RendavelLargeFileUploader.VideoUploadListener() {
                                @Override
                                public void onSuccess(UploadResult result) {
                                    notifyVideoUploaded(RendaVelWebView.this, result.getUri());
                                    ProgressHUD.dismiss(activity);
                                }

                                @Override
                                public void onProgress(int uploaded, int total) {
                                    // Bytes become whole MB by integer division, so 5500000 bytes
                                    // shows as 5 and anything under 1 MB as 0. The total is
                                    // formatted before the amount uploaded.
                                    int a = uploaded / 1024 / 1024;
                                    int b = total / 1024 / 1024;
                                    String msgFormat = activity.getString(StringResourceIds.webview_file_upload_format, b, a);
                                    ProgressHUD.updateMessage(activity, msgFormat);
                                }

                                @Override
                                public void onVideoCompressProgress(float progress) {
                                    // The progress is multiplied by 100 and truncated, so 0.456
                                    // shows as "45%".
                                    ProgressHUD.updateMessage(activity, activity.getString(StringResourceIds.file_compressing, (int)(progress * 100) + "%"));
                                }

                                @Override
                                public void onFailure(final Exception e) {
                                    // Failure hides the HUD, fails the pending call with code 2
                                    // and shows a toast.
                                    ProgressHUD.dismiss(activity);
                                    if (mUploadVideoCallBack != null) {
                                        mUploadVideoCallBack.failure(new IWebBridge.BridgeError("video", "", 2));
                                    }
                                    if (e instanceof Uploader.FileTooLargeException) {
                                        // A size rejection shows the limit in whole MB, for
                                        // example 104857600 / 1048576 = 100.
                                        long maxSize = ((Uploader.FileTooLargeException) e).getMaxFileSizeByte() / MB_TO_B;
                                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(activity.getString(StringResourceIds.webview_file_size_limit, maxSize));
                                    } else {
                                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(e.getMessage());
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                // A cancelled pick or missing data fails the pending video/upload call with code
                // 2.
                if (mUploadVideoCallBack != null) {
                    mUploadVideoCallBack.failure(new IWebBridge.BridgeError("video", "", 2));
                }
            }
        }
    }

    @Override
    public void onMessage(int msgType, JSONObject msg) {
        // Forwards a push message to the callback the page registered for that message type, with
        // msgtype and the raw data. Types with no callback are ignored.
        IWebBridge.ResultCallback resultCallback = mBridge.getPushHandlerCallback(msgType);

        if (resultCallback != null) {
            JsonMap params = new JsonMap();
            params.set("msgtype", msgType);
            params.set("data", msg);

            resultCallback.success(params);
        }
    }

    public void reset() {
        // Loading about:blank empties the page. clear() depends on this before it destroys the
        // view.
        loadUrl("about:blank");
    }

    public void registerWebBridgeHandler(String module, String method, IWebBridge.JsHandler handler) {
        // Lets outside code add handlers to this view's bridge after it is built.
        mBridge.registerHandler(module, method, handler);
    }

    public interface PageFinishedListener {

    }

    /**
     * Implemented by the host to carry out shares this view gathers: onShare for shareWithConfig,
     * onShareToWeChat for the shareWeChat handler, and onJsShareConfigured when the page changes
     * its share setting.
     */
    public interface JsShareListener {
        void onShare(WebViewShareParams params,
                     Bitmap thumb,
                     WXMiniProgramObject miniProgram,
                     String miniProgramImage,
                     IWebBridge.ShareCallback callback,
                     ViewModuleShare.WXMediaType mediaType);

        void onShareToWeChat(String title, String desc, String imageUrl, String avatar,
                             String url, ViewModuleShare.WXMediaType mediaType, IWebBridge.ShareCallback callback);

        void onJsShareConfigured();
    }

    /**
     * Implemented by the host so that setFullScreen and setCloseButtonVisibility can change its
     * navigation bar.
     */
    public interface NavBarActionListener {
        void setNavBarVisible(boolean visible);

        void setNavBarCloseButtonVisible(boolean visible);

        void setImmersiveMode();
    }

    /**
     * Gives the host the same bridge the handlers are registered on.
     */
    public IWebBridge getWebBridge() {
        return mBridge;
    }

    private void unregisterDownloadResourceWithProgress() {
        // The service is looked up again by path. Nothing happens when the route yields none.
        RendaVelWebViewService webServices = (RendaVelWebViewService)
                ARouter.getInstance().build("/classroom/service/web").navigation();
        if (webServices != null) {
            webServices.unregisterDownloadResourceWithProgress();
        }
    }

}
