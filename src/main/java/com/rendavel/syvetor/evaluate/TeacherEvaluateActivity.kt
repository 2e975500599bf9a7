/*
 * Shows a student's rating of one lesson's teacher, or a form to rate the lesson when no rating
 * exists yet. getContentView picks the phone or pad layout and copies its views into shared
 * fields. initData reads the room and teacher extras and requests the submit record, and initViews
 * fills the header. The observer in registerListeners then builds either read-only rows from a
 * stored evaluation or tappable star rows from a template. Star taps fill submitHashMap and
 * allClicked, which the submit click turns into a FeedbackSubmission.
 */
package com.rendavel.syvetor.evaluate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels

import app.classroom.binding.ActivityTeacherEvaluateBinding
import app.classroom.binding.ActivityTeacherEvaluatePadBinding
import app.paging.ContentItem
import app.paging.FeedbackSubmission
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView

import cn.cydevex.ui.widget.ProgressHUD

import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.TimeUtils
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.R
import com.rendavel.syvetor.allclass.model.UserRoomMetrics
import com.rendavel.syvetor.evaluate.viewmodel.TeacherEvaluateViewModel
import com.rendavel.syvetor.evaluate.widget.AutoWrapLayout
import com.rendavel.syvetor.home.model.TeacherInfo

/**
 * The room and teacher objects must be put in the bundle under the two keys read in initData.
 * Without the room extra, initData requests no record and the HUD is not shown.
 */
class TeacherEvaluateActivity : BaseLandActivity() {

    /**
     * Supplies both the submit-record LiveData observed in registerListeners and the submit call
     * used by the submit button.
     */
    private val viewModel by viewModels<TeacherEvaluateViewModel>()
    private lateinit var binding: ActivityTeacherEvaluateBinding
    private lateinit var bindingPad: ActivityTeacherEvaluatePadBinding

    private lateinit var backTitle: BaseBackTitleView
    private lateinit var ivTeacherAvatar: ImageView
    private lateinit var tvTeacherName: TextView
    private lateinit var tvCourseName: TextView
    private lateinit var tvClassTime: TextView
    private lateinit var etFeedback: EditText
    private lateinit var llEvaluateContainer: LinearLayout
    private lateinit var tvOtherCommentsTips: TextView
    private lateinit var tvOtherComments: TextView
    private lateinit var tvSubmit: TextView

    /**
     * Both this and userRoomMetrics stay null when their extras are missing, and initViews then
     * leaves the matching header text as the layout sets it.
     */
    private var teacherInfo : TeacherInfo? = null
    private var userRoomMetrics : UserRoomMetrics? = null
    /**
     * Starts false and is recomputed only by star taps in the template branch. Until then, the
     * submit click is blocked by it.
     */
    private var allClicked = false

    /**
     * Keyed by itemType, so tapping a second star on the same row replaces that row's entry
     * instead of adding one. mutableMapOf keeps insertion order, and a replaced key keeps its
     * first position, so rows are submitted in the order they were first rated.
     */
    private var submitHashMap = mutableMapOf<String, ContentItem>()

    /**
     * Only one of binding and bindingPad is ever set, depending on isPad. The other lateinit
     * stays unset, so code after this must reach views through the shared fields below.
     */
    override fun getContentView(): View {
        if (isPad) {
            bindingPad = ActivityTeacherEvaluatePadBinding.inflate(layoutInflater)
            backTitle = bindingPad.backTitle
            ivTeacherAvatar = bindingPad.ivTeacherAvatar
            tvTeacherName = bindingPad.tvTeacherName
            tvCourseName = bindingPad.tvCourseName
            tvClassTime = bindingPad.tvClassTime
            etFeedback = bindingPad.etFeedback
            llEvaluateContainer = bindingPad.llEvaluateContainer
            tvOtherCommentsTips = bindingPad.tvOtherCommentsTips
            tvOtherComments = bindingPad.tvOtherComments
            tvSubmit = bindingPad.tvSubmit

            return bindingPad.root
        }

        binding = ActivityTeacherEvaluateBinding.inflate(layoutInflater)
        backTitle = binding.backTitle
        ivTeacherAvatar = binding.ivTeacherAvatar
        tvTeacherName = binding.tvTeacherName
        tvCourseName = binding.tvCourseName
        tvClassTime = binding.tvClassTime
        etFeedback = binding.etFeedback
        llEvaluateContainer = binding.llEvaluateContainer
        tvOtherCommentsTips = binding.tvOtherCommentsTips
        tvOtherComments = binding.tvOtherComments
        tvSubmit = binding.tvSubmit

        return binding.root
    }

    override fun initData(): Boolean {

        // A missing bundle or key leaves the field null through the safe call and the nullable
        // cast.
        userRoomMetrics = bundle?.getSerializable("activity_extra_params_key") as UserRoomMetrics?
        teacherInfo = bundle?.getSerializable("activity_extra_params_other_key") as TeacherInfo?

        userRoomMetrics?.let {
            // The HUD stays up until the first emission reaches the observer in registerListeners,
            // which dismisses it.
            ProgressHUD.showProgressHUB(this)
            // The same roomId is sent later as scheduleId when the form is submitted.
            viewModel.getStudentSubmitRecord(it.roomId)
        }
        return super.initData()
    }

    override fun initViews() {
        super.initViews()

        teacherInfo?.let { teacher ->
            ImageLoader2.loadRoundPic(this, teacher.avatar, ivTeacherAvatar)
            tvTeacherName.text = "Teacher ${teacher.teacherName}"
            tvCourseName.text = "课程名称: ${teacher.lectureName}"
        }

        userRoomMetrics?.let { roomMetrics ->
            val time = TimeUtils.secondsToMills(roomMetrics.startTime)
            val formatTime = TimeUtils.formatMillisWithWeekCn(time)
            tvClassTime.text = "上课时间: $formatTime"
        }
    }

    override fun registerListeners() {
        // Each emission appends rows to llEvaluateContainer and never clears it, so the views
        // built here assume the record arrives once.
        viewModel.studentSubmitEntityLiveData.observe(this) { entity ->
            ProgressHUD.dismiss(this)

            // A null entity only dismisses the HUD and leaves the screen with its header and empty
            // form.
            entity?.let {
                val evaluation = entity.evaluation
                if (evaluation != null) {
                    // An evaluation whose content list is empty returns early. Submit and the
                    // feedback field stay visible, and neither branch builds any rows. A null
                    // content list does not return and goes on to hide them.
                    evaluation.content?.let {
                        if (it.isEmpty()) return@observe
                    }
                    // Hiding submit and the text field makes this branch read-only, because a
                    // stored evaluation is only displayed here.
                    tvSubmit.goneView()
                    etFeedback.goneView()

                    evaluation.additionalFeedback?.let {
                        if (!TextUtils.isEmpty(it)) {
                            tvOtherComments.showView()
                            tvOtherCommentsTips.showView()
                            tvOtherComments.text = it
                        }
                    }
                    evaluation.content?.let { contentItems ->
                        // 展示课程评价数据
                        contentItems.forEach { contentItem ->
                            val itemView = LayoutInflater.from(this).inflate(if (isPad) R.layout.teacher_evaluate_item_pad else R.layout.teacher_evaluate_item, null)
                            val tvCoursewareLabel = itemView.findViewById<TextView>(R.id.tvCoursewareLabel)
                            val courseTags = itemView.findViewById<AutoWrapLayout>(R.id.courseTags)

                            tvCoursewareLabel.text = contentItem.itemTypeAlias
                            contentItem.itemType
                            val groupCoursewareTag = itemView.findViewById<ViewGroup>(R.id.groupCourseware)

                            // The star count comes from scoreItems.size and the lit count from the
                            // score. For example, a score of 3 with five score items selects stars
                            // 0, 1 and 2, since only those indexes are below 3.
                            val coursewareQuality = contentItem.score.toInt()
                            contentItem.scoreItems?.let { scoreDetails ->
                                scoreDetails.forEachIndexed { index, _ ->
                                    val starView = LayoutInflater.from(this).inflate(if (isPad) R.layout.teacher_evaluate_star_pad else R.layout.teacher_evaluate_star, groupCoursewareTag, false)

                                    starView.isSelected = coursewareQuality > index
                                    groupCoursewareTag.addView(starView)
                                }
                            }

                            // Stored tags are all shown selected and get no click listener, so
                            // they cannot be changed.
                            contentItem.tags?.let { tags ->
                                courseTags.removeAllViews()
                                tags.forEachIndexed { index, tagEvaluate ->
                                    val tagView = LayoutInflater.from(this).inflate(if (isPad) R.layout.item_teacher_tag_pad else R.layout.item_teacher_tag, courseTags, false)
                                    val tvTag = tagView as TextView

                                    tvTag.text = tagEvaluate
                                    tvTag.isSelected = true
                                    courseTags.addItemView(tvTag)
                                }
                                courseTags.showView()
                            }

                            llEvaluateContainer.addView(itemView)
                        }
                    }
                } else {
                    // With no stored evaluation, each template item becomes a row whose stars and
                    // tags can be tapped to build the submission.
                    entity.template?.let { template ->
                        template.forEach { evaluation ->
                            val itemView = LayoutInflater.from(this).inflate(if (isPad) R.layout.teacher_evaluate_item_pad else R.layout.teacher_evaluate_item, null)
                            val tvCoursewareLabel = itemView.findViewById<TextView>(R.id.tvCoursewareLabel)
                            val courseTags = itemView.findViewById<AutoWrapLayout>(R.id.courseTags)

                            val itemTypeAlias = evaluation.itemTypeAlias
                            tvCoursewareLabel.text = itemTypeAlias
                            val itemType = evaluation.itemType
                            val groupCoursewareTag = itemView.findViewById<LinearLayout>(R.id.groupCourseware)

                            evaluation.scoreItems?.let { scoreDetails ->
                                scoreDetails.forEachIndexed { index, scoreItem ->
                                    val starView = LayoutInflater.from(this).inflate(if (isPad) R.layout.teacher_evaluate_star_pad else R.layout.teacher_evaluate_star, groupCoursewareTag, false)
                                    // A tap on any star rates this row. It records the score,
                                    // lights stars up to the tapped one and replaces the tag
                                    // choices with those of that score item.
                                    starView.setOnClickListener {
                                        // The flag is kept on the template object itself, and the
                                        // check a few lines below reads it across all rows.
                                        // Nothing resets it, so once every row is rated,
                                        // allClicked stays true.
                                        evaluation.isClicked = true

                                        // Each tap builds a fresh ContentItem, so the score, alias
                                        // and tags from an earlier star on this row are discarded.
                                        val contentItem = ContentItem()
                                        submitHashMap[itemType] = contentItem

                                        contentItem.itemType = itemType
                                        contentItem.itemTypeAlias = itemTypeAlias
                                        contentItem.score = scoreItem.score
                                        contentItem.scoreAlias = scoreItem.scoreAlias

                                        // 所有评价项都已打分时才可提交
                                        allClicked = template.all { it.isClicked }
                                        // The background only changes toward the enabled look. It
                                        // is never reverted, because allClicked cannot go back to
                                        // false.
                                        if (allClicked) {
                                            tvSubmit.setBackgroundResource(if (isPad) R.drawable.bg_radius_45_solid_10a4ff else R.drawable.bg_radius_24_solid_10a4ff)
                                        }

                                        // Children are the stars added below in scoreItems order.
                                        // For example, tapping index 2 of five selects children 0
                                        // to 2 and clears 3 and 4.
                                        for (i in 0 until groupCoursewareTag.childCount) {
                                            groupCoursewareTag.getChildAt(i).isSelected = index >= i
                                        }

                                        // Starts empty on every star tap, so tags picked under an
                                        // earlier star of this row are not kept. The tag clicks
                                        // below add to and remove from this list.
                                        val selectTags = arrayListOf<String>()
                                        contentItem.tags = selectTags
                                        scoreItem.tags?.let { tags ->
                                            courseTags.removeAllViews()
                                            tags.forEachIndexed { innerIndex, tagEvaluate ->
                                                val tagView = LayoutInflater.from(this).inflate(if (isPad) R.layout.item_teacher_tag_pad else R.layout.item_teacher_tag, courseTags, false)
                                                val tvTag = tagView as TextView
                                                tvTag.text = tagEvaluate
                                                tvTag.setOnClickListener {
                                                    // Selection state doubles as the toggle, so a second
                                                    // tap on a tag removes it from selectTags.
                                                    tvTag.isSelected = !tvTag.isSelected
                                                    if (tvTag.isSelected) {
                                                        selectTags.add(tagEvaluate)
                                                    } else {
                                                        selectTags.remove(tagEvaluate)
                                                    }
                                                }
                                                courseTags.addItemView(tvTag)
                                            }

                                            courseTags.showView()
                                        }
                                    }
                                    // Stars are added in order, which keeps the child index equal
                                    // to the scoreItems index used by the loop above.
                                    groupCoursewareTag.addView(starView)
                                }
                            }

                            llEvaluateContainer.addView(itemView)
                        }
                    }
                }
            }

        }

        tvSubmit.setSafeOnClickListener {
            // While any row is still unrated the click does nothing, and no message is shown.
            if (allClicked) {
                val evaluationSubmit = FeedbackSubmission()
                // A missing room sends 0 as the schedule id.
                evaluationSubmit.scheduleId = userRoomMetrics?.roomId ?: 0L
                evaluationSubmit.additionalFeedback = etFeedback.text.toString().trim()
                // Each key is taken from the map itself, so every lookup returns the stored item.
                // The entries are added in the map's insertion order.
                submitHashMap.keys.forEach {
                    evaluationSubmit.content.add(submitHashMap[it]!!)
                }

                // The callback shows a short confirmation toast and closes the screen. Nothing
                // here handles a failed submission.
                viewModel.studentSubmitEvaluate(evaluationSubmit) {
                    ToastManager.showLENGTH_SHORT("评价提交成功")
                    finish()
                }
            }
        }
    }
}
