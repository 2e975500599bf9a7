/*
 * Implements the X5 SslError interface and keeps no state of its own. Queries and addError both go
 * to the wrapped SslError, so anything added is stored there.
 */
package app.webview

import android.net.http.SslCertificate
import com.tencent.smtt.export.external.interfaces.SslError

class SslErrorWrapper(private val sslError: SslError) : SslError {
    override fun getCertificate(): SslCertificate? = sslError.certificate

    override fun hasError(error: Int): Boolean = sslError.hasError(error)

    override fun getUrl(): String? = sslError.url

    override fun addError(error: Int): Boolean = sslError.addError(error)

    override fun getPrimaryError(): Int = sslError.primaryError
}
