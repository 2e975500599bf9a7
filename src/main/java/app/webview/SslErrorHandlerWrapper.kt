/*
 * Implements the X5 SSL error handler by passing cancel and proceed straight to the wrapped
 * handler.
 */
package app.webview

import com.tencent.smtt.export.external.interfaces.SslErrorHandler

class SslErrorHandlerWrapper(private val sslErrorHandler: SslErrorHandler) : SslErrorHandler {
    override fun cancel() {
        sslErrorHandler.cancel()
    }

    override fun proceed() {
        sslErrorHandler.proceed()
    }
}
