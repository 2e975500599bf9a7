/*
 * Shows one answer-pad option as centred text whose background drawable and text colour mark its
 * state: idle, clicked, right or wrong. resetBgRes restores the idle look with new text.
 * setClickBgRes marks a pick. setAnswerStatus shows the result, and it changes neither the text
 * colour nor any state the class keeps.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.rendavel.syvetor.R

class AnswerPadItemView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Both colours are read once when the view is built, and the later state switches reuse them.
     */
    private var colorWhite = resources.getColor(R.color.white)
    private var bgFFA012 = resources.getColor(R.color.bg_FFA012)

    init {
        setTextColor(bgFFA012)
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_class_room_answer_pad)
    }

    /**
     * 重置文字和背景
     */
    fun resetBgRes(textStr: String?) {
        text = textStr
        setTextColor(bgFFA012)
        setBackgroundResource(R.drawable.bg_class_room_answer_pad)
    }

    /**
     * 设置正确错误状态
     * [isRight] true表示正确 false表示错误
     */
    fun setAnswerStatus(isRight: Boolean) {
        // The text is cleared so that only the right or wrong drawable shows the result.
        text = ""
        if (isRight) {
            setBackgroundResource(R.drawable.bg_class_room_right_answer_pad)
        } else {
            setBackgroundResource(R.drawable.bg_class_room_wrong_answer_pad)
        }
    }

    /**
     * 设置点击选中状态
     */
    fun setClickBgRes() {
        setTextColor(colorWhite)
        setBackgroundResource(R.drawable.bg_class_room_click_answer_pad)
    }

}
