/*
 * Serves as the base for the app's fragment activities: it runs a fixed startup sequence, tracks
 * which activity is in front and reacts when the app moves between foreground and background.
 * onCreate hands off to onCreateActivity. That method sets immersion, records the orientation,
 * sets the layout and lets initData cancel the screen. It then registers with EventBus, starts an
 * orientation sensor listener and calls the view hooks in a fixed order. onResume and onPause keep
 * a companion-held weak reference to the front activity. The per-instance ActivityStack listener
 * checks that reference, so only the front instance logs transitions and checks login. onDestroy
 * removes these registrations and walks the root view to release drawables and clearable adapters.
 */
package com.obvalia.baselogic.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.widget.AdapterView

import androidx.fragment.app.FragmentActivity

import cn.cydevex.ui.Clearable
import cn.rendavel.push.client.PushManager

import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.obvalia.utils.permission.PermissionHelper
import com.umeng.analytics.MobclickAgent
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.LoginRouter
import com.obvalia.baselogic.constants.AppPreferences
import com.obvalia.baselogic.constants.BaseBackPressedManager
import com.obvalia.baselogic.constants.BaseEventType
import com.obvalia.baselogic.fragment.DefaultFragmentTransactor
import com.obvalia.baselogic.fragment.FragmentNavigator
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.baselogic.screenshot.ScreenShotListener
import com.obvalia.baselogic.screenshot.ScreenshotObserver
import com.obvalia.baselogic.share.ShareHelper
import com.obvalia.baselogic.utils.PrivacyPolicyUtils
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.talk.baselogic.ViewIds
import com.obvalia.talk.baseui.dialog.EyeProtectionDlg
import com.obvalia.talk.baseui.utils.ImmersionHelper
import com.obvalia.talk.baseui.widgets.NavigationBar

import app.region.StudentRegionHelper
import font.CustomFontSupport
import app.support.FontUtils

import lifecycle.ActivityStack
import navbar.NavBarProvider
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.DialogQueue
import java.lang.ref.WeakReference

abstract class RendaVelBaseActivity : FragmentActivity(), CustomFontSupport, ScreenShotListener,
    NavBarProvider, FragmentTransactorOwner {

    /**
     * Set true in onResume and false in onPause; it starts true, before the first resume.
     */
    protected var bIsForeGround = true
        private set
    /**
     * Assigned only after initData succeeds and cleared in onDestroy; the foreground listener
     * compares the front activity against it, so an instance that finished inside initData never
     * matches.
     */
    protected var activity: RendaVelBaseActivity? = null
        private set

    /**
     * Read once during onCreateActivity, so a subclass must return true from the start to receive
     * onKeyboardStateChange calls.
     */
    protected open fun needMonitorKeyboard(): Boolean {
        return false
    }

    protected var mFragmentTransactor: FragmentNavigator? = null

    protected var usePad = false

    /**
     * Starts from the configuration in onCreateActivity, then is rewritten by the orientation
     * sensor listener according to what requestedOrientation allows.
     */
    private var bIsLandScape = false

    protected var mIsKeyboardShowing = false
    protected var mRootView: ViewGroup? = null
    protected var mNavBar: NavigationBar? = null

    /**
     * Written when the app goes to the background; onResume reads it to decide on an account
     * refresh, then resets it to 0.
     */
    protected var mMillsWhenPressHome: Long = 0

    private var orientationEventListener: OrientationEventListener? = null
    private var frontBackgroundListener: ActivityStack.FrontBackgroundListener? = null

    /**
     * Counts an activity as gone as soon as it is finishing, even before onDestroy has run.
     */
    @SuppressLint("ObsoleteSdkInt")
    protected fun isDestroy(): Boolean {
        if (isFinishing) {
            return true
        }
        return isDestroyed
    }

    open fun isScreenLandscape(): Boolean {
        return bIsLandScape
    }

    open fun onKeyboardStateChange(isShow: Boolean) {
    }

    /**
     * The screen height is captured once, when the listener is added; in landscape the device
     * width stands in for it. Example: 2340 captured, visible frame 1500 tall, 840 hidden, so the
     * keyboard counts as shown.
     */
    private fun monitorKeyboard() {

        val rootView = (window.decorView)

        val screenHeight =
            if (isScreenLandscape()) DeviceUtils.getDeviceScreenWidth(this) else
                DeviceUtils.getDeviceScreenHeight(this)

        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A zero height from DeviceUtils skips the check entirely, leaving
                    // mIsKeyboardShowing unchanged.
                    if (screenHeight == 0) return
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    val heightMissWithKeyboard = r.height()
                    val keyboardHeight = screenHeight - heightMissWithKeyboard
                    // More than 200px of the screen hidden counts as the keyboard being shown
                    val isShow = keyboardHeight > 200
                    // The callback fires only on a change of state, so repeated layout passes with
                    // the keyboard open report it once.
                    if (mIsKeyboardShowing != isShow) {
                        mIsKeyboardShowing = isShow
                        onKeyboardStateChange(mIsKeyboardShowing)
                    }
                }
            }
        )
    }

    /**
     * Runs before onCreate, so supportCustomFont must not depend on anything set up later; the
     * context is wrapped for ViewPump only when FontUtils has been initialised.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null && FontUtils.fontUtilsInitialed && supportCustomFont()) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }
    open fun checkIsBaseOnWidth(): Boolean {
        return true
    }


    open fun getBaseSizeInDP(): Float {
        return 375f
    }

    /**
     * super.onCreate is called inside onCreateActivity rather than here; the default path uses no
     * data binding.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateActivity(savedInstanceState, false) {}
    }

    /**
     * Subclasses using data binding call this with true and a lambda that sets the content view.
     * Immersion is applied before super.onCreate.
     */
    protected open fun onCreateActivity(savedInstanceState: Bundle?, supportDataBinding: Boolean, dataBinding: () -> Unit) {
        ImmersionHelper.setImmersion(this, showBlackStatusBar(), hideStatusBar())

        bIsLandScape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)

        // The lambda replaces setContentView; a layoutResId of 0 means the base inflates nothing.
        if (supportDataBinding) {
            dataBinding.invoke()
        } else if (layoutResId != 0) {
            setContentView(layoutResId)
        }

        // A false result finishes before EventBus registration, the orientation listener and the
        // view hooks, so none of their fields get set.
        if (!initData()) {
            finish()
            return
        }

        if (needMonitorKeyboard()) {
            monitorKeyboard()
        }


        activity = this
        // Needed for onEventMainThread to receive DESTROY_ALL_ACTIVITIES.
        EventBus.getDefault().register(this)

        // While the privacy policy still has to be shown, no sensor listener exists and
        // bIsLandScape keeps its configuration value.
        orientationEventListener = if (PrivacyPolicyUtils.needShowPrivacy()) {
            null
        } else {
            object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    // Any other value outside both ranges, including the -1 reported when the
                    // device lies flat, takes the portrait branch.
                    if (orientation == 0 || orientation == 360) {
                        return
                    }
                    // Example: 90 lands in 45..135, so the result is canLandscape(). 10 takes the
                    // portrait branch, so a landscape-locked activity (canPortrait false) still
                    // reports landscape.
                    val bIsLandScape = (orientation in 45..135) || (orientation in 225..315)
                    this@RendaVelBaseActivity.bIsLandScape = (if (bIsLandScape) {
                        canLandscape()
                    } else {
                        !canPortrait()
                    })
                }
            }
        }

        orientationEventListener?.enable()
        // getBaseViews must run before initBaseViews, which wires up the mNavBar it finds; base
        // views are set up before the subclass hooks.
        getBaseViews()
        initBaseViews()
        getViews()
        initViews()
        registerListeners()

        // Every live instance registers its own listener, so the comparison with the front
        // activity limits logging and the login check to one instance.
        ActivityStack.getInstance().addFrontBackgroundListener(object :
            ActivityStack.FrontBackgroundListener {
            override fun backgroundToFront() {
                val fa = getFrontActivity()
                if (fa != null && fa == activity) {
                    checkLoggingStatus()

                    val postDataMap = JsonMap()
                    postDataMap.set("position", "home - " + localClassName)
                    TKLogReporter.behavior("foreground", postDataMap)
                    PushManager.updateAppForeground(true)
                }
            }

            // The timestamp is recorded by every instance. onPause may already have cleared the
            // front activity, in which case the previous front activity held in sLastFrontActivity
            // decides which instance logs.
            override fun frontToBackground() {
                mMillsWhenPressHome = System.currentTimeMillis()
                val fa = getFrontActivity()
                if (fa != null) {
                    if (fa == activity) {
                        val postDataMap = JsonMap()
                        postDataMap.set("position", "home - " + localClassName)
                        TKLogReporter.behavior("background", postDataMap)
                        PushManager.updateAppForeground(false)
                    }
                } else {
                    val lfa = sLastFrontActivity.get()
                    if (lfa != null && lfa == activity) {
                        val postDataMap = JsonMap()
                        postDataMap.set("position", "home - " + localClassName)
                        TKLogReporter.behavior("background", postDataMap)
                        PushManager.updateAppForeground(false)
                    }
                }
            }
        }.also { frontBackgroundListener = it })
    }

    /**
     * Acts only when the subclass needs login, the privacy policy is accepted and the account is a
     * guest. If the app is in the foreground or no main activity exists, a servicer closes all
     * activities and is routed to the guide page with the logout tips; anyone else is sent to
     * login.
     */
    protected open fun checkLoggingStatus() {
        val account = AccountManager.account
        if (needLogin() && !PrivacyPolicyUtils.needShowPrivacy()) {
            if (account.isGuest()) {
                account.clearLogoutByKickStatus()
                if (AppPreferences.isAppForeGround || BaseController.mainActivty == null) {
                    if (BaseController.isServicer()) {
                        EventBus.getDefault().post(EventMessage(BaseEventType.DESTROY_ALL_ACTIVITIES))
                        ARouter.getInstance()
                            .build(LoginRouter.guideRoutePath)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("tips", account.logoutTips())
                            .navigation()
                    } else {
                        LoginRouter.startLogin(this, true)
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first request and reused afterwards.
     */
    override fun getFragmentTransactor(): FragmentNavigator? {
        if (null == mFragmentTransactor) {
            mFragmentTransactor = DefaultFragmentTransactor(this)
        }

        return mFragmentTransactor
    }

    protected open fun showBlackStatusBar(): Boolean {
        return true
    }

    protected open fun hideStatusBar(): Boolean {
        return false
    }

    protected open fun needLogin(): Boolean {
        return true
    }

    protected abstract fun getViews()

    protected abstract fun initViews()

    /**
     * The nav bar is kept only if it is a NavigationBar. The root view is stored when it is
     * missing or is a ViewGroup; any other view type leaves mRootView unchanged.
     */
    protected open fun getBaseViews() {
        val navBar = findViewById<View>(ViewIds.navBar)
        if (navBar is NavigationBar) {
            this.mNavBar = navBar
        }


        val rootView: View? = findViewById(ViewIds.rootView)
        if (rootView == null || rootView is ViewGroup) {
            this.mRootView = rootView
        }
    }

    protected abstract fun registerListeners()

    /**
     * The back view hides the keyboard, then goes back unless the activity is already finishing;
     * right-view clicks always go to onNavBarRightViewClick.
     */
    protected open fun initBaseViews() {
        val navBar = mNavBar
        if (null != navBar) {
            if (navBar.canBack()) {
                navBar.backView.setOnClickListener { v ->
                    DeviceUtils.hideSoftInput(this@RendaVelBaseActivity)
                    if (!isFinishing) {
                        onBackPressed()
                    }
                }
            }
            navBar.setOnRightViewClickListener { v -> onNavBarRightViewClick() }
        }
    }

    protected open fun onNavBarRightViewClick() {

    }

    protected abstract val layoutResId: Int

    /**
     * Called after the content view is set and before the view hooks; returning false closes the
     * activity.
     */
    protected abstract fun initData(): Boolean

    /**
     * An activity hosted inside the main activity forwards back presses to it. Otherwise
     * BaseBackPressedManager gets the first chance, and a true result consumes the press.
     */
    override fun onBackPressed() {
        if (parent == BaseController.mainActivty && BaseController.mainActivty != null) {
            parent.onBackPressed()
        } else if (!BaseBackPressedManager.INSTANCE.onBackPressed(this)) {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both permission helpers receive every result.
        PermissionHelper.instance().permissionRequestResult(permissions, grantResults)
        PermissionManager.permissionRequestResult(permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareHelper.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Each resume re-syncs the eye protection dialog with the preference and restarts screenshot
     * observation when allowed.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        bIsForeGround = true
        setFrontActivity(this)

        if (AppPreferences.isEyeProtectionOpen) {
            EyeProtectionDlg.show(this)
        } else {
            EyeProtectionDlg.hide(this)
        }

        if (supportScreenShot()) {
            ScreenshotObserver.startObserve(this, this)
        }

        // Non-zero only after a background transition. Example: backgrounded at 10:00 and resumed
        // at 10:07 gives 7 minutes, which is over 5, so the account data is refreshed.
        if (mMillsWhenPressHome > 0) {
            val current = System.currentTimeMillis()
            val minutesBetween = TimeUtils.minuteIntervalBetween(current, mMillsWhenPressHome)
            if (minutesBetween > 5) {
                AccountManager.account.updateAccountData(null)
            }
        }
        // Reset so that a later resume without a background trip does not refresh again.
        mMillsWhenPressHome = 0

        AppPreferences.isAppForeGround = true
        DialogQueue.instance().pop()
    }

    open fun supportScreenShot(): Boolean {
        return !StudentRegionHelper.isInterStudent() && !PrivacyPolicyUtils.needShowPrivacy()
    }

    /**
     * The front reference is cleared only if it still points here, so a newer front activity is
     * not erased.
     */
    override fun onPause() {
        super.onPause()
        bIsForeGround = false
        ScreenshotObserver.stopObserve()

        MobclickAgent.onPause(this)
        AppPreferences.isAppForeGround = false
        if (getFrontActivity() === this) {
            setFrontActivity(null)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Undoes the registrations made in onCreateActivity, then releases the view tree.
     */
    override fun onDestroy() {
        super.onDestroy()

        orientationEventListener?.disable()
        frontBackgroundListener?.let { ActivityStack.getInstance().removeFrontBackgroundListener(it) }

        EventBus.getDefault().unregister(this)
        cleanView(mRootView)
        activity = null
        System.gc()
    }

    /**
     * SENSOR, BEHIND and UNSPECIFIED count as allowing both orientations.
     */
    private fun canLandscape() = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND)

    /**
     * Counts the same three modes as both-orientation as canLandscape does, with the portrait
     * variants in place of the landscape ones.
     */
    private fun canPortrait() = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            || (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND)

    /**
     * checkLoggingStatus posts DESTROY_ALL_ACTIVITIES; every registered instance finishes itself
     * on receiving it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: EventMessage) {
        if (BaseEventType.DESTROY_ALL_ACTIVITIES == event.eventType) {
            finish()
        }
    }

    /**
     * Opens the screenshot page only for a non-empty path and only in junior mode.
     */
    override fun onScreenShot(path: String?, generateSuffix: String, qrCodeUrl: String) {
        if (!TextUtils.isEmpty(path) && BaseController.isJunior()) {
            ARouter.getInstance().build("/app_common/activity/screen/shot")
                .withString("filepath", path)
                .withString("generate_suffix", generateSuffix)
                .withString("qrCodeUrl", qrCodeUrl)
                .navigation()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onStop() {
        super.onStop()
        // Writes in-memory cookies to persistent storage whenever the activity stops.
        CookieManager.getInstance().flush()
    }

    open fun supportCustomFont() = true

    companion object {
        var sLongSelectPictureTag: Long = 0

        /**
         * Weak references, so tracking the front activity does not keep a destroyed activity
         * alive.
         */
        private var sFrontActivity: WeakReference<Activity?> = WeakReference(null)
        private var sLastFrontActivity: WeakReference<Activity?> = WeakReference(null)

        /**
         * Moves the current entry into sLastFrontActivity before replacing it, so onPause's null
         * still leaves the paused activity available as the last front.
         */
        fun setFrontActivity(activity: Activity?) {
            var aName = "null"
            if (activity != null) {
                aName = activity.localClassName
            }

            DebugLog.d("set frontActivity : $aName")
            sLastFrontActivity = sFrontActivity
            sFrontActivity = WeakReference(activity)
        }

        fun getFrontActivity(): Activity? {
            val activity = sFrontActivity.get()
            var aName = "null"
            if (activity != null) {
                aName = activity.localClassName
            }

            DebugLog.d("get frontActivity : $aName")
            return activity
        }

        /**
         * null counts as destroyed. A base activity counts as destroyed when it is finishing or
         * destroyed; any other activity only when it is finishing.
         */
        fun isDestroy(activity: Activity?): Boolean {
            if (activity == null) {
                return true
            }

            if (activity is RendaVelBaseActivity) {
                return activity.isDestroy()
            }

            return activity.isFinishing
        }

        /**
         * Walks depth-first, detaching background drawable callbacks and calling clear on
         * Clearable adapters and views; a null view is ignored.
         */
        fun cleanView(v: View?): Unit {
            if (v == null) {
                return
            }

            if (v.background != null) {
                v.background.callback = null
            }

            if (v is ViewGroup) {
                val count = v.childCount
                for (i in 0 until count) {
                    cleanView(v.getChildAt(i))
                }
            }

            if (v is AdapterView<*>) {
                val adapter = v.adapter
                if (adapter is Clearable) {
                    adapter.clear()
                }
            }

            if (v is Clearable) {
                v.clear()
            }

        }
    }
}
