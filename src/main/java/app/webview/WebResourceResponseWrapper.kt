/*
 * Subclasses the X5 resource response and holds nothing but the wrapped response. Each getter
 * reads from it and each setter writes to it, so a change made through the wrapper shows on the
 * original object, and a change made to the original shows through the wrapper.
 */
package app.webview

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.InputStream

@Suppress("unused")
class WebResourceResponseWrapper(private val response: WebResourceResponse) : WebResourceResponse() {
    override fun getMimeType(): String? = response.mimeType

    override fun getData(): InputStream? = response.data

    override fun getEncoding(): String? = response.encoding

    override fun setData(stream: InputStream?) {
        response.data = stream
    }

    override fun getStatusCode(): Int = response.statusCode

    override fun setResponseHeaders(headers: Map<String, String>?) {
        response.responseHeaders = headers
    }

    override fun setMimeType(mimeType: String?) {
        response.mimeType = mimeType
    }

    override fun getReasonPhrase(): String? = response.reasonPhrase

    /**
     * Status code and reason phrase are set together in one call on the wrapped response;
     * getStatusCode and getReasonPhrase then read them back from it.
     */
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String?) {
        response.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getResponseHeaders(): Map<String, String>? = response.responseHeaders

    override fun setEncoding(encoding: String?) {
        response.encoding = encoding
    }
}
