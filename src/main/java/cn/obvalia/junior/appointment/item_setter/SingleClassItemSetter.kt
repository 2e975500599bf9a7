/*
 * Binds one appointment card for an official single class. setViews fills the labels, avatar, AI
 * entrance and button states from the SingleClass, and setListener attaches the handlers for
 * cancel, enter, preview or monitor, and teacher avatar. Both read isLookClass, which is computed
 * once from the class start stamp, so the same button acts as preview before the window and as
 * monitor inside it. Navigation goes through PageRouter routes with JsonMap parameters, and some
 * actions first pass a ParentCheckDialog when the open_parent_check preference is on.
 */
package cn.obvalia.junior.appointment.item_setter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import button.ButtonHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.weldalor.utils.PreferenceUtils
import com.obvalia.base.appointment.module.SingleClass
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.talk.baseservice.course.CourseType
import com.velraria.utils.DebugLog
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import course.CourseTypeHelper
import app.image.ImageLoaderFactory
import app.router.PageRouter
import app.toast.ToastActivityTracker
import v2.ResourceUtils

/**
 * 官方课初始化
 */
class SingleClassItemSetter(
    private val context: Context,
    private val singleClass: SingleClass,
    private val holder: AppointmentItemHolder,
) {
    /**
     * Parameter keys used when opening the cancel route.
     */
    companion object {
        const val LESSON_ID = "lessonid"
        const val STAMP = "stamp"
    }

    /**
     * Fixed when the setter is built, so it does not change while the card stays on screen; only a
     * new setter re-evaluates the window.
     */
    private val isLookClass: Boolean = checkLookClass()

    /**
     * Opens the classroom as a monitoring parent (isParent and popupHighLight set). It then stores
     * the router result in the same map and logs it under the event the enter button also uses.
     */
    private fun doOpen(activity: Activity, lessonId: Long) {
        val params = JsonMap()
        params.set("lessonId", lessonId)
        params.set("courseType", CourseType.kSingleClass.value())
        params.set("isParent", true)
        params.set("popupHighLight", true)

        val result =
            PageRouter.openUrl(activity, "/classroom/service/classroom/builder", params)
        params.set("result", result.result)
        TKLogReporter.behavior("room_enter_click_reserve", params)
    }

    // 开课前三分钟起可以监课
    private fun checkLookClass(): Boolean {
        // Example: mStamp 1000 s gives start 1,000,000 ms and delta 180,000 ms, so this returns
        // true once now passes 820,000 ms. There is no upper bound, so it stays true after the
        // class starts.
        val now = System.currentTimeMillis()
        val start = singleClass.mStamp * 1000
        val delta: Long = 3 * 60 * 1000

        return start - delta < now
    }

    fun setListener() {
        holder.imgCancel?.setOnClickListener {
            EventReporter.reportEvent("TimeTable", "我的课表-取消预约点击")
            // The preference defaults to true when it is unset, so the parent check is on unless
            // turned off.
            val showDlg = PreferenceUtils.getBoolean("open_parent_check", true)
            val params = JsonMap()
            params[STAMP] = singleClass.mStamp
            params["lessonid"] = singleClass.mLessonId
            // The check dialog is used only when the preference is on and context is an Activity;
            // every other case opens the cancel page directly.
            when {
                showDlg && context is Activity -> {
                    ParentCheckDialog().showDlg(context, true) {
                        // Only result 0 from the dialog goes on to the cancel page; any other
                        // result closes without navigating.
                        when (it) {
                            0 -> {
                                PageRouter.openUrl(
                                    context,
                                    "/reserve/cancel/official/kids/:stamp",
                                    params
                                )
                            }
                        }
                    }
                }
                else -> {
                    PageRouter.openUrl(context as Activity, "/reserve/cancel/official/kids/:stamp", params)
                }
            }
        }

        holder.textEnter?.setOnClickListener {
            // A lesson id of zero or less makes the tap do nothing, not even the event report.
            if (singleClass.mLessonId > 0) {
                EventReporter.reportEvent("TimeTable", "我的课表-进入教室按钮点击")
                val params = JsonMap()
                params.set("lessonId", singleClass.mLessonId)
                params.set("courseType", CourseType.kSingleClass.value())

                // A separate map holds the log fields, so the lesson id is logged as "lessonid"
                // together with the route and the router's result.
                val reportParam = JsonMap()
                reportParam.set("lessonid", singleClass.mLessonId)
                reportParam.set("route", "/classroom/service/classroom/builder")
                val enterRoomResult =
                    (PageRouter.openUrl(
                        context as? Activity,
                        "/classroom/service/classroom/builder",
                        params
                    ))
                reportParam.set("result", enterRoomResult.result)

                TKLogReporter.behavior("room_enter_click_reserve", reportParam)
            }
        }

        holder.textPreview?.setOnClickListener {
            // Inside the monitoring window this button monitors the class; before it, the button
            // opens preview material.
            if (isLookClass) {
                EventReporter.reportEvent("TimeTable", "我的课表-监课按钮点击")
                if (PreferenceUtils.getBoolean("open_parent_check", true)) {
                    ParentCheckDialog().showDlg(context as Activity, true) {
                        when (it) {
                            0 -> {
                                doOpen(context, singleClass.mLessonId)
                            }
                        }
                    }
                } else {
                    doOpen(context as Activity, singleClass.mLessonId)
                }
            } else {
                EventReporter.reportEvent("TimeTable", "我的课表-预习按钮点击")
                // Evaluation classes have no preview material, so a long toast is shown instead of
                // the courseware page.
                if (singleClass.isEvaluation) {
                    ToastActivityTracker.showLENGTH_LONG(StringResourceIds.official_course_no_prepare_tip)
                } else {
                    val params = JsonMap()
                    params.set("lessonid", singleClass.mLessonId)
                    params.set("previewid", singleClass.mPreviewId)
                    params.set("reviewid", singleClass.mReviewId)
                    params.set("coursewareid", singleClass.mCourseWareId)
                    params.set("kid", singleClass.mCourseId)
                    PageRouter.openUrl(
                        context as Activity,
                        "/courseware/view", params)
                }
            }
        }

        holder.imgAvatar?.setOnClickListener {
            // Taps on the avatar are ignored for AI classes, and also when the teacher is null.
            if (!singleClass.isAiClass) {
                EventReporter.reportEvent("TimeTable", "我的课表-老师信息点击")
                singleClass.teacher?.let { teacher ->
                    val profileService = ARouter.getInstance().build("/app_common/service/profile").navigation()
                    (profileService as? ProfileService)?.openProfile(context, teacher, true)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setViews(): SingleClassItemSetter {
        DebugLog.e("官方少兒課程：JuniorOfficialClass")
        val teacher: MemberInfo? = singleClass.teacher

        // A non-empty aiEntrance both shows the entry and later serves as the route opened on tap.
        if (!TextUtils.isEmpty(singleClass.aiEntrance)) {
            holder.aiEntrance?.visibility = View.VISIBLE
            // Course type 3 selects the Leo label here, the Leo icon below and the "leo" role in
            // the tap parameters. Otherwise the region picks the icon and role, so these three
            // choices must stay in step.
            holder.aiEntrance?.text =
                if (CourseTypeHelper.getCourseType(singleClass.mCourseId) == 3) {
                    "学伴Leo"
                } else {
                    context.getString(StringResourceIds.junior_appointment_ai_entrance_name)
                }
            holder.aiEntrance?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (CourseTypeHelper.getCourseType(singleClass.mCourseId) == 3) {
                    DrawableResources.appointment_card_view_ai_entrance_leo
                } else {
                    if (BaseController.controller().region == "palfih-global") {
                        DrawableResources.appointment_card_view_ai_entrance_mia
                    } else {
                        DrawableResources.appointment_card_view_ai_entrance
                    }
                },
                0,
                0,
                0
            )
            holder.aiEntrance?.setOnClickListener {
                val params = JsonMap()
                params.set("secid", singleClass.mSectionId)
                params.set("lessonid", singleClass.mLessonId)
                params.set("kid", singleClass.mCourseId)
                params.set("hide_close_button", 1)
                params.set("rendavel_fullscreen", 1)
                // The role matches the icon choice: "leo" for course type 3, "mia" for the
                // "palfih-global" region, and "lulu" in every other case.
                params.set(
                    "role",
                    if (CourseTypeHelper.getCourseType(singleClass.mCourseId) == 3)
                        "leo" else
                        if (BaseController.controller().region == "palfih-global") {
                            "mia"
                        } else {
                            "lulu"
                        }
                )
                params.set("scene", CourseTypeHelper.getAiScene(singleClass.mCourseId, false))
                PageRouter.openUrl(context as Activity, singleClass.aiEntrance!!, params)
            }
        } else {
            holder.aiEntrance?.visibility = View.GONE
        }

        // reviewStatus 0 shows preview and hides evaluation, and 1 does the reverse. Any other
        // value leaves both views as they were, and the next block overrides the preview button
        // anyway.
        if (singleClass.reviewStatus == 0) {
            holder.textPreview?.visibility = View.VISIBLE
            holder.tvEvaluation?.visibility = View.GONE
        } else if (singleClass.reviewStatus == 1) {
            holder.textPreview?.visibility = View.GONE
            holder.tvEvaluation?.visibility = View.VISIBLE
        }

        // This overrides the status branch above. Inside the window the button is always shown,
        // labelled as monitor; outside it, the button is visible only when reviewStatus is 0.
        if (isLookClass) {
            holder.textPreview?.visibility = View.VISIBLE
            holder.textPreview?.text = context.getString(StringResourceIds.card_big_class_look_class)
        } else {
            holder.textPreview?.let {
                it.visibility =
                    if (singleClass.reviewStatus == 0) View.VISIBLE else View.GONE
            }
            holder.textPreview?.text = context.getString(StringResourceIds.official_course_prepare)
        }

        // Without a teacher the card shows the official icon and hides the name; the same icon is
        // the placeholder while a teacher avatar loads.
        if (teacher == null) {
            holder.imgAvatar?.setImageResource(DrawableResources.official_class_icon)
            holder.textUserName?.visibility = View.GONE
        } else {
            ImageLoaderFactory.getInstance().displayCircleImage(
                teacher.avatarStr(),
                holder.imgAvatar,
                DrawableResources.official_class_icon
            )
            holder.textUserName?.visibility = View.VISIBLE
            holder.textUserName?.text = teacher.showName()
        }

        // An empty course name falls back to the generic official-course title.
        holder.textCourseName?.text =
            if (TextUtils.isEmpty(singleClass.courseName)) {
                context.getString(StringResourceIds.official_course_title)
            } else {
                singleClass.courseName
            }
        holder.textLessonTitle?.visibility = View.VISIBLE
        holder.textLessonTitle?.text = singleClass.title
        holder.textOfficial?.visibility = View.VISIBLE
        holder.textOfficial?.text =
            context.getString(StringResourceIds.official_course_title2)
        holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_yellow)
        holder.textOfficial?.setTextColor(
            ResourceUtils.getColor(context, ColorRes.main_yellow)
        )
        // The enter button's state depends on the lesson id being non-zero, while the click
        // handler additionally needs it to be positive.
        ButtonHelper.setButton(
            context,
            holder.textEnter,
            singleClass.mLessonId != 0L
        )
        holder.imgCancel?.visibility = View.VISIBLE

        // Returning this allows setViews().setListener() to be chained.
        return this
    }
}
