/*
 * Handles guest dialog outcomes for pages with no GuestDialog annotation: cancelling or a failed
 * login routes to the main page, and a successful login reloads the page if it is a
 * WebViewActivity.
 */
package com.alvevel.business.guest.proxy

import android.app.Activity
import cn.rendavel.webview.WebViewActivity
import com.alvevel.business.guest.OnAction
import com.obvalia.router.Router
import java.lang.ref.WeakReference

class ErrorDiaProxy(private val weakActivity: WeakReference<Activity>) : OnAction {
    /**
     * Does nothing once the activity has been garbage collected.
     */
    private fun gotoMain() {
        weakActivity.get()?.also {
            Router.instance().openUrl(it, "/main/page")
        }
    }
    override fun onCancel() {
        gotoMain()
    }

    override fun onDismiss() {
    }

    override fun onLoginFail(errmsg: String?, isShanYan: Boolean) {
        gotoMain()
    }

    /**
     * Only WebViewActivity pages reload; other activities stay as they are.
     */
    override fun onLoginSuc(isRegister: Boolean, isShanYan: Boolean) {
        weakActivity.get()?.also {
            if (it is WebViewActivity) {
                it.fragment?.reload()
            }
        }
    }

    override fun onShowShanyanDlg() {

    }
}
