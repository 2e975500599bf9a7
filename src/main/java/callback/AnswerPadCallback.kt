package callback

import app.classroom.model.QuestionAnswer

/**
 * What the classroom page asks the room screen to do with the answer pad.
 */
interface AnswerPadCallback {
    fun addUserAnswerPadView(answerPadItem: QuestionAnswer)

    fun updateAnswerPadInfo(answerPadItem: QuestionAnswer)

    fun removeAnswerPadView()

    fun resetAnswerPadView()

    fun endAnswerPadView()
}
