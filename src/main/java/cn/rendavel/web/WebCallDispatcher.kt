package cn.rendavel.web

class WebCallDispatcher(
    val mBridge: WebBridge,
    val call: WebBridge.JsCall
) : CallBackFactory {
    override fun newCallBack(): WebBridge.JsResponseCallback {
        val callKey = call.getmModule() + "." + call.getmMethod()
        return when {
            // http.post always gets the plain callback, even when switchOn is true. Every other
            // call in addTimeSet is timed only while switchOn is true.
            !switchOn || callKey == "http.post" || !inAddTimeSet(callKey) -> PlainCallFactory(mBridge, call).newCallBack()
            else -> TimedCallFactory(mBridge, call).newCallBack()
        }
    }

    private fun inAddTimeSet(callKey: String): Boolean {
        return addTimeSet.contains(callKey)
    }

    companion object {
        val addTimeSet = setOf(
            "http.post",
            "core.info",
            "audio.checkPermission",
            "audio.startRecord",
            "audio.stopRecord",
        )
        /**
         * This is a process-wide flag shared by every dispatcher and read on each newCallBack
         * call.
         */
        var switchOn = false
    }
}
