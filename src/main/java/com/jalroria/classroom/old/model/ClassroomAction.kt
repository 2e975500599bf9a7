/*
 * Holds one classroom event: the user, event id, operation type, client time and a JSON payload.
 * toJson writes it into a JSONObject, storing the type as its integer code.
 */
package com.jalroria.classroom.old.model

import org.json.JSONObject

class ClassroomAction(
    val user:Long, val eventId:Long, val eventType: ClassroomOperationType,
    val clientTime:Long, val data:JSONObject
){
    enum class ClassroomOperationType(private val mValue:Int) {
        NetworkEvent(1),
        ClassroomBackgroundEvent(2),
        ClassroomForegroundEvent(3);

        fun value() : Int {
            return mValue
        }

        companion object {
            fun fromValue(value : Int) : ClassroomOperationType {
                // Unknown codes fall back to NetworkEvent rather than throwing, so fromValue(7)
                // returns NetworkEvent.
                return values().firstOrNull { it.value() == value }?: NetworkEvent
            }
        }
    }

    fun toJson() : JSONObject {
        val json = JSONObject()
        json.put("uid", user)
        json.put("eventid", eventId)
        json.put("eventtype", eventType.value())
        json.put("clienttime", clientTime)
        // The payload is nested as an object under "data" rather than merged into the top level.
        json.put("data", data)
        return json
    }
}
