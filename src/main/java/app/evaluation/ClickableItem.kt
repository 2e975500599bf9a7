/*
 * Gson model of one evaluation item type and its score options, with a local isClicked selection
 * flag.
 */
package app.evaluation

import com.google.gson.annotations.SerializedName

class ClickableItem {
    @SerializedName("score_items")
    var scoreItems: List<ScoreDetail>? = null

    @SerializedName("item_type")
    var itemType = ""

    @SerializedName("item_type_alias")
    var itemTypeAlias = ""
    var isClicked = false
}
