/*
 * Resolves screen route paths from the BaseRoute supplied by BaseController and starts login. The
 * "supportShanYan" config flag chooses between ShanYanService and the regular login entry screen.
 * Every route getter first runs checkBaseRoute, which caches the route object once one is found
 * and throws if none exists. Optional clearing of all activities is done by posting
 * DESTROY_ALL_ACTIVITIES on the default EventBus before navigating, or, on the ShanYan path, when
 * the auth screen opens or login fails.
 */
package com.obvalia.baselogic.base

import android.app.Activity
import android.content.Intent
import app.config.ConfigStore
import app.toast.ToastActivityTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.DebugLog
import com.velraria.utils.EventMessage
import com.obvalia.baselogic.constants.BaseEventType
import com.obvalia.talk.baseservice.service.AuthListener
import com.obvalia.talk.baseservice.service.ShanYanService
import config.ConfigManager
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus

object LoginRouter {

    private var baseRoute: BaseRoute? = null;

    /**
     * This is synchronized so that concurrent first calls don't race on baseRoute. A null lookup
     * is not cached, so it is retried on the next call before throwing.
     */
    @Synchronized
    private fun checkBaseRoute(){
        if (baseRoute == null) {
            baseRoute = BaseController.controller().getBaseRoute()
        }
        if (baseRoute == null) {
            throw RuntimeException("No IBaseRoute found exception!");
        }
    }

    val splashRoutePath: String
        get() {
            checkBaseRoute()
            // checkBaseRoute either sets baseRoute or throws, so the non-null assertion holds here
            // and in the getters below.
            return baseRoute!!.getSplashActivityRoute()
        }

    val guideRoutePath: String
        get() {
            checkBaseRoute()
            return baseRoute!!.getGuideActivityRoute()
        }

    val loginEntryRoutePath: String
        get() {
            checkBaseRoute()
            return baseRoute!!.getLoginEntryRoutePath()
        }

    val mainRoutePath: String
        get() {
            checkBaseRoute()
            return baseRoute!!.getMainActivityRoute()
        }

    val mainActivity: String
        get() {
            checkBaseRoute()
            return baseRoute!!.getMainActivityName()
        }

    /**
     * A null activity returns without doing anything. The activity itself is used only on the
     * ShanYan path, where it is passed on as a weak reference.
     */
    fun startLogin(activity: Activity?, destroyAllActivity: Boolean = false) {
        if (activity == null) {
            return
        }
        // This runs before branching, so a missing route fails immediately on either path.
        checkBaseRoute()
        if (ConfigStore.getBoolean("supportShanYan")) {
            startShanYanLogin(activity, destroyAllActivity)
        } else {
            if (destroyAllActivity) {
                val eventMessage = EventMessage(BaseEventType.DESTROY_ALL_ACTIVITIES)
                EventBus.getDefault().post(eventMessage)
            }
            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP with SINGLE_TOP
            // reuses a login entry screen already in the task and removes the screens above it.
            ARouter.getInstance().build(loginEntryRoutePath).withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation();
        }
    }

    private fun startShanYanLogin(activity: Activity, destroyAllActivity: Boolean) {
        // as? yields null when nothing registered at "/shanyan/service" is a ShanYanService. In
        // that case the login entry opens without the flags used in startLogin.
        val service = ARouter.getInstance().build("/shanyan/service").navigation() as? ShanYanService
        if (service == null) {
            DebugLog.d("startShanYanLogin service == null")
            if (destroyAllActivity) {
                val eventMessage = EventMessage(BaseEventType.DESTROY_ALL_ACTIVITIES)
                EventBus.getDefault().post(eventMessage)
            }
            ARouter.getInstance().build(loginEntryRoutePath).navigation()
        } else {
            // The weak reference keeps the service from holding the activity alive. Every later
            // outcome arrives through the callback.
            service.start(WeakReference(activity), ShanYanLoginCallback(destroyAllActivity, service))
        }
    }

    class ShanYanLoginCallback(
        private val destroyAllActivity: Boolean,
        private val service: ShanYanService
    ) : AuthListener {
        /**
         * Clears activities if requested, closes the auth screen, then falls back to the regular
         * login entry.
         */
        override fun loginFail(code: Int, msg: String?) {
            if (destroyAllActivity) {
                val eventMessage = EventMessage(BaseEventType.DESTROY_ALL_ACTIVITIES)
                EventBus.getDefault().post(eventMessage)
            }
            service.finishAuthActivity()
            //直接进入登录页
            ARouter.getInstance().build(loginEntryRoutePath).navigation()
        }

        /**
         * Navigates to the main screen first. Outside pad mode it posts
         * NORMAL_JUNIOR_LOGIN_SUCCESS so login-related pages remove themselves. Closing the auth
         * screen comes last.
         */
        override fun onBindSuc() {
            ARouter.getInstance().build(mainRoutePath).navigation()
            //绑定手机号登录成功直接移除压后台的相关界面
            if (!ConfigManager.instance.usePad) {
                val eventMessage = EventMessage(BaseEventType.NORMAL_JUNIOR_LOGIN_SUCCESS)
                EventBus.getDefault().post(eventMessage)
            }
            service.finishAuthActivity()
        }
        /**
         * Shows the failure message as a short toast before returning to the login entry.
         */
        override fun onBindFail(msg: String?) {
            ToastActivityTracker.showLENGTH_SHORT(msg)
            ARouter.getInstance().build(loginEntryRoutePath).navigation()
            service.finishAuthActivity()
        }
        /**
         * On this path the destroy request is posted when the auth screen opens, not after login
         * finishes.
         */
        override fun getOpenLoginAuthStatusSuccess(code: Int, msg: String?) {
            //统一登录界面的关闭通知
            if (destroyAllActivity) {
                val eventMessage = EventMessage(BaseEventType.DESTROY_ALL_ACTIVITIES)
                EventBus.getDefault().post(eventMessage)
            }
        }
        override fun finishAuthActivity(code: Int, msg: String?) {
            // Only code 1011 ends the process with exit status 0. Any other code is ignored.
            if (code == 1011) {
                exitProcess(0)
            }
        }
    }
}
