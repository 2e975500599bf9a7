/*
 * Shows a web page in a WebView with the page's title in the navigation bar. The url and title
 * extras are injected in initData, before initViews loads the start URL unless WebUrls forbids it.
 * Links clicked inside the page are checked again, blocked if forbidden, and otherwise offered to
 * an external browser; the back button and navigation bar walk the WebView history before closing
 * the activity.
 */
package com.obvalia.web.privacy

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.web.LayoutIds
import com.obvalia.web.databinding.ActivityPrivacyWebBinding
import security.WebUrls
import app.router.PageRouter
import annotation.Injected

@Route(path = "/webview/web/privacy")
class PrivacyWebActivity : BaseBindingActivity<LifecycleViewModel, ActivityPrivacyWebBinding>() {
    companion object {
        const val INTENT_TITLE = "title"
        const val INTENT_URL = "url"
    }

    override val layoutResId: Int = LayoutIds.activity_privacy_web

    @Autowired(name = INTENT_TITLE, desc = "页面标题，显示在导航栏上")
    @Injected
    @JvmField
    var title: String? = null
    @Autowired(name = INTENT_URL, desc = "当前页面地址")
    @Injected
    @JvmField
    var url: String? = null

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        val settings = mBindingView.webView.settings
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        // Fixed text zoom keeps page text at 100% regardless of the system font size setting.
        settings.textZoom = 100

        //自动加载图片
        settings.loadsImagesAutomatically = true

        // A missing url extra is treated as an empty string before the forbidden check.
        val startUrl = url ?: ""
        if (!WebUrls.isForbiddenUrl(startUrl)) {
            mBindingView.webView.loadUrl(startUrl)
        }
        mBindingView.webView.webViewClient = (object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                if (WebUrls.isForbiddenUrl(url)) {
                    // Returning true cancels the load, so forbidden links do nothing.
                    return true
                }

                val params = JsonMap()
                params.set("method", "openInBrowser")
                params.set("url", url)
                val result =
                    PageRouter.openUrl(this@PrivacyWebActivity, "/app/web/open/in/browser", params)
                // An http or https link is loaded inside the WebView when the browser route
                // reports failure; in every other case the link is passed to
                // DeviceUtils.openInBrowser, and the WebView load is cancelled only if that call
                // does not throw.
                if ((url.startsWith("http:") || url.startsWith("https:")) && !result.result) {
                    return false
                }
                return try {
                    DeviceUtils.openInBrowser(
                        this@PrivacyWebActivity, url
                    )
                    true
                } catch (e: Exception) {
                    false
                }

            }
        })

        mBindingView.webView.webChromeClient = (object : WebChromeClient() {
            // Each page title reported by the WebView replaces the navigation bar's left text;
            // null titles are ignored.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    mBindingView.navBar.setLeftText(it)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and only leaves the activity when there is
        // none.
        if (mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun registerListeners() {
        mBindingView.navBar.backView.setOnClickListener {
            onBackPressed()
        }
    }

}
