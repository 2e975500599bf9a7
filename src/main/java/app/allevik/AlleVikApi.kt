/*
 * Builds JSON request bodies for the ear-training course endpoints and passes each one, with the
 * caller's callback, to ServerApi.postTask. The three calls share no state and need no particular
 * order; each response reaches the caller only through the HttpCallback.
 */
package app.allevik

import app.net.server.ServerApi
import com.rendavel.base.service.HttpCallback
import org.json.JSONObject

/**
 * description 暖耳朵Api
 */
object AlleVikApi {

    fun <T> getCourseList(callback: HttpCallback<T>?) {
        val json = JSONObject()
        ServerApi.postTask(
            "/readcampapiv2/classroom/ear_training/course/list",
            json,
            callback
        )
    }

    fun <T> getMrdLectureList(offset : Int,courseId: Long, callback: HttpCallback<T>?){
        val json = JSONObject()
        json.put("offset",offset)
        // The page size is fixed at 90, and offset is sent exactly as given, so the caller does
        // the paging.
        json.put("limit", 90)
        json.put("course_id",courseId)
        ServerApi.postTask(
            "/readcampapiv2/course/ear_training/list",
            json,
            callback
        )
    }

    fun <T> uploadMrdInfo(
        courseId: Long?,
        mediaId: String?,
        lectureId: Long?,
        playPos: () -> Int,
        duration: Int,
        callback: HttpCallback<T>?
    ) {
        // playPos is read once, when this method runs, so the reported position is the one at
        // upload time.
        val curPlayPos = playPos()
        val json = JSONObject()
        val study_info = JSONObject()
        // Null arguments are replaced with defaults, so every study_info key is always sent.
        study_info.put("course_id", courseId?:0)
        study_info.put("media_resource_id", mediaId?:"")
        study_info.put("lecture_id",  lectureId?:0)
        study_info.put("duration", duration)
        study_info.put("play_pos", curPlayPos)
        json.put("study_info",study_info)
        ServerApi.postTask(
            "/readcampapiv2/course/ear_training/report",
            json,
            callback
        )
    }
}
