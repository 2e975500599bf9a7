/*
 * Makes a response callback for the call that has no timing hooks.
 */
package cn.rendavel.web

class PlainCallFactory(
    val mBridge: WebBridge,
    val call: WebBridge.JsCall
) : CallBackFactory {
    override fun newCallBack(): WebBridge.JsResponseCallback {
        return WebBridge.JsResponseCallback(mBridge, call, null, null)
    }
}
