/*
 * Application subclass that configures the app's SDKs when the process starts, in two phases.
 * initCriticalComponents runs on every launch with HTTP requests switched off, and sets up server
 * domains, routing, modules, logging, shared components and the WebView shell. afterAgreePrivacy
 * turns requests on, then starts crash reporting, push, analytics and offline packages; it runs at
 * launch only if consent is already stored, and otherwise must be called later. The companion
 * holds the process-wide instance and the domains handed to ServerApi, and AppRouteConfig maps the
 * main, splash and login routes.
 */
package com.rendavel.syvetor.app

import androidx.core.content.ContextCompat
import app.resources4.DrawableIds
import analytics.BuriedToolsManager
import app.modules.ModuleManager
import appinstance.AppInstanceHelper
import cn.cydevex.offlinepackage.OfflinePackageManager
import cn.rendavel.push.client.PushManager
import com.velraria.utils.DeviceUtils
import cn.rendavel.webimage.WebImageLoader
import cn.rendavel.webview.WebResourceManager
import cn.rendavel.webview.WebViewManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jalroria.classroom.ClassroomInitializer
import com.alvevel.business.app.AppComponents
import com.alvevel.business.server.ServerApi
import com.alvevel.business.server.ServerConfigBuilder
import com.alvevel.business.util.BusinessUtils
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.obvalia.account.AccountImpl as AccountManager
import com.rendavel.onlineclass.helper.ActivityTracker
import com.app.log.TKLogReporter
import com.obvalia.network.HttpEngine
import com.weldalor.utils.AccountHelper
import com.velraria.utils.AppUtils
import com.velraria.utils.AppDirManager
import com.weldalor.utils.helper.AppTypeHelper
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.app.ActivityLifecycleTracker
import com.rendavel.base.app.AppFacade
import com.rendavel.app.common.push.PushBinder
import com.rendavel.app.common.push.PushMessageHandler
import com.rendavel.base.push.PushReceiver
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.home.HomeActivity
import com.rendavel.syvetor.web.helper.RoomWebViewCreator
import com.rendavel.syvetor.web.helper.WebBridgeHandler
import com.tencent.bugly.crashreport.CrashReport
import com.obvalia.baselogic.base.BaseRoute
import config.ConfigManager
import app.media.PrivacyAgreementStore
import app.push.notify.PushDispatcher as MessageRegistry

class AppContext : BaseClassroomApplication() {

    companion object {

        const val DEFAULT_SERVER = "api.example"

        const val DEFAULT_SERVER_TEST = "api-test.example"

        const val DEFAULT_SUB_SERVER = "api-bak.example"

        const val DEFAULT_WEB_SERVER = "web.example"

        const val DEFAULT_WEB_SERVER_TEST = "web-test.example"

        const val LOG_DEFAULT_SERVER = "report.example"

        /**
         * Null until onCreate assigns it.
         */
        var application: AppContext? = null

        /**
         * The non-null assertion throws if this is read before onCreate has stored the instance.
         */
        val instance: AppContext
            get() = application!!
    }

    /**
     * Keep in step with the literal passed to AppTypeHelper.setAppProductID in
     * initCriticalComponents.
     */
    override fun getAppType(): Int = 54

    override fun getUmengKey(): String = ""

    override fun getRegion(): String = "palfih-cn"

    override fun getBaseRoute(): BaseRoute? = AppRouteConfig()

    /**
     * Every icon, splash, guide and share resource override in this class returns this same
     * launcher drawable.
     */
    override fun appIconResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun appNotifyIconResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun appRectIconResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun splashCenterImageResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun splashBottomResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun splashBackResourceId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun guidePageLogoResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun appShareLogoResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun appShareLogoRectResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun appShareLogoRoundResId(): Int {
        return DrawableResources.ic_launcher
    }

    override fun shareCheckInLogo(): Int {
        return DrawableResources.ic_launcher
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before any initialization runs, so the instance accessor already works during the
        // init calls below.
        application = this
        initCriticalComponents()
    }

    /**
     * Order matters: ServerApi must be set up before initLogger, which asks it for the log URL,
     * and before initPushManager, which builds its URLs from it.
     */
    private fun initCriticalComponents() {
        AppTypeHelper.setAppProductID(54)
        BusinessUtils.configure(this)
        // Requests stay blocked here; only afterAgreePrivacy enables them.
        HttpEngine.setRequestEnable(this, false)
        serverHelperInit()
        initARouter()
        initModule()
        initLogger()
        initAppComponent()
        initWebViewController()
        // With consent already stored, the second phase runs right away; otherwise
        // afterAgreePrivacy has to be called once the user agrees.
        if (PrivacyAgreementStore.hasAgreePrivacy()) {
            afterAgreePrivacy()
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

    }

    /**
     * Registers two named loaders and then starts them; AppModule's load registers this app's
     * router paths.
     */
    private fun initModule() {
        ModuleManager.instance().addModule("AppModule", AppModule())
        ModuleManager.instance().addModule("WebModule", AppRouteLoader())
        ModuleManager.instance().start()
    }

    private fun initPushManager() {
        // Both push endpoints are built from the ServerApi base URL, so this needs
        // serverHelperInit to have run first.
        val url = ServerApi.urlWithSuffix("/route/route")
        val installUrl = ServerApi.urlWithSuffix("/route/installid")
        PushManager.init(
            this,
            packageName,
            AppUtils.getAppVersionName(this),
            url,
            installUrl
        )
        PushManager.sLogToFile = false
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    /**
     * Feeds all six companion domains into one builder and passes it to ServerApi, which later URL
     * helpers rely on.
     */
    private fun serverHelperInit() {
        val builder = ServerConfigBuilder()
        builder
            .setServerDomain(DEFAULT_SERVER)
            .setTestDomain(DEFAULT_SERVER_TEST)
            .setServerBackupDomain(DEFAULT_SUB_SERVER)
            .setServerWebDomain(DEFAULT_WEB_SERVER)
            .setTestWebDomain(DEFAULT_WEB_SERVER_TEST)
            .setReportDomain(LOG_DEFAULT_SERVER)
        ServerApi.init(this, builder)
    }

    private fun initLogger() {
        AppDirManager.instance().init(this)
        // Only pre-initializes the reporter with the log base URL; initBuryTools finishes it with
        // delayInit after consent.
        TKLogReporter.preInit(this, ServerApi.logUrlWithSuffix(""))
        TKLogReporter.setSDKInfoCollectStatus(false)
    }


    /**
     * Crash reporting starts only after consent, tagged with the app version, the package channel,
     * the device model and the current account id.
     */
    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(applicationContext)
        strategy.appVersion = AppUtils.getAppVersionName(this)
        strategy.appChannel = AppFacade.getAppHelper().packageChannel()
        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            true,
            strategy
        )
        // Concatenation turns the numeric user id into the string the crash reporter takes.
        CrashReport.setUserId("" + AccountHelper.getAccount().userId)
        CrashReport.setDeviceModel(applicationContext, DeviceUtils.getDeviceMode())
    }

    /**
     * Analytics takes the current user id, app type and token at this moment, so it is set up
     * after HttpEngine.init in afterAgreePrivacy.
     */
    private fun initBuryTools() {
        BuriedToolsManager.getInstance().init(
            AccountManager.instance().userId,
            AppTypeHelper.getAType(),
            AccountManager.instance().token
        )
        TKLogReporter.delayInit(false)
    }

    private fun initOfflineManager() {
        WebResourceManager.init(this, null)
        OfflinePackageManager.init(true)
        ClassroomInitializer().delayInitialize(this)
    }

    /**
     * Public so that the consent flow can call it; requests are enabled and ServerApi and
     * HttpEngine are set up before the crash, push, analytics and offline steps that follow.
     */
    fun afterAgreePrivacy() {
        HttpEngine.setRequestEnable(this, true)
        ServerApi.delayInit()
        HttpEngine.init(this)
        initBugly()
        initPushManager()
        initPushReceiver()
        initBuryTools()
        initOfflineManager()
        mBaseApp?.agreePrivacy()
        // After agreePrivacy, which sets the request host the config request needs.
        OnlineConfigManager.getInstance().update()
    }

    /**
     * Registers the component provider and the activity tracker, and passes the shared image
     * loader into AppInstanceHelper before the toast, web image and network setup.
     */
    private fun initAppComponent() {
        AppComponents.setAppComponent(AppComponentProvider())
        ActivityTracker.getInstance().start(this)
        val builder = AppInstanceHelper.Builder()
        builder.setImageLoader(AppFacade.getImageLoader())
        AppInstanceHelper.init(builder.builder())
        HttpEngine.setPrintDebugRespose(false)
        ToastManager.init(this)
        WebImageLoader.getInstance().init(this, null)
        NetworkConfigurator.config()
    }

    /**
     * Push notifications are wired to open HomeActivity, using the launcher icon and the app name
     * as their title.
     */
    private fun initPushReceiver() {
        PushReceiver.init(this)
        PushBinder.instance().init()
        PushMessageHandler.registerHandlers()
        MessageRegistry.init(
            HomeActivity::class.java,
            DrawableResources.ic_launcher,
            resources.getString(
                SyveTorStrings.app_name
            )
        )
    }

    /**
     * Sets up the shared WebView navigation bar with a white background, a dark title, 12 dp item
     * padding and the base back icon, and allows landscape on pads.
     */
    private fun initWebViewController() {
        val config = WebViewManager.WebViewConfig()
        config.canLandForPad = true
        config.setNavBgColor(ContextCompat.getColor(this, ColorResourceIds.white))
        config.setNavTitleColor(ContextCompat.getColor(this, ColorResourceIds.text_color_33))
        config.navItemPadding = DeviceUtils.dpToPx(12f, this)
        config.setNavBackResId(DrawableIds.base_icon_back)
        config.paddingForOfflineLand = false
        WebViewManager.getInstance().init(WebBridgeHandler(), RoomWebViewCreator(null, null), config)
    }

    /**
     * Tells the base layer the class names of the main and splash screens and the router paths for
     * the main and login pages.
     */
    class AppRouteConfig : BaseRoute {
        override fun getMainActivityName(): String {
            return "com.rendavel.syvetor.home.HomeActivity"
        }

        override fun getGuideActivityRoute(): String {
            return ""
        }

        override fun getSplashActivityRoute(): String {
            return "com.rendavel.syvetor.splash.SplashActivity"
        }

        override fun getMainActivityRoute(): String? {
            return "/main/junior/main"
        }

        override fun getLoginEntryRoutePath(): String {
            // For example, with loginOrientationLandscape set, the result is
            // "/login/junior/enter/pad"; otherwise it is "/login/junior/enter".
            if (ConfigManager.instance.loginOrientationLandscape) {
                return "/login/junior/enter/pad"
            }
            return "/login/junior/enter"
        }
    }


}
