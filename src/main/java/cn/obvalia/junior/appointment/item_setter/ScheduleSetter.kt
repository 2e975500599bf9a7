/*
 * Shows one Schedule reservation on an AppointmentItemHolder and routes taps on its parts.
 * setViews picks the avatar, the title and name lines, the course label, a coloured type tag and
 * the cancel icon from reserveType and courseType. It then returns itself so setListener can be
 * chained. setListener sends the avatar and row taps to a profile or to course detail, and the
 * enter button to a classroom builder or a call page depending on reserveType and whether a
 * purchase exists. The cancel icon opens a one-item sheet that leads to a cancel route. The two
 * callbacks are invoked only when a purchased non-class reservation still needs a teacher or a
 * level.
 */
package cn.obvalia.junior.appointment.item_setter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.cydevex.ui.widget.EditSheet
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableIds
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.base.appointment.module.ReserveType
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.course.base.Course
import com.obvalia.course.base.CoursePurchase
import com.obvalia.course.detail.CourseDetailOption
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.profile.profile.ServicerProfile
import com.velraria.utils.DebugLog
import app.image.ImageLoaderFactory
import app.router.PageRouter
import v2.ResourceUtils

class ScheduleSetter(
    private val context: Context,
    private val schedule: Schedule,
    private val holder: AppointmentItemHolder
) {

    fun setViews(): ScheduleSetter {

        DebugLog.e("官方少兒課程：Schedule")
        // Official and course-class reservations show a fixed class icon, and all other types load
        // the member's avatar with the default avatar as fallback.
        if (schedule.reserveType == ReserveType.kOfficialClass || schedule.reserveType == ReserveType.kCourseClass) {
            holder.imgAvatar?.setImageResource(DrawableResources.official_class_icon)
        } else {
            ImageLoaderFactory.getInstance().displayCircleImage(
                schedule.memberInfo?.avatarStr(),
                holder.imgAvatar,
                DrawableIds.default_avatar
            )
        }

        // The name is shown for every reserveType except kOfficialClass and kCourseClass, which is
        // the same split used for the avatar.
        var isShowUserName = false
        if (schedule.reserveType != ReserveType.kOfficialClass && schedule.reserveType !=
            ReserveType.kCourseClass
        ) {
            isShowUserName = true
        }

        // With a lesson title, the title line shows it and the name line shows the member name if
        // allowed. Without one, the member name moves up into the title line and the name line is
        // hidden.
        if (!TextUtils.isEmpty(schedule.lessonTitle)) {
            holder.textLessonTitle?.visibility = View.VISIBLE
            holder.textLessonTitle?.text = schedule.lessonTitle

            if (isShowUserName) {
                holder.textUserName?.visibility = View.VISIBLE
                holder.textUserName?.text = schedule.memberInfo?.showName()
            } else {
                holder.textUserName?.visibility = View.GONE
            }
        } else {
            holder.textUserName?.visibility = View.GONE
            if (isShowUserName) {
                holder.textLessonTitle?.text = schedule.memberInfo?.showName()
            } else {
                // Class reservations with no lesson title get an empty string rather than leaving
                // the earlier text on the view.
                holder.textLessonTitle?.text = ""
            }
        }

        // A null or empty course name shows the free-talk label.
        if (TextUtils.isEmpty(schedule.courseName)) {
            holder.textCourseName?.text =
                context.getString(StringResourceIds.appointment_free_talk)
        } else {
            holder.textCourseName?.text = schedule.courseName
        }

        // The tag checks run in order: courseType first, then reserveType. So a kOfficial course
        // booked as kCourseClass gets the yellow tag, not the blue one.
        if (schedule.courseType == CourseType.kOfficial || schedule.courseType == CourseType.kSingleClass) {

            holder.textOfficial?.visibility = View.VISIBLE
            holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_yellow)
            holder.textOfficial?.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.main_yellow
                )
            )

            if (schedule.isFreeTrial) {
                holder.textOfficial?.text =
                    context.getString(StringResourceIds.official_course_trail)
            } else {
                holder.textOfficial?.text =
                    context.getString(StringResourceIds.official_course_title2)
            }

        } else if (schedule.courseType == CourseType.kOrdinary && !TextUtils.isEmpty(schedule.courseName)) {

            holder.textOfficial?.visibility = View.VISIBLE
            holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_green)
            holder.textOfficial?.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.main_green
                )
            )
            holder.textOfficial?.text = context.getString(StringResourceIds.one_vs_one_course)

        } else if (schedule.reserveType == ReserveType.kCourseClass
            || schedule.reserveType == ReserveType.kOfficialClass
        ) {

            holder.textOfficial?.visibility = View.VISIBLE
            holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_blue)
            holder.textOfficial?.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.main_blue
                )
            )
            holder.textOfficial?.setText(StringResourceIds.class_course_title2)

        } else {
            holder.textOfficial?.visibility = View.GONE
        }

        if (schedule.purchase != null) {
            holder.textEnter?.visibility = View.VISIBLE
            holder.textEnter?.text = context.getString(StringResourceIds.servicer_profile_activity_start_call)
        } else {
            holder.textEnter?.visibility = View.VISIBLE
            holder.textEnter?.text = context.getString(StringResourceIds.servicer_profile_activity_start_call)
        }

        // The cancel icon is hidden for kOrdinaryClass courses, and the cancel click handler
        // repeats this check.
        if (schedule.courseType == CourseType.kOrdinaryClass) {
            holder.imgCancel?.visibility = View.GONE
        } else {
            holder.imgCancel?.visibility = View.VISIBLE
        }

        return this
    }

    fun setListener(
        onSetTeacher: (CoursePurchase?) -> Unit,
        onSetLevel: (CoursePurchase?) -> Unit
    ) {

        // The avatar opens a profile only for non-class reservations. The safe cast yields null
        // when the route does not give a ProfileService, and then nothing opens.
        holder.imgAvatar?.setOnClickListener {
            if (schedule.reserveType != ReserveType.kOfficialClass
                && schedule.reserveType != ReserveType.kCourseClass
            ) {
                val profileService =
                    ARouter.getInstance()
                        .build("/app_common/service/profile")
                        .navigation() as? ProfileService
                profileService?.openProfile(context, schedule.memberInfo)
            }
        }

        holder.rootView?.setOnClickListener {
            EventReporter.reportEvent(context, "my_reserve", "点击整条预约")
            // A purchased reservation opens course detail on the purchased channel, using
            // schedule.course or, if that is null, a Course built from courseId and courseType.
            // Without a purchase, the row opens the member profile.
            if (schedule.purchase != null) {
                val option = CourseDetailOption()
                option.mChannel = Channel.kPurchased
                val course = if (schedule.course != null) {
                    schedule.course
                } else {
                    Course(schedule.courseId, schedule.courseType)
                }
                CourseDetailActivity.open(context, course, option)
            } else {
                val profileService =
                    ARouter.getInstance()
                        .build("/app_common/service/profile")
                        .navigation() as? ProfileService
                profileService?.openProfile(context, schedule.memberInfo)
            }
        }

        holder.textEnter?.setOnClickListener {
            // With a purchase, reserveType chooses the classroom builder's courseType:
            // kCourseClass sends kOrdinaryClass, kOfficialClass sends kOfficialClass and
            // kSingleClass sends kSingleClass. Any other type goes through the teacher and level
            // checks instead.
            if (schedule.purchase != null) {
                val map = JsonMap()
                if (schedule.reserveType == ReserveType.kCourseClass) {
                    map.set("lessonid", schedule.classId)
                    TKLogReporter.behavior("room_enter_click_reserve", map)

                    val args = JsonMap()
                    args.set("lessonId", schedule.classId)
                    args.set("courseType", CourseType.kOrdinaryClass.value())
                    PageRouter.openUrl(context as Activity?, "/classroom/service/classroom/builder", args)
                } else if (schedule.reserveType == ReserveType.kOfficialClass) {
                    map.set("lessonid", schedule.lessonId)
                    TKLogReporter.behavior("room_enter_click_reserve", map)

                    val args = JsonMap()
                    args.set("lessonId", schedule.classId)
                    args.set("courseType", CourseType.kOfficialClass.value())
                    PageRouter.openUrl(context as Activity?, "/classroom/service/classroom/builder", args)
                } else if (schedule.reserveType == ReserveType.kSingleClass) {
                    // Single-class entry navigates only when the context is an Activity; otherwise
                    // the tap does nothing.
                    if (context is Activity) {
                        map.set("lessonid", schedule.lessonId)
                        TKLogReporter.behavior("room_enter_click_reserve", map)

                        val args = JsonMap()
                        args.set("lessonId", schedule.lessonId)
                        args.set("courseType", CourseType.kSingleClass.value())

                        PageRouter.openUrl(context, "/classroom/service/classroom/builder", args)
                    }
                } else {
                    // The schedule's member is copied onto the purchase first, so the checks below
                    // see it. A null member calls onSetTeacher, a purchase that needs a level
                    // calls onSetLevel, and otherwise the call page opens with callType 3.
                    schedule.purchase!!.memberInfo = schedule.memberInfo
                    if (schedule.purchase?.memberInfo == null) {
                        onSetTeacher.invoke(schedule.purchase)
                    } else if (schedule.purchase!!.needSelectLevel()) {
                        onSetLevel.invoke(schedule.purchase)
                    } else {

                        if (schedule.purchase!!.memberInfo == null) {
                            return@setOnClickListener
                        }

                        val map = JsonMap()
                        val profile = ServicerProfile(schedule.purchase!!.memberInfo)
                        map.set("profile", profile)
                        map.set("purchase", schedule.purchase)
                        map.set("callType", 3)

                        PageRouter.openUrl(context as Activity?, "/freetalk/service/call/course", map)
                    }
                }
            } else {

                // Without a purchase, the call page opens with a profile built from the schedule's
                // member, a null purchase and callType 1.
                val map = JsonMap()
                val profile = ServicerProfile(schedule.memberInfo)
                map.set("profile", profile)
                map.set("purchase", schedule.purchase)
                map.set("callType", 1)

                PageRouter.openUrl(context as Activity?, "/freetalk/service/call/course", map)
            }
        }

        holder.imgCancel?.setOnClickListener {
            if (schedule.courseType == CourseType.kOrdinaryClass) {
                return@setOnClickListener
            }

            // Official classes get the vacate label; every other type gets the cancel label.
            val text =
                if (schedule.reserveType == ReserveType.kOfficialClass) context.getString(StringResourceIds.vacate_appointment_reason_btn)
                else context.getString(StringResourceIds.cancel_appointment_reason_btn)
            val list = ArrayList<EditSheet.EditItem>()
            // The sheet holds a single item tagged kTagDelete, and its callback acts only when
            // that tag comes back.
            list.add(EditSheet.EditItem(kTagDelete, text))

            EditSheet.show(context as Activity?, null, list) { selectTag ->
                if (kTagDelete == selectTag) {
                    EventReporter.reportEvent(context, "my_reserve", "...内点击取消预约")
                    // Free-talk style reservations cancel by uid, occupyId and stamp with
                    // requestcode 1000. Official and single classes use the class route with stamp
                    // and reserveType value, so stamp 123 with a value of 2 gives
                    // "/reserve/cancel/class/123/2?requestcode=1003".
                    if (schedule.reserveType != ReserveType.kOfficialClass
                        && schedule.reserveType != ReserveType.kSingleClass
                    ) {
                        PageRouter.openUrl(
                            context as Activity?,
                            "/reserve/cancel/freetalk/" + schedule.uid + "/" + schedule.occupyId() + "/" + schedule.stamp + "?requestcode=1000"
                        )
                    } else {
                        PageRouter.openUrl(
                            context as Activity?,
                            "/reserve/cancel/class/" + schedule.stamp + "/" + schedule.reserveType.value() + "?requestcode=1003"
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag of the only item in the cancel sheet; the sheet callback compares the selected tag
         * against it.
         */
        private const val kTagDelete = 1
    }
}
