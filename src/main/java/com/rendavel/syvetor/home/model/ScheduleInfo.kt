/*
 * Serializable schedule record with Gson mapping snake_case keys to fields, including start and
 * end timestamps, all zero until set.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScheduleInfo : Serializable {
    var id: Long = 0
    var uid: Long = 0
    @SerializedName("class_id")
    var classId: Long = 0
    @SerializedName("schedule_id")
    var scheduleId: Long = 0
    @SerializedName("start_ts")
    var startTS: Long = 0
    @SerializedName("end_ts")
    var endTS: Long = 0
    var status: Int = 0
    var ct: Long = 0
}
