/*
 * Acts as the application-wide hub: the constructor publishes the Application and itself through
 * static fields, onCreate runs the first start-up stage, and agreePrivacy runs a deferred second
 * stage. It serves icon and splash resource ids and routes by delegating to the ResourceProvider
 * and BaseRoute it was given. It answers app-flavour questions such as customer, servicer or
 * junior through AppStatus. Once registered in agreePrivacy, it receives foreground and background
 * changes and rebroadcasts them locally. It also forwards memory pressure to the image loader it
 * sets up. The constructor must run before any static accessor returns non-null.
 */
package com.obvalia.baselogic.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import lifecycle.ActivityStack;
import app.config.ConfigStore;
import app.image.ImageLoaderFactory;
import app.image.LoadCallback;
import app.push.notify.PushDispatcher;
import app.region.AppHelperProvider;
import app.router.PageRouter;
import app.startup.AppStartup;
import app.toast.ToastActivityTracker;
import app.wechat.OpenWeChatApp;

import cn.cydevex.util.DiskCache;
import cn.cydevex.webview.ResourceManager;
import cn.rendavel.push.client.PushManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;

import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.serverconfig.OnlineResourceManager;
import com.obvalia.baselogic.utils.ThreadPoolHelper;
import com.obvalia.baselogic.utils.VideoCacheFiles;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.network.hostswitcher.UploadSwitcher;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baseservice.query.ServerConfig;
import com.obvalia.talk.baseservice.service.ShanYanService;
import com.obvalia.talk.baseui.utils.AppForegroundObserver;
import com.obvalia.task_cache.launcher.CacheLauncher;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.obvalia.utils.toast.ToastManager;

import imageconfig.ImageConfig;

public class BaseController implements RouteProvider, ResourceProvider, InitCallback, MemoryListener, AppForegroundObserver.AppStateListener {
    /**
     * Sent as a system-wide broadcast at the very end of onCreate, in every process, after all
     * other start-up steps.
     */
    public static final String BROAD_CAST_INIT_FINISHED = "com.rendavel.app.Intent.ACTION_INIT";
    public static final String K_BUGLY_APP_ID_CUSTOMER = "YOUR_BUGLY_APP_ID_CUSTOMER";
    public static final String K_BUGLY_APP_ID_JUNIOR = "YOUR_BUGLY_APP_ID_JUNIOR";
    public static final String K_BUGLY_APP_ID_PARENT = "YOUR_BUGLY_APP_ID_PARENT";
    public static final String K_BUGLY_APP_ID_SERVICER = "YOUR_BUGLY_APP_ID_SERVICER";
    public static final String K_BUGLY_APP_ID_SERVICER_GLOBAL = "YOUR_BUGLY_APP_ID_SERVICER_GLOBAL";
    public static final String K_BUGLY_APP_ID_TEST = "YOUR_BUGLY_APP_ID_TEST";
    /**
     * Values returned by getCate: servicer builds get 2, all others get 1.
     */
    public static final int K_CATE_CUSTOMER = 1;
    public static final int K_CATE_SERVICER = 2;
    public static final String K_DATA_CACHE_CHARSET = "GBK";
    private static final long K_FILE_CACHE_TIME_MILLS = 604800000;
    public static final String K_REASON = "reason";
    public static final String LOG = "log";
    private static final String TBS_INIT_ROUTE = "/tbs/init/provider";
    /**
     * Set by the constructor; controller(), instance() and getApplication() return the most
     * recently constructed controller and its Application, and all return null before that.
     */
    private static BaseController controller;
    private static Application sInstance;
    private static ShanYanService service;
    /**
     * Optional hook run in doInit after the online resource download attempt; may be null.
     */
    private final InitCallback extraInit;
    private final BaseRoute baseRoute;
    /**
     * Final and set once in the constructor; each ResourceProvider method below forwards to it and
     * returns 0, an id Android never assigns to a resource, when it is null.
     */
    private final ResourceProvider resourceUtil;
    private PaySrcCreator paySrcCreator;
    /**
     * Built lazily by getProxy and reused afterwards.
     */
    private HttpProxyCacheServer proxy;
    private String region;
    private OpenWeChatApp openWeChatApp;
    public static final String k_BUGLY_APP_ID_KID = "YOUR_BUGLY_APP_ID_KID";
    public static final String k_BUGLY_APP_ID_MATH = "YOUR_BUGLY_APP_ID_MATH";
    public static Activity mainActivty = null;

    public static String getBackScheme() {
        return "rendavel-talk-kids";
    }

    public static String getBackSchemeType() {
        return "kids";
    }

    /**
     * Returns K_CATE_SERVICER (2) for servicer builds and K_CATE_CUSTOMER (1) otherwise, including
     * junior and parent builds.
     */
    public static int getCate() {
        return isServicer() ? 2 : 1;
    }

    /**
     * Picks the loader engine by name, registers reporting callbacks, then builds ImageConfig
     * around the factory's instance, which is only read after init. onCreate always passes true,
     * so Glide is used.
     */
    private void initImageLoader(Boolean useGlide) {
        String engine = useGlide.booleanValue() ? "Glide" : "ImageLoader";
        DebugLog.i("imageEngine:" + engine);
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.INSTANCE;
        imageLoaderFactory.init(sInstance, engine, new LoadCallback() {
            @Override
            public void onLoadFailed(int engineType, String imageUrl, String errorMessage) {
                // Every failure is reported with engine type, error message and URL.
                EventReporter.reportBuriedLog(BaseController.getApplication(), false, 1, DataUtils.getJsonString("engine_type", engineType, "error_message", errorMessage, "image_url", imageUrl, "third_party_analytics_name", "App图片加载_图片加载失败"), "1.2_Homepage_page.2_Default_area.2_A3370136_ele");
            }

            @Override
            public void onLoadSuccess(int engineType, String imageUrl, int imageSize, int loadTime) {
                // only slow loads are reported
                if (loadTime <= 2) {
                    // Example: a loadTime of 2 returns here, while a loadTime of 3 is reported
                    // with size and URL.
                    return;
                }
                EventReporter.reportBuriedLog(BaseController.getApplication(), false, 1, DataUtils.getJsonString("engine_type", engineType, "image_size", imageSize, "load_time", loadTime, "image_url", imageUrl, "third_party_analytics_name", "App图片加载_图片加载成功"), "1.2_Homepage_page.2_Default_area.2_A3550214_ele");
            }
        });
        ImageConfig.init(new ImageConfig.Builder().setImageLoader(imageLoaderFactory.getInstance()).builder());
    }

    public static boolean isGooglePlayChannel() {
        return "googleplay".equals(AppHelperProvider.INSTANCE.getAppHelper().packageChannel());
    }

    /**
     * True for anything that is neither customer nor servicer, so a parent build that is neither
     * also counts as junior here.
     */
    public static boolean isJunior() {
        return !isCustomer() && !isServicer();
    }

    /**
     * Deferred start-up stage, separate from onCreate. Registering this object with the foreground
     * observer is what makes onAppTurnBackground and onAppTurnForeground fire.
     */
    public void agreePrivacy() {
        AppStartup.INSTANCE.delayInitialize(sInstance);
        TKLogReporter.delayInit(false);
        ActivityStack.init(sInstance);
        AppForegroundObserver.getObserver().registerBackgroundObserver(this);
        // The task cache is launched only on Android N (API 24) and above.
        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.N)) {
            CacheLauncher.launcherTaskCache(sInstance);
        }
        ServerConfig serverConfig = ServerConfig.INSTANCE;
        // ServerConfig receives the Application here; its preInit already ran in onCreate.
        serverConfig.delayInit(instance());
        UploadSwitcher.instance().init(sInstance);
        OnlineConfig.getInstance().update();
    }

    @Override
    public int appIconResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appIconResId();
        }
        return 0;
    }

    @Override
    public int appNotifyIconResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appNotifyIconResId();
        }
        return 0;
    }

    @Override
    public int appRectIconResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appRectIconResId();
        }
        return 0;
    }

    @Override
    public int appShareLogoRectResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appShareLogoRectResId();
        }
        return 0;
    }

    @Override
    public int appShareLogoResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appShareLogoResId();
        }
        return 0;
    }

    @Override
    public int appShareLogoRoundResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.appShareLogoRoundResId();
        }
        return 0;
    }

    /**
     * Starts the online resource download attempt first, then runs the optional extra hook if one
     * was supplied.
     */
    @Override
    public void doInit() {
        OnlineResourceManager.getInstance().tryDownloadResource();
        InitCallback initCallback = this.extraInit;
        if (initCallback != null) {
            initCallback.doInit();
        }
    }

    @Override
    public BaseRoute getBaseRoute() {
        return this.baseRoute;
    }

    public OpenWeChatApp getOpenWeChatApp() {
        return this.openWeChatApp;
    }

    /**
     * Uses the injected creator when set; otherwise a fresh DefaultPaySrcCreator decides on every
     * call.
     */
    public int getPaySrc() {
        PaySrcCreator paySrcCreator = this.paySrcCreator;
        if (paySrcCreator == null) {
            return new DefaultPaySrcCreator().getPaySrc();
        }
        return paySrcCreator.getPaySrc();
    }

    /**
     * The context argument is not used; the proxy is built from the Application on the first call,
     * and the same instance is returned afterwards.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        if (this.proxy == null) {
            this.proxy = newProxy();
        }
        return this.proxy;
    }

    public String getRegion() {
        return this.region;
    }

    @Override
    public int guidePageLogoResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.guidePageLogoResId();
        }
        return 0;
    }

    protected void initARouter() {
        // Only the "log" channel turns on router logging and debug mode, and both are set before
        // ARouter.init.
        if ("log".equals(AppHelperProvider.INSTANCE.getAppHelper().packageChannel())) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(sInstance);
    }

    protected void initPushManager(Application application) {
        // Keep-alive is read from ConfigStore and defaults to true when the key is absent.
        PushManager.setKeepAlive(ConfigStore.INSTANCE.getBoolean("keepalive", true));
        ServerConfig serverConfig = ServerConfig.INSTANCE;
        // Route and install-id endpoints are derived from ServerConfig, whose preInit runs earlier
        // in onCreate.
        String routeUrl = serverConfig.httpsUrlWithSuffix("/route/route");
        String installIdUrl = serverConfig.httpsUrlWithSuffix("/route/installid");
        PushManager.init(application, application.getPackageName(), AppUtils.getAppVersionName(application), routeUrl, installIdUrl);
        PushManager.sLogToFile = false;
        // If the main activity class named by LoginRouter cannot be loaded, the stack trace is
        // printed and PushDispatcher is left uninitialised; the PushManager set-up above still
        // stands.
        try {
            PushDispatcher.init(Class.forName(LoginRouter.INSTANCE.getMainActivity()), controller().resourceUtil.appIconResId(), instance().getString(StringResources.app_name));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a separate server, with VideoCacheFiles supplying the cache directory and
     * acting as the file name generator; getProxy keeps one of them.
     */
    public HttpProxyCacheServer newProxy() {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(instance());
        VideoCacheFiles videoCacheFiles = VideoCacheFiles.INSTANCE;
        return builder.cacheDirectory(videoCacheFiles.getCacheDir(instance())).fileNameGenerator(videoCacheFiles).build();
    }

    @Override
    public void onAppTurnBackground() {
        // Reaches only receivers in this process through LocalBroadcastManager; the reason extra
        // uses the same key as K_REASON and tells background from foreground.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        intent.putExtra("reason", "rendavel-app-background");
        LocalBroadcastManager.getInstance(instance()).sendBroadcast(intent);
    }

    @Override
    public void onAppTurnForeground() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        intent.putExtra("reason", "rendavel-app-foreground");
        LocalBroadcastManager.getInstance(instance()).sendBroadcast(intent);
    }

    /**
     * Start-up stage run in every process. Router, thread pool, ServerConfig, directories, log
     * reporter and push are set up everywhere; toasts, disk cache, web resources and the image
     * loader are set up only in the main application process.
     */
    public void onCreate() {
        DebugLog.setIsDebug(false);
        initARouter();
        // Read once up front so the process-specific block below can branch on it.
        boolean isCurrentApplicationProcess = DeviceUtils.isCurrentApplicationProcess(sInstance);
        ThreadPoolHelper.updateThreadPoolExecutionHandler(NetworkAsyncTask.getExecuterService());
        ServerConfig serverConfig = ServerConfig.INSTANCE;
        // preInit runs before logUrlWithSuffix and before initPushManager reads URLs from the same
        // config.
        serverConfig.preInit(sInstance);
        AppDirManager.instance().init(sInstance, DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.Q));
        TKLogReporter.preInit(sInstance, serverConfig.logUrlWithSuffix(""));
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("method", "init");
        // Asks the page router to run the common application init route with method=init.
        PageRouter.INSTANCE.openUrl(null, "/app_common/application/init", jsonMap);
        initPushManager(sInstance);
        if (isCurrentApplicationProcess) {
            ToastManager.init(sInstance);
            ToastActivityTracker.INSTANCE.init(sInstance);
            DiskCache diskCache = DiskCache.getInstance();
            Application application = sInstance;
            diskCache.init(application, HttpEngine.getHttpEngine(application));
            ResourceManager.init(sInstance, null);
            initImageLoader(true);
        }
        // Sent last, so receivers see every step above completed, and sent in every process.
        instance().sendBroadcast(new Intent(BROAD_CAST_INIT_FINISHED));
    }

    @Override
    public void onLowMemory(Context context) {
        // Both memory callbacks reach the loader created in initImageLoader, which onCreate runs
        // only in the main process.
        ImageLoaderFactory.INSTANCE.getInstance().onLowMemory(context);
    }

    @Override
    public void onTrimMemory(Context context, int level) {
        // 20 == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        if (level == 20) {
            ImageLoaderFactory.INSTANCE.getInstance().clearMemory(context);
        }
        // Every level, including 20, is then passed on to the loader.
        ImageLoaderFactory.INSTANCE.getInstance().onTrimMemory(context, level);
    }

    public void setOpenWeChatApp(OpenWeChatApp openWeChatApp) {
        this.openWeChatApp = openWeChatApp;
    }

    public void setPaySrcCreator(PaySrcCreator paySrcCreator) {
        this.paySrcCreator = paySrcCreator;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public int shareCheckInLogo() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.shareCheckInLogo();
        }
        return 0;
    }

    @Override
    public int splashBackResourceId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.splashBackResourceId();
        }
        return 0;
    }

    @Override
    public int splashBottomResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.splashBottomResId();
        }
        return 0;
    }

    @Override
    public int splashCenterImageResId() {
        ResourceProvider resourceProvider = this.resourceUtil;
        if (resourceProvider != null) {
            return resourceProvider.splashCenterImageResId();
        }
        return 0;
    }

    /**
     * Overwrites the static Application and controller, so a later construction replaces what the
     * static accessors return; openWeChatApp stays null until setOpenWeChatApp is called.
     */
    public BaseController(Application application, ResourceProvider resourceProvider, BaseRoute baseRoute, InitCallback initCallback) {
        sInstance = application;
        controller = this;
        this.resourceUtil = resourceProvider;
        this.baseRoute = baseRoute;
        this.extraInit = initCallback;
        this.openWeChatApp = null;
    }

    static Application getApplication() {
        return sInstance;
    }

    public static BaseController controller() {
        return controller;
    }

    public static Application instance() {
        return sInstance;
    }

    /**
     * Flavour checks read AppStatus on each call; nothing is cached here.
     */
    public static boolean isCustomer() {
        return AppStatus.getAppHelper().isCustomer();
    }

    public static boolean isParent() {
        return AppStatus.getAppHelper().isParent();
    }

    public static boolean isServicer() {
        return AppStatus.isServicer();
    }

    /**
     * Calendar access is offered exactly when isJunior is true.
     */
    public boolean supportCalendarAccess() {
        return isJunior();
    }
}
