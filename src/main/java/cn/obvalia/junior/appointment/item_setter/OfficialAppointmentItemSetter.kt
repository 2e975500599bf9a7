/*
 * Shows one official-class appointment (an OfficialLesson) in the views of an
 * AppointmentItemHolder and wires up its click handlers. setViews fills the avatar, names, title,
 * badge and button labels from the lesson, then returns the setter itself so a caller can chain
 * setListener. setListener attaches handlers for the course details, the teacher profile, a
 * cancel/share sheet and entering the classroom. A cancel goes through a confirmation dialog to
 * AppointmentCancel, and the caller's deleteItem runs only when that succeeds. A share fetches a
 * picture through AppointmentSharePicture and then opens the share screen.
 */
package cn.obvalia.junior.appointment.item_setter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.image.ImageLoaderFactory
import app.toast.ToastActivityTracker
import app.router.PageRouter
import cn.cydevex.ui.widget.EditSheet
import cn.cydevex.util.DateFormatter
import cn.weldalor.im.picture.PictureMessageContent
import cn.obvalia.junior.appointment.AppointmentListAdapter
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.JuniorAppointmentActivity
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.operation.AppointmentCancel
import cn.obvalia.junior.appointment.operation.AppointmentSharePicture
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.DebugLog
import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.module.OfficialLesson
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.course.base.Course
import com.obvalia.course.detail.CourseDetailOption
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.obvalia.course.schedule.ScheduleDialogs
import com.obvalia.course.share.OfficialClassAppointmentShareActivity
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import v2.ResourceUtils

class OfficialAppointmentItemSetter(
    val context: Context,
    val lesson: OfficialLesson,
    private val holder: AppointmentItemHolder
) {

    /**
     * Tags that identify the two sheet entries in the EditSheet callback; the code only needs them
     * to differ.
     */
    companion object {
        private const val kTagDelete = 1
        private const val kTagInvite = 2
    }

    /**
     * orderId is used only by the share entry, and deleteItem is passed on to run after a
     * successful cancel.
     */
    fun setListener(orderId: Long, deleteItem: () -> Unit) {
        holder.rootView?.setOnClickListener {
            // Either forward to the enter-classroom button or open the course details
            if (AppointmentListAdapter.clickRootViewEnterClassroom()) {
                // Clicking the enter button reuses its handler, so it logs and routes the same
                // way; the return then skips the course detail page.
                holder.textEnter?.performClick()
                return@setOnClickListener
            }
            val options = CourseDetailOption()
            // The detail page opens with the purchased channel and the lesson's courseId as an
            // official-class course.
            options.mChannel = Channel.kPurchased
            CourseDetailActivity.open(
                context,
                Course(lesson.courseId, CourseType.kOfficialClass),
                options
            )
        }

        holder.imgAvatar?.setOnClickListener {
            // With no teacher the tap does nothing. If the routed service is not a ProfileService,
            // the safe cast gives null and the tap is ignored too.
            lesson.teacher?.let {
                (ARouter.getInstance()
                    .build("/app_common/service/profile")
                    .navigation() as? ProfileService)?.openProfile(context, it)
            }
        }

        holder.imgCancel?.setOnClickListener {
            val tagDelete = context.getString(StringResourceIds.cancel_appointment_reason_btn)
            val tagInvite = context.getString(StringResourceIds.cancel_appointment_invite)
            // The two sheet entries are built on each tap from string resources, pairing each
            // label with its tag.
            val items = ArrayList<EditSheet.EditItem>()
            items.add(EditSheet.EditItem(kTagDelete, tagDelete))
            items.add(EditSheet.EditItem(kTagInvite, tagInvite))
            // The context is cast to Activity without a check, so a non-Activity context throws
            // here.
            EditSheet.show(context as Activity, null, items) { tag ->
                when (tag) {
                    kTagDelete -> {
                        // stamp holds seconds and is scaled to milliseconds before the start of
                        // its day is found. For example, 1,700,000,000 becomes 1,700,000,000,000.
                        val day = TimeUtils.dayBeginningOf2(lesson.stamp * 1000)
                        val weekDay = TimeUtils.weekDay(day)
                        val todayOrTomorrow = TimeUtils.getTodayOrTomorrow(day)
                        val dayString = DateFormatter.getWeekDay(context, weekDay)
                        // Gives a label such as the today-or-tomorrow text followed by the weekday
                        // in parentheses; the dialog appends reserveTime() to it.
                        val date = "$todayOrTomorrow($dayString)"

                        EventReporter.reportEvent(context, "my_reserve", "...内点击取消预约")

                        // The confirmation dialog shows an unticked, clickable checkbox. Its
                        // callback receives whether the user confirmed and whether the box was
                        // ticked.
                        ScheduleDialogs.showDlg(
                            context.getString(
                                StringResourceIds.official_class_cancel_tip,
                                date + lesson.reserveTime()
                            ),
                            context,
                            ColorRes.main_green,
                            checked = false,
                            clickable = true,
                            text = context.getString(StringResourceIds.appointment_cancel_auto_schedule),
                            l = { ok, isAutoSchedule ->
                                if (ok) {
                                    if (isAutoSchedule) {
                                        // The extra event is reported only when the box is ticked
                                        // and the host is a JuniorAppointmentActivity.
                                        if (context is JuniorAppointmentActivity) {
                                            EventReporter.reportEvent(
                                                context,
                                                "Book_Mini_Class",
                                                "勾选<取消自动预约>"
                                            )
                                        }
                                    }

                                    // The ticked state is passed along with the lesson stamp.
                                    // OfficialCancelCallback removes the item only when
                                    // AppointmentCancel reports success.
                                    AppointmentCancel.cancelOfficialClassAppointment(context, lesson.stamp, isAutoSchedule, OfficialCancelCallback(deleteItem))
                                }
                            }
                        )
                    }
                    kTagInvite -> {

                        EventReporter.reportEvent(context, "my_reserve", "...内点击分享")

                        // The share call takes a list of order ids, so the single order is wrapped
                        // in one.
                        val orderIds = ArrayList<Long>()
                        orderIds.add(orderId)
                        AppointmentSharePicture.getOfficialClassAppointmentSharePicture(
                            context, orderIds, lesson.courseId, OfficialSharePictureCallback()
                        )
                    }
                }
            }
        }
        holder.textEnter?.setOnClickListener {
            // When the context is not an Activity, the tap does nothing.
            if (context is Activity) {
                val activity = context as? JuniorAppointmentActivity
                if (activity != null) {
                    EventReporter.reportEvent(activity,
                            "my_reserve", "绘本小班课进入点击")
                }

                // The behavior log uses the key lessonid, while the routing map below uses
                // lessonId together with the numeric course type.
                TKLogReporter.behavior(
                        "room_enter_click_reserve",
                        JsonMap().apply {
                            set("lessonid", lesson.lessonId)
                        })

                val jMap = JsonMap().apply {
                    set("lessonId", lesson.lessonId)
                    set("courseType", CourseType.kOfficialClass.value())
                }
                PageRouter.openUrl(context, "/classroom/service/classroom/builder", jMap)
            }
        }
    }

    fun setViews(): OfficialAppointmentItemSetter {
        DebugLog.e("官方小班課")
        // Without a teacher, the default icon is shown and the name is hidden. Otherwise the
        // avatar loads as a circle, with the same icon as its placeholder.
        if (lesson.teacher == null) {
            holder.imgAvatar?.setImageResource(DrawableResources.official_class_icon)
            holder.textUserName?.visibility = View.GONE
        } else {
            ImageLoaderFactory.getInstance().displayCircleImage(
                lesson.teacher?.avatarStr(),
                holder.imgAvatar, DrawableResources.official_class_icon
            )
            holder.textUserName?.visibility = View.VISIBLE
            holder.textUserName?.text = lesson.teacher?.showName()
        }
        if (lesson.course == null) {
            holder.textCourseName?.text =
                context.getString(StringResourceIds.official_class_course_title)
        } else {
            holder.textCourseName?.text = lesson.course?.courseName
        }

        // An empty or null title hides the view and clears its text. Both branches set visibility,
        // so whatever an earlier bind of this holder left behind is overwritten.
        if (TextUtils.isEmpty(lesson.title)) {
            holder.textLessonTitle?.visibility = View.GONE
            holder.textLessonTitle?.text = ""
        } else {
            holder.textLessonTitle?.visibility = View.VISIBLE
            holder.textLessonTitle?.text = lesson.title
        }
        // The badge is always shown with a fixed label, a blue background and blue text.
        holder.textOfficial?.visibility = View.VISIBLE
        holder.textOfficial?.setText(StringResourceIds.class_course_title2)
        holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_blue)
        holder.textOfficial?.setTextColor(
            ResourceUtils.getColor(context, ColorRes.main_blue)
        )
        holder.textEnter?.text = context.getString(StringResourceIds.go_in_class_room)
        holder.imgCancel?.visibility = View.VISIBLE
        return this
    }

    /**
     * A nested rather than inner class, so it holds only the deleteItem lambda and no reference to
     * the setter.
     */
    class OfficialCancelCallback(private val deleteItem: () -> Unit) :
        AppointmentCancel.ReserveListener {

        override fun onReserveSuccess() {
            deleteItem()
        }

        override fun onReserveFailed(msg: String) {
            // On failure the server message is shown as a long toast and the item stays in the
            // list.
            ToastActivityTracker.showLENGTH_LONG(msg)
        }
    }

    /**
     * An inner class, so it can read the setter's lesson and context when the picture arrives.
     */
    inner class OfficialSharePictureCallback : AppointmentSharePicture.SharePictureListener {

        override fun onGetSharePictureSuccess(
            success: Boolean,
            picMsg: PictureMessageContent
        ) {
            // The share screen opens only when the lesson has a course and success is true. In
            // every other case nothing is shown, not even a toast.
            lesson.course?.apply {
                if (success) {
                    OfficialClassAppointmentShareActivity.open(context, this, picMsg)
                }
            }
        }

        override fun onGetSharePictureFailed(msg: String) {
            // A failed fetch shows its message as a long toast.
            ToastActivityTracker.showLENGTH_LONG(msg)
        }
    }
}
