/*
 * Drives phone login by verification code. getVerifyCode starts a countdown and asks the account
 * task for a code with this object as callback. Ticks are published to countLiveData, and the code
 * result reaches onGotFinishedListener. onGotFinished stores the returned vType, which phoneLogin
 * later sends with the code, so a login should follow a completed code request. releaseCountTimer
 * stops the countdown, which is keyed by the class-name tag.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.alvevel.base.utils.CountDownUtils
import com.alvevel.base.utils.CountDownUtils.CountDownListener
import com.obvalia.account.AccountImpl
import com.obvalia.account.LoginRegisterV2Request
import com.obvalia.account.entity.KVerifyCodeType2
import com.weldalor.utils.helper.AppTypeHelper
import tasks.VerifyCodeListener

class LoginViewModel: ViewModel(), VerifyCodeListener, CountDownListener {
    companion object {
        /**
         * Builds a factory whose single initializer creates LoginViewModel with no arguments, for
         * use with ViewModelProvider.
         */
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
     * Posted when the countdown ends so observers can tell the finish apart from a seconds tick.
     */
    val FINISH_COUNT_DOWN = -1
    /**
     * Set only by onGotFinished and read by phoneLogin; it stays null until a code request has
     * answered.
     */
    private var vType: String? = null
    var loginResult: LoginResultListener? = null
    var onGotFinishedListener: GotFinishedListener? = null
    val countLiveData = MutableLiveData<Int>()

    fun getVerifyCode(areaCode: String, phone: String) {
        // Passes no picture code: captcha id 0 and no captcha code.
        getVerifyCode(areaCode, phone, 0, null)
    }

    private fun countDownTime() {
        // Timers are keyed by tag, so releaseCountTimer with the same tag cancels this one.
        CountDownUtils.countDownTime(tag, 60.toLong(), this)
    }

    override fun onTick(leftTime: Long) {
        // postValue can be called from any thread, and integer division truncates, so 45500 is
        // posted as 45.
        countLiveData.postValue((leftTime / 1000).toInt())
    }

    override fun onFinish() {
        countLiveData.postValue(FINISH_COUNT_DOWN)
    }

    fun getVerifyCode(areaCode: String, phone: String, captchaId: Long, captchaCode: String?) {
        // The countdown starts before the request is sent and runs whatever the result turns out
        // to be.
        countDownTime()
        AccountImpl.instance().accountTask.getVerifyCodeV2(areaCode, phone, 1, KVerifyCodeType2.kReglogin,
            captchaId, captchaCode, this)
    }

    override fun onGotFinished(
        res: Boolean,
        vType: String?,
        needPictureCode: Boolean,
        pictureCodeId: Long,
        pictureUrl: String?,
        hasBindByOther: Boolean,
        errorMessage: String?
    ) {
        // Kept for phoneLogin's mVtype; the outward listener is not given it.
        this.vType = vType
        onGotFinishedListener?.onGotFinished(res, needPictureCode, pictureCodeId, pictureUrl, hasBindByOther, errorMessage)
    }

    fun phoneLogin(areaCode: String, phone: String, code: String) {
        val params = LoginRegisterV2Request()
        params.mArea = areaCode
        params.mCate = 1
        params.mAtype = AppTypeHelper.getAType()
        params.mCode = code
        params.mVtype = vType
        params.mPhone = phone

        // Only success and the error message reach the listener.
        AccountImpl.instance().accountTask.loginRegisterV2(params) { success, _, errorMsg, _ ->
            loginResult?.onGetLoginResult(success, errorMsg)
        }
    }

    /**
     * Should be called when the screen goes away so the keyed timer does not keep ticking into
     * countLiveData.
     */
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
         * @param hasBindByOther 是否已经注册
         */
        fun onGotFinished(
            res: Boolean,
            needPictureCode: Boolean,
            pictureCodeId: Long,
            pictureUrl: String?,
            hasBindByOther: Boolean,
            errorMessage: String?
        )
    }
}
