/*
 * Sends two server requests for previews: one reads a reward coin count, the other reports that a
 * preview's audio has finished playing. Each builds a JSON params object, passes it to
 * HttpRequestBuilder with the given lifecycle owner, and hands the response to callbacks. A
 * successful result goes to the success path, and a failed one passes the server's error message
 * to the error path.
 */
package com.obvalia.preview.model

import androidx.lifecycle.LifecycleOwner
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.ResultCallback
import org.json.JSONException
import org.json.JSONObject

object PreviewRepository {
    /**
     * Receives the result of setPreviewPlayFinished, and neither method is called when the
     * listener passed in is null.
     */
    interface PreviewPlayListener {
        fun onSetPreviewAudio()
        fun onSetPreviewAudioFailed(errMsg: String)
    }

    fun getPreviewRewardCount(lifecycleOwner: LifecycleOwner?,
                              success: ResultCallback, error: ResultCallback) {
        val params = JSONObject()
        try {
            // A JSONException from put is swallowed, so the request is still sent.
            params.put("sourcetype", 1)
        } catch (e: JSONException) {
        }
        HttpRequestBuilder("/kidstudentother/coin/get").addParams(params)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener { task ->
                    if (task.m_result._succ) {
                        val json = task.m_result._data
                        val ent = json.optJSONObject("ent")
                        // A missing "ent" object or "coincnt" key gives 0 coins, so success is
                        // still invoked with 0.
                        val coins = ent?.optInt("coincnt") ?: 0
                        success.invoke(coins)
                    } else {
                        error.invoke(task.m_result.errMsg())
                    }
                }.build()

    }

    fun setPreviewPlayFinished(lifecycleOwner: LifecycleOwner?, previewId: Long, listener: PreviewPlayListener?) {
        val params = JSONObject()
        try {
            params.put("reviewid", previewId)
        } catch (e: JSONException) {
        }

        HttpRequestBuilder("/courseware/review/student/starcoin").addParams(params)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener { task ->
                    if (task.m_result._succ) {
                        listener?.onSetPreviewAudio()
                    } else {
                        listener?.onSetPreviewAudioFailed(task.m_result.errMsg())
                    }
                }.build()
    }
}
