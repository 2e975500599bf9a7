/*
 * Holds an answer to a question. Annotated fields use the Gson names given, while roomId,
 * teacherId, x and y have no annotation and keep their Kotlin names.
 */
package app.classroom.model

import com.google.gson.annotations.SerializedName

class QuestionAnswer {
    @SerializedName("question_id")
    var questionId: Long = 0

    @SerializedName("answer_indices")
    var answerIndices: List<Int>? = null

    var roomId: Long = 0

    @SerializedName("option_count")
    var optionCount = 0
    var teacherId: Long = 0
    var x = 0f
    var y = 0f
}
