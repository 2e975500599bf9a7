/*
 * Turns guest dialog outcomes into answers for a JavaScript bridge call: success calls
 * success(null), while cancel and login failure both call failure with different codes so the page
 * can tell them apart.
 */
package com.alvevel.business.guest.proxy

import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import com.alvevel.business.guest.OnAction

class H5Proxy(private val callback: WebBridge.JsCallback, private val webview: BaseWebView?) :
    OnAction {

    override fun onCancel() {
        callback.failure(WebBridge.BridgeError(null, null, 1000))
    }


    override fun onDismiss() {
    }

    override fun onLoginFail(errmsg: String?, isShanYan: Boolean) {
        callback.failure(WebBridge.BridgeError(null, null, 1001))
    }


    override fun onLoginSuc(isRegister: Boolean, isShanYan: Boolean) {
        callback.success(null)
    }

    /**
     * A null webview is skipped.
     */
    override fun onShowShanyanDlg() {
        webview?.responseResume()
    }

}
