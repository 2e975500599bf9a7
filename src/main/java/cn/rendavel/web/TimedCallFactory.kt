/*
 * Makes a response callback that records timing for the call. It captures the page's
 * `bridgeRequestTime` and the creation time when built, then stamps both and the callback time on
 * completion. On success the times go into a JsonMap, and on error they go into a map attached to
 * the BridgeError.
 */
package cn.rendavel.web

import com.app.log.JsonMap

class TimedCallFactory(
    val mBridge: WebBridge,
    val call: WebBridge.JsCall
) : CallBackFactory {

    override fun newCallBack(): WebBridge.JsResponseCallback {
        // If the key is missing this is 0; if the params are null it is null.
        val bridgeRequestTime = call.getmParams()?.getLong("bridgeRequestTime", 0)
        val requestTime = System.currentTimeMillis()
        return WebBridge.JsResponseCallback(mBridge, call, { logExtInfo ->
            if (logExtInfo is JsonMap) {
                val callbackTime = System.currentTimeMillis()
                logExtInfo.set("bridgeRequestTime", bridgeRequestTime)
                logExtInfo.set("requestTime", requestTime)
                logExtInfo.set("callbackTime", callbackTime)
            }
        }, { error ->
            val extInfo = hashMapOf<String, Any?>(
                "bridgeRequestTime" to bridgeRequestTime, "requestTime" to requestTime, "callbackTime" to System.currentTimeMillis()
            )
            (error as WebBridge.BridgeError?)?.setmExtInfo(extInfo)
        })
    }
}
