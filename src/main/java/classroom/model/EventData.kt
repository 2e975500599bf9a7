/*
 * Holds one event's payload. Gson maps the snake_case JSON keys onto these properties, and any key
 * that is absent keeps the default set here.
 */
package classroom.model

import com.google.gson.annotations.SerializedName

class EventData {
    @SerializedName("incr_star")
    var incrStar = 0

    @SerializedName("to_uids")
    var toUidList: MutableList<Long>? = null

    /**
     * Defaults to 1, not 0, when the JSON has no incr_hand_raise key.
     */
    @SerializedName("incr_hand_raise")
    var handsUp = 1

    @SerializedName("incr_star_send_mode")
    var incrStarSendMode = ""

    @SerializedName("leave_type")
    var leaveType = 0

    override fun toString(): String {
        return "EventData(handsUp=$handsUp, toUidList=$toUidList, leaveType=$leaveType)"
    }

}
