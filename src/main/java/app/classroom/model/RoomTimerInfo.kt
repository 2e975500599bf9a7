/*
 * Gson model for a room timer's start and end timestamps, both defaulting to 0.
 */
package app.classroom.model

import com.google.gson.annotations.SerializedName

class RoomTimerInfo {
    @SerializedName("start_ts")
    var startTs: Long = 0

    @SerializedName("end_ts")
    var endTs: Long = 0
}
