/*
 * Lazily creates one account object shared across the app, using the guest-account flag given to
 * init, and also publishes it to AppStatus.sAccount. accountTask is read from that account, while
 * isServicer and cate come from AppStatus. init has to run before the account is first read,
 * because the flag is used only at creation.
 */
package com.obvalia.baselogic.base

import com.velraria.utils.Account
import com.velraria.utils.AppStatus
import com.obvalia.account.AccountBase
import com.obvalia.account.AccountTask

object AccountManager {
    const val kSharePreferenceKeyCustomAccountProfileSaveKey =
        "CustomerAccountProfile"
    const val kSharePreferenceKeyServicerAccountProfileSaveKey =
        "ServicerAccountProfile"
    @Volatile
    private var accountInstance: Account? = null

    private var supportGuestAccount = true

    fun init(supportGuestAccount: Boolean) {
        AccountManager.supportGuestAccount = supportGuestAccount
        // Reading the getter creates the account now. If it already exists, the new flag is
        // ignored.
        account
    }

    val account: AccountBase
        get() {
            // The volatile field and the second null check inside the lock make concurrent first
            // calls build only one instance.
            if (accountInstance == null) {
                synchronized(AccountManager::class.java) {
                    if (accountInstance == null) {
                        accountInstance = AccountBase.createInstance(supportGuestAccount)
                        AppStatus.sAccount = accountInstance
                    }
                }
            }
            return accountInstance as AccountBase
        }

    val accountTask: AccountTask
        get() = account.getAccountTask()

    val isServicer: Boolean
        get() {
            return AppStatus.isServicer()
        }

    val cate: Int
        get() {
            // Returns 2 when AppStatus reports a servicer, otherwise 1.
            return if (isServicer) 2 else 1
        }
}
