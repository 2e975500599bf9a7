package cn.cydevex.web

/** Makes the callback that answers one JS bridge call. */
interface CallBackFactory {
    fun newCallBack(): IWebBridge.BridgeCallback
}
