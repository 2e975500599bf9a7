/*
 * Holds one class style option and its selection flag, and serializes it as index and content
 * JSON.
 */
package cn.obvalia.junior.appointment.style_setting

import org.json.JSONObject

data class ClassStyle(val id: String, val name: String, var selected: Boolean) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("index", id)
        json.put("content", name)

        return json
    }
}
