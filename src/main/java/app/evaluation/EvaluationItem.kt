/*
 * Gson model of one evaluated item: its type, possible score options, and the chosen score with
 * tags.
 */
package app.evaluation

import com.google.gson.annotations.SerializedName

class EvaluationItem {
    @SerializedName("score_items")
    var scoreItems: List<ScoreDetail>? = null

    @SerializedName("item_type")
    var itemType = ""

    @SerializedName("item_type_alias")
    var itemTypeAlias = ""

    /**
     * The score is held as a String and defaults to "0" when absent.
     */
    var score = "0"

    @SerializedName("score_alias")
    var scoreAlias = ""
    var tags: List<String>? = null
}
