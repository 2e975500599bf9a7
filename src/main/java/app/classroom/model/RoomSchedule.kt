/*
 * Groups a room's info, its scheduled users and its timer info; each stays null when absent from
 * the JSON.
 */
package app.classroom.model

import com.google.gson.annotations.SerializedName

class RoomSchedule {
    @SerializedName("room_info")
    var roomInfo: RoomInfo? = null

    @SerializedName("schedule_user_infos")
    var scheduleUserInfos: List<ScheduleUser>? = null

    @SerializedName("room_timer_info")
    var roomTimerInfo: RoomTimerInfo? = null
}
