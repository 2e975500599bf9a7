/*
 * Shows a single question's answer sheet as a grid of letter options. It keeps the learner's picks
 * in selectList and, on submit, uploads them through classRoomViewModel with the time taken and
 * whether they match the correct letters. After the upload callback, the submit button acts as a
 * change-answer control, and pressing it again calls resetAnswerPadView. endAnswerPadView reveals
 * the correct and submitted answers, and updateAnswerPadInfo swaps in new correct answers when the
 * question id matches. The click handlers and these public methods share selectList,
 * tmpSelectList, rightAnswerList, startMs and the adapter's flags.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.model.QuestionAnswer
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import com.velraria.utils.DeviceUtils
import com.rendavel.base.utils.CommonUtils
import com.rendavel.syvetor.R
import com.rendavel.syvetor.classroom.viewmodel.ClassRoomViewModel
import classroom.adapter.AnswerPadAdapter

class AnswerPadView(
    var answerPadItem: QuestionAnswer,
    var classRoomViewModel: ClassRoomViewModel,
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Letters built from answerIndices; set equality with selectList decides correctness, and
     * endAnswerPadView sorts it in place for display.
     */
    private var rightAnswerList: MutableList<String> = mutableListOf()
    /**
     * Current picks in tap order; sorted only when submitted.
     */
    private val selectList: MutableList<String> by lazy { mutableListOf() }
    /**
     * Cleared at the end of endAnswerPadView, so a second reveal with no new submit shows the
     * unanswered text.
     */
    private val tmpSelectList: MutableList<String> by lazy { mutableListOf() }

    /**
     * 是否pad设备
     */
    private var isPad: Boolean = DeviceUtils.isOver7d5InchDevice(context)

    /**
     * 正确答案
     */
    private val rightAnswerTips: AppCompatTextView
    /**
     * Its text is set only by endAnswerPadView; resetAnswerPadView hides the tips views but leaves
     * this text unchanged.
     */
    private val rightAnswerContent: AppCompatTextView

    /**
     * 我选答案
     */
    private val selectAnswerTips: AppCompatTextView
    private val selectAnswerContent: AppCompatTextView

    /**
     * 提交按钮
     */
    private val svSubmit: AnswerPadSubmitView
    private val rvAnswerView: RecyclerView
    /**
     * Reports taps through its callback; this view drives it by writing hasUploadAnswer,
     * needReset, endAnswer, answerIndices and isSingleChoice, then calling notifyDataSetChanged.
     */
    private val answerPadAdapter: AnswerPadAdapter

    /**
     * 进入时间
     */
    private var startMs: Long = 0L

    init {
        val inflate = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so the chosen layout becomes this FrameLayout's child
        // and the findViewById calls below search it.
        val view: View = inflate.inflate(
            when {
                isPad -> R.layout.class_room_answer_pad_pad_view
                else -> R.layout.class_room_answer_pad_view
            }, this, true
        )

        rightAnswerTips = view.findViewById(R.id.tv_right_answer_tips)
        rightAnswerContent = view.findViewById(R.id.tv_right_answer_content)

        selectAnswerTips = view.findViewById(R.id.tv_select_answer_tips)
        selectAnswerContent = view.findViewById(R.id.tv_select_answer_content)

        svSubmit = view.findViewById(R.id.sv_submit)

        rvAnswerView = view.findViewById(R.id.rv_answer_content)
        // A true isSelected is handled as the user deselecting that letter; false means it is
        // being picked.
        answerPadAdapter =
            AnswerPadAdapter(isPad) { answerItem, isSelected, isSingleChoice ->
                if (isSingleChoice) {//单选题设置
                    // Clearing first keeps at most one letter: picking A then B leaves [B], and
                    // tapping B again leaves [] and resets the button.
                    selectList.clear()
                    if (isSelected) {//取消选项
                        svSubmit.resetAnswerBg(isPad)
                    } else {
                        svSubmit.setCheckAnswerBg(isPad)
                        selectList.add(answerItem)
                    }
                } else {
                    if (isSelected) {//取消选项
                        selectList.remove(answerItem)
                        // In multiple choice the button resets only when the last pick is removed;
                        // removing A from [A, C] leaves [C] and the button checked.
                        if (selectList.isEmpty()) {
                            svSubmit.resetAnswerBg(isPad)
                        }
                    } else {
                        svSubmit.setCheckAnswerBg(isPad)
                        selectList.add(answerItem)
                    }
                }
            }
        val lettersFromA = CommonUtils.getLettersFromA(answerPadItem.optionCount)
        rvAnswerView.layoutManager =
            GridLayoutManager(context, lettersFromA.size.coerceAtMost(4))
        rvAnswerView.adapter = answerPadAdapter
        answerPadAdapter.setData(lettersFromA)

        setViewClickEvent()
        // The first submit measures its duration from when this view was built.
        startMs = System.currentTimeMillis()
        //设置正确答案列表
        answerPadItem.answerIndices?.let {
            rightAnswerList.clear()
            rightAnswerList.addAll(CommonUtils.intArrayToLetters(it))
            // One correct letter means single choice; if answerIndices is null, the adapter keeps
            // its own default.
            answerPadAdapter.isSingleChoice = rightAnswerList.size == 1//是否是单选
        }
    }

    /**
     * 设置提交点击事件
     */
    private fun setViewClickEvent() {
        svSubmit.setSafeOnClickListener {
            // With nothing selected, a tap does nothing.
            if (selectList.isNotEmpty()) {//不为空
                if (answerPadAdapter.hasUploadAnswer.not()) {//未上传，上传答案
                    // Sorting makes the upload independent of tap order: tapping C then A uploads
                    // [A, C].
                    selectList.sortWith(String.CASE_INSENSITIVE_ORDER)
                    tmpSelectList.clear()
                    // A copy is kept because a later reset clears selectList, and endAnswerPadView
                    // shows it as the submitted answer.
                    tmpSelectList.addAll(selectList)
                    // Correctness is set equality, so [A, C] against [C, A] is true, and [A]
                    // against [A, C] is false.
                    classRoomViewModel.uploadAnswer(
                        selectList,
                        (System.currentTimeMillis() - startMs),
                        answerPadItem,
                        selectList.toSet() == rightAnswerList.toSet(),
                        isShort = true
                    ) {
                        // Restarting the timer makes a later submit measure from this point, and
                        // setting hasUploadAnswer sends the next tap to the reset branch.
                        svSubmit.setChangeAnswerBg(isPad)
                        startMs = System.currentTimeMillis()
                        answerPadAdapter.hasUploadAnswer = true
                    }
                } else {//再次提交，重置状态
                    svSubmit.setCheckAnswerBg(isPad)
                    // tmpSelectList survives this reset, so a reveal before the next upload still
                    // shows the previous submission.
                    resetAnswerPadView()
                    startMs = System.currentTimeMillis()
                }

                return@setSafeOnClickListener
            }
        }
    }

    /**
     * Hides submit and shows both answer rows; an empty or null formatted selection is shown as
     * the unanswered text.
     */
    fun endAnswerPadView() {
        //显示答题结果
        svSubmit.goneView()
        rightAnswerTips.showView()
        rightAnswerList.sortWith(String.CASE_INSENSITIVE_ORDER)
        rightAnswerContent.text =
            classRoomViewModel.getAnswerPadAnswerStr(rightAnswerList)

        selectAnswerTips.showView()
        val answerPadAnswerStr = classRoomViewModel
            .getAnswerPadAnswerStr(tmpSelectList)
        selectAnswerContent.text = if (TextUtils.isEmpty(answerPadAnswerStr)) {
            "未作答"
        } else {
            answerPadAnswerStr
        }
        // These flags and the correct indices let the adapter redraw the options in result mode.
        answerPadAdapter.needReset = false
        answerPadAdapter.endAnswer = true
        answerPadAdapter.answerIndices = answerPadItem.answerIndices
        answerPadAdapter.notifyDataSetChanged()

        tmpSelectList.clear()
    }

    /**
     * 重置答题纸状态
     */
    fun resetAnswerPadView() {
        selectList.clear()
        svSubmit.showView()
        svSubmit.resetAnswerBg(isPad)
        rightAnswerTips.goneView()
        selectAnswerTips.goneView()
        // hasUploadAnswer false makes the next submit upload again; needReset and endAnswer are
        // left for the adapter to read on rebind.
        answerPadAdapter.hasUploadAnswer = false
        answerPadAdapter.needReset = true
        answerPadAdapter.endAnswer = false
        answerPadAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新答题纸数据
     */
    fun updateAnswerPadInfo(updateAnswerPadItem: QuestionAnswer) {
        // Updates for other question ids are ignored, and only the correct answers are copied. If
        // the new answerIndices is null, the field becomes null but rightAnswerList keeps its old
        // letters.
        if (updateAnswerPadItem.questionId == answerPadItem.questionId) {
            //设置正确答案列表
            answerPadItem.answerIndices = updateAnswerPadItem.answerIndices
            answerPadItem.answerIndices?.let {
                rightAnswerList.clear()
                rightAnswerList.addAll(CommonUtils.intArrayToLetters(it))
                answerPadAdapter.isSingleChoice = rightAnswerList.size == 1//是否是单选
            }
        }
    }
}
