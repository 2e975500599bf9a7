/*
 * Builds a bridge callback for the call with both post-processing hooks left null.
 */
package cn.cydevex.web

class PlainCallBack(val mBridge: IWebBridge, val call: IWebBridge.JsCall) :
    CallBackFactory {
    override fun newCallBack(): IWebBridge.BridgeCallback {
        return IWebBridge.BridgeCallback(mBridge, call, null, null)
    }
}
