/*
 * Renders the pad timetable as four kinds of cards and turns their taps into navigation, analytics
 * and cancel requests. getViewType picks a card from the item's object field: the Int codes 1, 3
 * and 4 select the header, booking and free-trial cards, and anything else is treated as a
 * SingleClass lesson. onItemDecorator then fills whichever binding it receives and wires its
 * clicks. Most actions go back to the HalfClickListener as a route, params and an analytics tag,
 * while entering a classroom or opening courseware goes straight through PageRouter with the
 * adapter's context cast to Activity. The header card reads nextCoursePlanTitle, so the owner must
 * set it and then rebind the header.
 */
package cn.obvalia.junior.appointment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import app.router.PageRouter
import app.toast.ToastActivityTracker
import cn.obvalia.junior.appointment.databinding.ItemPadAppointmentGetBinding
import cn.obvalia.junior.appointment.databinding.PadAppointmentHeaderBinding
import cn.obvalia.junior.appointment.databinding.PadAppointmentSingleItemBinding
import cn.obvalia.junior.appointment.databinding.PadAppointmentTrialBinding
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.AppStatus
import com.velraria.utils.TimeUtils
import com.weldalor.utils.PreferenceUtils
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.base.appointment.module.SingleClass
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

/**
 * The listener may be null, and then every action routed through onHalfClick is dropped; only
 * classroom entry and preview or review, which call PageRouter directly, still navigate.
 */
class AppointmentAdapter(
    context: Context?,
    list: ObservableArrayList<Appointment>,
    private val clickListener: HalfClickListener?
) : BindingAdapter2<Appointment>(context, list) {

    /**
     * Shown on the header card; null or empty hides the course-plan card. Setting it does not
     * rebind anything, so the caller must notify the header position itself.
     */
    var nextCoursePlanTitle: String? = null

    /**
     * getViewType only ever returns these four codes, so each item resolves to one of these four
     * layouts.
     */
    init {
        addViewTypeToLayoutMap(ITEM_HEADER, AppointmentLayouts.item_pad_appointment_header)
        addViewTypeToLayoutMap(ITEM_SINGLE_CLASS, AppointmentLayouts.item_pad_appointment_single)
        addViewTypeToLayoutMap(ITEM_APPOINTMENT, AppointmentLayouts.item_pad_appointment_get)
        addViewTypeToLayoutMap(ITEM_FREE_TRIAL, AppointmentLayouts.item_pad_appointment_trial)
    }

    companion object {
        /**
         * 头部
         */
        const val ITEM_HEADER = 1

        /**
         * 单独课
         */
        const val ITEM_SINGLE_CLASS = 2

        /**
         * 预约课
         */
        const val ITEM_APPOINTMENT = 3

        /**
         * 试听课
         */
        const val ITEM_FREE_TRIAL = 4
    }

    /**
     * Only an Int object equal to 4, 3 or 1 selects a placeholder card. An Int 2, a SingleClass or
     * a null object all fall through to ITEM_SINGLE_CLASS, whose branch casts the object to
     * SingleClass.
     */
    override fun getViewType(item: Appointment): Int {
        val value = item.`object`
        return when {
            value is Int && value == ITEM_FREE_TRIAL -> {
                ITEM_FREE_TRIAL
            }
            value is Int && value == ITEM_APPOINTMENT -> {
                ITEM_APPOINTMENT
            }
            value is Int && value == ITEM_HEADER -> {
                ITEM_HEADER
            }
            else -> {
                ITEM_SINGLE_CLASS
            }
        }
    }

    override fun onItemDecorator(
        holder: BindingViewHolder,
        position: Int,
        viewType: Int
    ): Boolean {
        // Dispatch is on the binding's concrete class rather than viewType, and only the
        // single-class branch reads the item.
        val itemObj = list[position]
        val binding = holder.binding
        when (binding) {
            is PadAppointmentSingleItemBinding -> {
                /**
                 * 单独课
                 */
                val singleClass = itemObj?.`object` as SingleClass
                // Computed once per bind so that the icon, the label and the preview click all
                // agree on review versus preview.
                val isLookClass = isLookClass(singleClass)

                // Falls back to the official course title when courseName is null or empty.
                binding.tvCourseTitle.text = if (TextUtils.isEmpty(singleClass.courseName)){
                    context?.getString(StringResourceIds.official_course_title)
                }else{
                    singleClass.courseName
                }
                binding.tvCourseLessionName.text = singleClass.title
                // startTime is in seconds and is multiplied by 1000 for the millisecond helpers,
                // e.g. 1700000000 becomes 1700000000000. The date string acts as the format
                // pattern, and the weekday plus HH:mm text is its argument.
                binding.tvCourseLessionTime.text = String.format(
                    DateUtils.getDateString(itemObj.startTime * 1000L),
                    "${DateUtils.getWeekDay(
                        context,
                        itemObj.startTime * 1000L
                    )} ${TimeUtils.getTimeStr(itemObj.startTime * 1000L, "HH:mm")}"
                )

                /**
                 * 预习按钮状态
                 */
                binding.viewPreview.background = if (singleClass.isEvaluation) {
                    //评估课
                    ResourceUtils.getDrawable(
                        context,
                        DrawableResources.bg_corner_white_12
                    )
                } else {
                    ResourceUtils.getDrawable(
                        context,
                        DrawableResources.bg_corner_32d2ff_12
                    )
                }
                // Three icon states in priority order: evaluation lessons get the grey icon even
                // when isLookClass is true, then review, then preview.
                binding.ivPreviewIcon.background = when {
                    singleClass.isEvaluation -> {
                        //评估课
                        ResourceUtils.getDrawable(
                            binding.ivPreviewIcon.context,
                            DrawableIds.ic_pad_appointment_preview_gray
                        )
                    }
                    isLookClass -> {
                        //回看
                        ResourceUtils.getDrawable(
                            binding.ivPreviewIcon.context,
                            DrawableIds.ic_pad_appointment_enter
                        )
                    }
                    else -> {
                        //可预习
                        ResourceUtils.getDrawable(
                            binding.ivPreviewIcon.context,
                            DrawableIds.ic_pad_appointment_preview
                        )
                    }
                }
                binding.ivPreviewTitle.setTextColor(
                    if (singleClass.isEvaluation) {
                        //评估课
                        ResourceUtils.getColor(binding.ivPreviewTitle.context, ColorRes.c_999999)
                    } else {
                        ResourceUtils.getColor(binding.ivPreviewTitle.context, ColorRes.white)
                    }
                )
                // The label ignores isEvaluation, so an evaluation lesson inside the look-back
                // window still reads as review while its icon and text stay grey.
                binding.ivPreviewTitle.text = if (isLookClass) {
                    //回看
                    binding.ivPreviewTitle.context?.getString(StringResourceIds.card_big_class_look_class)
                } else {
                    binding.ivPreviewTitle.context?.getString(StringResourceIds.pad_appointment_preview)
                }

                binding.viewPreview.isClickable = !singleClass.isEvaluation
                // Reports the tap, then toPreview chooses between review, preview or, for
                // evaluation lessons, a toast.
                binding.viewPreview.setOnClickListener {
                    //预习/回顾 事件
                    EventReporter.reportEvent(
                        "TimeTable",
                        "我的课表-预习按钮点击"
                    )
                    toPreview(singleClass, isLookClass)
                }

                // Logs a behaviour entry keyed by lessonid and a timetable event before
                // navigating, so both are recorded even if navigation fails.
                binding.viewEnter.setOnClickListener {
                    //点击 进入教室 埋点
                    val entries = JsonMap()
                    entries["lessonid"] = singleClass.mLessonId
                    TKLogReporter.behavior(
                        "room_enter_click_reserve", entries
                    )

                    /**
                     * 点击进入教室
                     */
                    EventReporter.reportEvent(
                        "TimeTable",
                        "我的课表-进入教室按钮点击"
                    )

                    //直接跳转直播间
                    val params = JsonMap()
                    // Opens the classroom directly with the lesson id and single-class course
                    // type, bypassing the listener, so the params carry no clearFragments flag.
                    params["lessonId"] = singleClass.mLessonId
                    params["courseType"] = CourseType.kSingleClass.value()
                    PageRouter.openUrl(
                        context as Activity,
                        "/classroom/service/classroom/builder",
                        params
                    )
                }

                binding.tvCancelAppoint.setOnClickListener {
                    // The parent-check preference defaults to true when unset. The dialog needs an
                    // Activity context; with any other context the cancel goes ahead without
                    // verification.
                    if (PreferenceUtils.getBoolean("open_parent_check", true) && context is Activity) {
                        ParentCheckDialog().showDlg(
                            context,
                            true
                        ) {
                            // Only a dialog result of 0 continues; any other result abandons the
                            // cancel.
                            if (it == 0) {
                                val params = JsonMap()
                                // The lesson's mStamp is sent under the key that matches the
                                // :stamp segment of the route.
                                params["stamp"] = singleClass.mStamp
                                clickListener?.onHalfClick(
                                    "/reserve/cancel/official/kids/:stamp",
                                    params, "我的课表-取消预约点击"
                                )
                            }
                        }
                    } else {
                        val params = JsonMap()
                        params["stamp"] = singleClass.mStamp
                        clickListener?.onHalfClick(
                            "/reserve/cancel/official/kids/:stamp",
                            params, "我的课表-取消预约点击"
                        )
                    }
                }
            }
            is PadAppointmentHeaderBinding -> {
                /**
                 * 头部
                 */
                if (TextUtils.isEmpty(nextCoursePlanTitle)) {
                    // With no title the course-plan card is hidden and no progress listener is
                    // attached.
                    binding.coursePlanCard.visibility = View.GONE
                } else {
                    binding.coursePlanCard.visibility = View.VISIBLE
                    binding.tvNextCoursePlan.text = nextCoursePlanTitle
                    binding.tvAdjustProgress.setOnClickListener {
                        val open = PreferenceUtils.getBoolean("open_parent_check", true)
                        // disabledparentverify is the negation of the preference: with parent
                        // check on, the default, the URL ends in disabledparentverify=false.
                        val url =
                            "${RendaVelShareUrlSuffix.getBaseUrl(false)}/main/preparation/setclassschedule?disabledparentverify=${!open}"
                        clickListener?.onHalfClick(
                            url,
                            JsonMap(), "pad-卡片-调整课程进度"
                        )
                    }
                }

                // The fixed-booking card opens the parent study-plan route with empty params.
                binding.viewClassesFixCard.setOnClickListener {
                    /**
                     * 固定预约
                     */
                    clickListener?.onHalfClick(
                        "/junior_appointment/parent/studyplan",
                        JsonMap(), "我的课表-固定预约点击"
                    )
                }

                // Shares startScheduleCourse with the booking placeholder card, so both start the
                // same single-class flow.
                binding.viewClassesSingleCard.setOnClickListener {
                    /**
                     *  单独预约
                     */
                    startScheduleCourse()
                }


            }
            is ItemPadAppointmentGetBinding -> {
                /**
                 * 预约课
                 */
                binding.tvAppointment.setOnClickListener {
                    startScheduleCourse()
                }
            }
            is PadAppointmentTrialBinding -> {
                /**
                 * 试听课
                 */
                binding.itemTryGetTitleTv.text = if (AppStatus.getAppHelper().isSingaporeMath) {
                    context?.getString(StringResourceIds.pad_appointment_free_trial_math)
                } else {
                    context?.getString(StringResourceIds.pad_appointment_free_trial_english)
                }
                // The trial route comes from FreeTrialUrlBuilder and is opened through the
                // listener with the trial card's analytics tag.
                binding.itemTryGetTv.setOnClickListener {
                    val url = FreeTrialUrlBuilder.getFreeTrialJuniorUrl(7)
                    clickListener?.onHalfClick(
                        url,
                        JsonMap(), "pad-试听卡片-点击领取"
                    )
                }
            }
        }
        // Returns true for every binding, including one that matches none of the branches.
        return true
    }

    /**
     * A lesson counts as a look-back class from three minutes before its mStamp onward, with no
     * upper limit.
     */
    private fun isLookClass(sc: SingleClass): Boolean {
        val ts = System.currentTimeMillis()
        val startTs = sc.mStamp * 1000

        // Worked example: mStamp 1000 gives startTs 1000000 ms; minus 180000 leaves 820000, so any
        // current time after 820000 ms returns true.
        return if (startTs - 3 * 60 * 1000L < ts) {
            true
        } else {
            return false
        }
    }

    /**
     * 开始预约单次
     */
    private fun startScheduleCourse() {
        // The method parameter selects the single-class flow on the shared appointment course
        // route.
        val params = JsonMap()
        params["method"] = "singleClassAppointment"
        clickListener?.onHalfClick(
            "/junior_appointment/service/appointment/course",
            params,
            "我的课表-单独课程预约"
        )
    }

    private fun toPreview(sc: SingleClass, isLookClass: Boolean = false) {
        // Evaluation lessons only show a toast, and nothing is opened.
        if (sc.isEvaluation) {
            ToastActivityTracker.showLENGTH_LONG(StringResourceIds.official_course_no_prepare_tip)
            return
        }
        // Review reopens the classroom for the lesson as a parent with popup highlighting, through
        // the same builder route as the enter button.
        if (isLookClass) { // 回顾
            val params = JsonMap()
            params["lessonId"] = sc.mLessonId
            params["courseType"] = CourseType.kSingleClass.value()
            params["isParent"] = true
            params["popupHighLight"] = true
            PageRouter.openUrl(
                context as Activity,
                "/classroom/service/classroom/builder",
                params
            )
        } else { // 预习
            // Preview passes the lesson, preview, review and courseware ids, plus mCourseId under
            // the key kid, to the courseware viewer.
            val params = JsonMap()
            params["lessonid"] = sc.mLessonId
            params["previewid"] = sc.mPreviewId
            params["reviewid"] = sc.mReviewId
            params["coursewareid"] = sc.mCourseWareId
            params["kid"] = sc.mCourseId
            PageRouter.openUrl(
                context as Activity,
                "/courseware/view",
                params
            )
        }
    }

}
