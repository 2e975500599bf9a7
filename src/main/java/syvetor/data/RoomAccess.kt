/*
 * Room entry state. Gson fills the raw numeric roomAccess code, and roomAccessType turns it into
 * an enum.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.home.model.RoomAccessType

class RoomAccess {
    var countdown = 0L

    @SerializedName("enter_countdown")
    var enterCountdown = 0L

    @SerializedName("room_access")
    var roomAccess = 0

    // Derived from the numeric room access code on every read
    var roomAccessType: RoomAccessType = RoomAccessType.CAN_NOT_ENTER
        get() {
            // For example, 90 gives IS_GOING_TO_START, while an unlisted code such as 50 falls
            // back to CAN_NOT_ENTER, the same as 0. Any value stored through the setter is
            // replaced here.
            field = when (roomAccess) {
                0 -> RoomAccessType.CAN_NOT_ENTER
                90 -> RoomAccessType.IS_GOING_TO_START
                100 -> RoomAccessType.HAS_BEGIN
                200 -> RoomAccessType.RECORD_VIDEO_MAKING
                300 -> RoomAccessType.RECORD_VIDEO_DONE
                199 -> RoomAccessType.HAS_END
                99 -> RoomAccessType.USER_LATER
                else -> RoomAccessType.CAN_NOT_ENTER
            }
            return field
        }
}
