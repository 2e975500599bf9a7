/*
 * Keeps one snapshot of room data in preferences and reports it later. recordInfo stores the
 * room-id map as a string. uploadRecordInf then reads it on a background thread, clears it and
 * sends it to the classroom log as event 9009.
 */
package app.classroom

import android.text.TextUtils
import com.weldalor.utils.PreferenceUtils
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import org.json.JSONObject

class RoomInfoCache {
    companion object {

        private const val CLASS_ROOM_INFO_KEY = "class_room_info"

        fun clearInfo() {
            PreferenceUtils.putString(CLASS_ROOM_INFO_KEY, "")
        }

        fun recordInfo() {
            PreferenceUtils.putString(
                CLASS_ROOM_INFO_KEY,
                ClassroomHelper.appendRoomId(null).toString()
            )
        }

        fun uploadRecordInf() {
            Thread {
                val info = PreferenceUtils.getString(CLASS_ROOM_INFO_KEY, "")
                // Clearing before parsing and sending means a snapshot that fails to parse or
                // report is not sent again.
                clearInfo()
                if (TextUtils.isEmpty(info)) {
                    return@Thread
                }

                try {
                    TKLogReporter.classroom(9009, JsonMap.fromJson(JSONObject(info!!)))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

}
