package cn.rendavel.web

/** Makes the callback that answers one JS bridge call. */
interface CallBackFactory {
    fun newCallBack(): WebBridge.JsResponseCallback
}
