/*
 * Groups the labels offered for one star count. parse takes startype as the count and turns each
 * object in configitems into a RatingStarLabel, skipping non-object entries. A missing or empty
 * array gives an empty list rather than null.
 */
package com.rendavel.rating.student.model

import org.json.JSONObject

data class RatingStarLabelCountGroup(val starCount: Int, val labels: ArrayList<RatingStarLabel>) {
    companion object {
        fun parse(data: JSONObject): RatingStarLabelCountGroup {
            val labels = ArrayList<RatingStarLabel>()
            val starType = data.optInt("startype")
            val configItemsArray = data.optJSONArray("configitems")
            if (null != configItemsArray && configItemsArray.length() > 0) {
                for (i in 0 until configItemsArray.length()) {
                    val jsonObject = configItemsArray.optJSONObject(i)
                    if (null != jsonObject) {
                        labels.add(RatingStarLabel.parse(jsonObject))
                    }
                }
            }
            return RatingStarLabelCountGroup(starType, labels)
        }
    }
}
