/*
 * Exposes a fixed set of Tencent WebSettings options as setter methods. Each setter writes its
 * argument directly to the wrapped settings object and keeps no state of its own.
 */
package app.webview

import com.tencent.smtt.sdk.WebSettings

/**
 * [WebSettings] 的包装类，转发各项设置。
 */
class WebSettingsWrapper(private val settings: WebSettings) {

    fun setJavaScriptEnabled(enabled: Boolean) {
        settings.javaScriptEnabled = enabled
    }

    fun setMixedContentMode(mode: Int) {
        settings.mixedContentMode = mode
    }

    fun setBlockNetworkImage(enabled: Boolean) {
        settings.blockNetworkImage = enabled
    }

    /**
     * The two file-URL access setters call deprecated methods, so the warning is suppressed on
     * each.
     */
    @Suppress("DEPRECATION")
    fun setAllowFileAccessFromFileURLs(enabled: Boolean) {
        settings.setAllowFileAccessFromFileURLs(enabled)
    }

    @Suppress("DEPRECATION")
    fun setAllowUniversalAccessFromFileURLs(enabled: Boolean) {
        settings.setAllowUniversalAccessFromFileURLs(enabled)
    }

    fun setMediaPlaybackRequiresUserGesture(enabled: Boolean) {
        settings.mediaPlaybackRequiresUserGesture = enabled
    }
}
