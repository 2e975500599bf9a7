package splash

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.obvalia.account.AccountImpl as AccountManager
import com.weldalor.account.onekeylogin.OneKeyLoginHelper
import com.rendavel.syvetor.login.LoginActivity
import com.rendavel.syvetor.login.OneKeyLoginActivity

/**
 * Splash screen state: refreshes the signed-in account's token and picks the login page from the
 * one-key login pre-fetch state.
 */
class SplashViewModel : ViewModel() {
    companion object {
        fun factory(): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(SplashViewModel::class) {
                SplashViewModel()
            }
            return builder.build()
        }
    }

    /**
     * True when the token was refreshed, false when the refresh failed.
     */
    val tokenLiveData = MutableLiveData<Boolean>()

    fun refreshToken() {
        AccountManager.instance().updateAccountData { success, _ -> tokenLiveData.postValue(success) }
    }

    /**
     * A successful pre-fetch opens the one-key login page, any other state the regular login page.
     */
    fun getShanYanStatus(activity: Activity) {
        val page = if (OneKeyLoginHelper.getPreGetPhoneInfoState() == OneKeyLoginHelper.PRE_GET_PHONE_INFO_SUC) {
            OneKeyLoginActivity::class.java
        } else {
            LoginActivity::class.java
        }
        activity.startActivity(Intent(activity, page))
        activity.finish()
    }
}
