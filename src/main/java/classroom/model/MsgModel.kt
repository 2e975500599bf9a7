/*
 * Holds one room message for Gson: the acting user, the operation type and timestamp, and an
 * optional nested EventData payload.
 */
package classroom.model

import com.google.gson.annotations.SerializedName

class MsgModel {
    @SerializedName("room_id")
    var roomId = 0

    @SerializedName("op_uid")
    var opUid = 0L

    @SerializedName("op_type")
    var opType = ""

    var opts= 0L

    var data: EventData? = null

    override fun toString(): String {
        return "MsgModel(roomId=$roomId, opUid=$opUid, opType='$opType', opts=$opts, data=$data)"
    }


}
