/*
 * Builds JSON request bodies for three homework photo endpoints (fetch details, submit media,
 * fetch history) and posts each through ServerApi.postTask with the caller's callback. The object
 * keeps no state between calls, so the methods can be called in any order.
 */
package app.homework

import app.net.server.ServerApi
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.service.model.MediaInfo
import org.json.JSONArray
import org.json.JSONObject

object HomeWorkService {

    fun <T> getHomeWorkDetail(
        examPaperId: Long,
        userExamPaperId: Long? = null,
        callback: HttpCallback<T>
    ) {
        val url = "/readcampapiv2/classroom/homework_take_pic/get"
        val body = JSONObject()
        body.put("exam_paper_id", examPaperId)
        // The user exam paper id is sent only when the caller passes one; with null the key is
        // left out of the body.
        userExamPaperId?.run {
            body.put("user_exam_paper_id", this)
        }
        ServerApi.postTask(url, body, callback)
    }

    fun <T> uploadHomeWorkPic(
        examPaperId: Long,
        taskId: Long,
        mediaSet: Set<MediaInfo>?,
        isUpload: Boolean,
        callback: HttpCallback<T>
    ) {
        val url = "/readcampapiv2/classroom/homework_take_pic/finish"
        val body = JSONObject()
        body.put("exam_paper_id", examPaperId)
        // A null set sends neither upload key, while an empty set still sends an empty array.
        if (mediaSet != null) {
            val uploadArray = JSONArray()
            for (item in mediaSet) {
                // Each item becomes an object whose type field names the nested key; videos also
                // carry cover, subtitle and duration fields, and images carry only the uri.
                if (item.isVideo) {
                    val jsonMedia = JSONObject()
                    jsonMedia.put("type", "video")
                    val videoJson = JSONObject()
                    videoJson.put("uri", item.pathUri)
                    videoJson.put("cover_uri", item.videoCoverUri)
                    videoJson.put("srt_uri", "")
                    videoJson.put("duration_secs", item.mediaLength)
                    jsonMedia.put("video", videoJson)
                    uploadArray.put(jsonMedia)
                } else {
                    val jsonMedia = JSONObject()
                    jsonMedia.put("type", "image")
                    val imageJson = JSONObject()
                    imageJson.put("uri", item.pathUri)
                    jsonMedia.put("image", imageJson)
                    uploadArray.put(jsonMedia)
                }
            }
            // The flag only chooses the key the array is sent under; the array itself is the same.
            if (isUpload) {
                body.put("upload", uploadArray)
            } else {
                body.put("upload_essay", uploadArray)
            }
        }
        // The task id is always sent, nested under extra, whether or not media was given.
        val extra = JSONObject()
        extra.put("task_id", taskId)
        body.put("extra", extra)
        ServerApi.postTask(url, body, callback)
    }

    fun <T> getAiHomeWorkHistory(examPaperId: Long, callback: HttpCallback<T>) {
        val url = "/readcampapiv2/classroom/homework_take_pic/history"
        val body = JSONObject()
        body.put("exam_paper_id", examPaperId)
        ServerApi.postTask(url, body, callback)
    }

}
