/*
 * Shows one word list and one sentence list twice each, once as praise labels and once as
 * difficulty labels, and tracks which labels the user picks. setData fills four FlowLayouts with
 * clickable TextViews and keys each one by its text in a per-category map. A click toggles that
 * text in its category's selection list, restyles the label, greys out the same text on the
 * opposite side, and reports all four selections through onSelectionChange. The two copies of a
 * string are linked only by that shared text, so a string can be selected on one side at a time.
 * When hasChangedByTeacherInput is true, each toggle waits for an alert first.
 */
package com.rendavel.rating.teacher.widgets

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.cydevex.ui.widget.FlowLayout

import com.rendavel.rating.Color2
import com.rendavel.rating.Dimen
import com.rendavel.rating.DrawableResources
import com.rendavel.rating.LayoutIds
import com.rendavel.rating.StringResources
import com.rendavel.rating.ViewIds
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.obvalia.talk.baseservice.span.SpanUtils
import v2.ResourceUtils

/**
 * 评价界面中的难点词句和夸奖词句
 */
class AdviceWordsAndSentences : FrameLayout {

    /**
     * 外部监听选中情况
     */
    var onSelectionChange: OnSelectionChangeListener? = null

    /**
     * 难点词句标题栏
     */
    private lateinit var textBadTitle: TextView

    /**
     * 难点词汇标题栏
     */
    private lateinit var textBadWordTitle: TextView

    /**
     * 难点词汇流式布局
     */
    private lateinit var flowBadWords: FlowLayout

    /**
     * 难点句型标题栏
     */
    private lateinit var textBadSentenceTitle: TextView

    /**
     * 难点句型流式布局
     */
    private lateinit var flowBadSentences: FlowLayout

    /**
     * 表扬词句标题栏
     */
    private lateinit var textGoodTitle: TextView

    /**
     * 表扬词汇标题栏
     */
    private lateinit var textGoodWordTitle: TextView

    /**
     * 表扬词汇流式布局
     */
    private lateinit var flowGoodWords: FlowLayout

    /**
     * 表扬句型标题栏
     */
    private lateinit var textGoodSentenceTitle: TextView

    /**
     * 表扬句型流式布局
     */
    private lateinit var flowGoodSentences: FlowLayout

    /**
     * 是否已被老师输入修改过，为真时切换选中前需弹窗确认
     */
    var hasChangedByTeacherInput: Boolean = false

    /**
     * Both constructors end in init, so the child layout is inflated into this FrameLayout however
     * the view is created. The view references are only looked up later, in onFinishInflate.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * This variant is for Lollipop and above, where FrameLayout accepts a default style resource.
     * It inflates the same layout as the other constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Maps each praise word's text to the label that shows it, so a click on either side can
     * restyle both copies of that text. setData clears and refills it whenever it rebuilds the
     * praise word row.
     */
    private val goodWordsViewMap = hashMapOf<String, TextView>()
    /**
     * Holds the praise words in the order the user selected them. notifyChange joins them in this
     * order into the reported string, and setData empties the list on every non-empty call.
     */
    private val selectedGoodWords = arrayListOf<String>()
    private val goodSentencesViewMap = hashMapOf<String, TextView>()
    private val selectedGoodSentences = arrayListOf<String>()
    /**
     * The difficulty maps and lists mirror the praise ones and use the same text keys. That shared
     * key is how a click on one side finds its counterpart on the other.
     */
    private val badWordsViewMap = hashMapOf<String, TextView>()
    private val selectedBadWords = arrayListOf<String>()
    private val badSentencesViewMap = hashMapOf<String, TextView>()
    private val selectedBadSentences = arrayListOf<String>()
    /**
     * Builds one selectable chip in its unselected look, with right and bottom margins for spacing
     * inside the flow. The label text is also stored as the tag, which every click handler uses as
     * the key into the view maps and selection lists.
     */
    private fun getLabelView(label: String): TextView {
        val labelView = TextView(context)
        val paddingLR = ResourceUtils.getDimension(context, Dimen.height_10).toInt()
        val paddingTB = ResourceUtils.getDimension(context, Dimen.height_5).toInt()
        val itemMargin = ResourceUtils.getDimension(context, Dimen.height_10).toInt()
        labelView.setPadding(paddingLR, paddingTB, paddingLR, paddingTB)
        labelView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, itemMargin, itemMargin)
        }
        // The size is written onto the paint directly as a raw pixel value. It is read through
        // BaseController.instance() rather than through the view's own context.
        labelView.paint.textSize = ResourceUtils.getDimension(BaseController.instance(), Dimen.text_size_13)
        labelView.setTextColor(ResourceUtils.getColor(context, Color2.text_color_50))
        labelView.setBackgroundResource(DrawableResources.bg_corner_white_dc_5)
        labelView.gravity = Gravity.CENTER
        labelView.text = label
        // The tag must stay equal to the text, because the handlers cast it back to String when
        // adding it to a selection list.
        labelView.tag = label
        return labelView
    }

    /**
     * Attaches the inflated layout as children of this view. The child references are assigned in
     * onFinishInflate, not here.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(LayoutIds.view_advice_word_sentences, this)
    }

    /**
     * Does nothing when no listener is set. Otherwise it joins each selection list in selection
     * order with ", " between items. An empty list becomes an empty string, because reduce cannot
     * run on an empty list.
     */
    private fun notifyChange() {
        onSelectionChange?.let {
            // Example: selecting "apple" and then "pear" reduces to "apple, pear". A single item
            // is returned unchanged.
            val goodWords = if (selectedGoodWords.isEmpty()) "" else selectedGoodWords.reduce { total, word ->
                "$total, $word"
            }
            val goodSentences = if (selectedGoodSentences.isEmpty()) "" else selectedGoodSentences.reduce { total, sentence ->
                "$total, $sentence"
            }
            val badWords = if (selectedBadWords.isEmpty()) "" else selectedBadWords.reduce { total, word ->
                "$total, $word"
            }
            val badSentences = if (selectedBadSentences.isEmpty()) "" else selectedBadSentences.reduce { total, sentence ->
                "$total, $sentence"
            }
            // All four strings are sent on every change, even when only one category changed, so
            // the listener always receives the full current state.
            it.onSelectionChange(goodWords, goodSentences, badWords, badSentences)
        }
    }

    /**
     * Resets a label to the normal clickable look that getLabelView gives it. A null view, which
     * occurs when the text is missing from a map, is skipped silently.
     */
    private fun setViewAvailable(textView: TextView?) {
        textView?.setTextColor(ResourceUtils.getColor(context, Color2.text_color_50))
        textView?.setBackgroundResource(DrawableResources.bg_corner_white_dc_5)
    }
    /**
     * Praise labels use the default background. Difficulty labels pass a yellow one, so the two
     * sides look different when selected.
     */
    private fun setViewSelected(textView: TextView?, res: Int = DrawableResources.bg_corner_339dff_5) {
        textView?.setTextColor(ResourceUtils.getColor(context, Color2.white))
        textView?.setBackgroundResource(res)
    }
    /**
     * Greys a label to show that its text is taken by the opposite category. The styling does not
     * block clicks; the guard at the top of each handler in setData does that.
     */
    private fun setViewUnavailable(textView: TextView?) {
        textView?.setTextColor(ResourceUtils.getColor(context, Color2.text_color_b2))
        textView?.setBackgroundResource(DrawableResources.bg_corner_f0_5)
    }

    /**
     * 结构加载完毕后初始化控件引用
     */
    override fun onFinishInflate() {
        // Runs the super call first, then looks up each title and flow view. Every lateinit field
        // is assigned here, so setData must not run before inflation finishes, or those fields
        // throw on access.
        super.onFinishInflate()

        textGoodTitle = findViewById(ViewIds.text_good_title)
        textBadTitle = findViewById(ViewIds.text_bad_title)
        textGoodWordTitle = findViewById(ViewIds.text_good_word_title)
        flowGoodWords = findViewById(ViewIds.flow_good_words)
        textGoodSentenceTitle = findViewById(ViewIds.text_good_sentence_title)
        flowGoodSentences = findViewById(ViewIds.flow_good_sentences)
        textBadWordTitle = findViewById(ViewIds.text_bad_word_title)
        flowBadWords = findViewById(ViewIds.flow_bad_words)
        textBadSentenceTitle = findViewById(ViewIds.text_bad_sentence_title)
        flowBadSentences = findViewById(ViewIds.flow_bad_sentences)

        // Appends the secondary tip string to the main tip. Its start offset in the combined text
        // and its length go to SpanUtils along with a colour and a text size, so only the appended
        // part is styled differently.
        val tip2 = context.getString(StringResources.teacher_advice_word_tip2)
        val wordTip = context.getString(StringResources.teacher_advice_word_tip) + tip2
        textGoodTitle.text = SpanUtils.getColoredText(
            wordTip.indexOf(tip2),
            tip2.length, wordTip, ResourceUtils.getColor(context, Color2.text_color_92),
            ResourceUtils.getDimension(context, Dimen.text_size_13).toInt()
        )

        // Builds the title the same way as the word tip, using the sentence strings, and assigns
        // it to the difficulty title.
        val sentenceTip2 = context.getString(StringResources.teacher_advice_sentence_tip2)
        val sentenceTip = context.getString(StringResources.teacher_advice_sentence_tip) + sentenceTip2
        textBadTitle.text = SpanUtils.getColoredText(
            sentenceTip.indexOf(sentenceTip2),
            sentenceTip2.length, sentenceTip, ResourceUtils.getColor(context, Color2.text_color_92),
            ResourceUtils.getDimension(context, Dimen.text_size_13).toInt()
        )
    }

    /**
     * 提供外部接口更新控件数据
     */
    fun setData(words: ArrayList<String>,
                sentences: ArrayList<String>) {
        // With nothing to show, the whole panel is hidden and the method returns early. The
        // previous labels, maps and selections stay as they were.
        if (words.isEmpty() && sentences.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Selections are dropped before the rows are rebuilt, so every new label starts unselected
        // and the lists never hold text from an earlier data set. No change is reported for this
        // reset.
        selectedGoodWords.clear()
        selectedGoodSentences.clear()
        selectedBadWords.clear()
        selectedBadSentences.clear()
        
        // The same words list drives both the praise row here and the difficulty row below, so an
        // empty list hides both word sections together.
        if (words.isEmpty()) {
            textGoodWordTitle.visibility = View.GONE
            flowGoodWords.visibility = View.GONE
        } else {
            textGoodWordTitle.visibility = View.VISIBLE
            flowGoodWords.visibility = View.VISIBLE
            // Old chips and their map entries are removed before new ones are added, which keeps
            // the map in step with the visible labels.
            flowGoodWords.removeAllViews()
            goodWordsViewMap.clear()
            words.forEach { word ->
                val labelView = getLabelView(word)
                flowGoodWords.addView(labelView)
                // If the list repeats a string, the map keeps the last label created for it.
                // Toggling then styles only that last label, while both copies share one selection
                // entry.
                goodWordsViewMap[word] = labelView

                // Each click follows the same path. It rejects the click if the text is selected
                // on the opposite side, optionally confirms through an alert, then toggles the
                // selection, restyles both copies and notifies.
                labelView.setOnClickListener {
                    // 当前词已为差评，不可再选中
                    if (selectedBadWords.contains(labelView.tag)) {
                        return@setOnClickListener
                    }

                    // When this flag is true, the toggle runs inside the alert callback instead of
                    // at once, so the selection changes only after the user answers.
                    if (hasChangedByTeacherInput) {
                        // Requires the view's context to be an Activity, or the cast throws
                        // ClassCastException on click. The toggle runs only when the alert reports
                        // kCancel, whose button text comes from the
                        // order_teacher_rating_update_confirm string. Any other answer leaves
                        // everything unchanged.
                        SimpleAlert.Builder(context as Activity)
                            .setTipText(context.getString(StringResources.order_teacher_rating_update_alert))
                            .setCancelTip(context.getString(StringResources.order_teacher_rating_update_confirm))
                            .setConfirmTip(context.getString(StringResources.order_teacher_rating_update_cancel))
                            .setSimpleAlert { simpleAlertStatus ->
                                if (simpleAlertStatus == SimpleAlert.SimpleAlertStatus.kCancel) {
                                    // 联动选择发生在不同类别之间
                                    val goodWordView = goodWordsViewMap[labelView.tag]
                                    val badWordView = badWordsViewMap[labelView.tag]
                                    // Deselecting frees both copies of the text. Selecting marks
                                    // this copy selected and the difficulty copy unavailable,
                                    // which keeps each text selected in at most one category.
                                    if (selectedGoodWords.contains(labelView.tag)) {
                                        selectedGoodWords.remove(labelView.tag)
                                        setViewAvailable(goodWordView)
                                        setViewAvailable(badWordView)
                                    } else {
                                        selectedGoodWords.add(labelView.tag as String)
                                        setViewSelected(goodWordView)
                                        setViewUnavailable(badWordView)
                                    }

                                    // The change is reported after the restyling, so the listener
                                    // sees the updated lists.
                                    notifyChange()
                                }
                            }.build()
                    } else {
                        // 联动选择发生在不同类别之间
                        val goodWordView = goodWordsViewMap[labelView.tag]
                        val badWordView = badWordsViewMap[labelView.tag]
                        // Example: with "apple" unselected, a click adds it to selectedGoodWords,
                        // gives the praise chip the selected style and greys the difficulty
                        // "apple". A second click removes it and makes both chips available again.
                        if (selectedGoodWords.contains(labelView.tag)) {
                            selectedGoodWords.remove(labelView.tag)
                            setViewAvailable(goodWordView)
                            setViewAvailable(badWordView)
                        } else {
                            selectedGoodWords.add(labelView.tag as String)
                            setViewSelected(goodWordView)
                            setViewUnavailable(badWordView)
                        }

                        notifyChange()
                    }
                }
            }
        }

        // Sentences follow the same pattern as words, with their own map and selection list. An
        // empty sentences list hides both sentence sections.
        if (sentences.isEmpty()) {
            textGoodSentenceTitle.visibility = View.GONE
            flowGoodSentences.visibility = View.GONE
        } else {
            textGoodSentenceTitle.visibility = View.VISIBLE
            flowGoodSentences.visibility = View.VISIBLE
            flowGoodSentences.removeAllViews()
            goodSentencesViewMap.clear()
            sentences.forEach { sentence ->
                val labelView = getLabelView(sentence)
                flowGoodSentences.addView(labelView)
                goodSentencesViewMap[sentence] = labelView

                // Mirrors the praise word handler, but the guard checks selectedBadSentences and
                // the toggle writes to selectedGoodSentences.
                labelView.setOnClickListener {
                    // 当前句已为差评，不可再选中
                    if (selectedBadSentences.contains(labelView.tag)) {
                        return@setOnClickListener
                    }
                    if (hasChangedByTeacherInput) {
                        SimpleAlert.Builder(context as Activity)
                            .setTipText(context.getString(StringResources.order_teacher_rating_update_alert))
                            .setCancelTip(context.getString(StringResources.order_teacher_rating_update_confirm))
                            .setConfirmTip(context.getString(StringResources.order_teacher_rating_update_cancel))
                            .setSimpleAlert { simpleAlertStatus ->
                                if (simpleAlertStatus == SimpleAlert.SimpleAlertStatus.kCancel) {
                                    // 联动选择发生在不同类别之间
                                    val goodSentenceView = goodSentencesViewMap[labelView.tag]
                                    val badSentenceView = badSentencesViewMap[labelView.tag]
                                    if (selectedGoodSentences.contains(labelView.tag)) {
                                        selectedGoodSentences.remove(labelView.tag)
                                        setViewAvailable(goodSentenceView)
                                        setViewAvailable(badSentenceView)
                                    } else {
                                        selectedGoodSentences.add(labelView.tag as String)
                                        setViewSelected(goodSentenceView)
                                        setViewUnavailable(badSentenceView)
                                    }

                                    notifyChange()
                                }
                            }.build()
                    } else {
                        // 联动选择发生在不同类别之间
                        val goodSentenceView = goodSentencesViewMap[labelView.tag]
                        val badSentenceView = badSentencesViewMap[labelView.tag]
                        if (selectedGoodSentences.contains(labelView.tag)) {
                            selectedGoodSentences.remove(labelView.tag)
                            setViewAvailable(goodSentenceView)
                            setViewAvailable(badSentenceView)
                        } else {
                            selectedGoodSentences.add(labelView.tag as String)
                            setViewSelected(goodSentenceView)
                            setViewUnavailable(badSentenceView)
                        }

                        notifyChange()
                    }
                }
            }
        }


        // A second pass over the same words builds the difficulty copies. By the time setData
        // returns, both maps are filled, so each handler can find the opposite copy.
        if (words.isEmpty()) {
            textBadWordTitle.visibility = View.GONE
            flowBadWords.visibility = View.GONE
        } else {
            textBadWordTitle.visibility = View.VISIBLE
            flowBadWords.visibility = View.VISIBLE
            flowBadWords.removeAllViews()
            badWordsViewMap.clear()
            words.forEach { word ->
                val labelView = getLabelView(word)
                flowBadWords.addView(labelView)
                badWordsViewMap[word] = labelView

                // The guard is reversed here: a word already selected as praise cannot be picked
                // as a difficulty.
                labelView.setOnClickListener {
                    // 当前词已为好评，不可再选中
                    if (selectedGoodWords.contains(labelView.tag)) {
                        return@setOnClickListener
                    }
                    if (hasChangedByTeacherInput) {
                        SimpleAlert.Builder(context as Activity)
                            .setTipText(context.getString(StringResources.order_teacher_rating_update_alert))
                            .setCancelTip(context.getString(StringResources.order_teacher_rating_update_confirm))
                            .setConfirmTip(context.getString(StringResources.order_teacher_rating_update_cancel))
                            .setSimpleAlert { simpleAlertStatus ->
                                if (simpleAlertStatus == SimpleAlert.SimpleAlertStatus.kCancel) {
                                    // 联动选择发生在不同类别之间
                                    val goodWordView = goodWordsViewMap[labelView.tag]
                                    val badWordView = badWordsViewMap[labelView.tag]
                                    // Mirrors the praise toggle with the roles swapped: selecting
                                    // greys the praise copy, and deselecting frees both copies.
                                    if (selectedBadWords.contains(labelView.tag)) {
                                        selectedBadWords.remove(labelView.tag)
                                        setViewAvailable(goodWordView)
                                        setViewAvailable(badWordView)
                                    } else {
                                        selectedBadWords.add(labelView.tag as String)
                                        // Passes the yellow background instead of the default
                                        // selected one.
                                        setViewSelected(badWordView, DrawableResources.bg_corner_yellow_5)
                                        setViewUnavailable(goodWordView)
                                    }

                                    notifyChange()
                                }
                            }.build()
                    } else {
                        // 联动选择发生在不同类别之间
                        val goodWordView = goodWordsViewMap[labelView.tag]
                        val badWordView = badWordsViewMap[labelView.tag]
                        if (selectedBadWords.contains(labelView.tag)) {
                            selectedBadWords.remove(labelView.tag)
                            setViewAvailable(goodWordView)
                            setViewAvailable(badWordView)
                        } else {
                            selectedBadWords.add(labelView.tag as String)
                            setViewSelected(badWordView, DrawableResources.bg_corner_yellow_5)
                            setViewUnavailable(goodWordView)
                        }

                        notifyChange()
                    }
                }
            }
        }

        // Difficulty sentences repeat the sentence list a second time, so their visibility always
        // matches the praise sentence section.
        if (sentences.isEmpty()) {
            textBadSentenceTitle.visibility = View.GONE
            flowBadSentences.visibility = View.GONE
        } else {
            textBadSentenceTitle.visibility = View.VISIBLE
            flowBadSentences.visibility = View.VISIBLE
            flowBadSentences.removeAllViews()
            badSentencesViewMap.clear()
            sentences.forEach { sentence ->
                val labelView = getLabelView(sentence)
                flowBadSentences.addView(labelView)
                badSentencesViewMap[sentence] = labelView

                // This is the last of the four handlers, and all four share the same structure. A
                // change to the selection rules has to be made in every handler, in both the alert
                // branch and the direct branch.
                labelView.setOnClickListener {
                    // 当前句已为好评，不可再选中
                    if (selectedGoodSentences.contains(labelView.tag)) {
                        return@setOnClickListener
                    }
                    if (hasChangedByTeacherInput) {
                        SimpleAlert.Builder(context as Activity)
                            .setTipText(context.getString(StringResources.order_teacher_rating_update_alert))
                            .setCancelTip(context.getString(StringResources.order_teacher_rating_update_confirm))
                            .setConfirmTip(context.getString(StringResources.order_teacher_rating_update_cancel))
                            .setSimpleAlert { simpleAlertStatus ->
                                if (simpleAlertStatus == SimpleAlert.SimpleAlertStatus.kCancel) {
                                    // 联动选择发生在不同类别之间
                                    val goodSentenceView = goodSentencesViewMap[labelView.tag]
                                    val badSentenceView = badSentencesViewMap[labelView.tag]
                                    if (selectedBadSentences.contains(labelView.tag)) {
                                        selectedBadSentences.remove(labelView.tag)
                                        setViewAvailable(goodSentenceView)
                                        setViewAvailable(badSentenceView)
                                    } else {
                                        selectedBadSentences.add(labelView.tag as String)
                                        setViewSelected(badSentenceView, DrawableResources.bg_corner_yellow_5)
                                        setViewUnavailable(goodSentenceView)
                                    }

                                    notifyChange()
                                }
                            }.build()
                    } else {
                        // 联动选择发生在不同类别之间
                        val goodSentenceView = goodSentencesViewMap[labelView.tag]
                        val badSentenceView = badSentencesViewMap[labelView.tag]
                        if (selectedBadSentences.contains(labelView.tag)) {
                            selectedBadSentences.remove(labelView.tag)
                            setViewAvailable(goodSentenceView)
                            setViewAvailable(badSentenceView)
                        } else {
                            selectedBadSentences.add(labelView.tag as String)
                            setViewSelected(badSentenceView, DrawableResources.bg_corner_yellow_5)
                            setViewUnavailable(goodSentenceView)
                        }

                        notifyChange()
                    }
                }
            }
        }
    }

    /**
     * notifyChange calls this after each toggle, and setData never calls it. A category with
     * nothing selected arrives as an empty string, and items appear in the order they were
     * selected.
     */
    interface OnSelectionChangeListener {
        /**
         * 用户选词、选句的结果通过回调传递，每类词汇、句型之间均用逗号分割
         */
        fun onSelectionChange(goodWords: String,
                              goodSentences: String,
                              badWords: String,
                              badSentences: String)
    }
}
