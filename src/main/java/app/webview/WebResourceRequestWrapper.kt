/*
 * Implements the X5 resource request interface by reading URL, main-frame flag, gesture, method,
 * redirect flag and headers from the wrapped request. That request stays public as request.
 */
package app.webview

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

class WebResourceRequestWrapper(val request: WebResourceRequest) : WebResourceRequest {
    override fun getUrl(): Uri? = request.url

    override fun isForMainFrame(): Boolean = request.isForMainFrame

    override fun hasGesture(): Boolean = request.hasGesture()

    override fun getMethod(): String? = request.method

    override fun isRedirect(): Boolean = request.isRedirect

    override fun getRequestHeaders(): Map<String, String>? = request.requestHeaders
}
