package webview

import android.graphics.Bitmap
import app.webview.SslErrorHandlerWrapper
import app.webview.SslErrorWrapper
import app.webview.WebResourceErrorWrapper
import app.webview.WebResourceRequestWrapper
import app.webview.WebResourceResponseWrapper
import cn.cydevex.web.AppWebView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Hands the SDK's client calls on to hooks typed with [AppWebView] and the app.webview wrappers;
 * calls for any other WebView type get only the SDK's default.
 */
open class BaseWebViewClient : WebViewClient() {
    open fun onPageStarted(view: AppWebView, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(view: AppWebView, url: String?) {}

    open fun shouldOverrideUrlLoading(view: AppWebView, url: String?): Boolean = false

    open fun onReceivedError(view: AppWebView, errorCode: Int, description: String?, failingUrl: String?) {}

    open fun onReceivedError(view: AppWebView, request: WebResourceRequestWrapper, error: WebResourceErrorWrapper) {}

    open fun onReceivedHttpError(view: AppWebView, request: WebResourceRequestWrapper, errorResponse: WebResourceResponseWrapper) {}

    // The default cancels, as the SDK's client does.
    open fun onReceivedSslError(view: AppWebView, handler: SslErrorHandlerWrapper, error: SslErrorWrapper) {
        handler.cancel()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (view is AppWebView) {
            onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view is AppWebView) {
            onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return view is AppWebView && shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    @Deprecated("Deprecated in the SDK")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (view is AppWebView) {
            onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (view is AppWebView && request != null && error != null) {
            onReceivedError(view, WebResourceRequestWrapper(request), WebResourceErrorWrapper(error))
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (view is AppWebView && request != null && errorResponse != null) {
            onReceivedHttpError(view, WebResourceRequestWrapper(request), WebResourceResponseWrapper(errorResponse))
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (view is AppWebView && handler != null && error != null) {
            onReceivedSslError(view, SslErrorHandlerWrapper(handler), SslErrorWrapper(error))
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }
}
