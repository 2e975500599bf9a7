package app.classroom3

import app.net.server.ServerApi
import app.paging.StudentSubmitResult
import com.rendavel.base.service.HttpCallback
import org.json.JSONArray
import org.json.JSONObject

/** Reports from the reading-camp classroom: leaving, answers and network quality. */
object ClassroomReporter {

    fun userLeaveRoom(roomId: Long) {
        val params = JSONObject()
        params.put("room_id", roomId)
        ServerApi.postTask<Any>("/readcampapiv2/classroom/room/user/leave", params, null)
    }

    fun uploadSelectAnswer(
        answer: List<String>,
        answerTime: Long,
        questionId: Long,
        isClick: Boolean,
        isShort: Boolean,
        roomId: Long,
        callback: HttpCallback<StudentSubmitResult>
    ) {
        val params = JSONObject()
        params.put("room_id", roomId)
        params.put("question_id", questionId)
        params.put("answer", JSONArray(answer))
        params.put("answer_time", answerTime)
        params.put("is_click", isClick)
        params.put("is_short", isShort)
        ServerApi.postTask("/readcampapiv2/classroom/room/question/answer", params, callback)
    }

    /** quality runs from 1 (worst) to 5 (best); 0 is unknown. */
    fun uploadNetWorkState(roomId: Long, quality: Int) {
        val params = JSONObject()
        params.put("room_id", roomId)
        params.put("network_quality", quality)
        ServerApi.postTask<Any>("/readcampapiv2/classroom/room/network/report", params, null)
    }
}
