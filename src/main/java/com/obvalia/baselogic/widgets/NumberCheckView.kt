/*
 * Builds a three-digit check: three random values from 0 to 8 are drawn and shown as NUMS entries
 * in the hint row, and the user taps a 1..9 keypad to fill three input boxes. Each tap is appended
 * to inputedArray and echoed into the next box. On the third tap ifRight compares the taps with
 * genedArray, offset by one, and callback receives the result. A wrong answer vibrates and, 300 ms
 * later, empties the list and the boxes so entry restarts; callback must be set before the user
 * can finish three taps, or the result is dropped.
 */
package com.obvalia.baselogic.widgets

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.obvalia.talk.baselogic.ColorRes
import com.obvalia.talk.baselogic.DrawableResourceIds
import com.obvalia.talk.baselogic.LayoutIds
import com.obvalia.talk.baselogic.ViewIds
import java.util.Random
import viewdsl.dp
import viewdsl.getDrawable
import viewdsl.newMarginLP
import viewdsl.newRalativeLP
import viewdsl.newTV
import viewdsl.setTextColorRes
import viewdsl.setTextSizeDp
import viewdsl.stateDrawable

/**
 * Vertical container whose inflated layout must supply the inputedHintLinear, inputLinear and
 * flowLayout views; all building happens in init.
 */
class NumberCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Digits tapped so far, each 1..9, in tap order; after each add, its size minus one is the
     * input box this tap fills.
     */
    private var inputedArray: ArrayList<Int> = arrayListOf()
    var callback: ((Boolean) -> Unit)? = null
    /**
     * Target values, each 0..8, fixed for the view's lifetime.
     */
    private var genedArray: ArrayList<Int> = arrayListOf()
    private val inputedHintLinear: LinearLayout
    private val inputLinear: LinearLayout
    private val flowLayout: FlexboxLayout

    init {
        orientation = VERTICAL

        inflate(context, LayoutIds.view_number_check, this)
        inputedHintLinear = findViewById(ViewIds.inputedHintLinear)
        inputLinear = findViewById(ViewIds.inputLinear)
        flowLayout = findViewById(ViewIds.flowLayout)

        // nextInt(9) yields 0..8, so each value indexes NUMS directly.
        for (i in 0..2) {
            genedArray.add(Random().nextInt(9))
        }

        val edit_size = dp(25)
        val input_margin = dp(19)
        for (i in 0..2) {
            inputedHintLinear.addView(
                    newTV(24,
                            lp = newMarginLP(edit_size, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                // Only the first two cells get a right margin, so the gaps fall
                                // between cells and not after the last one.
                                if (i < 2) rightMargin = input_margin
                            })
            )
        }
        for (i in 0..2) {
            showInHint(inputedHintLinear, i, NUMS[genedArray[i]])
        }

        //编辑框
        for (i in 0..2) {
            inputLinear.addView(newNumTV().apply {
                includeFontPadding = false
                val bg = getDrawable(DrawableResourceIds.ic_number_check_edit_bg)
                background = bg
                gravity = Gravity.CENTER
                // The box background shows only while the box is empty; clearing the text brings
                // it back.
                textChangedListener {
                    onTextChanged { s, _, _, _ ->
                        background = if (!s.isNullOrEmpty()) {
                            null
                        } else {
                            bg
                        }
                    }
                }

                setTextColorRes(ColorRes.norm_c_major)
                setTextSizeDp(24)

                layoutParams.width = edit_size
                layoutParams.height = edit_size

                // Same margin rule as the hint row: the last box keeps its plain size-only params.
                if (i < 2) {
                    layoutParams = newMarginLP(edit_size, edit_size).apply {
                        rightMargin = input_margin
                    }
                }
            })
        }

        //数字按钮
        for (i in 0..8) {
            // These flexbox margins are reapplied on every pass with the same values.
            flowLayout.run {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = dp(8)
                    bottomMargin = dp(4)
                    leftMargin = dp(25)
                    rightMargin = dp(25)
                }

                addView(RelativeLayout(context).apply {
                    // Buttons are labelled 1..9, one more than the loop index.
                    val current_tv = i + 1
                    val digitText = current_tv.toString()
                    addView(
                            newNumTV().apply {
                                background = stateDrawable(
                                        HorizontalGradientDrawable(
                                                ContextCompat.getColor(context, ColorRes.norm_c_major), dp(12)
                                        ),
                                        HorizontalGradientDrawable(
                                                ContextCompat.getColor(context, ColorRes.norm_c_major), dp(12)
                                        )
                                )
                                text = digitText
                                setOnClickListener {
                                    doAddToArray(current_tv)
                                    // After the add, size minus one picks this tap's box, e.g. the
                                    // second tap writes box 1.
                                    showInHint(inputLinear, inputedArray.size - 1, current_tv.toString())
                                }
                                layoutParams = newRalativeLP(h = ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                    addRule(RelativeLayout.CENTER_IN_PARENT)
                                }
                            }
                    )
                }, newLPExtPh(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    (it as? FlexboxLayout.LayoutParams)?.run {
                        // Three buttons at 0.266 plus two spacers at 0.10 total 0.998 of the row,
                        // so each row holds exactly three buttons.
                        flexBasisPercent = 0.266f
                        topMargin = dp(12)
                        height = dp(52)
                    }
                })

                // i % 3 runs 0, 1, 2 within a row, so a spacer follows only the first two buttons
                // of each row.
                if (i % 3 < 2) {
                    addView(Space(context), newLPExtPh(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        (it as? FlexboxLayout.LayoutParams)?.run {
                            flexBasisPercent = 0.10f
                            height = dp(1)
                        }
                    })
                }
            }
        }
    }

    /**
     * Picks the LayoutParams subclass that matches the receiver, so the FlexboxLayout cast in the
     * keypad code succeeds for flowLayout.
     */
    fun <R : ViewGroup> R.newLPExtPh(w: Int = ViewGroup.LayoutParams.MATCH_PARENT, h: Int = ViewGroup.LayoutParams.WRAP_CONTENT): ViewGroup.LayoutParams {
        return when (this) {
            is FlexboxLayout -> FlexboxLayout.LayoutParams(w, h)
            is RelativeLayout -> RelativeLayout.LayoutParams(w, h)
            is LinearLayout -> LinearLayout.LayoutParams(w, h)
            else -> ViewGroup.LayoutParams(w, h)
        }
    }

    private fun showInHint(linear: LinearLayout, index: Int, digitText: String) {
        // Indexes of 3 and above are ignored, so taps beyond the third are not displayed.
        if (index < 3) {
            linear.getChildAt(index).run {
                if (this is TextView) {
                    text = digitText
                }
            }
        }
    }

    /**
     * White, size-24 text for both keypad buttons and input boxes; the boxes then recolor their
     * text.
     */
    private fun newNumTV() = newTV(24, ColorRes.white)

    private fun doAddToArray(content: Int) {
        inputedArray.add(content)
        // The check runs only when the count becomes exactly three; after a correct answer the
        // list is not cleared, so later taps push it past three and no further callback fires.
        if (inputedArray.size == 3) {
            if (ifRight()) {
                callback?.invoke(true)
            } else {
                // callback(false) below fires at once, before the delayed clear has run.
                doAnim()
                callback?.invoke(false)
            }
        }
    }

    private fun doAnim() {
        // The 300 ms delay keeps the wrong digits visible briefly. The vibration pattern {0, 500}
        // with repeat -1 buzzes once for 500 ms, starting immediately.
        inputLinear.postDelayed({
            for (i in 0..2) {
                inputedArray.clear()
                clearInputed()
            }
        }, 300)

        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(longArrayOf(0, 500), -1)
    }

    /**
     * Empties every TextView child of the input row, and their text listeners then restore the
     * empty-box background.
     */
    private fun clearInputed() {
        for (j in 0 until inputLinear.childCount) {
            inputLinear.getChildAt(j).run { if (this is TextView) this else null }?.run { text = "" }
        }
    }

    /**
     * Worked example: genedArray [0, 4, 8] expects taps 1, 5, 9; the taps 1, 5, 8 fail at index 2.
     */
    private fun ifRight(): Boolean {
        if (inputedArray.size == 3) {
            // 按钮从1开始，生成的数字从0开始
            inputedArray.forEachIndexed { index, i ->
                if (genedArray[index] != i - 1) {
                    // The first mismatch ends the check, so later positions are not compared.
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    companion object {
        /**
         * Nine entries, one for each generated value from 0 to 8.
         */
        private val NUMS = arrayOf("壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    }
}
