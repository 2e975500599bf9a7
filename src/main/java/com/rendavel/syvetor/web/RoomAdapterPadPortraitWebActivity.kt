/*
 * A RoomWebActivity variant that locks the screen to landscape whatever orientation the caller
 * asks for, and picks a different layout on pads. Its companion builds a WebViewParam from a URL
 * and starts this activity with it stored under RoomWebActivity.WEBVIEW_PARAM, for a result only
 * when asked.
 */
package com.rendavel.syvetor.web

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import cn.rendavel.webview.WebViewParam
import com.rendavel.syvetor.LayoutIds

class RoomAdapterPadPortraitWebActivity : RoomWebActivity() {

    /**
     * Both arguments are ignored, so the screen is always landscape, even though
     * openPortraitWebView sets the landscape flag to false.
     */
    override fun handleOrientationSetting(type: String?, bIsOrientationLandspace: Boolean) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun getLayoutId(): Int {
        return if (isPad) {
            LayoutIds.activity_land_webview_lib
        } else {
            LayoutIds.activity_class_room_web
        }
    }

    companion object {

        /**
         * Passes -1 as the request code, so the three-argument open starts the activity without
         * expecting a result.
         */
        fun openPortraitWebView(activity: Activity?, url: String?) {
            open(activity, WebViewParam().apply {
                this.url = url
                isNeedSetOrigin = false
                setbMarkInpalfish(true)
                setbIsOffline(false)
                setbIsOrientationLandspace(false)
            }, -1)
        }

        fun open(cxt: Activity?, intent: WebViewParam?) {
            if (cxt == null) {
                return
            }
            val webViewIntent = Intent(cxt, RoomAdapterPadPortraitWebActivity::class.java)
            webViewIntent.putExtra(RoomWebActivity.WEBVIEW_PARAM, intent)
            cxt.startActivity(webViewIntent)
        }

        fun open(cxt: Activity?, intent: WebViewParam?, requestCode: Int) {
            if (cxt == null) {
                return
            }
            val webViewIntent = Intent(cxt, RoomAdapterPadPortraitWebActivity::class.java)
            webViewIntent.putExtra(RoomWebActivity.WEBVIEW_PARAM, intent)
            // A request code of zero or more means startActivityForResult; any negative value,
            // such as -1, means a plain startActivity.
            if (requestCode >= 0) {
                cxt.startActivityForResult(webViewIntent, requestCode)
            } else {
                cxt.startActivity(webViewIntent)
            }
        }
    }
}
