/*
 * One rating tag read from JSON: parse maps tagid, commenttype, startype and name onto tagId,
 * ratingType, starCount and tagName, and absent keys fall back to org.json opt defaults.
 */
package com.rendavel.rating.student.model

import org.json.JSONObject

data class RatingStarLabel(val id: Long,
                           val tagId: Long,
                           val ratingType: Int,
                           val starCount: Int,
                           val tagName: String) {
    companion object {
        fun parse(data: JSONObject): RatingStarLabel {
            return RatingStarLabel(data.optLong("id"),
                data.optLong("tagid"),
                data.optInt("commenttype"),
                data.optInt("startype"),
                data.optString("name"))
        }
    }
}
