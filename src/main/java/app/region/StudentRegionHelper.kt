/*
 * Decides whether the current junior-mode user counts as an international or Japan student by
 * combining the account area, a cached server check, and region and locale fallbacks. The server
 * check runs asynchronously, so until it succeeds each query answers from the fallbacks and may
 * send a new request. The object registers itself for user changes when first accessed, and
 * onUserChanged drops the cached result so the next query checks again for the new user.
 */
package app.region

import android.text.TextUtils
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.velraria.utils.Account
import com.velraria.utils.AppStatus
import com.velraria.utils.DebugLog
import java.util.Locale

object StudentRegionHelper : Account.UserChangedListener {
    private var isInterStudent = false
    private var isJapanStudent = false
    /**
     * Becomes true only after a successful response for the current user, and it gates any use of
     * the two cached flags.
     */
    private var isServerResult = false


    init {
        AccountImpl.instance().registerOnUserChangedListener(this)
    }

    private fun getStudentModel(): Boolean {
        val stuId: Long = AccountImpl.instance().getUserId()
        if (stuId != 0L && !AccountImpl.instance().isGuest()) {
            HttpRequestBuilder("/kidapi/kidstudentother/international/check")
                .openCache(true)
                .addParam("stuid", stuId)
                .setListener { task ->
                    if (task.m_result._succ && stuId == AccountImpl.instance().getUserId()) {
                        isInterStudent =
                            task.m_result._data.optJSONObject("ent")?.optBoolean("useinternational")
                                ?: false
                        isJapanStudent =
                            task.m_result._data.optJSONObject("ext")?.optBoolean("isjapanuser")
                                ?: false
                        isServerResult = true
                    }
                    DebugLog.d("stuid =$stuId  isInterStudent=$isInterStudent")
                }.build()
            // True means a request was sent, not that a result is known, and both callers ignore
            // it.
            return true
        }
        return false
    }

    private fun isTargetAreaPhone(): Boolean {
        // An account area of "66" or "84" counts as international without any server check.
        return TextUtils.equals(AccountImpl.instance().getArea(), "66") || TextUtils.equals(AccountImpl.instance().getArea(), "84")
    }

    fun isInterStudent(): Boolean {
        if (AppStatus.getAppHelper().isJunior()) {
            if (isTargetAreaPhone()) {
                return true
            }
            val isInter = if (isServerResult) {
                isInterStudent
            } else {
                getStudentModel()
                // Until a server result arrives, the region string from BaseController decides the
                // answer.
                BaseController.controller().getRegion() == "palfih-global"
            }
            if (isInter) {
                return true
            }
        }
        return false
    }

    fun isJapanStudent(): Boolean {
        if (AppStatus.getAppHelper().isJunior()) {
            if (isServerResult) {
                return isJapanStudent
            }
            getStudentModel()
            if (BaseController.controller().getRegion() == "palfih-global") {
                val it = Locale.getDefault()
                val language = it.language
                if (language.contains("ja")) {
                    return true
                }
            }
        }
        return false
    }

    override fun onUserChanged() {
        isServerResult = false
        isInterStudent = false
        if (!AccountImpl.instance().isGuest()) {
            getStudentModel()
        }
    }
}
