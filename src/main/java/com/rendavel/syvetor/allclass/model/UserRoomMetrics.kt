/*
 * Gson-mapped per-user numbers for one room: ids, join, start, end and leave times, duration,
 * stars, hand raises, attendance and schedule codes, and a per-scene progress list. Numeric fields
 * read 0 when their key is absent, so a 0 cannot be told apart from a missing value.
 */
package com.rendavel.syvetor.allclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserRoomMetrics : Serializable {
    /**
     * This field has no annotation, so Gson reads the JSON key "uid" directly.
     */
    var uid: Long = 0L

    @SerializedName("star_count")
    var starCount: Int = 0

    @SerializedName("room_id")
    var roomId: Long = 0L

    @SerializedName("class_id")
    var classId: Long = 0L

    @SerializedName("join_time")
    var joinTime: Long = 0L

    @SerializedName("start_time")
    var startTime: Long = 0L

    @SerializedName("end_time")
    var endTime: Long = 0L

    @SerializedName("leave_time")
    var leaveTime: Long = 0L

    @SerializedName("class_duration")
    var classDuration: Int = 0

    @SerializedName("cost_hour_amount")
    var costHourAmount: Int = 0

    @SerializedName("hand_raise_count")
    var handRaiseCount: Int = 0

    @SerializedName("class_type")
    var classType: Int = 0

    /**
     * Unlike the numeric fields, this stays null rather than taking a default when room_role is
     * missing.
     */
    @SerializedName("room_role")
    var roomRole: String? = null

    @SerializedName("is_attend")
    var isAttend: Int = 0

    @SerializedName("schedule_status")
    var scheduleStatus: Int = 0

    @SerializedName("scene_status")
    var sceneStatus: List<SceneStatus>? = null
}
