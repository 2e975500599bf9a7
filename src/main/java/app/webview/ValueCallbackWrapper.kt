/*
 * Passes each value it receives, including null, to the wrapped callback unchanged.
 */
package app.webview

import com.tencent.smtt.sdk.ValueCallback

class ValueCallbackWrapper(private val callback: ValueCallback<Any?>) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        callback.onReceiveValue(value)
    }
}
