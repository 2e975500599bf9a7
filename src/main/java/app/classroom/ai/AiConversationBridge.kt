/*
 * Connects a web page to native AI conversation features through handlers registered on an
 * IWebBridge under the "classroom" module. Some handlers forward the call to aiWebRegister and
 * answer at once with an empty JsonMap. Others keep their result callback so the native side can
 * answer later through the set* methods. Each kept callback is replaced by the next call to the
 * same handler. aiWebRegister must be set before the page calls in, because every forwarding call
 * uses ?. and does nothing while it is null.
 */
package app.classroom.ai

import aiweb.AiWebRegister
import cn.cydevex.web.IWebBridge
import com.app.log.JsonMap

object AiConversationBridge {
    private const val MODULE_NAME = "classroom"
    /**
     * Kept across calls so that setAiCommand can push data to the page more than once; only the
     * callback from the latest registration is used.
     */
    private var aiConversationCallback: IWebBridge.ResultCallback? = null
    private var aiRemoteUserCallback: IWebBridge.ResultCallback? = null
    /**
     * Stays null until setAiWebRegister is called; until then, handlers still reply to the page
     * but forward nothing.
     */
    private var aiWebRegister: AiWebRegister? = null
    private var aiTakePhotoCallback: IWebBridge.ResultCallback? = null
    private var stopAiConversationCallback: IWebBridge.ResultCallback? = null
    private var startAiConversationCallback: IWebBridge.ResultCallback? = null
    /**
     * Registration order does not matter; each handler name maps to one lambda that reads param
     * and writes to the shared fields above.
     */
    fun registerRtcHandlers(webBridge: IWebBridge) {
        // The result is stored, not answered here; answers arrive later through setAiCommand.
        webBridge.registerHandler(MODULE_NAME, "aiConversationCallback", { param, result ->
            aiConversationCallback = result
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiRemoteUserCallback", { param, result ->
            aiRemoteUserCallback = result
            true
        })
        // The callback is stored before forwarding, so that setStartAiConversationResult can
        // answer this request even when the start finishes later.
        webBridge.registerHandler(MODULE_NAME, "aiStartConversation", { param, result ->
            startAiConversationCallback = result
            val sdkAppId = param.getInt("sdkappid")
            val roomId = param.getString("roomid")
            val userSig = param.getString("usersig")
            val userId = param.getString("userid")
            // The !! operators require roomid, usersig and userid to be present as strings.
            aiWebRegister?.onStartAiConversation(sdkAppId, roomId!!, userSig!!, userId!!)
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiStopConversation", { param, result ->
            stopAiConversationCallback = result
            aiWebRegister?.onStopAiConversation()
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiMuteLocalAudio", { param, result ->
            val mute = param.getBool("mute")
            aiWebRegister?.onMuteLocalAudio(mute)
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiMuteRemoteAudio", { param, result ->
            val mute = param.getBool("mute")
            val userId = param.getString("userId", "")
            aiWebRegister?.onMuteRemoteAudio(userId!!, mute)
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiInstallVideoView", { param, result ->
            val location = param.json().optJSONObject("location")
            // A missing "location" object fails the call with code -1, returns false and forwards
            // nothing.
            if (location == null) {
                result.failure(IWebBridge.BridgeError(MODULE_NAME, "location is null", -1))
                return@registerHandler false
            }
            // JSONObject.getInt throws when a key is missing or not numeric, so all four bounds
            // must be sent.
            val left = location.getInt("left")
            val top = location.getInt("top")
            val width = location.getInt("width")
            val height = location.getInt("height")
            aiWebRegister?.onInstallVideoView(left, top, width, height)
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiStartVideoPreview", { param, result ->
            aiWebRegister?.onStartVideoPreview()
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiStopVideoPreview", { param, result ->
            aiWebRegister?.onStopVideoPreview()
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiSendTextMessage", { param, result ->
            val data = param.getString("data")
            val cmdId = param.getInt("cmdId")
            aiWebRegister?.onSendTextMessage(cmdId, data!!)
            result.success(JsonMap())
            true
        })
        webBridge.registerHandler(MODULE_NAME, "aiTakePhoto", { param, result ->
            aiTakePhotoCallback = result
            aiWebRegister?.onTakePhoto()
            result.success(JsonMap())
            true
        })
    }

    /**
     * Sends nothing when no page has registered aiConversationCallback; for example,
     * setAiCommand(3, "hi") delivers {"cmdId":3,"data":"hi"}.
     */
    fun setAiCommand(cmdId: Int, data: String) {
        aiConversationCallback?.let { callback ->
            val jsonMap = JsonMap()
            jsonMap.set("cmdId", cmdId)
            jsonMap.set("data", data)
            callback.success(jsonMap)
        }
    }

    fun setAiRemoteUser(userId: String, action: String) {
        aiRemoteUserCallback?.let { callback ->
            val jsonMap = JsonMap()
            jsonMap.set("userId", userId)
            jsonMap.set("action", action)
            callback.success(jsonMap)
        }
    }

    fun setAiWebRegister(aiWebRegister: AiWebRegister) {
        this.aiWebRegister = aiWebRegister
    }

    /**
     * Answers the most recent aiStartConversation request with {"result": result}.
     */
    fun setStartAiConversationResult(result: Long) {
        startAiConversationCallback?.let { callback ->
            val jsonMap = JsonMap()
            jsonMap.set("result", result)
            callback.success(jsonMap)
        }
    }

    fun setStopAiConversationResult(result: Long) {
        stopAiConversationCallback?.let { callback ->
            val jsonMap = JsonMap()
            jsonMap.set("result", result)
            callback.success(jsonMap)
        }
    }

    /**
     * Delivers the photo URL to the callback of the most recent aiTakePhoto request, if there is
     * one.
     */
    fun setPhotoUrl(url: String) {
        aiTakePhotoCallback?.let { callback ->
            val jsonMap = JsonMap()
            jsonMap.set("url", url)
            callback.success(jsonMap)
        }
    }
}
