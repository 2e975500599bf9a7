package vip

import com.obvalia.account.AccountImpl

/**
 * Whether the signed-in user is a member: the "gov" membership type of the account info the
 * server sends, which the account refreshes each time the app comes to the foreground.
 */
object VipChecker {

    fun interface VipCallback {
        fun onResult(isVip: Boolean)
    }

    @JvmStatic
    fun checkVip(callback: VipCallback) {
        callback.onResult(AccountImpl.instance().vipType() > 0)
    }
}
