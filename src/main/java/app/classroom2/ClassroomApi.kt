package app.classroom2

import app.classroom.model.RoomSchedule
import app.net.server.ServerApi
import app.paging.LearningStats
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.home.model.PreReadingCheck
import org.json.JSONObject
import syvetor.data.UserRewardList

/** Reading-camp classroom requests: room info, help reports, rewards and the pre-class check. */
object ClassroomApi {

    /** Sends a student's in-class help request to the teacher. */
    fun userReportInfo(content: String, callback: HttpCallback<LearningStats>) {
        val params = JSONObject()
        params.put("content", content)
        ServerApi.postTask("/readcampapiv2/classroom/room/user/report", params, callback)
    }

    fun getClassRoomInfo(roomId: Long, callback: HttpCallback<RoomSchedule?>) {
        val params = JSONObject()
        params.put("room_id", roomId)
        ServerApi.postTask("/readcampapiv2/classroom/room/info/get", params, callback)
    }

    fun getUserReward(callback: HttpCallback<UserRewardList>) {
        ServerApi.postTask("/readcampapiv2/classroom/user/reward/list", callback)
    }

    fun preCheckReading(callback: HttpCallback<PreReadingCheck>) {
        ServerApi.postTask("/readcampapiv2/classroom/reading/pre_check", callback)
    }
}
