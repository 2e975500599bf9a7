package stream

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.cydevex.web.IWebBridge
import com.app.log.JsonMap
import com.obvalia.web.ai.speaker.utils.SpeakerHelper

/**
 * Speaks a page's streamed text (the AI voice): the page opens a stream by id, feeds it text as it
 * arrives, and on stop gets the url of the uploaded recording of what was spoken.
 */
object StreamHandler : LifecycleEventObserver {
    private const val MODULE = "stream"
    private var speakerHelper = SpeakerHelper()

    fun registerStreamHandler(context: Context, webBridge: IWebBridge) {
        webBridge.registerHandler(MODULE, "startSpeaker") { param, callback ->
            speakerHelper.startSpeaker(param.getString("id"))
            callback.success(JsonMap())
            true
        }
        webBridge.registerHandler(MODULE, "queueTextToSpeaker") { param, callback ->
            speakerHelper.queueTextToSpeaker(param.getString("id"), param.getString("text"), param.getString("scene", ""))
            callback.success(JsonMap())
            true
        }
        webBridge.registerHandler(MODULE, "stopSpeaker") { param, callback ->
            speakerHelper.stopSpeaker(param.getString("id")) { id, url ->
                callback.success(JsonMap().apply {
                    set("id", id)
                    set("url", url)
                })
            }
            true
        }
        webBridge.registerHandler(MODULE, "muteSpeaker") { param, callback ->
            speakerHelper.muteSpeaker(param.getString("id"))
            callback.success(JsonMap())
            true
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            speakerHelper.destroy()
            speakerHelper = SpeakerHelper()
        }
    }
}
