/*
 * Gson model of one submitted evaluation: ids, anonymity flag, free-text feedback and the list of
 * evaluated items.
 */
package app.evaluation

import com.google.gson.annotations.SerializedName

class Evaluation {
    var id: Long = 0

    @SerializedName("is_anonymous")
    var isAnonymous = false

    @SerializedName("schedule_id")
    var scheduleId: Long = 0

    @SerializedName("additional_feedback")
    var additionalFeedback = ""

    var uid: Long = 0
    var content: List<EvaluationItem>? = null
}
