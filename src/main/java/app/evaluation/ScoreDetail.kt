/*
 * Gson model of one score option with its alias and tags.
 */
package app.evaluation

import com.google.gson.annotations.SerializedName

class ScoreDetail {
    var score = ""

    @SerializedName("score_alias")
    var scoreAlias = ""
    var tags: List<String>? = null
}
