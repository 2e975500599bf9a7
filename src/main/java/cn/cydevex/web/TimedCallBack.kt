/*
 * Builds a bridge callback whose two hooks stamp timing data. The data covers the JS-side request
 * time, the moment this callback was created, and the moment each hook runs.
 */
package cn.cydevex.web

class TimedCallBack(val mBridge: IWebBridge, val call: IWebBridge.JsCall) :
    CallBackFactory {
    override fun newCallBack(): IWebBridge.BridgeCallback {
        // Read once from the call params with a default of 0. The value is null when the call has
        // no params.
        val bridgeRequestTime = call.getmParams()?.getLong("bridgeRequestTime", 0L)
        // Captured when the callback is built. callbackTime is taken when a hook runs, so the gap
        // spans the native handling.
        val requestTime = System.currentTimeMillis()
        // Both callbacks attach the request and callback timestamps
        return IWebBridge.BridgeCallback(mBridge, call, {
            // The first hook writes into the supplied object only when it is non-null. The second
            // hook sets the map as ext info through a safe call.
            if (it != null) {
                val callbackTime = System.currentTimeMillis()
                it.set("bridgeRequestTime", bridgeRequestTime)
                it.set("requestTime", requestTime)
                it.set("callbackTime", callbackTime)
            }
            null
        }, {
            val callbackTime = System.currentTimeMillis()
            val map = HashMap<String, Any?>().apply {
                this["bridgeRequestTime"] = bridgeRequestTime
                this["requestTime"] = requestTime
                this["callbackTime"] = callbackTime
            }
            it?.setmExtInfo(map)
            null
        })
    }
}
