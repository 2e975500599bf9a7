/*
 * Shows the AI analysis of one homework essay in four tabs: score detail, rewrite suggestions,
 * sample essays and the student's own uploaded composition. getContentView inflates either the pad
 * or the phone binding and copies its views into shared lateinit fields, so the rest of the code
 * works the same on either layout. initData reads two ids from the bundle and asks the view model
 * for the detail. The observer stores the first result's essay and upload records, shows the total
 * score and opens the score tab. Each tab handler clears flViewContainer and builds a fresh view
 * from the stored data, so a tab's content is rebuilt on every switch.
 */
package com.rendavel.syvetor.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.classroom.binding.AiHomeWorkDetailBinding
import app.classroom.binding.AiHomeWorkDetailPadBinding
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.CommonUtils
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.homework.adapter.HomeworkMediaAdapter
import com.rendavel.syvetor.homework.model.AiEssay
import com.rendavel.syvetor.homework.model.DimensionScores
import com.rendavel.syvetor.homework.model.HighlightSentence
import com.rendavel.syvetor.homework.model.UploadRecord
import com.rendavel.syvetor.homework.viewmodel.AiHomeWorkDetailViewModel

class AiHomeWorkDetailActivity : BaseLandActivity() {

    /**
     * Only one of these two bindings is ever assigned, depending on isPad, so reading the other
     * one throws UninitializedPropertyAccessException.
     */
    private lateinit var aiHomeWorkDetailBinding: AiHomeWorkDetailBinding
    private lateinit var aiHomeWorkDetailPadBinding: AiHomeWorkDetailPadBinding

    /**
     * These views are set in getContentView from whichever binding was inflated, so that method
     * has to run before initViews and registerListeners use them.
     */
    private lateinit var backTitle: BaseBackTitleView
    private lateinit var emptyView: View
    private lateinit var cardContent: LinearLayout
    private lateinit var flViewContainer: FrameLayout
    private lateinit var topTabs: LinearLayout
    private lateinit var btnScoreDetail: TextView
    private lateinit var btnSuggestion: TextView
    private lateinit var btnSample: TextView
    private lateinit var btnMyComposition: TextView
    private lateinit var tvScore: TextView

    /**
     * Holds the latest data delivered by the observer. It stays null until the first emission, and
     * the tab builders read it each time they build a view.
     */
    private var currentAiEssay: AiEssay? = null
    private var currentUploadRecordEssay: List<UploadRecord?>? = null

    private val viewModel: AiHomeWorkDetailViewModel by viewModels()

    /**
     * Starts at 0L and is replaced in initData before the request is made.
     */
    private var examPaperId: Long? = 0L
    private var userExamPaperId: Long? = 0L

    override fun getContentView(): View {
        return if (isPad) {
            aiHomeWorkDetailPadBinding = AiHomeWorkDetailPadBinding.inflate(layoutInflater)
            backTitle = aiHomeWorkDetailPadBinding.backTitle
            emptyView = aiHomeWorkDetailPadBinding.iEmptyView.root
            cardContent = aiHomeWorkDetailPadBinding.cardContent


            topTabs = aiHomeWorkDetailPadBinding.topTabs
            btnScoreDetail = aiHomeWorkDetailPadBinding.btnScoreDetail
            btnSuggestion = aiHomeWorkDetailPadBinding.btnSuggestion
            btnSample = aiHomeWorkDetailPadBinding.btnSample
            btnMyComposition = aiHomeWorkDetailPadBinding.btnMyComposition
            flViewContainer = aiHomeWorkDetailPadBinding.flViewContainer

            tvScore = aiHomeWorkDetailPadBinding.tvScore
            aiHomeWorkDetailPadBinding.root
        } else {
            aiHomeWorkDetailBinding = AiHomeWorkDetailBinding.inflate(layoutInflater)
            backTitle = aiHomeWorkDetailBinding.backTitle
            emptyView = aiHomeWorkDetailBinding.iEmptyView.root
            cardContent = aiHomeWorkDetailBinding.cardContent
            topTabs = aiHomeWorkDetailBinding.topTabs
            btnScoreDetail = aiHomeWorkDetailBinding.btnScoreDetail
            btnSuggestion = aiHomeWorkDetailBinding.btnSuggestion
            btnSample = aiHomeWorkDetailBinding.btnSample
            btnMyComposition = aiHomeWorkDetailBinding.btnMyComposition
            flViewContainer = aiHomeWorkDetailBinding.flViewContainer
            tvScore = aiHomeWorkDetailBinding.tvScore
            aiHomeWorkDetailBinding.root
        }
    }

    override fun initData(): Boolean {
        // If the bundle is null the elvis gives 0L, and Bundle.getLong itself returns 0 for a
        // missing key, so both ids fall back to 0.
        examPaperId = bundle?.getLong("activity_extra_params_key") ?: 0L
        userExamPaperId = bundle?.getLong("activity_extra_params_other_key") ?: 0L
        // The request is sent before the base initData runs, and its result arrives later through
        // aiHomeWorkDetailLivData.
        viewModel.getHomeWorkDetail(examPaperId, userExamPaperId)
        return super.initData()
    }

    override fun initViews() {
        super.initViews()
        backTitle.setTvTitle(getString(SyveTorStrings.home_work_ai_analysis))
    }

    override fun registerListeners() {
        super.registerListeners()
        // Only the first element of the list is used. A null or empty list leaves the essay and
        // records null, so the score text is blank and the tabs show their layouts without data.
        viewModel.aiHomeWorkDetailLivData.observe(this) { it ->
            val homeWorkPicModel = it?.firstOrNull()
            val homeWorkPicModelEnt = homeWorkPicModel?.homeWorkPicModelEnt
            currentAiEssay = homeWorkPicModelEnt?.aiEssay
            currentUploadRecordEssay = homeWorkPicModelEnt?.uploadRecordEssay
            tvScore.text = currentAiEssay?.totalScore?.toString() ?: ""
            // Every emission rebuilds the score tab and selects tab 0, even if the user had
            // another tab open.
            onTabScoreDetailClick()
        }

        btnScoreDetail.setOnClickListener { onTabScoreDetailClick() }
        btnSuggestion.setOnClickListener { onTabSuggestionClick() }
        btnSample.setOnClickListener { onTabSampleClick() }
        btnMyComposition.setOnClickListener { onMyCompositionClick() }
    }

    /**
     * The result is truncated toward zero, not rounded. For example, 3 dp at density 1.5 gives
     * 4.5, which becomes 4 px, and 8 dp at density 2.75 gives 22 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * The list order sets the index of each tab: 0 is score detail and 3 is my composition. An
     * index outside 0..3 leaves no tab selected.
     */
    private fun updateTabSelected(selectedIndex: Int) {
        val tabs = listOf(btnScoreDetail, btnSuggestion, btnSample, btnMyComposition)
        tabs.forEachIndexed { index, tab ->
            tab.isSelected = index == selectedIndex
        }
    }

    private fun onTabScoreDetailClick() {
        updateTabSelected(0)
        // Clearing first keeps exactly one tab's content in the container.
        flViewContainer.removeAllViews()
        val scoreDetailView = createScoreDetailView()
        flViewContainer.addView(scoreDetailView)
    }

    private fun onTabSuggestionClick() {
        updateTabSelected(1)
        flViewContainer.removeAllViews()
        flViewContainer.addView(createSuggestionView())
    }

    private fun onTabSampleClick() {
        updateTabSelected(2)
        flViewContainer.removeAllViews()
        // No view is added when there are no sample essays, so the container stays empty.
        createSampleView()?.let {
            flViewContainer.addView(it)
        }
    }

    private fun onMyCompositionClick() {
        updateTabSelected(3)
        flViewContainer.removeAllViews()
        flViewContainer.addView(createMyCompositionView())
    }

    /**
     * The view is inflated against flViewContainer with attachToRoot false, so it gets that
     * parent's layout params but the caller adds it. The pager adapter receives the stored upload
     * records, which may be null before data arrives.
     */
    private fun createMyCompositionView(): View {
        val inflater = LayoutInflater.from(this)
        val fillRootView: View =
            inflater.inflate(LayoutIds.home_work_ai_detail_my_composition, flViewContainer, false)
        val viewPager = fillRootView.findViewById<ViewPager2>(ViewIds.vp_my_composition)
        val adapter = HomeworkMediaAdapter(isPad)
        adapter.setItems(currentUploadRecordEssay)
        viewPager.adapter = adapter

        return fillRootView
    }

    /**
     * Returns null when the essay or its sampleEssays is null. An empty list still returns a
     * padded container with no cards.
     */
    private fun createSampleView(): LinearLayout? {
        val sampleEssays = currentAiEssay?.sampleEssays ?: return null

        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        // The top and bottom padding is 12 and 40 dp on a pad, or 8 and 20 dp on a phone.
        container.setPadding(
            0,
            dpToPx(if (isPad) 12 else 8),
            0,
            dpToPx(if (isPad) 40 else 20)
        )

        sampleEssays.forEachIndexed { index, content ->
            val idx = index + 1
            val inflater = LayoutInflater.from(this)
            // Each card picks the pad or phone layout and is parented to flViewContainer only for
            // its layout params. It is then added to the vertical container, not to
            // flViewContainer.
            val cardView = inflater.inflate(
                if (isPad) LayoutIds.home_work_ai_detail_sample_pad else LayoutIds.home_work_ai_detail_sample,
                flViewContainer,
                false
            )
            val tvSampleTitle: TextView = cardView.findViewById(ViewIds.tvSampleTitle)
            tvSampleTitle.text = "范文" + CommonUtils.numberToChinese(idx.toLong())

            val tvSampleContent: TextView = cardView.findViewById(ViewIds.tvSampleContent)
            tvSampleContent.text = content
            container.addView(cardView)
        }

        return container
    }

    /**
     * Fills the basic and advanced rewrite text views. When rewriteSuggestions is null, both views
     * keep whatever the inflated layout holds.
     */
    private fun createSuggestionView(): View {
        val inflater = LayoutInflater.from(this)
        val fillRootView = inflater.inflate(
            if (isPad) LayoutIds.home_work_ai_detail_suggestion_pad else LayoutIds.home_work_ai_detail_suggestion,
            flViewContainer,
            false
        )

        val tvBasicSuggestion: TextView = fillRootView.findViewById(ViewIds.tvBasicSuggestion)
        val tvAdvancedSuggestion: TextView = fillRootView.findViewById(ViewIds.tvAdvancedSuggestion)
        val rewriteSuggestions = currentAiEssay?.rewriteSuggestions
        if (rewriteSuggestions != null) {
            tvBasicSuggestion.text =
                rewriteSuggestions.basicVersion.toString()
            tvAdvancedSuggestion.text =
                rewriteSuggestions.advancedVersion.toString()
        }
        return fillRootView
    }

    /**
     * Builds the score tab from currentAiEssay. The encouragement text and per-dimension scores
     * are bound only when the essay exists, and the overall comment, highlights and tips only when
     * scoreReason exists.
     */
    private fun createScoreDetailView(): View {
        val inflater = LayoutInflater.from(this)
        val fillRootView = inflater.inflate(
            if (isPad) LayoutIds.home_work_ai_detail_score_detail_pad else LayoutIds.home_work_ai_detail_score_detail,
            flViewContainer,
            false
        )

        val tvOriginText: TextView = fillRootView.findViewById(ViewIds.tv_origin_text)
        val dimensionScoresContainer: LinearLayout =
            fillRootView.findViewById(ViewIds.dimension_scores_container)
        val tvCommitContent: TextView = fillRootView.findViewById(ViewIds.tv_total_comment_content)
        val highlightSentencesContainer: LinearLayout =
            fillRootView.findViewById(ViewIds.highlight_sentences_container)
        val improvementTipsContainer: LinearLayout =
            fillRootView.findViewById(ViewIds.improvement_tips_container)

        val scoreReason = currentAiEssay?.scoreReason
        if (currentAiEssay != null) {
            tvOriginText.text = currentAiEssay?.encouragement
            currentAiEssay?.dimensionScores?.let {
                // The helpers append rows to containers from the freshly inflated layout, so
                // switching tabs repeatedly does not duplicate rows.
                bindDimensionScores(this, dimensionScoresContainer, it)
            }
        }

        if (scoreReason != null) {
            tvCommitContent.text =
                "• 总评：${scoreReason.totalRecomment}"
            bindHighlightSentences(
                this,
                highlightSentencesContainer,
                scoreReason.highlightSentences
            )
            bindImprovementTips(
                this,
                improvementTipsContainer,
                scoreReason.improvementTips
            )
        }



        return fillRootView
    }

    /**
     * Adds one TextView per dimension in a fixed order: grammar, vocabulary, content organization
     * and task completion. Each row reads "• name : value" with the value's string form. Rows use
     * 16 sp text with 6 dp vertical padding on a pad, or 14 sp with 3 dp on a phone.
     */
    private fun bindDimensionScores(context: Context, container: LinearLayout, scores: DimensionScores) {
        val dimensions = listOf(
            getString(SyveTorStrings.home_work_ai_dimension_grammar) to scores.grammar,
            getString(SyveTorStrings.home_work_ai_dimension_vocabulary) to scores.vocabularyExpression,
            getString(SyveTorStrings.home_work_ai_dimension_content) to scores.contentOrganization,
            getString(SyveTorStrings.home_work_ai_dimension_task) to scores.taskCompletion
        )

        val textPaddingVertical = if (isPad) 6 else 3

        dimensions.forEach { (dimensionName, scoreCommit) ->
            val textView = TextView(context).apply {
                text = "• $dimensionName" + " : $scoreCommit"
                setTextColor(resources.getColor(ColorResourceIds.c_505050, theme))
                textSize = if (isPad) 16f else 14f
                setPadding(0, dpToPx(textPaddingVertical), 0, dpToPx(textPaddingVertical))
            }
            container.addView(textView)
        }
    }


    /**
     * Each highlight becomes one row with the quoted sentence followed by its comment. A null or
     * empty list adds no rows.
     */
    private fun bindHighlightSentences(
        context: Context,
        container: LinearLayout,
        sentences: List<HighlightSentence>?
    ) {
        val textPaddingVertical = if (isPad) 6 else 3
        sentences?.forEach { sentence ->
            val textView = TextView(context).apply {
                text = " ∘ \"${sentence.sentence}\" ${sentence.comment}"
                setTextColor(resources.getColor(ColorResourceIds.text_color_33, theme))
                textSize = if (isPad) 16f else 14f
                setPadding(0, dpToPx(textPaddingVertical), 0, dpToPx(textPaddingVertical))
            }
            container.addView(textView)
        }
    }

    /**
     * Each tip becomes one row prefixed with "∘", using the same color, size and padding rules as
     * the highlight rows. A null list adds nothing.
     */
    private fun bindImprovementTips(context: Context, container: LinearLayout, tips: List<String>?) {
        val textPaddingVertical = if (isPad) 6 else 3

        tips?.forEach { tip ->
            val textView = TextView(context).apply {
                text = " ∘ $tip"
                setTextColor(resources.getColor(ColorResourceIds.text_color_33, theme))
                textSize = if (isPad) 16f else 14f
                setPadding(0, dpToPx(textPaddingVertical), 0, dpToPx(textPaddingVertical))
            }
            container.addView(textView)
        }
    }

}
