/*
 * Subclasses the X5 resource error and reads the description and error code from the wrapped error
 * on each call.
 */
package app.webview

import com.tencent.smtt.export.external.interfaces.WebResourceError

@Suppress("unused")
class WebResourceErrorWrapper(private val webResourceError: WebResourceError) : WebResourceError() {
    override fun getDescription(): CharSequence = webResourceError.description

    override fun getErrorCode(): Int = webResourceError.errorCode
}
