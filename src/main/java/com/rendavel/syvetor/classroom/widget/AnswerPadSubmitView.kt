/*
 * Shows the submit button of the answer pad in one of three images: unchecked, checked or
 * change-answer. The view keeps no state, so the caller decides which one applies.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rendavel.syvetor.R

class AnswerPadSubmitView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * 重置回答场景提交状态
     */
    fun resetAnswerBg(isPad: Boolean) {
        // When isPad is true the "_pad" drawable is used, and otherwise the plain one; the other
        // two methods follow the same rule.
        if (isPad) {
            setImageResource(R.drawable.answer_pad_submit_uncheck_pad)
        } else {
            setImageResource(R.drawable.answer_pad_submit_uncheck)
        }
    }

    /**
     * 更改回答
     */
    fun setChangeAnswerBg(isPad: Boolean) {
        if (isPad) {
            setImageResource(R.drawable.answer_pad_change_answer_pad)
        } else {
            setImageResource(R.drawable.answer_pad_change_answer)
        }
    }

    /**
     * 选择答案状态提交
     */
    fun setCheckAnswerBg(isPad: Boolean) {
        if (isPad) {
            setImageResource(R.drawable.answer_pad_submit_check_pad)
        } else {
            setImageResource(R.drawable.answer_pad_submit_check)
        }
    }
}
