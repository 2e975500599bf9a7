/*
 * Holds one lesson's textbook and workbook data, each made of a title, a page string and a list of
 * audio entries. Only fromJson fills it, because the text properties have private setters.
 */
package cn.obvalia.junior.afterclass.material

import org.json.JSONObject

/**
 * 课件教材内容
 */

class LessonMaterial {
    var textBookTitle: String = ""
        private set
    var textBookPages: String = ""
        private set
    val textBookAudios = ArrayList<LessonMaterialAudio>()

    var workBookTitle: String = ""
        private set
    var workBookPages: String = ""
        private set
    val workBookAudios = ArrayList<LessonMaterialAudio>()

    data class LessonMaterialAudio(val audioTitle: String, val audioUrl: String)

    companion object {
        fun fromJson(jsonData: JSONObject): LessonMaterial {
            val material = LessonMaterial()

            material.textBookTitle = jsonData.optString("readBookName")
            material.textBookPages = jsonData.optString("readBookPage")
            val readBookAudioArray = jsonData.optJSONArray("readBookAudio")
            // Only array items that are JSON objects become entries. For readBookAudio
            // [{"name":"Unit 1","url":"a.mp3"}, 5], one entry is added and the 5 is skipped. A
            // missing name, url or title key becomes an empty string through optString.
            if (readBookAudioArray != null && readBookAudioArray.length() > 0) {
                for (index in 0 until readBookAudioArray.length()) {
                    val data = readBookAudioArray.optJSONObject(index)
                    if (data != null) {
                        val name = data.optString("name")
                        val url = data.optString("url")
                        material.textBookAudios.add(LessonMaterialAudio(name, url))
                    }
                }
            }

            // The workbook side repeats the textbook parsing with the workBook keys, so either
            // side can be empty while the other is filled.
            material.workBookTitle = jsonData.optString("workBookName")
            material.workBookPages = jsonData.optString("workBookPage")
            val workBookAudioArray = jsonData.optJSONArray("workBookAudio")
            if (workBookAudioArray != null && workBookAudioArray.length() > 0) {
                for (index in 0 until workBookAudioArray.length()) {
                    val data = workBookAudioArray.optJSONObject(index)
                    if (data != null) {
                        val name = data.optString("name")
                        val url = data.optString("url")
                        material.workBookAudios.add(LessonMaterialAudio(name, url))
                    }
                }
            }

            return material
        }
    }
}
