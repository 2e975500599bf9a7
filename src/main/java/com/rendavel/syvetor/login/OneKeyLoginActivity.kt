/*
 * Runs the one-key phone login flow. In initViews it builds two ShanYanUIConfig objects through
 * OneKeyLoginStyler and passes them to OneKeyLoginHelper.start, with this activity as the
 * callback. The helper's callbacks route the result. A phone-number token goes to loginFlashPhone,
 * which opens HomeActivity on success, or shows an exception dialog and a delayed toast on
 * failure. Pre-fetch or auth-page failures fall back to LoginActivity. The success, fallback and
 * auth-page-finished paths call clearOneKeyLogin. If the agreement box is unchecked, a privacy
 * dialog is shown, and agreeing there ticks the box and repeats the login click.
 */
package com.rendavel.syvetor.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.alvevel.business.app.BaseActivity
import com.obvalia.account.AccountImpl
import com.weldalor.account.onekeylogin.OneKeyLoginHelper
import com.weldalor.utils.AppContext
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.app.ActivityLifecycleTracker
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.home.HomeActivity
import com.rendavel.syvetor.login.dialog.OneKeyAgreePrivacyDialog
import com.rendavel.syvetor.login.dialog.OneKeyLoginExceptionDialog
import com.rendavel.syvetor.login.dialog.PrivacyAgreeListener
import app.media.DeviceInfoReporter

class OneKeyLoginActivity : BaseActivity(), OneKeyLoginHelper.OneKeyLoginAuthCallback,
    OneKeyLoginStyler.OtherPhoneClickListener, PrivacyAgreeListener {
    /**
     * Assigned in initViews and again in onNewIntent, each time before getShanYanUI reads it;
     * calling getShanYanUI earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var shanYanUI: OneKeyLoginStyler

    override fun getLayoutResId(): Int {
        // This activity's own layout is empty; the visible login UI is described by the
        // ShanYanUIConfig objects handed to OneKeyLoginHelper.
        return LayoutIds.empty_view
    }

    override fun initViews() {
        shanYanUI = OneKeyLoginStyler(this, this)
        // Two configs are built, with type 0 and type 1; OneKeyLoginStyler.setUIConfig decides how
        // the two differ.
        OneKeyLoginHelper.start(this, getShanYanUI(this, 0), getShanYanUI(this, 1))
    }

    override fun initData(): Boolean {
        DeviceInfoReporter.getInstance(AppContext.getContext())
            .reportInfo()
        return true
    }

    override fun getViews() {}

    override fun registerListeners() {}
    /**
     * Closes the SDK auth page, clears its cached pre-fetch data and drops all SDK listeners, so a
     * later start does not reuse old state or callbacks.
     */
    private fun clearOneKeyLogin() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().clearScripCache(this)
        OneKeyLoginManager.getInstance().removeAllListener()
    }

    override fun getPhoneInfoFail(
        code: Int, result: String?,
    ) {
        // On pre-fetch failure, opens the normal LoginActivity and tears the SDK down; this
        // activity is not finished here.
        startActivity(Intent(this, LoginActivity::class.java))
        clearOneKeyLogin()
    }

    override fun getPhoneInfoSuccess(
        code: Int, result: String?,
    ) {
    }

    override fun getOpenLoginAuthStatusFail(
        code: Int, result: String?,
    ) {
        startActivity(Intent(this, LoginActivity::class.java))
        clearOneKeyLogin()
    }

    override fun getOpenLoginAuthStatusSuccess(
        code: Int, result: String?,
    ) {
    }

    override fun finishAuthActivity(
        code: Int, result: String?,
    ) {
        // Only this callback finishes the activity, after tearing the SDK down.
        clearOneKeyLogin()
        finish()
    }
    override fun getPhoneNumberSuccess(appId: String, token: String) {
        // Of the four callback values, only the success flag and the error message are used.
        AccountImpl.instance().accountTask.loginFlashPhone(appId, token) { isSuccess, _, errorMsg, _ ->
                if (isSuccess) {
                    startActivity(Intent(this@OneKeyLoginActivity, HomeActivity::class.java))
                    clearOneKeyLogin()
                } else {
                    // The dialog is attached to the tracked top activity rather than this one; if
                    // the reference or its target is null, no dialog is shown.
                    val activityRef = ActivityLifecycleTracker.mTopActivity
                    if (activityRef != null) {
                        val activity = activityRef.get()
                        if (activity != null) {
                            OneKeyLoginExceptionDialog(activity).show()
                        }
                    }
                    // The toast runs 300 ms after the dialog is shown. Handler() takes the calling
                    // thread's looper, so this callback must arrive on a thread that has one.
                    Handler().postDelayed(Runnable {
                        ToastManager.showLENGTH_SHORT(
                            errorMsg
                        )
                    }, 300)
                }
            }
    }

    override fun getPhoneNumberFail(
         info: String?,
    ) {
        // On this failure only the dialog is shown; there is no fallback to LoginActivity and no
        // SDK cleanup.
        val activityRef = ActivityLifecycleTracker.mTopActivity
        if (activityRef != null) {
            val activity = activityRef.get()
            if (activity != null) {
                OneKeyLoginExceptionDialog(activity).show()
            }
        }
    }

    /**
     * Nothing happens when the box is checked; when it is unchecked, this activity is the dialog's
     * PrivacyAgreeListener, which leads to onPrivacyAgreeClick.
     */
    override fun isOnKeyLoginCheckBoxSelected(checked: Boolean) {
        if (!checked) {
            val activityRef = ActivityLifecycleTracker.mTopActivity
            if (activityRef != null) {
                val activity = activityRef.get()
                if (activity != null) {
                    OneKeyAgreePrivacyDialog(this, true, activity).show()
                }
            }
        }
    }

    override fun onOtherPhoneClick() {
        // The boolean is nested in a Bundle stored under a second key, so a reader must fetch the
        // Bundle before reading the flag.
        val bundle = Bundle()
        bundle.putBoolean(
            "activity_extra_params_key",
            true
        )
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(
            "activity_extra",
            bundle
        )
        startActivity(intent)
    }

    override fun onPrivacyAgreeClick() {
        // Ticks the agreement box first, so the login click that follows is not stopped by the
        // unchecked box again.
        OneKeyLoginManager.getInstance().setCheckBoxValue(true)
        OneKeyLoginManager.getInstance().performLoginClick()
    }

    override fun isSetReqOrientation(): Boolean {
        return false
    }

    /**
     * 获取闪验一键登陆UI自定义类并对UI设置的方法
     *
     * @param context 上下文
     * @param type    UI类型（0 或 1）
     * @return
     */
    private fun getShanYanUI(context: Activity, type: Int): ShanYanUIConfig {
        // 构建闪验一键登陆自定义UI的参数集合
        val builder = ShanYanUIConfig.Builder()

        // 将自定义UI配置应用到构建器（调用两次）
        shanYanUI.setUIConfig(builder, context, type)

        shanYanUI.setUIConfig(builder, context, type)
        return builder.build()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new styler replaces the old one, and the flow restarts with freshly built configs.
        shanYanUI = OneKeyLoginStyler(this, this)
        OneKeyLoginHelper.start(this, getShanYanUI(this, 0), getShanYanUI(this, 1))
    }
}
