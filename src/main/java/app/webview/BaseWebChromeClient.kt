/*
 * Turns the X5 WebChromeClient callbacks into open hooks that subclasses override. Each SDK
 * override converts its arguments, wrapping value callbacks, file chooser params and console
 * messages in the app types, and then calls the matching hook. The progress, title and file
 * chooser hooks run only when the view is an AppWebView. The default hooks do nothing, return
 * false, or return the handled flag they are given.
 */
package app.webview

import android.net.Uri
import android.view.View
import callback.VoidCallback
import cn.cydevex.web.AppWebView
import cn.cydevex.webkit.MessageLevel
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

@Suppress("unused", "UNCHECKED_CAST")
open class BaseWebChromeClient : WebChromeClient() {
    open fun openFileChooser(callback: ValueCallbackWrapper?, acceptType: String?, capture: String?) {}

    override fun onHideCustomView() {}

    open fun onShowCustomView(view: View?, callback: VoidCallback) {}

    open fun onReceivedTitle(view: AppWebView?, title: String?) {}

    open fun onShowFileChooser(view: AppWebView?, callback: ValueCallbackWrapper?, params: FileChooserParamsWrapper?): Boolean {
        return false
    }

    open fun onProgressChanged(view: AppWebView?, newProgress: Int) {}

    override fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        // The cast only changes the generic type, which erasure allows at runtime; a null callback
        // reaches the hook as null.
        openFileChooser(callback?.let { ValueCallbackWrapper(it as ValueCallback<Any?>) }, acceptType, capture)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The SDK's own handling runs first; other WebView types get only that and never reach the
        // hook.
        super.onProgressChanged(view, newProgress)
        if (view is AppWebView) {
            onProgressChanged(view, newProgress)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (view is AppWebView) {
            onReceivedTitle(view, title)
        }
    }

    open fun onConsoleMessage(consoleMessage: WebConsoleMessage, handled: Boolean): Boolean {
        return handled
    }

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
        // For any view that is not an AppWebView, this returns false without calling the hook.
        return view is AppWebView && onShowFileChooser(view, callback?.let { ValueCallbackWrapper(it as ValueCallback<Any?>) }, params?.let { FileChooserParamsWrapper(it) })
    }

    fun openFileChooser(callback: ValueCallback<Uri>?) {
        // The shorter overloads pass empty accept type and capture, so every call ends in the
        // three-argument hook.
        openFileChooser(callback?.let { ValueCallbackWrapper(it as ValueCallback<Any?>) }, "", "")
    }

    fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?) {
        openFileChooser(callback?.let { ValueCallbackWrapper(it as ValueCallback<Any?>) }, acceptType, "")
    }

    // The level is mapped by ordinal; without a level the first one is used.
    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        return onConsoleMessage(WebConsoleMessage(message?.message() ?: "", message?.sourceId() ?: "", message?.lineNumber() ?: 0, MessageLevel.values()[message?.messageLevel()?.ordinal ?: 0]), super.onConsoleMessage(message))
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        // The hook gets a VoidCallback that calls onCustomViewHidden on the SDK callback, or does
        // nothing when that callback is null.
        onShowCustomView(view, VoidCallback {
            callback?.onCustomViewHidden()
        })
    }
}
