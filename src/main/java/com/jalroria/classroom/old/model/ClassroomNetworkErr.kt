/*
 * Describes one network error as a numeric type, an optional message and a klapi string, and
 * serializes them into a JSONObject under errortype, msg and klapi.
 */
package com.jalroria.classroom.old.model

import org.json.JSONObject

class ClassroomNetworkErr(
    val type: NetworkErrType, val message: String?,
    val klapi: String
) {
    enum class NetworkErrType(private val mValue: Int) {
        RendaVelServerErr(1),
        AgoraErr(2);

        fun value(): Int {
            return mValue
        }

        companion object {
            fun fromValue(value: Int): NetworkErrType {
                // Unknown codes fall back to RendaVelServerErr rather than throwing.
                return values().firstOrNull { it.value() == value } ?: RendaVelServerErr
            }
        }
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("errortype", type.value())
        // With org.json, putting a null value removes the key, so a null message leaves "msg" out
        // of the output.
        json.put("msg", message)
        json.put("klapi", klapi)
        return json
    }
}
