/*
 * Host delegate for a web view that passes pushed messages into the page and wires up the view's
 * bridge features. newInstance is the factory: it builds a separate instance and stores the view
 * and context on it. It then registers the instance for messages, registers bridge handlers with
 * two permission strings, attaches an audio recorder and turns debugging off. release unregisters
 * the message handler and drops the view, after which onMessage does nothing. handleAppLink
 * consumes only urls that carry the app-link prefix.
 */
package com.rendavel.syvetor.web.helper

import android.content.Context
import android.net.Uri
import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import cn.rendavel.webview.WebViewHostDelegate
import com.obvalia.baselogic.model.Action
import com.obvalia.data.SocialConfig
import com.app.log.JsonMap as LogParams
import app.push.notify.PushDispatcher as MessageRegistry
import org.json.JSONObject
import app.resources4.StringResources as ResourceStrings
import app.media.AudioRecorderBridge
import java.io.Serializable

class WebBridgeHandler : WebViewHostDelegate, MessageRegistry.MessageHandler {
    private var mBaseWebView: BaseWebView? = null
    private var mContext: Context? = null

    override fun newInstance(context: Context, baseWebView: BaseWebView?): WebViewHostDelegate {
        val delegate = WebBridgeHandler()
        delegate.mBaseWebView = baseWebView
        delegate.mContext = context
        // The fields must be set before these calls, because each register step reads mBaseWebView
        // or mContext and skips its work when the view is null.
        delegate.registerMessage()
        delegate.registerPayHandler()
        delegate.registerVoiceRecorder()
        delegate.setEnableDebug()
        delegate.registerInterface()
        return delegate
    }

    override fun onMessage(messageId: Int, jsonObject: JSONObject?) {
        mBaseWebView?.onMessage(messageId, jsonObject)
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onNewPage() {
    }

    override fun doNavShare(bundle: Serializable?) {

    }

    override fun share(params: LogParams?, listener: WebBridge.ShareListener?, type: SocialConfig.SocialType?) {
    }

    override fun release() {
        MessageRegistry.unRegisterMessageHandler(this)
        mBaseWebView = null
    }

    override fun getAllowHost(): String {
        return ""
    }

    override fun canDismissDlg(): Boolean {
        return false
    }

    override fun registerInterface() {
    }

    override fun registerMessage() {
        MessageRegistry.registerMessageHandler(this, this)
    }

    override fun registerPayHandler() {
        mBaseWebView?.let {
            it.getmBridge()?.registerHandlers(
                ResourceStrings.permission_grant_audio_prompt,
                ResourceStrings.permission_require
            )
        }
    }

    override fun registerVoiceRecorder() {
        mBaseWebView?.let {
            it.registerVoiceRecorder(AudioRecorderBridge(mContext))
        }
    }

    override fun setEnableDebug() {
        mBaseWebView?.let {
            it.setEnableDebug(false)
        }
    }

    override fun handleAppLink(url: String?): Boolean {
        // Matching urls are parsed, dispatched through Action and reported as handled with true;
        // any other url returns false.
        if (url!!.startsWith("rendavel-readcamp://learnhub.example/applinks?")) {
            val uri = Uri.parse(url)
            Action.handleUriFromWeb(mContext!!, uri)
            return true
        }
        return false
    }
}
