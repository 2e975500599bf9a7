/*
 * Gson model for a user scheduled in a room, with its nested per-room status in roomUserInfo,
 * which stays null when absent.
 */
package app.classroom.model

import com.google.gson.annotations.SerializedName

class ScheduleUser {
    var uid: Long = 0
    var rtcuid: Long = 0
    var name = ""
    var role = ""
    var avatar = ""

    @SerializedName("schedule_status")
    var scheduleStatus = 0

    @SerializedName("room_user_info")
    var roomUserInfo: RoomUserStatus? = null
}
