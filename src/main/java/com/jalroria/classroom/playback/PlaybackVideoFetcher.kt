/*
 * Fetches the playback media for a classroom over HTTP and passes the parsed result to a callback.
 * The request carries roomid and is bound to an optional lifecycle owner. On success, the listener
 * turns ent.items into VideoInfo objects and ent.audio into an optional AudioInfo, then calls
 * onGetVideoList. On failure, it calls onGetVideoFailed with the error message.
 */
package com.jalroria.classroom.playback

import androidx.lifecycle.LifecycleOwner
import com.jalroria.classroom.playback.model.AudioInfo
import com.jalroria.classroom.playback.model.VideoInfo
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder

object PlaybackVideoFetcher {
    fun getClassRoomPlaybackVideo(lifecycleOwner: LifecycleOwner?, roomId: Long, mOnGetPlaybackVideo: PlaybackVideoCallback) {
        HttpRequestBuilder("/order/videoinfo").addParam("roomid", roomId).setLifeCycleOwner(lifecycleOwner)
                .setListener { task: HttpTask ->
                    if (task.m_result._succ) {
                        val data = task.m_result._data
                        // If the request succeeds but data or ent is missing, neither callback is
                        // called.
                        if (data != null) {
                            val result = data.optJSONObject("ent")
                            if (result != null) {
                                val list = result.optJSONArray("items")
                                val videoList: ArrayList<VideoInfo> = ArrayList()
                                // A missing items array gives an empty list, not a failure.
                                if (list != null) {
                                    for (i in 0 until list.length()) {
                                        videoList.add(VideoInfo().parse(list.optJSONObject(i)))
                                    }
                                }
                                // The audio info stays null when ent has no audio object.
                                var audioInfo: AudioInfo? = null
                                val audio = result.optJSONObject("audio")
                                if (audio != null) {
                                    audioInfo = AudioInfo().parse(audio)
                                }
                                mOnGetPlaybackVideo.onGetVideoList(videoList, audioInfo)
                            }
                        }
                    } else {
                        mOnGetPlaybackVideo.onGetVideoFailed(task.m_result.errMsg())
                    }
                }.build()


    }


    /**
     * Receives the outcome of getClassRoomPlaybackVideo: the parsed video list and the audio info
     * on success, or the error text on failure.
     */
    interface PlaybackVideoCallback {
        fun onGetVideoList(videoList: ArrayList<VideoInfo>, audioInfo: AudioInfo?)

        fun onGetVideoFailed(errorMsg: String)
    }
}
