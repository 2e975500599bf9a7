/*
 * Gson model for one user's state in a room: join and leave times, class duration, integer status
 * codes for video, audio, brush, hand raise, platform and courseware, star and hand-raise counts,
 * and brush color. Each field keeps its zero, false or empty-string default when absent from the
 * JSON.
 */
package app.classroom.model

import com.google.gson.annotations.SerializedName

class RoomUserStatus {
    @SerializedName("join_ts")
    var joinTs: Long = 0

    @SerializedName("leave_ts")
    var leaveTs: Long = 0

    @SerializedName("class_duration")
    var classDuration = 0

    @SerializedName("video_status")
    var videoStatus = 0

    @SerializedName("audio_status")
    var audioStatus = 0

    @SerializedName("brush_status")
    var brushStatus = 0

    @SerializedName("hand_raise_status")
    var handRaiseStatus = 0

    @SerializedName("platform_status")
    var platformStatus = 0

    @SerializedName("courseware_status")
    var coursewareStatus = 0

    @SerializedName("last_ticket_ts")
    var lastTicketTs: Long = 0

    @SerializedName("star_count")
    var starCount = 0

    @SerializedName("hand_raise")
    var handRaise = false

    @SerializedName("hand_raise_count")
    var handRaiseCount = 0

    @SerializedName("brush_color")
    var brushColor = ""
    /**
     * These four fields have no SerializedName, so Gson's default naming matches them by their
     * Kotlin names.
     */
    var uid: Long = 0
    var role = ""
    var did = ""
    var status = 0
}
