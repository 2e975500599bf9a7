/*
 * Holds one preview entry read from server JSON, with parse copying short keys such as "reviewid",
 * "origin" and "ct" into fields; previewId, picture and id can be set only through parse.
 */
package com.obvalia.preview.model

import org.json.JSONObject

class PreviewItem {
    var previewId: Long = 0
        private set
    var picture = ""
        private set
    var audio = ""
    var audioEnglish = ""
    var id: Long = 0
        private set
    var createTime: Long = 0

    /**
     * A null json sets every field to 0 or an empty string, and a missing key gives the same
     * defaults from optLong and optString.
     */
    fun parse(json: JSONObject?) {
        previewId = json?.optLong("reviewid") ?: 0
        picture = json?.optString("origin") ?: ""
        audioEnglish = json?.optString("audioe") ?: ""
        audio = json?.optString("audio") ?: ""
        id = json?.optLong("id") ?: 0
        createTime = json?.optLong("ct") ?: 0
    }
}
