/*
 * Two logout paths. logout ends the local account session at once, then clears stored preferences
 * and tells the server on a background coroutine, showing a toast only if the server reports
 * failure. unRegister is a two-step account removal: it asks the server whether removal is
 * allowed, requests it only if that check passes, and ends the local session only if the second
 * call also passes. If either step is refused, it shows the server's reasons joined with
 * semicolons.
 */
package com.rendavel.syvetor.login.helper

import android.text.TextUtils
import com.alvevel.business.server.ServerApi
import com.obvalia.account.AccountImpl as AccountManager
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.PreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.net.server.ServerApi as LogoffApi
import app.telephony.LogoffStatus

fun logout() {
    // The local session ends before any network work, so the user is logged out even if the server
    // call below fails.
    AccountManager.instance().logout()
    // Local data cleanup and the server-side logout run off the calling thread
    CoroutineScope(Dispatchers.Default).launch {
        PreferencesUtils.clearAllData()
        ServerApi.post("/baseapi/base/account/logout", null) {
            // A missing response, a missing result or a success all end silently, so only an
            // explicit server failure is shown.
            if (it == null || it.m_result == null || it.m_result._succ) {
                return@post
            }
            ToastManager.showLENGTH_SHORT(it.m_result.errMsg())
        }
    }
}

/**
 * 注销
 */
fun unRegister() {
    LogoffApi.checkLogoff(object : HttpCallback.SimpleHttpCallback<LogoffStatus>() {
        override fun onResponse(result: LogoffStatus?) {
            // A null status from the check does nothing: no logoff request and no message.
            result?.let {
                if (it.pass) {
                    LogoffApi.logoff(object : HttpCallback.SimpleHttpCallback<LogoffStatus>() {
                        override fun onResponse(result: LogoffStatus?) {
                            result?.let {
                                if (it.pass) {
                                    // The local session is cleared only after both the check and
                                    // the logoff call report pass.
                                    AccountManager.instance().logout()
                                } else {
                                    val reasons = it.reasons
                                    if (reasons != null) {
                                        // Reasons ["a", "b"] become "a;b;". An empty list leaves
                                        // the string empty, so no toast is shown.
                                        var builder = ""
                                        for (reason in reasons) {
                                            builder += "$reason;"
                                        }
                                        if (!TextUtils.isEmpty(builder)) {
                                            ToastManager.showLENGTH_SHORT(builder);
                                        }
                                    }
                                }
                            }
                        }
                    })
                } else {
                    // The check refused removal, so the logoff request is never sent.
                    val reasons = it.reasons
                    if (reasons != null) {
                        var builder = ""
                        for (reason in reasons) {
                            builder += "$reason;"
                        }
                        if (!TextUtils.isEmpty(builder)) {
                            ToastManager.showLENGTH_SHORT(builder);
                        }
                    }
                }
            }
        }
    })
}
