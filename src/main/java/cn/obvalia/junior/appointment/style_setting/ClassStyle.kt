package cn.obvalia.junior.appointment.style_setting

import org.json.JSONObject

data class ClassStyle(val id: String, val name: String, var selected: Boolean) {
    fun toJson(): JSONObject {
        val obj = JSONObject()
        // Keys "index" and "content" match those read back in getClassStyles.
        obj.put("index", id)
        obj.put("content", name)

        return obj
    }
}
