/*
 * Hosts web pages in a WebView from the com.tencent.smtt SDK and connects them to native Android
 * features through a WebBridge and a JavaScript object named "rendavel". Construction sets up the
 * bridge, settings, page and chrome clients, download handling and the long-press image menu. Page
 * events, errors, progress and titles go to listeners the host registers. File chooser, camera and
 * share requests start activities or dialogs and wait for the host to return results through the
 * finish methods. Window attachment ties app-wide lifecycle and memory callbacks to the foreground
 * and background callbacks that pages register through the bridge.
 */
package cn.rendavel.webview;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.EditSheet.EditItem;
import cn.cydevex.ui.widget.EditSheet.OnEditItemSelectedListener;
import cn.cydevex.util.ActivityUtil;
import com.velraria.utils.DeviceUtils;
import cn.cydevex.web.PictureSharer;
import cn.cydevex.web.WebUrlUtils;
import cn.rendavel.web.WebBridge;
import cn.rendavel.web.WebBridge.HttpOptions;
import cn.rendavel.web.WebBridge.JsCallback;
import cn.rendavel.web.WebBridge.JsHandler;
import cn.rendavel.web.WebBridge.NavigationBarListener;
import cn.rendavel.web.WebBridge.NavigationCallback;
import cn.rendavel.web.WebBridge.NavigationCustomCallback;
import cn.rendavel.web.WebBridge.PerusalCallback;
import cn.rendavel.web.WebBridge.ShareListener;
import cn.rendavel.web.WebBridge.SocialCallback;
import cn.rendavel.web.WebBridge.VideoCast;
import cn.rendavel.web.WebBridge.VoiceRecorder;
import cn.rendavel.web.WebReporter;
import cn.rendavel.web.WebViewBase;
import com.obvalia.imageloader.ImageLoader;

import app.resources4.StringResources;

import appinstance.AppInstanceHelper;

import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig.SocialType;
import com.app.log.TKLogReporter;
import com.app.log.LogIndex;
import com.app.log.JsonMap;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.DeviceInfoUploader;
import com.velraria.utils.FileUtils;
import com.velraria.utils.AppDirManager;
import com.weldalor.utils.permission.MediaSaver;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.utils.permission.PermissionHelper.SinglePermissionListener;
import com.obvalia.utils.toast.ToastManager;
import com.tencent.smtt.export.external.DexLoader;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库外面可以扩展这个通用类
 */
public class BaseWebView extends WebViewBase implements View.OnLongClickListener, NavigationCustomCallback,
        NavigationCallback, ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    /**
     * Log tag for reporter errors raised while registering or unregistering the app-wide
     * callbacks.
     */
    private static final String TAG = "webview";

    /**
     * Request codes for startActivityForResult. Results go to the hosting Activity, which has to
     * pass them back through finishUpload or finishUploadBeforeL. Until it does, the pending
     * upload callback stays set and the page gets no answer.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    public static final int REQUEST_CODE_SELECT_VIDEO = 1002;
    public static final int FILECHOOSER_RESULTCODE = 10000;
    private static final int REQUEST_CODE_CHOOSE_FILE = 10000;

    /**
     * Pending chooser callback from the three-argument openFileChooser path, which takes a single
     * Uri. It is cleared after one delivery so the page is answered only once.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending chooser callback from onShowFileChooser, which takes an array of Uris. The camera
     * and gallery flows also complete it, and any new chooser request replaces it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveFive;

    /**
     * Optional host-supplied provider for the video poster. It is invoked with null and its result
     * is cast to Bitmap.
     */
    public Function1 getDefaultVideoPoster;

    /**
     * Camera output path. It is created lazily by takePhotoPath and then reused by every later
     * capture from this view.
     */
    private String takephotopath;
    private static final String KEY_PROMPT = "prompt";

    private static final String TYPE = "type";
    private static final String DESCRIPTION = "description";
    private static final String ERROR_CODE = "errorCode";

    private static final String UN_DEFINE = "undefined";

    private static final String KEY_A = "a";
    private static final String KEY_B = "b";

    private static final String TYPE_FOMMAT = "*/*";

    private static final String JPG_SUFFIX = ".jpg";

    /**
     * Name under which JsBridge is exposed to page script. The script that onPageFinished injects
     * calls rendavel.configShareData, so both have to stay in sync.
     */
    private static final String JS_INTERFACE_NAME = "rendavel";

    private static final String ON_RECEIVED_ERROR = "onReceivedError";
    /**
     * URL query parameter read by shouldOverrideUrlLoading. Its value is parsed as an int
     * fullscreen mode.
     */
    private static final String K_RENDAVEL_SET_FULL_SCREEN = "set_fullscreen";

    /**
     * Item ids in the photo source sheet. Any other index reported by the sheet cancels the
     * pending upload with a null result.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int SELECT_PIC = 2;

    /**
     * Bridge created first in configWebView. Nearly every other method reads its callback fields,
     * so it must exist before any page loads.
     */
    private WebBridge mBridge;
    private boolean supportLongClick = true;
    /**
     * Image URL captured by the last image long-press. The save flows read it later from
     * asynchronous permission and image-load callbacks.
     */
    private String saveImgUrl = "";

    /**
     * Host delegate set by registerWebViewImplHelper. Back handling, app links, sharing and resume
     * or pause forwarding depend on it, and canResponseBack returns false while it is null.
     */
    private WebViewHostDelegate mIWebViewHelper;

    // ui相关的回调
    private WebBridge.NavigationCallback mNavigationCallback;
    private WebBridge.NavigationCustomCallback mNavigationCustomCallback;

    // 错误回调
    private ErrorListener mOnErrorListener;
    // ui回调侦听
    private UiListener mOnUiListener;
    // 权限侦听
    private PermissionListener mOnPermissionListener;
    // 页面完成侦听
    private PageFinishedListener onPageFinishedListener;

    /**
     * Set by reset() just before loading about:blank. The next onPageFinished reads it and then
     * clears it.
     */
    private boolean isReset;
    private String mBlankUrl = "about:blank";
    /**
     * URL of the previously finished page, updated at the end of each onPageFinished.
     */
    private String mPreUrl = " first url";
    private String mUrlKey = "url";
    private String mPreUrlKey = "preUrl";
    private String mContainer = "container";

    private WebChromeClient mWebChromeClient;
    /**
     * True after the UI was hidden according to onTrimMemory. It decides which type value the
     * foreground and background callbacks report, and onActivityResumed clears it.
     */
    private boolean mIsInBackground;

    private WebBridge.HttpOptions mWebInterceptor;

    /**
     * Optional hook invoked with the URL at each onPageStarted, before the per-page callbacks are
     * reset.
     */
    public Function1 onpageStartListener;
    /**
     * Optional hook given (webView, callback, params) first on onShowFileChooser. Returning
     * Boolean true means it has taken over the request.
     */
    public Function3 onShowFileChooserDelegate;


    public BaseWebView(Context context) {
        super(context);
        init();

    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Every constructor ends here. The Activity is resolved from the view's context and passed to
     * JsBridge.
     */
    private void init() {
        Activity activity = ActivityViewUtils.getActivityFromView(this);
        configWebView(activity);

    }

    private void configWebBridge() {
    }

    /**
     * 对webview 进行配置
     */
    private void configWebView(final Activity activity) {

        // The bridge is created before any settings or clients are applied, because later steps
        // register handlers and callbacks on it.
        mBridge = new WebBridge(this);

        // Remote inspection of web contents is turned on only when the app's ApplicationInfo has
        // FLAG_DEBUGGABLE set. setEnableDebug can override this later.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = this.getSettings();

        // The directory is created when missing so setCommonWebSetting gets an existing cache
        // path.
        String webCacheDirPath = AppDirManager.instance().fileCacheDir() + "webcache/";
        File file = new File(webCacheDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Handlers are registered before the common settings are applied.
        mBridge.registerHandlers(StringResources.webview_permission_require);

        mBridge.setCommonWebSetting(settings, webCacheDirPath);

        // The chrome client has to exist before setWebChromeClient below. Autoplay without a user
        // gesture is allowed, and mixed content mode 2 is Android's compatibility mode.
        initWebChromeClient();
        settings.setMediaPlaybackRequiresUserGesture(false);

        // http 和 https 混合方式的请求处理
        settings.setMixedContentMode(2);

        // Long presses come back to onLongClick, which only reacts to images.
        this.setOnLongClickListener(this);

        this.setWebChromeClient(mWebChromeClient);
        this.setWebViewClient(new BaseWebViewClient());

        this.setDownloadListener(new DownloadClient());

        // JsBridge gets the Activity resolved in init. Its methods are called from page script.
        this.addJavascriptInterface(new JsBridge(activity, this), JS_INTERFACE_NAME);

        mBridge.setNavigationCallback(this);

        mBridge.setNavigationCustomCallback(this);

        // Forwards whatever uploader is set at construction time. setUpLoadDeviceInfoImp updates
        // both this field and the bridge later.
        mBridge.setUpLoadDeviceInfoImp(upLoadDeviceInfoImp);
    }

    private void initWebChromeClient() {
        mWebChromeClient = new CustomWebChromeClient();
    }

    /**
     * Sends page events to Logcat when isError is true, or to TKLogReporter otherwise. It runs
     * only when the manager config has needOldLog set and params is not null.
     */
    @Deprecated
    private void log(JsonMap params, boolean isError) {
        if (params == null || !WebViewManager.getInstance().getWebViewConfig().needOldLog) {
            return;
        }
        String tag = getClass().getSimpleName();
        if (isError) {
            Log.e(tag, params.toString());
        } else {
            TKLogReporter.d(tag, params.toString());
        }
    }

    @Deprecated
    private void logD(JsonMap params) {
        log(params, false);
    }

    @Deprecated
    private void logE(JsonMap params) {
        log(params, true);
    }

    // 通过反射清除 X5 内核中持有的静态引用，避免内存泄露
    private void processMemoryLeak() {

        // Uses reflection to load a class by name and, through a chain of calls to methods looked
        // up by name, reach the SDK's DexLoader. From its class loader it loads the TbsUgEngine
        // singleton, reads its private mClassLoader, loads a further class there and sets field
        // "b" of that class's static field "a" to null.
        try {
            Log.d(TAG_TEST_MEMORY, "start");
            Class<?> tv = Class.forName("com.tencent.smtt.sdk.o");
            Method getTbsCoreInstance = tv.getDeclaredMethod("a",
                    new Class<?>[]{boolean.class});
            Object dd = getTbsCoreInstance.invoke(tv, new Object[]{false});
            Log.d(TAG_TEST_MEMORY, "dd=" + dd);
            Method u;
            u = tv.getDeclaredMethod("b", new Class<?>[]{});
            Object r = u.invoke(dd, new Object[]{});
            Log.d(TAG_TEST_MEMORY, "r=" + r);
            Method getDexLoader = r.getClass().getDeclaredMethod("b", new Class<?>[]{});
            DexLoader dexLoader = (DexLoader) getDexLoader.invoke(r, new Object[]{});
            Log.d(TAG_TEST_MEMORY, "dexLoader=" + dexLoader);

            ClassLoader classLoader = dexLoader.getClassLoader();

            Log.d(TAG_TEST_MEMORY, "classLoader=" + classLoader);

            Class<?> clz2 = classLoader.loadClass("com.tencent.tbs.tbsshell.partner.ug.TbsUgEngine");

            Log.d(TAG_TEST_MEMORY, "clz2=" + clz2);


            Method getInstance = clz2.getDeclaredMethod("getInstance", new Class<?>[]{});
            Object instance = getInstance.invoke(clz2, new Object[]{});

            // setAccessible is needed because the field is private. Without it, get would throw
            // IllegalAccessException.
            Field fields = clz2.getDeclaredField("mClassLoader");
            fields.setAccessible(true);


            DexClassLoader classLoader2 = (DexClassLoader) fields.get(instance);
            Log.d(TAG_TEST_MEMORY, "classLoader2=" + classLoader2);

            Class<?> clz3 = classLoader2.loadClass("com.tencent.tbs.ug.core.gsp.g");
            Log.d(TAG_TEST_MEMORY, "clz3=" + clz3);


            Field aa_f = clz3.getDeclaredField("a");
            aa_f.setAccessible(true);

            Object aa_obj = aa_f.get(null);

            Log.d(TAG_TEST_MEMORY, "aa=" + aa_obj);

            Field b_f = clz3.getDeclaredField("b");
            b_f.setAccessible(true);
            Object b = b_f.get(aa_obj);

            Log.d(TAG_TEST_MEMORY, "b2=" + b);
            // Nulling this reference is the only change the method makes; every step before it
            // only locates the object.
            b_f.set(aa_obj, null);


            Log.d(TAG_TEST_MEMORY, "end");
        } catch (Throwable t) {
            // Any Throwable is caught, including missing classes, methods or fields and casts that
            // fail. responseRelease therefore always finishes.
            t.printStackTrace();
            Log.d(TAG_TEST_MEMORY, "throw");
        }

    }

    /**
     * Called from onAttachedToWindow. Registers this view for memory trim events and, when the app
     * context is an Application, for activity lifecycle events as well.
     */
    private void registerHomeListener() {
        AppContext2.getContext().registerComponentCallbacks(this);
        // Activity lifecycle callbacks can only be registered on an Application. With any other
        // context only the trim callback works, and onActivityResumed and onActivityPaused never
        // fire.
        if (AppContext2.getContext() instanceof Application) {
            ((Application) AppContext2.getContext())
                    .registerActivityLifecycleCallbacks(this);
        } else {
            TKLogReporter.e(TAG, "depend on application context");
        }
    }

    /**
     * Undoes registerHomeListener and is called from onDetachedFromWindow. A detached view
     * therefore stops getting app-wide callbacks and is no longer referenced by them.
     */
    public void unRegisterHomeListener() {
        AppContext2.getContext().getApplicationContext()
                .unregisterComponentCallbacks(this);
        if (AppContext2.getContext() instanceof Application) {
            ((Application) AppContext2.getContext())
                    .unregisterActivityLifecycleCallbacks(this);
        } else {
            TKLogReporter.e(TAG, "depend on application context2");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN means the whole app UI went out of view. The page's background
     * callback then gets type 0, and mIsInBackground is set so the later resume reports type 0
     * too.
     */
    @Override
    public void onTrimMemory(int level) {
        // 界面不可见时视为进入后台
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // Pages register this callback through the bridge. It is null until they do, and it is
            // cleared again on every page start.
            if (mBridge.mOnBackgroundCallBack != null) {
                JsonMap params = new JsonMap();
                params.set(TYPE, 0);
                mBridge.mOnBackgroundCallBack.success(params);
            }
            mIsInBackground = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerHomeListener();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterHomeListener();

    }

    public void setUpLoadDeviceInfoImp(DeviceInfoUploader deviceInfoImp) {
        this.upLoadDeviceInfoImp = deviceInfoImp;
        if (mBridge != null) {
            mBridge.setUpLoadDeviceInfoImp(deviceInfoImp);
        }
    }

    public DeviceInfoUploader getUpLoadDeviceInfoImp() {
        return upLoadDeviceInfoImp;
    }


    private DeviceInfoUploader upLoadDeviceInfoImp;

    /**
     * Consumes the long press only for images. It stores the image URL and shows a one-item sheet;
     * choosing the item asks for storage permission, loads the bitmap, writes it to savePictureDir
     * as <currentTimeMillis>.jpg, opens PictureSharer and shows the saved path.
     */
    @Override
    public boolean onLongClick(final View v) {
        if (!supportLongClick) {
            return false;
        }

        final Activity activity = ActivityViewUtils.getActivityFromView(this);
        if (ActivityUtil.isDestroy(activity)) {
            return false;
        }
        // Returning false for a null result, or any type other than IMAGE_TYPE, lets the default
        // long-press handling run.
        HitTestResult result = this.getHitTestResult();
        if (null == result) {
            return false;
        }
        int type = result.getType();
        if (type != HitTestResult.IMAGE_TYPE) {
            return false;
        }

        // For IMAGE_TYPE, getExtra holds the image source URL. It is saved in a field because the
        // nested callbacks read it later.
        saveImgUrl = result.getExtra();

        ArrayList<EditItem> list = new ArrayList<>();
        list.add(new EditItem(0, getContext().getString(StringResources.save_picture)));

        EditSheet.show(activity, null, list, new OnEditItemSelectedListener() {
            @Override
            public void onEditItemSelected(int index) {
                switch (index) {
                    case 0: {
                        // The Activity is looked up again because the sheet is asynchronous and
                        // the Activity may have been destroyed meanwhile.
                        final Activity activity = ActivityViewUtils.getActivityFromView(v);
                        if (ActivityUtil.isDestroy(activity)) {
                            return;
                        }
                        PermissionHelper.instance().requestStoragePermission(activity, new SinglePermissionListener() {
                            @Override
                            public void permissionRequestResult(boolean granted) {
                                if (!granted) {
                                    ToastManager.showLENGTH_SHORT(StringResources.permission_storage_deny_for_save);
                                    return;
                                }

                                AppInstanceHelper.getInstance().getImageLoader().loadImage(saveImgUrl, new ImageLoader.LoadCompleteCallback() {
                                    @Override
                                    public void onLoadComplete(boolean success, Bitmap bitmap, String url) {
                                        // The Activity is checked again after the asynchronous
                                        // image load so no file is written or sharer opened for a
                                        // dead Activity.
                                        if (success && bitmap != null && !ActivityUtil.isDestroy(activity)) {
                                            File file = new File(AppDirManager.instance().savePictureDir() + System.currentTimeMillis() + JPG_SUFFIX);
                                            FileUtils.saveToFile(bitmap, file);
                                            new PictureSharer(activity, file);
                                            ToastManager.showLENGTH_LONG(getContext().getString(StringResources.save_to, file.getAbsolutePath()));
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    }
                }
            }
        });
        // true marks the long press as handled.
        return true;
    }

    /**
     * Saves saveImgUrl through MediaSaver once storage permission is granted. http or https URLs
     * are loaded through the image loader first, and data:image URLs are decoded from base64
     * directly. Any other scheme saves nothing and shows no toast.
     */
    public void dealPermissionStoreDlg(final Activity activity) {
        PermissionHelper.instance().requestStoragePermission(activity, new SinglePermissionListener() {
            @Override
            public void permissionRequestResult(boolean granted) {
                if (granted) {
                    final String fileName = System.currentTimeMillis() + JPG_SUFFIX;
                    // The "http" prefix already matches https URLs, so data URLs are the only
                    // other source handled.
                    if (saveImgUrl.startsWith("http") || saveImgUrl.startsWith("https")) {
                        AppInstanceHelper.getInstance().getImageLoader().loadImage(saveImgUrl, new ImageLoader.LoadCompleteCallback() {
                            @Override
                            public void onLoadComplete(boolean success, Bitmap bitmap, String url) {
                                if (success && bitmap != null && !ActivityUtil.isDestroy(activity)) {
                                    MediaSaver.INSTANCE.saveImage(bitmap, fileName);
                                    ToastManager.showLENGTH_LONG(getContext().getString(StringResources.save_to, AppDirManager.instance().savePictureDir() + fileName));
                                }
                            }
                        });
                    } else if (saveImgUrl.startsWith("data:image")) {
                        // The data URL is decoded synchronously on the permission callback's
                        // thread, with no Activity check.
                        Bitmap bitmap = WebBridge.decoredBitmapFromBase64String(saveImgUrl);
                        MediaSaver.INSTANCE.saveImage(bitmap, fileName);
                        ToastManager.showLENGTH_LONG(getContext().getString(StringResources.save_to, AppDirManager.instance().savePictureDir() + fileName));

                    }

                } else {
                    ToastManager.showLENGTH_SHORT(StringResources.permission_storage_deny_for_save);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * The page's foreground callback gets type 1 after a normal pause and type 0 after a UI-hidden
     * trim. For example, pressing Home fires onTrimMemory (type 0 sent to background) and then
     * resuming sends 0 to foreground. Only the Activity that hosts this view triggers the
     * callback.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (getContext() == activity && mBridge.mOnForegroundCallBack != null) {
            JsonMap params = new JsonMap();
            params.set(TYPE, !mIsInBackground ? 1 : 0);
            mBridge.mOnForegroundCallBack.success(params);
        }

        // Cleared on every resume, including other activities', so the next hide is detected
        // afresh.
        mIsInBackground = false;
    }

    /**
     * Reports type 1 to the page's background callback only when the host Activity pauses and a
     * UI-hidden trim has not already reported the hide.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (getContext() == activity && !mIsInBackground && mBridge.mOnBackgroundCallBack != null) {
            JsonMap params = new JsonMap();
            params.set(TYPE, 1);
            mBridge.mOnBackgroundCallBack.success(params);
        }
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

    /**
     * Returns true when the back press was used. A registered page back handler gets it first and
     * is then cleared, so each registration handles exactly one press. Otherwise the WebView
     * history goes back and bridge activity is stopped.
     */
    public boolean responseBack() {
        if (mBridge.mOnBackPressed != null) {
            mBridge.mOnBackPressed.success(null);
            mBridge.mOnBackPressed = null;
            return true;
        } else if (this.canGoBack()) {
            this.goBack();
            // Bridge activity stops after goBack so media or tasks started by the page being left
            // do not keep running.
            mBridge.stopAll();
            return true;
        }
        return false;
    }


    /**
     * Same order as responseBack, but it does nothing unless canResponseBack allows it. When there
     * is no history it calls onFinish so the host can close.
     */
    @Override
    public void back() {
        if (canResponseBack()) {
            if (mBridge.mOnBackPressed != null) {
                mBridge.mOnBackPressed.success(null);
                mBridge.mOnBackPressed = null;

            } else if (this.canGoBack()) {
                this.goBack();
                mBridge.stopAll();
            } else {

                if (mOnUiListener != null) {
                    mOnUiListener.onFinish();
                }
            }
        }
    }

    /**
     * 控制是否可以响应返回
     */
    public boolean canResponseBack() {
        // Back handling is refused until a host delegate is registered.
        if (mIWebViewHelper == null) {
            return false;
        }
        // Also false while the delegate reports a dialog it can dismiss, or while the bridge's
        // bCanGoBack is false. resetCallbacks sets bCanGoBack back to true on each page start.
        return !mIWebViewHelper.canDismissDlg() && mBridge.bCanGoBack;
    }

    /**
     * Completes the pending chooser with null when camera permission is denied or no photo path
     * can be built. The page's file input is released instead of waiting forever.
     */
    @SuppressWarnings("ConstantConditions")
    public void dealTakePhotoPermission(final Activity activity) {
        PermissionHelper.instance().requestCameraPermission(activity, new SinglePermissionListener() {
            @Override
            public void permissionRequestResult(boolean granted) {
                if (!granted) {
                    ToastManager.showLENGTH_LONG(StringResources.permission_camera_deny);
                    finishUpload(null);
                    return;
                }

                String filePath = takePhotoPath();
                if (filePath == null) {
                    finishUpload(null);
                    return;
                }

                Intent takePictureFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File file = new File(filePath);


                Uri uri = DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.N)
                        ? FileProvider.getUriForFile(activity, AppContext2.getContext().getPackageName(), file)
                        : Uri.fromFile(file);

                takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The captured image lands at the path from takePhotoPath. The host has to turn
                // REQUEST_CODE_TAKE_PHOTO into a finishUpload call.
                activity.startActivityForResult(takePictureFromCameraIntent, REQUEST_CODE_TAKE_PHOTO);

            }
        });
    }

    /**
     * Builds the path as <takePhotoDir>/<currentTimeMillis>.jpg, for example "/dir/123456789.jpg".
     * It caches the path so later calls return the same one. It returns null and shows a toast
     * when takePhotoDir is null, and the next call tries again.
     */
    public String takePhotoPath() {
        if (null == takephotopath) {
            String path = AppDirManager.instance().takePhotoDir();
            if (path == null) {
                ToastManager.showLENGTH_SHORT(StringResources.permission_storage_take_photo);
                return null;
            }

            String fileName = System.currentTimeMillis() + JPG_SUFFIX;
            takephotopath = path + "/" + fileName;
        }
        return takephotopath;
    }

    public WebViewHostDelegate getIWebViewHelper() {
        return mIWebViewHelper;
    }

    /**
     * Runs at every page start so background, foreground and record-timeout callbacks registered
     * by the previous page are never called for the new one. Back handling is also re-enabled.
     */
    private void resetCallbacks() {
        mBridge.mOnBackgroundCallBack = null;
        mBridge.mOnForegroundCallBack = null;
        mBridge.mAudioRecordTimeoutCallback = null;

        mBridge.bCanGoBack = true;
    }


    /**
     * Delivers a pushed message to the JS callback the page registered for that msgtype, as
     * {msgtype, data}. With no callback for that type the message is dropped.
     */
    public void onMessage(int msgtype, JSONObject data) {
        JsCallback callback = mBridge.mPushHandler.get(msgtype);

        if (callback != null) {
            JsonMap params = new JsonMap();
            params.set("msgtype", msgtype);
            params.set("data", data);

            callback.success(params);
        }
    }

    public void setWebInterceptor(HttpOptions interceptor) {
    }

    public void setOnPageFinishedListener(PageFinishedListener listener) {
    }

    public PageFinishedListener getOnPageFinishedListener() {
        return null;
    }

    public void setNavigationCallback(NavigationCallback callback) {
        this.mNavigationCallback = callback;
    }

    public void setNavigationCustomCallback(NavigationCustomCallback callback) {
        this.mNavigationCustomCallback = callback;
    }

    /**
     * Loading about:blank with isReset set lets onPageFinished tell this reset apart from other
     * blank loads.
     */
    public void reset() {
        isReset = true;
        loadUrl(mBlankUrl);

    }

    /**
     * Resumes the WebView, then the delegate, then the bridge's paused work.
     */
    public void responseResume() {
        onResume();
        if (mIWebViewHelper != null) {
            mIWebViewHelper.onResume();
        }
        mBridge.startAll();
    }

    /**
     * A finishing host stops bridge activity for good; otherwise it is only paused so
     * responseResume can start it again.
     */
    public void responsePause(boolean isFinishing) {
        onPause();
        if (mIWebViewHelper != null) {
            mIWebViewHelper.onPause();
        }
        if (isFinishing) {
            mBridge.stopAll();
        } else {
            mBridge.pauseAll();
        }
    }

    /**
     * Teardown order matters: the recorder is cancelled and loading stopped first, JavaScript is
     * disabled before the blank reset so no page script runs, then bridge audio is stopped and
     * released, the delegate is released and dropped, and the reflective cleanup runs last.
     */
    public void responseRelease() {
        if (mBridge.mVoiceRecorder != null) {
            mBridge.mVoiceRecorder.cancel();
        }
        stopLoading();

        removeAllViews();

        getSettings().setJavaScriptEnabled(false);
        reset();
        mBridge.stopAll();
        mBridge.releaseAllAudio();

        if (mIWebViewHelper != null) {
            mIWebViewHelper.release();
            mIWebViewHelper = null;
        }

        processMemoryLeak();
    }

    /**
     * Turns remote debugging of web contents on or off for the whole process, not just this view.
     */
    public void setEnableDebug(boolean enable) {
        WebView.setWebContentsDebuggingEnabled(enable);
    }

    public void disableLongClick() {
        supportLongClick = false;
    }

    @Override
    public void setCloseButtonVisibility(int flag) {
        if (mNavigationCallback != null) {
            mNavigationCallback.setCloseButtonVisibility(flag);
        }

    }

    @Override
    public void setFullScreen(int isFullScreen) {
        if (mNavigationCallback != null) {
            mNavigationCallback.setFullScreen(isFullScreen);
        }
    }

    @Override
    public void orientationSetting(String orientation) {

        if (mNavigationCallback != null) {
            mNavigationCallback.orientationSetting(orientation);
        }
    }

    @Override
    public void setCustomRightBarButtons(List<String> titles, JsCallback callback) {
        if (mNavigationCustomCallback != null) {
            mNavigationCustomCallback.setCustomRightBarButtons(titles, callback);
        }
    }


    /**
     * Wraps the host's navigation bar listener in a SocialCallback. Share requests from the bridge
     * go to the delegate, so a delegate has to be registered before a page shares.
     */
    public void registerSocialUICallBack(final NavigationBarListener socialCallback) {
        mBridge.setSocialCallback(new SocialCallback() {

            @Override
            public void setupNavigationBar(boolean visible) {
                socialCallback.setupNavigationBar(visible);

            }

            @Override
            public void shareWithConfig(JsonMap params, ShareListener listener,
                                        SocialType type) {
                getIWebViewHelper().share(params, listener, type);
            }
        });

    }

    /**
     * Stores the delegate used for back, app-link, share and lifecycle handling.
     */
    public void registerWebViewImplHelper(WebViewHostDelegate iWebViewImplHelper) {
        this.mIWebViewHelper = iWebViewImplHelper;
        configWebBridge();
    }

    public void registerErrorListener(ErrorListener errorListener) {
        this.mOnErrorListener = errorListener;
    }

    public void registerUiListener(UiListener uiListener) {
        this.mOnUiListener = uiListener;
    }

    public void registerPermissionListener(PermissionListener permissionListener) {
    }

    /**
     * A null cast is ignored and the bridge keeps any earlier one.
     */
    public void registerVideoCast(VideoCast cast) {
        if (cast == null) {
            return;
        }

        mBridge.setVideoCast(cast);
    }

    public void registerPerusalCallBack(PerusalCallback perusalCallback) {
        mBridge.setPerusalCallback(perusalCallback);
    }

    public void registerHandler(String key, String description, JsHandler handler) {
        mBridge.registerHandler(key, description, handler);
    }

    /**
     * A null recorder is ignored. A non-null one is capped at 180000 ms, which is 3 minutes per
     * recording.
     */
    public void registerVoiceRecorder(VoiceRecorder recorder) {
        if (recorder == null) {
            return;
        }
        mBridge.mVoiceRecorder = recorder;
        mBridge.mVoiceRecorder.setMaxRecordMills(180000);
        mBridge.mVoiceRecorder.enableMaxRecordMills(true);
    }

    /**
     * True while an openFileChooser request waits for its result.
     */
    public boolean hasRequestUploadBeforeL() {
        return mUploadMessage != null;
    }

    /**
     * Delivers at most once: the callback is cleared right after the first call, and later calls
     * do nothing.
     */
    public void finishUploadBeforeL(Uri result) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    public boolean hasRequestUpload() {
        return mUploadCallbackAboveFive != null;
    }

    /**
     * Delivers the chooser result, or null to cancel, and clears the callback so it is never
     * called twice.
     */
    public void finishUpload(Uri[] uris) {
        if (mUploadCallbackAboveFive != null) {
            mUploadCallbackAboveFive.onReceiveValue(uris);
            mUploadCallbackAboveFive = null;
        }
    }

    /**
     * Reports to the bridge's video upload callback, which stays set after reporting. A false
     * result calls failure(null).
     */
    public void finishUploadVideo(boolean result, JsonMap uri) {
        if (mBridge.mUploadVideoCallBack != null) {
            if (result) {
                mBridge.mUploadVideoCallBack.success(uri);
            } else {
                mBridge.mUploadVideoCallBack.failure(null);
            }
        }
    }

    /**
     * Handles navigation and reports load results and errors to logs, WebReporter, the error
     * listener and the event reporter.
     */
    private class BaseWebViewClient extends WebViewClient {
        /**
         * Returns false, so the WebView loads the URL itself, for a destroyed Activity, asset
         * pages and http or https URLs. It returns true when the delegate handles an app link or
         * another scheme opens through ACTION_VIEW. Every navigation cancels recording and stops
         * bridge activity first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Activity activity = ActivityViewUtils.getActivityFromView(BaseWebView.this);
            if (ActivityUtil.isDestroy(activity)) {
                return false;
            }

            if (mBridge.mVoiceRecorder != null) {
                mBridge.mVoiceRecorder.cancel();
            }
            mBridge.stopAll();
            try {
                {
                    // For example, "...?set_fullscreen=1" calls updateFullScreen(1). A non-numeric
                    // value throws NumberFormatException, which is caught, so the orientation step
                    // below is skipped too.
                    if (WebUrlUtils.getParamFromUrl(url, K_RENDAVEL_SET_FULL_SCREEN) != null) {
                        int fullscreenMode = Integer.valueOf(WebUrlUtils.getParamFromUrl(url,
                                K_RENDAVEL_SET_FULL_SCREEN));

                        if (mOnUiListener != null) {
                            mOnUiListener.updateFullScreen(fullscreenMode);
                        }
                    }
                }
                // Passes the set_orientation value, or whatever getParamFromUrl returns when the
                // parameter is absent, to the UI listener on every navigation.
                String orientation = WebUrlUtils.getParamFromUrl(url, "set_orientation");
                if (mOnUiListener != null) {
                    mOnUiListener.handleOrientationChange(orientation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The delegate gets first claim on app links, before the scheme checks.
            if (mIWebViewHelper != null) {
                if (mIWebViewHelper.handleAppLink(url)) {
                    return true;
                }
            }

            // Asset pages always load inside the WebView.
            boolean isAssetHtml = WebBridge.isAssetHtml(url);
            if (isAssetHtml) {
                return false;
            }
            // Non-http schemes such as "tel:123" go to an ACTION_VIEW intent. If no app can handle
            // it or the URL fails, the exception leads to false and the WebView tries to load it.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {

                try {
                    Uri uri = Uri.parse(url);
                    Intent browser = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(browser);

                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            JsonMap params = new JsonMap();
            params.set("method", ON_RECEIVED_ERROR);
            params.set("url", request.getUrl());
            params.set("errorCode", error.getErrorCode());
            params.set("description", error.getDescription());
            logE(params);

            // WebReporter gets this error only from Android M on. The other reports run on every
            // version.
            if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.M)) {
                WebReporter.reportFail(view, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
            }

            if (mOnErrorListener != null) {
                mOnErrorListener.onReceivedError(error.getErrorCode(), error.getDescription().toString());
            }

            // The source field records the class name of the view's context, normally the hosting
            // Activity.
            String source = view.getContext().getClass().getName().toString();
            String failingUrl = request.getUrl().toString();
            String key = "onReceivedError_webview";
            reportNetError(key, source, failingUrl, error.getErrorCode(), error.getDescription().toString());

            if (!TextUtils.isEmpty(failingUrl)) {
                if (failingUrl.startsWith("weixin://")) {
                    ToastManager.showLENGTH_SHORT("未安装微信app");

                }
            }
        }

        /**
         * Error callback with a plain error code and URL. It is reported the same way but under
         * the module key "onReceivedError_view".
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JsonMap params = new JsonMap();
            params.set("method", ON_RECEIVED_ERROR);
            params.set(ERROR_CODE, errorCode);
            params.set(DESCRIPTION, description);
            params.set("url", failingUrl);
            logE(params);

            WebReporter.reportFail(view, failingUrl, errorCode, description);

            if (mOnErrorListener != null) {
                mOnErrorListener.onReceivedError(errorCode, description);
            }

            String source = view.getContext().getClass().getName().toString();
            reportNetError("onReceivedError_view", source, failingUrl, errorCode, description);
        }

        /**
         * HTTP error responses are reported with their status code and reason phrase, like network
         * errors.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
            JsonMap params = new JsonMap();
            params.set("method", "onReceivedHttpError");
            params.set("statusCode", response.getStatusCode());
            params.set(DESCRIPTION, response.getReasonPhrase());
            params.set("url", request.getUrl());
            logE(params);

            WebReporter.reportFail(view, request.getUrl().toString(),
                    response.getStatusCode(), response.getReasonPhrase());

            if (mOnErrorListener != null) {
                mOnErrorListener.onReceivedHttpError(response.getStatusCode(),
                        response.getReasonPhrase());
            }

            String source = view.getContext().getClass().getName().toString();
            String key = "onReceivedHttpError";
            reportNetError(key, source, request.getUrl().toString(), response.getStatusCode(), response.getReasonPhrase());
        }


        /**
         * SSL errors are reported with the primary error code. The handler is passed on only to
         * the super method.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // view.getUrl() may be null for a failed first load, so an empty string is used in the
            // reports.
            String url = view.getUrl() == null ? "" : view.getUrl();

            try {
                String source = view.getContext().getClass().getName().toString();
                String key = "onReceivedSslError";
                reportNetError(key, source, url, error.getPrimaryError(), "KEY_SSL_ERROR");
            } catch (Exception e) {
                e.printStackTrace();
            }


            JsonMap params = new JsonMap();
            params.set("method", "onReceivedSslError");
            params.set("primaryError", error.getPrimaryError());
            params.set("url", url);
            logE(params);

            WebReporter.reportFail(view, url, error.getPrimaryError(), "SslError");

        }

        /**
         * Each finished load clears isReset, records the URL as mPreUrl, logs the event, asks the
         * page for its share data and reports success.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isReset && mBlankUrl.equals(url)) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(mUrlKey, url);
                    json.put(mPreUrlKey, mPreUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Cleared on every finish, so the reset flag covers only the next load that finishes.
            isReset = false;
            mPreUrl = url;

            JsonMap params = new JsonMap();
            params.set("method", "onPageFinished");
            params.set("url", url);
            logD(params);

            // Calls back into JsBridge.configShareData with document.shareObject serialised. A
            // page without one yields "undefined" or nothing, which configShareData treats as no
            // share data.
            WebBridge.executeJsOnWebView(view, "rendavel.configShareData(JSON.stringify(document.shareObject))");
            WebReporter.reportSuccess(view, url);
        }

        /**
         * The start hook runs before resetCallbacks, then the UI listener is told and the start is
         * logged and reported.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null != onpageStartListener) {
                onpageStartListener.invoke(url);
            }

            resetCallbacks();

            if (mOnUiListener != null) {
                mOnUiListener.onPageStart();
            }

            JsonMap params = new JsonMap();
            params.set("method", "onPageStarted");
            params.set("url", url);
            logD(params);

            WebReporter.onPageStarted(view, url);
        }

    }

    /**
     * Log tag for the reflective cleanup steps in processMemoryLeak.
     */
    private static final String TAG_TEST_MEMORY = "cccc";

    /**
     * Object exposed to page script as "rendavel". Its methods are called on the WebView's
     * JavaScript thread, not the UI thread, so each posts its work to the view.
     */
    private class JsBridge {
        private final WebView mWebView;

        JsBridge(Context context, WebView webView) {
            this.mWebView = webView;
        }

        /**
         * Shares the JSON the page sends through the delegate. Empty, null or "undefined" input
         * does nothing, and invalid JSON is only printed. When the share returns, the named JS
         * callback, if any, gets the result.
         */
        @JavascriptInterface
        public void shareRendaVel(final String json) {
            mWebView.post(new Runnable() {

                @Override
                public void run() {
                    // "undefined" is what a page passes when its share object is not defined, so
                    // it is treated like empty input.
                    if (json != null && json.length() > 0 && !json.equals(UN_DEFINE)) {
                        try {
                            JSONObject data = new JSONObject(json);
                            JsonMap params = JsonMap.fromJson(data);

                            // With prompt true the platform comes from share_type. Otherwise
                            // SocialType.kAll is used; prompt defaults to false.
                            final SocialType type = params.getBool(KEY_PROMPT, false) ? SocialType
                                    .fromValue(params.getInt("share_type"))
                                    : SocialType.kAll;
                            final String callBack = data.optString("callback");
                            if (getIWebViewHelper() != null) {
                                getIWebViewHelper().share(params,
                                        new ShareListener() {
                                            @Override
                                            public void onShareReturn(boolean result, SocialType type) {
                                                // Only a dotted identifier path such as
                                                // "app.share.done" is accepted, which runs
                                                // "app.share.done(true)". A value like "alert(1);x"
                                                // fails the pattern and nothing runs.
                                                if (!TextUtils.isEmpty(callBack)
                                                        && callBack.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                                                    String execJS = callBack + "(" + result + ")";
                                                    WebBridge.executeJsOnWebView(BaseWebView.this, execJS);
                                                }
                                            }

                                            @Override
                                            public void onShareClick(SocialType type) {
                                            }
                                        },
                                        type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Records whether the page set share data and tells the UI listener whether to show the
         * navigator bar.
         */
        @JavascriptInterface
        public void configShareData(final String json) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // The bridge reads this flag elsewhere, so it is set even when the JSON later
                    // fails to parse.
                    mBridge.mHasJsSetShare = (json != null && json.length() > 0 && !json.equals(UN_DEFINE));
                    boolean showNavigator = false;
                    if (mBridge.mHasJsSetShare) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // prompt defaults to true, so the bar is shown only for an explicit
                            // false: {"prompt":false} shows it, while {} or {"prompt":true} hides
                            // it. If parsing fails the listener is not called.
                            showNavigator = !jsonObject.optBoolean(KEY_PROMPT, true);
                            if (mOnUiListener != null) {
                                mOnUiListener.setNavigatorBar(showNavigator);
                            }
                        } catch (JSONException e) {
                        }

                    } else {
                        // No share data hides the navigator bar.
                        if (mOnUiListener != null) {
                            mOnUiListener.setNavigatorBar(showNavigator);
                        }
                    }
                }
            });
        }
    }

    /**
     * Downloads are not saved by the WebView; the URL goes to whatever app handles ACTION_VIEW.
     */
    private class DownloadClient implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) {

            Activity activity = ActivityViewUtils.getActivityFromView(BaseWebView.this);
            if (ActivityUtil.isDestroy(activity)) {
                return;
            }

            Uri uri = Uri.parse(url);
            // If no app can handle the URI, startActivity throws ActivityNotFoundException, which
            // is not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveFive() {
        return mUploadCallbackAboveFive;
    }

    public void setmUploadCallbackAboveFive(ValueCallback<Uri[]> mUploadCallbackAboveFive) {
        this.mUploadCallbackAboveFive = mUploadCallbackAboveFive;
    }

    public WebBridge getmBridge() {
        return mBridge;
    }


    /**
     * Passes progress, titles, console errors and file chooser requests from the page to the host.
     */
    private class CustomWebChromeClient extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {

            if (null != getDefaultVideoPoster) {
                // When the host provider is set it always wins, even if it returns null.
                return (Bitmap) getDefaultVideoPoster.invoke(null);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mOnUiListener != null) {
                mOnUiListener.onProgressChange(newProgress);
            }
        }

        /**
         * Only ERROR-level console messages are reported, as a "webConsole"/"error" event with
         * message, source and line. Exceptions while reporting are caught so the console message
         * still reaches the super method.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                try {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("message", consoleMessage.message());
                    maps.put("sourceId", consoleMessage.sourceId());
                    maps.put("lineNumber", consoleMessage.lineNumber());
                    // getUrl and getTitle are the outer view's, not the ones for the message
                    // source. Empty values are left out of the map.
                    String url = getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        maps.put("url", url);
                    }
                    String title = getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        maps.put("title", title);
                    }
                    EventReporter.reportEvent(AppContext2.getContext(),
                            "webConsole", "error", maps);
                    if (!TextUtils.isEmpty(consoleMessage.message())) {
                        // One fixed page error text is also shown to the user as a toast.
                        if (consoleMessage.message().contains("账号异常，请联系客服解决")) {
                            // The toast is posted to the view's thread because this callback may
                            // run elsewhere.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastManager.showLENGTH_SHORT("账号异常，请联系客服解决");
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (mOnUiListener != null) {
                mOnUiListener.onReceiveTitle(title);
            }
        }

        /**
         * Returns false only for a destroyed Activity. Otherwise the request is handled by the
         * delegate hook, the photo sheet when capture is enabled, or a system chooser, and the
         * result must come back through finishUpload.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            final Activity activity = ActivityViewUtils.getActivityFromView(BaseWebView.this);
            if (ActivityUtil.isDestroy(activity)) {
                return false;
            }

            // Stored before the delegate runs so a delegate that takes over can still finish it
            // through finishUpload.
            BaseWebView.this.mUploadCallbackAboveFive = filePathCallback;
            // The hook's return value is cast to Boolean and must be true to stop the default
            // handling.
            if (onShowFileChooserDelegate != null
                    && (Boolean) onShowFileChooserDelegate.invoke(webView, filePathCallback, fileChooserParams)) {
                return true;
            }


            // Capture-enabled inputs show the camera or gallery sheet instead of the generic
            // chooser.
            if (fileChooserParams.isCaptureEnabled()) {
                showPhotoSelectDialog();
                return true;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes == null || acceptTypes.length == 0 || TextUtils.isEmpty(acceptTypes[0])) {
                intent.setType(TYPE_FOMMAT);
            } else {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            }


            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(StringResources.file_chooser)), REQUEST_CODE_CHOOSE_FILE);
            return true;
        }


        /**
         * The one- and two-argument overloads fill the missing acceptType and capture with empty
         * strings and pass on to the three-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "", "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            final Activity activity = ActivityViewUtils.getActivityFromView(BaseWebView.this);
            if (ActivityUtil.isDestroy(activity)) {
                return;
            }
            // Any earlier pending single-Uri callback is replaced without being answered.
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (TextUtils.isEmpty(acceptType)) {
                intent.setType(TYPE_FOMMAT);
            } else {
                intent.setType(acceptType);
            }

            activity.startActivityForResult(
                    Intent.createChooser(intent, getContext().getString(StringResources.file_chooser)),
                    REQUEST_CODE_CHOOSE_FILE);
        }

    }

    /**
     * Offers camera or gallery for a capture-enabled file input. Both choices end with the host
     * calling finishUpload; any other index cancels the pending array callback at once.
     */
    public void showPhotoSelectDialog() {
        final Activity activity = ActivityViewUtils.getActivityFromView(this);
        if (ActivityUtil.isDestroy(activity)) {
            return;
        }

        ArrayList<EditItem> list = new ArrayList<>();
        list.add(new EditItem(TAKE_PHOTO, activity.getString(StringResources.im_camera)));
        list.add(new EditItem(SELECT_PIC, activity.getString(StringResources.im_photo)));

        EditSheet.show(activity, "", list, new OnEditItemSelectedListener() {
            @Override
            public void onEditItemSelected(int index) {
                // Index is the EditItem id, TAKE_PHOTO or SELECT_PIC, not its position.
                if (index == TAKE_PHOTO) {
                    takePhoto(activity);
                } else if (index == SELECT_PIC) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    activity.startActivityForResult(
                            Intent.createChooser(intent, activity.getString(StringResources.file_chooser)),
                            REQUEST_CODE_CHOOSE_FILE);

                } else {
                    // Answering null tells the page the selection was cancelled, and clearing the
                    // field prevents a second answer.
                    if (getmUploadCallbackAboveFive() != null) {
                        getmUploadCallbackAboveFive().onReceiveValue(null);
                        setmUploadCallbackAboveFive(null);
                    }

                }
            }
        });

    }

    /**
     * Camera capture always goes through the permission request first.
     */
    private void takePhoto(final Activity activity) {
        dealTakePhotoPermission(activity);
    }

    /**
     * Host-side UI hooks fed from page loading, URL parameters, the JS share bridge and back
     * handling.
     */
    public interface UiListener {

        void onProgressChange(int progress);

        void updateFullScreen(int screenModel);

        void handleOrientationChange(String orientation);

        void onReceiveTitle(String title);

        void onPageStart();

        void onFinish();

        void setNavigatorBar(boolean showNavigatorBar);

    }

    public interface PageFinishedListener {

    }

    /**
     * Receives network errors and HTTP error responses from BaseWebViewClient.
     */
    public interface ErrorListener {
        void onReceivedHttpError(int errorCode, String description);

        void onReceivedError(int errorCode, String description);

    }

    public interface PermissionListener {

    }

    /**
     * Sends a "WebView" event with code "1001", using module as the index module and a JSON string
     * of source, failingUrl, errorCode and description as custom data. Any failure is ignored so
     * error callbacks are never interrupted.
     */
    void reportNetError(String module, String source, String failingUrl, int errorCode, String description) {
        try {
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("failingUrl", failingUrl);
            object.put(ERROR_CODE, errorCode);
            object.put(DESCRIPTION, description);

            LogIndex logEvent = new LogIndex();
            logEvent.setModule(module);
            logEvent.setCustom(object.toString());

            // The JSON object is turned into a string before it is attached, so the event carries
            // text, not a live object.
            EventReporter.reportEventWithIndex("WebView", "1001", logEvent);
        } catch (Exception e) {
        }
    }

}
