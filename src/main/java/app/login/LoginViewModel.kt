package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.alvevel.base.utils.CountDownUtils
import com.alvevel.base.utils.CountDownUtils.CountDownListener
import com.weldalor.account.GetVerifyCodeV2Task
import com.weldalor.account.GetVerifyCodeV2Task.VerifyCodeListener
import com.weldalor.account.LoginRegisterV2Task
import com.weldalor.account.RegisterParamsV2
import com.weldalor.utils.helper.AppTypeHelper

class LoginViewModel: ViewModel(), VerifyCodeListener, CountDownListener {
    companion object {
        fun factory(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(LoginViewModel::class) {
                LoginViewModel()
            }
            return builder.build()
        }
    }

    val tag = LoginViewModel::class.java.name
    /**
     * Posted when the countdown ends, so observers can tell the end apart from a tick.
     */
    val FINISH_COUNT_DOWN = -1
    /**
     * Set from the verify-code reply and sent by phoneLogin; it stays null until a reply arrives.
     */
    private var vType: String? = null
    var loginResult: LoginResultListener? = null
    var onGotFinishedListener: GotFinishedListener? = null
    val countLiveData = MutableLiveData<Int>()
    private var verifyCodeV2Task: GetVerifyCodeV2Task? = null
    private var loginRegisterV2Task: LoginRegisterV2Task? = null

    fun getVerifyCode(areaCode: String, phone: String) {
        // Passes 0 for registerBoolean and no captcha token.
        getVerifyCode(areaCode, phone, 0, null)
    }

    private fun countDownTime() {
        // The timer is keyed by tag, the class name, so every instance shares one key with
        // releaseCountTimer.
        CountDownUtils.countDownTime(tag, 60.toLong(), this)
    }

    override fun onTick(leftTime: Long) {
        // postValue can be called from any thread. Integer division truncates, so 59500 becomes
        // 59.
        countLiveData.postValue((leftTime / 1000).toInt())
    }

    override fun onFinish() {
        countLiveData.postValue(FINISH_COUNT_DOWN)
    }

    fun getVerifyCode(areaCode: String, phone: String, registerBoolean: Long, captchaToken: String?) {
        // The countdown starts before the request is sent and runs whatever the reply.
        countDownTime()
        verifyCodeV2Task = GetVerifyCodeV2Task(areaCode, phone, 1, registerBoolean, captchaToken, this)
        verifyCodeV2Task?.execute()
    }

    override fun onGotFinished(
        registered: Boolean,
        vType: String?,
        canTryVoice: Boolean,
        freeTryVoiceTime: Long,
        reason: String?,
        needPwd: Boolean,
        welcome: String?
    ) {
        this.vType = vType
        onGotFinishedListener?.onGotFinished(registered, canTryVoice, freeTryVoiceTime, reason, needPwd, welcome)
    }

    fun phoneLogin(areaCode: String, phone: String, code: String) {
        val params = RegisterParamsV2()
        params.mArea = areaCode
        params.mCate = 1
        params.mAtype = AppTypeHelper.getAType()
        params.mCode = code
        params.mVtype = vType
        params.mPhone = phone

        // Only isEdit and errorMsg reach the listener; next is dropped.
        loginRegisterV2Task = LoginRegisterV2Task(params) { isEdit, next, errorMsg ->
            loginResult?.onGetLoginResult(isEdit, errorMsg)
        }
        loginRegisterV2Task?.execute()
    }

    fun releaseCountTimer() {
        CountDownUtils.releaseCountTimer(tag)
    }

    interface LoginResultListener {
        /**
         * 登录注册
         */
        fun onGetLoginResult(success: Boolean, errorMsg: String?)
    }

    interface GotFinishedListener {
        /**
         * @param registered 是否已经注册
         * @param reason 原因
         * @param needPwd 是否需要密码
         * @param welcome 欢迎语
         */
        fun onGotFinished(
            registered: Boolean,
            canTryVoice: Boolean,
            freeTryVoiceTime: Long,
            reason: String?,
            needPwd: Boolean,
            welcome: String?
        )
    }
}
