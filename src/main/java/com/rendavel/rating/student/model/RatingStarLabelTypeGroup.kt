/*
 * Indexes one comment type's label groups by star count. parse reads commenttype and turns each
 * object in staritems into a RatingStarLabelCountGroup, skipping non-object entries, so a missing
 * array leaves the map empty.
 */
package com.rendavel.rating.student.model

import android.util.SparseArray
import org.json.JSONObject

data class RatingStarLabelTypeGroup(val type: Int,
                                    val labelCountGroups: SparseArray<RatingStarLabelCountGroup>) {
    companion object {
        fun parse(data: JSONObject): RatingStarLabelTypeGroup {
            val labelCountGroups = SparseArray<RatingStarLabelCountGroup>()
            val commentType = data.optInt("commenttype")
            val starItems = data.optJSONArray("staritems")
            if (null != starItems && starItems.length() > 0) {
                for (i in 0 until starItems.length()) {
                    val item = starItems.optJSONObject(i)
                    if (null != item) {
                        val labelCountGroup = RatingStarLabelCountGroup.parse(item)
                        // Keyed by starCount, so a later item with the same startype replaces an
                        // earlier one: two items with startype 5 leave only the second.
                        labelCountGroups.put(labelCountGroup.starCount, labelCountGroup)
                    }
                }
            }
            return RatingStarLabelTypeGroup(commentType, labelCountGroups)
        }
    }
}
