/*
 * Launch screen that gates startup on privacy and child-protection consent, then routes to the
 * home screen, one-key login or the login page. getViews verifies the signature and posts a
 * runnable to the root view. The runnable shows whichever consent dialogs are still needed, and
 * each dialog stores its agreement flag. Once both are agreed, checkLoginStatus sends guests to
 * oneKeyLogin and refreshes the token for others. The token result arrives on tokenLiveData, which
 * is observed in registerListeners. getViews uses ivSplashRoot, so getContentView must have run
 * before it.
 */
package com.rendavel.syvetor.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.classroom.binding.SplashBinding
import app.classroom.binding.SplashPadBinding
import app.media.DeviceInfoReporter
import app.media.PrivacyAgreementStore
import com.obvalia.account.AccountImpl as AccountManager
import com.weldalor.account.onekeylogin.OneKeyLoginHelper
import com.velraria.utils.DeviceUtils
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.ClassRoomLayoutMetrics
import com.rendavel.base.utils.DataStore
import com.obvalia.baselogic.utils.PrivacyPolicyUtils
import com.weldalor.utils.PreferenceUtils
import com.rendavel.syvetor.app.AppContext
import com.rendavel.syvetor.home.HomeActivity
import com.rendavel.syvetor.login.LoginActivity
import com.rendavel.syvetor.login.OneKeyLoginActivity
import com.rendavel.syvetor.login.dialog.ChildProtectedDialog
import com.rendavel.syvetor.login.dialog.PrivacyDialog
import cn.rendavel.util.AppContextHolder
import splash.SplashViewModel
import java.lang.ref.WeakReference

class SplashActivity : BaseLandActivity() {
    private val splashViewModel: SplashViewModel by viewModels { SplashViewModel.factory() }
    private lateinit var splashBinding: SplashBinding
    private lateinit var splashPadBinding: SplashPadBinding
    private lateinit var ivSplashRoot: View
    private var splashPostedRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen API
        // requires.
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): View {
        // Only one of the two lateinit bindings is ever inflated, so code may touch only the one
        // that matches isPad. ivSplashRoot is set on both paths.
        return if (isPad) {
            splashPadBinding = SplashPadBinding.inflate(layoutInflater)
            ivSplashRoot = splashPadBinding.root
            ivSplashRoot
        } else {
            splashBinding = SplashBinding.inflate(layoutInflater)
            ivSplashRoot = splashBinding.root
            ivSplashRoot
        }

    }

    override fun getViews() {
        // A failed signature check finishes the activity without showing any dialog or screen.
        if (ClassRoomLayoutMetrics.verifySignature(this)) {
            splashPostedRunnable = Runnable {
                //没有同意协议
                if (!PrivacyAgreementStore.hasAgreePrivacy()) {
                    // On first consent, the child-protection dialog is shown right after privacy
                    // is confirmed, without checking its stored flag.
                    PrivacyDialog()
                        .setOnConfirmClickListener {
                            // 同意用户协议与隐私条款
                            DataStore.putBoolean(
                                AppContextHolder.getContext(),
                                "login_agree_privacy",
                                true
                            )
                            // The accepted policy code, which PrivacyPolicyUtils.needShowPrivacy reads.
                            PreferenceUtils.putInt(PrivacyPolicyUtils.K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORJUNIOR, PrivacyPolicyUtils.JUNIORPRIVACYCODE)
                            ChildProtectedDialog().setOnConfirmClickListener {
                                agreeChildProtected()
                            }.showSafely(this@SplashActivity)
                        }
                        .showSafely(this@SplashActivity)
                    // Returning here means checkLoginStatus runs only from the dialog confirm
                    // chain, not while the dialog is open.
                    return@Runnable
                }
                if (!PrivacyAgreementStore.hasAgreeChildProtected()) {
                    ChildProtectedDialog().setOnConfirmClickListener {
                        agreeChildProtected()
                    }.showSafely(this@SplashActivity)
                    return@Runnable
                }
                checkLoginStatus()

            }
            // Posting defers the consent checks until the root view's handler runs them, rather
            // than running them inside getViews.
            ivSplashRoot.post(splashPostedRunnable)
        } else {
            this@SplashActivity.finish()
            return
        }
    }

    private fun agreeChildProtected() {
        DataStore.putBoolean(
            AppContextHolder.getContext(),
            "login_agree_child_protected",
            true
        )
        // This is reached only after both consents, whether through the first-launch chain or when
        // only child protection was missing.
        AppContext.instance.afterAgreePrivacy()
        checkLoginStatus()
    }

    private fun checkLoginStatus() {
        if (AccountManager.instance().isGuest) {
            // 一键登录
            oneKeyLogin()
        } else {
            splashViewModel.refreshToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the runnable if the activity is destroyed before it has run.
        splashPostedRunnable?.let {
            ivSplashRoot.removeCallbacks(it)
        }
        splashPostedRunnable = null
    }

    override fun registerListeners() {
        super.registerListeners()
        // True opens home and reports device info. False falls back to oneKeyLogin.
        splashViewModel.tokenLiveData.observe(this) {
            if (it) {
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                DeviceInfoReporter.getInstance(AppContextHolder.getContext()).reportInfo()
            } else {
                // The state is read before oneKeyLogin, because the init it may start can change
                // that state.
                val preGetPending =
                    OneKeyLoginHelper.getPreGetPhoneInfoState() == OneKeyLoginHelper.PRE_GET_PHONE_INFO_INIT
                oneKeyLogin()
                if (preGetPending) return@observe
            }
            // The splash finishes here unless a pre-fetch was started; that path finishes in
            // handlePhoneInfo once its callback arrives.
            this@SplashActivity.finish()
        }
    }

    /**
     * 处理手机信息和错误码
     */
    private fun handlePhoneInfo(code: Int, result: String?) {
        if (code == OneKeyLoginHelper.GET_PHONE_INFO_SUC) {
            val intent = Intent(this@SplashActivity, OneKeyLoginActivity::class.java)
            startActivity(intent)
        } else {
            val resultMap = HashMap<String, Any?>()
            resultMap["code"] = code
            resultMap["result"] = result
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
        }
        // Both branches finish the splash, so it never stays behind the login screen that was
        // opened.
        this@SplashActivity.finish()
        return
    }

    private fun oneKeyLogin() {
        // 7.5英寸以上的设备不走一键登录，直接进入登录页
        if (DeviceUtils.isOver7d5InchDevice(this.baseContext)) {
            // Devices larger than 7.5 inches skip one-key login entirely.
            startActivity(Intent(this, LoginActivity::class.java))
            this@SplashActivity.finish()
            return
        }
        if (OneKeyLoginHelper.getPreGetPhoneInfoState() == OneKeyLoginHelper.PRE_GET_PHONE_INFO_INIT) {
            //如果没有预取号成功尝试一次预取号再拉起一键登录
            val reference = WeakReference(this)
            OneKeyLoginHelper.init(
                AppContextHolder.getContext(),
                "YOUR_SHANYAN_APP_ID"
            ) { code: Int, result: String? ->
                reference.get()?.handlePhoneInfo(
                    code,
                    result
                )
            }
        } else {
            // Any state other than PRE_GET_PHONE_INFO_INIT hands the activity to the view model
            // instead of starting another pre-fetch.
            splashViewModel.getShanYanStatus(this)
        }
    }
}
