/*
 * Runs a phone-number and SMS-code login screen that works with either a pad or a phone layout.
 * The layout binding is inflated first, then its views are copied into shared fields, so the rest
 * of the screen does not depend on which layout is in use. Tapping the get-code button asks
 * LoginViewModel for a code, and the answer comes back through onGotFinished, which may open a
 * picture-code panel. The answer typed into that panel is then sent with the next code request.
 * Login checks the phone, the code and policy agreement, and onGetLoginResult opens HomeActivity
 * on success.
 */
package com.rendavel.syvetor.login

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.classroom.binding.ImgVerifyCodeBinding
import app.classroom.binding.LoginActivityBinding
import app.classroom.binding.LoginPadBinding
import app.login.LoginViewModel
import app.media.DeviceInfoReporter
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import cn.cydevex.ui.widget.ProgressHUD
import com.alvevel.business.app.AppComponents as AppComponentHolder
import com.obvalia.baselogic.utils.EnvSwitcher
import com.obvalia.baselogic.country.CountryActivity
import com.weldalor.utils.AppContext2
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.base.SimpleTextWatcher
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.home.HomeActivity
import com.rendavel.syvetor.login.dialog.OneKeyAgreePrivacyDialog
import com.rendavel.syvetor.login.dialog.PrivacyAgreeListener
import com.rendavel.syvetor.login.helper.PolicyTextHelper
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/login/junior/enter")
class LoginActivity: BaseLandActivity(),
    LoginViewModel.LoginResultListener,
    LoginViewModel.GotFinishedListener,
    PrivacyAgreeListener {

    /**
     * The default is "86" and is replaced by the country picker's result. It sets the phone length
     * limit and is sent with every code and login request.
     */
    private var countryCode = "86"
    /**
     * Set from the last successful onGotFinished. While true, the get-code button sends captchaid
     * and captureCode, but only if the user has confirmed an answer.
     */
    private var needPictureCode = false
    /**
     * Holds the pictureCodeId from the last response that asked for a picture code.
     */
    private var captchaid = 0L
    /**
     * Holds the trimmed text confirmed in the picture-code panel, and is cleared by its cancel
     * button. An empty value means no answer has been given yet.
     */
    private var captureCode = ""

    private lateinit var countryCodeView: TextView
    private lateinit var phoneInputView: EditText
    private lateinit var clearPhone: ImageView
    private lateinit var clearCode: ImageView
    private lateinit var verifyCodeView: EditText
    private lateinit var privacy: TextView
    private lateinit var getCodeView: TextView
    private lateinit var countDownView: TextView
    private lateinit var backView: View
    private lateinit var phoneLoginBtn: TextView
    private lateinit var ivAgreePolicy: ImageView
    private lateinit var tvLoginAccount: TextView
    private lateinit var imgCodeContainer: LinearLayout

    /**
     * Inflated on the first picture-code request and reused for later ones.
     */
    private var includeImgVerifyCodeBinding: ImgVerifyCodeBinding? = null

    /**
     * Read from the launch extras in initData. When true, the back view is shown, and a successful
     * login also tears down one-key login.
     */
    private var showBackBtn = false

    private var spannableString: SpannableString? = null
    /**
     * This activity registers itself as the view model's result and code listeners in initData.
     */
    private val loginViewMode: LoginViewModel by viewModels { LoginViewModel.factory() }

    private lateinit var loginBinding: LoginActivityBinding
    private lateinit var loginPadBinding: LoginPadBinding

    override fun getContentView(): View? {
        return if(isPad){
            // Only the binding for the current layout is inflated; getViews must take the same
            // isPad branch, or the other lateinit binding is read before it is set.
            loginPadBinding = LoginPadBinding.inflate(layoutInflater)
            loginPadBinding.root
        } else {
            loginBinding = LoginActivityBinding.inflate(layoutInflater)
            loginBinding.root
        }
    }

    /**
     * Reads the binding that getContentView set, so it must run after getContentView has inflated
     * the layout.
     */
    override fun getViews() {
        if(isPad){
            countryCodeView = loginPadBinding.tvCountryCode
            phoneInputView = loginPadBinding.etPhoneInput
            clearPhone = loginPadBinding.ivClearPhone
            clearCode = loginPadBinding.ivClearCode
            verifyCodeView = loginPadBinding.etCodeInput
            privacy = loginPadBinding.tvPolicyTerm
            getCodeView = loginPadBinding.tvGetVerifyCode
            countDownView = loginPadBinding.tvTimer
            backView = loginPadBinding.ivBack
            phoneLoginBtn = loginPadBinding.tvPhoneLogin
            ivAgreePolicy = loginPadBinding.ivAgreePolicy
            tvLoginAccount = loginPadBinding.tvLoginAccount
            imgCodeContainer = loginPadBinding.llImgCodeContainer
        } else {
            countryCodeView = loginBinding.tvCountryCode
            phoneInputView = loginBinding.etPhoneInput
            clearPhone = loginBinding.ivClearPhone
            clearCode = loginBinding.ivClearCode
            verifyCodeView = loginBinding.etCodeInput
            privacy = loginBinding.tvPolicyTerm
            getCodeView = loginBinding.tvGetVerifyCode
            countDownView = loginBinding.tvTimer
            backView = loginBinding.ivBack
            phoneLoginBtn = loginBinding.tvPhoneLogin
            ivAgreePolicy = loginBinding.ivAgreePolicy
            tvLoginAccount = loginBinding.tvLoginAccount
            imgCodeContainer = loginBinding.llImgCodeContainer
        }
    }

    /**
     * Registers both callbacks before any request can be made. If the bundle or the key is
     * missing, showBackBtn falls back to false.
     */
    override fun initData(): Boolean {
        loginViewMode.loginResult = this
        loginViewMode.onGotFinishedListener = this
        showBackBtn = bundle?.getBoolean("activity_extra_params_key") ?: false
        DeviceInfoReporter.getInstance(AppContext2.getContext()).reportInfo()
        return super.initData()
    }

    override fun initViews() {
        val helper = PolicyTextHelper()
        helper.initViews(this, privacy)
        if(showBackBtn) backView.showView()
    }

    override fun registerListeners() {
        EnvSwitcher(this).installEnvSwitcher(tvLoginAccount)
        // Request code 2001 must match the check in onActivityResult.
        countryCodeView.setOnClickListener {
            CountryActivity.open(this, countryCode, 2001)
        }
        phoneInputView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // The filter is reapplied before every edit, so a country change takes effect on
                // the next keystroke. For example, with "86" a twelfth digit is rejected by
                // LengthFilter(11), while other codes get no practical limit.
                super.beforeTextChanged(s, start, count, after)
                // Numbers with country code 86 are limited to 11 digits
                if(countryCode == "86"){
                    phoneInputView.filters = arrayOf(InputFilter.LengthFilter(11))
                } else {
                    phoneInputView.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Any edit shows the clear icon, and afterTextChanged hides it again when the
                // field is empty. So deleting the last digit shows the icon and then hides it
                // within the same edit.
                if(clearPhone.visibility == View.GONE){
                    clearPhone.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if(TextUtils.isEmpty(phoneInputView.text)){
                    if(clearPhone.visibility == View.VISIBLE){
                        clearPhone.visibility = View.GONE
                    }
                }
            }

        })
        verifyCodeView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if(clearCode.visibility == View.GONE){
                    clearCode.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if(TextUtils.isEmpty(verifyCodeView.text)){
                    if(clearCode.visibility == View.VISIBLE){
                        clearCode.visibility = View.GONE
                    }
                }
                // The selected state is only a visual cue; onLoginButtonClick still runs
                // checkLegal whatever this state is. For example, "138…" plus "1234" makes the
                // button selected, while an empty code makes it unselected.
                phoneLoginBtn.isSelected =
                    !TextUtils.isEmpty(verifyCodeView.text) && !TextUtils.isEmpty(phoneInputView.text)
            }
        })
        clearCode.setSafeOnClickListener {
            verifyCodeView.setText("")
        }
        clearPhone.setSafeOnClickListener {
            phoneInputView.setText("")
        }
        verifyCodeView.setSafeOnClickListener {
            verifyCodeView.requestFocus()
        }
        // There are three cases. With no picture code needed, a plain request is sent. With one
        // needed and an answer confirmed, captchaid and captureCode go along. With one needed but
        // no answer, the flag is reset and a plain request is sent.
        getCodeView.setSafeOnClickListener {
            if(checkInputPhone()){
                if (!needPictureCode){
                    loginViewMode.getVerifyCode(countryCode, phoneInputView.text.toString())
                } else if(!TextUtils.isEmpty(captureCode)) {
                    loginViewMode.getVerifyCode(countryCode, phoneInputView.text.toString(), captchaid, captureCode)
                } else {
                    needPictureCode = false
                    loginViewMode.getVerifyCode(countryCode, phoneInputView.text.toString())
                }
            }
        }
        phoneLoginBtn.setSafeOnClickListener {
            onLoginButtonClick()
        }
        ivAgreePolicy.setSafeOnClickListener {
            ivAgreePolicy.isSelected = !ivAgreePolicy.isSelected
        }
        // Any value other than FINISH_COUNT_DOWN, including null, hides the button and shows the
        // timer, so 42 shows "42s". The finish value brings the get-code button back.
        loginViewMode.countLiveData.observe(this) {
            if (it == null || it != loginViewMode.FINISH_COUNT_DOWN) {
                getCodeView.goneView()
                countDownView.showView()
                countDownView.text = "${it}s"
            } else {
                getCodeView.showView()
                getCodeView.setTextColor(getColor(ColorResourceIds.c_555555))
                countDownView.goneView()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores every result not sent for request 2001, and any result with no data; resultCode
        // itself is not checked.
        if(requestCode != 2001 || data == null){
            return
        } else {
            // A missing extra falls back to "86", and the label then shows, for example, "+86".
            countryCode = data.getStringExtra("CountryCode") ?: "86"
            countryCodeView.text = String.format("+%s", countryCode)
        }
    }

    override fun onDestroy() {
        // Stops the view model's countdown so it does not keep running after the screen closes.
        loginViewMode.releaseCountTimer()
        spannableString = null
        super.onDestroy()
    }

    /**
     * On success the countdown is stopped, HomeActivity is started and this screen finishes, with
     * one-key login cleared first when showBackBtn is set. On failure the error message is shown
     * in a toast.
     */
    override fun onGetLoginResult(result: Boolean, errorMessage: String?) {
        ProgressHUD.dismiss(this)
        if(result){
            loginViewMode.releaseCountTimer()
            startActivity(Intent(this, HomeActivity::class.java))
            if(showBackBtn){
                clearOneKeyLogin()
            }
            finish()
        } else {
            ProgressHUD.dismiss(this)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onGotFinished(
        res: Boolean,
        needPictureCode: Boolean,
        pictureCodeId: Long,
        pictureUrl: String?,
        hasBindByOther: Boolean,
        errorMessage: String?
    ) {
        // A failed code request only shows its message and leaves needPictureCode and the panel as
        // they were.
        if(!res) {
            ToastManager.showLENGTH_SHORT(errorMessage)
            return
        }
        this.needPictureCode = needPictureCode
        if(needPictureCode) {
            // Resets the get-code button's text and colour and hides the timer, so the user can
            // ask again once the picture is answered.
            getCodeView.isEnabled = true
            getCodeView.setTextColor(getColor(ColorResourceIds.bg_55))
            getCodeView.text = getString(SyveTorStrings.login_get_code)
            countDownView.visibility = View.GONE
            captchaid = pictureCodeId
            if(includeImgVerifyCodeBinding == null) {
                includeImgVerifyCodeBinding = ImgVerifyCodeBinding.inflate(layoutInflater)
            }
            // The reused binding's root may still be inside the container from an earlier request.
            // Removing all children first avoids adding a view that already has a parent, which
            // Android rejects.
            imgCodeContainer.removeAllViews()
            imgCodeContainer.visibility = View.VISIBLE
            imgCodeContainer.addView(includeImgVerifyCodeBinding!!.root)
            val imageLoader = AppComponentHolder.getAppComponent().getImageLoader()
            imageLoader.displayImage(pictureUrl, includeImgVerifyCodeBinding!!.ivImgCode)
            includeImgVerifyCodeBinding!!.run {
                // Cancel drops the answer and the flag, so the next tap sends a plain request.
                tvCancel.setOnClickListener {
                    captureCode = ""
                    etCodeInput.setText("")
                    this@LoginActivity.needPictureCode = false
                    imgCodeContainer.visibility = View.GONE
                }
                // Confirm keeps the trimmed answer for the next get-code tap and leaves
                // needPictureCode true.
                tvConfirm.setOnClickListener {
                    captureCode = etCodeInput.text.toString().trim()
                    etCodeInput.setText("")
                    imgCodeContainer.visibility = View.GONE
                }
                // Tapping the picture requests a new code
                ivImgCode.setOnClickListener {
                    // Sends a plain request with no picture answer; the onGotFinished that follows
                    // decides whether a new picture is shown.
                    loginViewMode.getVerifyCode(countryCode, phoneInputView.text.toString())
                }
            }

        }
    }

    /**
     * Checks run in order: phone, then code, then policy. The first one to fail shows its own
     * prompt and stops the rest.
     */
    private fun checkLegal(): Boolean{
        return if(checkInputPhone()){
            return if(TextUtils.isEmpty(verifyCodeView.text)){
                Toast.makeText(this, resources.getText(SyveTorStrings.login_please_input_verify_code), Toast.LENGTH_SHORT).show()
                false
            } else {
                checkAgreePolicy()
            }
        } else false
    }

    /**
     * Only checks that the field is not empty; length is limited by the input filter alone.
     */
    private fun checkInputPhone(): Boolean{
        return if(TextUtils.isEmpty(phoneInputView.text)){
            Toast.makeText(this, resources.getText(SyveTorStrings.login_please_input_phone), Toast.LENGTH_SHORT).show()
            false
        } else true
    }

    private fun checkAgreePolicy(): Boolean{
        // When the policy is not ticked, a dialog opens with this activity as its listener.
        // Agreeing there calls onPrivacyAgreeClick.
        if(!ivAgreePolicy.isSelected){
            OneKeyAgreePrivacyDialog(this, false, this).show()
            return false
        }
        return true
    }

    private fun clearOneKeyLogin(){
        // Closes the one-key login auth screen, clears its cache and removes its listeners through
        // OneKeyLoginManager.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().clearScripCache(this)
        OneKeyLoginManager.getInstance().removeAllListener()
    }

    private fun onLoginButtonClick(){
        if(checkLegal()){
            // The progress overlay shown here is dismissed in onGetLoginResult, whatever the
            // result.
            ProgressHUD.showProgressHUB(this)
            loginViewMode.phoneLogin(countryCode, phoneInputView.text.toString(), verifyCodeView.text.toString())
        }
    }

    override fun onPrivacyAgreeClick() {
        // Ticks the policy box before retrying, so checkAgreePolicy passes and the dialog does not
        // open again.
        ivAgreePolicy.isSelected = true
        onLoginButtonClick()
    }
}
