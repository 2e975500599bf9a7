/*
 * A portrait-locked variant of RoomWebActivity, with a companion that launches it for a URL. Both
 * public launchers fill a WebViewParam with the same settings and pass it to the private open.
 * That method stores the param under WEBVIEW_PARAM and starts the activity, for a result only when
 * the request code is zero or more.
 */
package com.rendavel.syvetor.web

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import cn.rendavel.webview.WebViewParam

class RoomPortraitWebActivity : RoomWebActivity() {

    /**
     * Both arguments are ignored and the screen is always portrait, even though the launchers set
     * the landscape flag to true.
     */
    override fun handleOrientationSetting(type: String?, bIsOrientationLandspace: Boolean) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 竖屏的WebView页
     *
     */
    companion object {

        /**
         * This holds the same key string as RoomWebActivity.WEBVIEW_PARAM, so either constant
         * names the same intent extra.
         */
        val WEBVIEW_PARAM = "ext_webview_param"

        /**
         * A null activity returns silently, and a negative request code such as -1 starts the
         * activity without a result.
         */
        private fun open(cxt: Activity?, intent: WebViewParam?, requestCode: Int) {
            if (cxt == null) {
                return
            }
            val webViewIntent = Intent(cxt, RoomPortraitWebActivity::class.java)
            webViewIntent.putExtra(WEBVIEW_PARAM, intent)
            if (requestCode >= 0) {
                cxt.startActivityForResult(webViewIntent, requestCode)
            } else {
                cxt.startActivity(webViewIntent)
            }
        }

        fun openPortraitWebView(cxt: Activity?, url: String?) {
            val intent = Intent(cxt, RoomPortraitWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, -1)
        }

        fun openPortraitWebView(cxt: Activity?, url: String?, requestCode: Int) {
            val intent = Intent(cxt, RoomPortraitWebActivity::class.java)
            val param = WebViewParam()
            param.url = url
            param.isNeedSetOrigin = false
            param.setbMarkInpalfish(true)
            param.setbIsOffline(false)
            param.setbIsOrientationLandspace(true)
            intent.putExtra(WEBVIEW_PARAM, param)
            open(cxt, param, requestCode)
        }
    }
}
