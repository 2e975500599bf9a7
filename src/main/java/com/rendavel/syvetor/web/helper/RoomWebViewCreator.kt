/*
 * Sets up each web view its fragment creates. After the base setup it attaches a device-info
 * reporter for the host activity, applies the shared web view settings and registers navigation
 * handlers on the view's bridge. newInstance returns a new helper bound to the given activity and
 * fragment, and the remaining overrides add nothing to the base behaviour.
 */
package com.rendavel.syvetor.web.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.rendavel.webview.BaseWebView
import cn.rendavel.webview.BaseWebViewActivityHelper
import cn.rendavel.webview.WebViewFragment
import cn.rendavel.webview.WebViewFragmentDelegate
import app.resources3.WebViewHelper
import app.media.DeviceInfoReporter

class RoomWebViewCreator(activity: Activity?, fragment: WebViewFragment?) :
    BaseWebViewActivityHelper(activity, fragment) {

    /**
     * Each fragment gets its own helper instead of sharing this one.
     */
    override fun newInstance(activity: FragmentActivity, fragment: WebViewFragment): WebViewFragmentDelegate {
        return RoomWebViewCreator(activity, fragment)
    }

    override fun onWebViewCreate(baseWebView: BaseWebView) {
        super.onWebViewCreate(baseWebView)
        baseWebView.setUpLoadDeviceInfoImp(DeviceInfoReporter.getInstance(getActivity()))
        WebViewHelper.initWebViewSetting(baseWebView)

        val mBridge = baseWebView.getmBridge()
        mBridge.registerNavigationHandlers()
    }

    override fun onNewPage() {

    }

    override fun release() {
        super.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
