/*
 * Mutable in-memory state for one user in a classroom, covering identity, stream id, display data,
 * hand-raise and publishing flags, and an optional web bridge callback. It carries no Gson
 * annotations.
 */
package app.classroom.model

import cn.rendavel.web.WebBridge

class RoomUserInfo {
    var isUserSelf = false

    var roomId: Long = 0
    var uid: Long = 0

    var streamID: String? = ""
    var agroUid = 0

    var isOnClassroom: Boolean = false
    var nickName = ""
    var avatar: String? = ""
    var vendor = 2
    var handsUp: Boolean? = false
    var disablePublishStream: Boolean = false
    var studentJoinHomeCallback: WebBridge.JsCallback? = null

    /**
     * roomId, isOnClassroom and disablePublishStream are left out of this text.
     */
    override fun toString(): String {
        return "RoomUserInfo(isUserSelf=$isUserSelf, uid=$uid, agroUid=$agroUid, streamID=$streamID, nickName=$nickName, avatar=$avatar, vendor=$vendor, studentJoinHomeCallback=$studentJoinHomeCallback, handsUp=$handsUp)"
    }
}
