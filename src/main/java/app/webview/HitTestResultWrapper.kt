/*
 * Subclasses the X5 hit test result and reads extra and type from the wrapped result on each call.
 */
package app.webview

import com.tencent.smtt.sdk.WebView

@Suppress("unused")
class HitTestResultWrapper(private val result: WebView.HitTestResult) : WebView.HitTestResult() {
    override fun getExtra(): String? = result.extra

    override fun getType(): Int = result.type
}
