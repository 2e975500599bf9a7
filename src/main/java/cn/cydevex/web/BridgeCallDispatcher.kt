/*
 * Picks the factory that builds the bridge callback for one JS call, based on the call's
 * "module.method" key and a global switch.
 */
package cn.cydevex.web

class BridgeCallDispatcher(val mBridge: IWebBridge, val call: IWebBridge.JsCall) :
    CallBackFactory {
    companion object {
        val addTimeSet = setOf(
            "http.post",
            "core.info",
            "audio.checkPermission",
            "audio.startRecord",
            "audio.stopRecord"
        )

        /**
         * A mutable flag shared by every dispatcher. It is read each time a callback is built and
         * starts off false.
         */
        public var switchOn = false
    }

    private fun inAddTimeSet(s: String): Boolean {
        return addTimeSet.contains(s)
    }

    override fun newCallBack(): IWebBridge.BridgeCallback {
        // For module "audio" and method "startRecord", the key is "audio.startRecord", which is
        // matched exactly against addTimeSet.
        val s = "${call.getmModule()}.${call.getmMethod()}"
        // With switchOn, every call in addTimeSet except http.post gets timing fields. Otherwise
        // callbacks carry no extra data.
        return if (switchOn && s != "http.post" && inAddTimeSet(s)) {
            TimedCallBack(mBridge, call).newCallBack()
        } else {
            PlainCallBack(mBridge, call).newCallBack()
        }
    }
}
