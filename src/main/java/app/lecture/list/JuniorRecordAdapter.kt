/*
 * Binds course records into RecyclerView rows and handles two record kinds: single-class
 * appointments and junior orders. onBindViewHolder checks each item's runtime type and fills in
 * the title, schedule, teacher avatar and name. It then shows or hides the cancel or playback
 * button and the preview, homework and report sections, wiring each click to a route and logging
 * show and click tracking events tagged with sceneName. Rows come from dataList, which addData
 * replaces and clearAllData empties, each followed by a full refresh. Set isRecord before binding,
 * otherwise tracking events carry the empty default scene label.
 */
package app.lecture.list

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import course.CourseRecord
import app.router.PageRouter
import app.router.RouteResult
import app.tracking.ClassAnalytics
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.R
import com.rendavel.rating.model.VideoStatus
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.base.appointment.module.SingleClass
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import home.tracking.HomeTrackingReporter
import org.json.JSONObject

/**
 * isPad picks the row layout in onCreateViewHolder; the initial list is copied into dataList once
 * at construction.
 */
class JuniorRecordAdapter(
    private var list: List<CourseRecord>,
    private var isPad: Boolean,
) : RecyclerView.Adapter<LectureViewHolder>() {
    /**
     * Backing store for every row; getItemCount and onBindViewHolder read only this list, never
     * the constructor's list.
     */
    var dataList: MutableList<CourseRecord> = arrayListOf()
    /**
     * Scene label passed to every tracking call; it stays empty until isRecord is assigned at
     * least once.
     */
    private var sceneName: String = ""

    /**
     * The setter derives sceneName, so assigning true selects the record-scene label and false the
     * schedule-scene label, even if the value is unchanged.
     */
    var isRecord: Boolean = false
        set(value) {
            field = value
            sceneName = if (field) "菲教课程-记录" else "菲教课程-课表"
        }

    init {
        this.dataList.addAll(this.list)
    }

    /**
     * Looks up the profile service by path through ARouter; if the lookup does not yield a
     * ProfileService, the safe cast gives null and the click does nothing.
     */
    private fun clickTeacherProfile(activity: Activity, info: MemberInfo?) {
        val profileService = ARouter.getInstance()
            .build("/app_common/service/profile").navigation() as? ProfileService
        profileService?.openProfile(activity, info, true, "选择老师列表")
    }

    /**
     * A null order is ignored; otherwise the order's lesson and exercise ids are packed with fixed
     * position and classroomType values and opened through openRoute.
     */
    private fun openNewHomeworkPage(activity: Activity, order: JuniorOrder?) {
        if (order == null) {
            return
        }

        val params = JsonMap().apply {
            this["lessonId"] = order.lessonId
            this["homeworkId"] = order.exerciseId
            this["position"] = 3
            this["classroomType"] = 3
        }

        openRoute(activity, "/classroom/service/open/classroom", params)
    }

    /**
     * Prefers the activity's fragment transactor when the activity implements
     * FragmentTransactorOwner and exposes one, wrapping its result in a RouteResult with an empty
     * JSONObject; otherwise falls back to PageRouter.openUrl.
     */
    private fun openRoute(activity: Activity, url: String, param: JsonMap): RouteResult {
        val transaction = if (activity is FragmentTransactorOwner) {
            activity.fragmentTransactor
        } else null
        return if (transaction != null) RouteResult(transaction.transactActivity(url, param), JSONObject())
        else PageRouter.openUrl(activity, url, param)
    }

    /**
     * Replaces the current rows rather than appending, then redraws the whole list.
     */
    fun addData(list: List<CourseRecord>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearAllData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        // Recycled holders may have been hidden by the non-single-class branch below, so
        // visibility is restored first.
        holder.itemView.showView()
        // Only the first row shows the divider; every other row hides it, so a row that moves to
        // position 0 gets its divider back.
        if (position == 0) {
            holder.vDivider.showView()
        } else {
            holder.vDivider.goneView()
        }
        val item = dataList[position]
        // Appointments other than single classes hide the row and return here.
        if (item is Appointment) {
            val appointment = item
            // Any appointment type other than a single class collapses its row to nothing.
            if (appointment.type != Appointment.AppointType.kSingleClass) {
                holder.itemView.goneView()
                return
            }
            val single = item.`object`
            if (single !is SingleClass) {
                return
            }

            // Single-class rows never have homework or report sections, so these views are hidden
            // in case the holder last showed an order.
            holder.llHomeworkContainer.goneView()
            holder.llReportContainer.goneView()

            holder.homeworkStatus.goneView()
            holder.reportStatus.goneView()
            holder.previewStatus.goneView()

            holder.cancelClass.showView()
            holder.cancelClass.setText(R.string.tv_cancel_class)
            // Cancelling goes through a parent check dialog first; only a result of contentIndex 0
            // opens the cancel route, with the stamp and lesson id as parameters.
            holder.cancelClass.setSafeOnClickListener {
                val params = JsonMap()
                params.set("stamp", single.mStamp)
                params.set("lessonid", single.mLessonId)
                ParentCheckDialog().showDlg(holder.cancelClass.context as Activity,
                    true) { contentIndex ->
                    if (contentIndex == 0) {
                        PageRouter.openUrl(
                            holder.cancelClass.context as Activity,
                            "/reserve/cancel/official/kids/:stamp",
                            params)
                    }
                }
            }

            holder.tvCourseTitle.text = single.title
            holder.tvSchedule.text =
                TimeUtils.formatMillisWithWeekCn(TimeUtils.secondsToMills(appointment.startTime))
            val serviceProfile = single.teacher

            ImageLoader2.loadRoundPic(
                holder.ivTeacher.context,
                serviceProfile?.avatarStr(),
                holder.ivTeacher)

            holder.tvTeacherName.setSafeOnClickListener {
                clickTeacherProfile(holder.tvTeacherName.context as Activity, serviceProfile)
            }
            holder.ivTeacher.setSafeOnClickListener {
                clickTeacherProfile(holder.ivTeacher.context as Activity, serviceProfile)
            }
            holder.ivTeacher
            holder.tvTeacherName.text = serviceProfile?.showName()

            holder.lectureIntro.text = single.courseName

            // A preview id of 0 means there is no preview, so the section is hidden; otherwise the
            // show event fires on every bind of this row.
            if (single.mPreviewId != 0L) {
                holder.llPreviewContainer.showView()
                HomeTrackingReporter.showAllClassModule(sceneName, "课前预习")
                holder.llPreviewContainer.setSafeOnClickListener {
                    val params = JsonMap()
                    params.set("lessonid", single.mLessonId)
                    params.set("previewid", single.mPreviewId)
                    params.set("reviewid", single.mReviewId)
                    params.set("coursewareid", single.mCourseWareId)
                    params.set("kid", single.mCourseId)
                    PageRouter.openUrl(
                        holder.llPreviewContainer.context as Activity, "/courseware/view",
                        params)
                    HomeTrackingReporter.clickAllClassModule(sceneName, "课前预习")
                }
            } else {
                holder.llPreviewContainer.goneView()
            }
        }

        if (item is JuniorOrder) {
            holder.tvCourseTitle.text = item.courseName
            holder.tvSchedule.text = TimeUtils.formatMillisWithWeekCn(item.startTime)

            val teacher = item.teacher
            ImageLoader2.loadRoundPic(holder.ivTeacher.context, teacher?.avatarStr(), holder.ivTeacher)
            holder.tvTeacherName.text = teacher?.showName()
            holder.tvTeacherName.setSafeOnClickListener {
                clickTeacherProfile(holder.tvTeacherName.context as Activity, item.teacher)
            }
            holder.ivTeacher.setSafeOnClickListener {
                clickTeacherProfile(holder.ivTeacher.context as Activity, item.teacher)
            }

            holder.lectureIntro.text = item.courseName

            // The cancel view is reused as a playback button, shown only when the video status is
            // kSuccess and hidden for every other status.
            if (item.videoStatus == VideoStatus.kSuccess) {
                holder.cancelClass.showView()
                holder.cancelClass.text = "回放"
                holder.cancelClass.setSafeOnClickListener {
                    val params = JsonMap().apply {
                        this["lessonId"] = item.lessonId
                        this["roomId"] = item.roomId
                        this["orderId"] = item.orderId
                        this["classroomVersion"] = item.classType
                        this["rtcVersion"] = item.rtcVersion
                        this["playback"] = true
                        this["popupHighLight"] = false
                        this["courseName"] = item.courseName
                        // Falls back to an empty string when the order has no teacher.
                        this["peerAvatar"] = if (item.teacher == null) "" else item.teacher.avatarStr()
                        this["classroomType"] = 0
                    }
                    openRoute(holder.cancelClass.context as Activity,
                        "/classroom/service/open/classroom",
                        params)
                    ClassAnalytics.clickAllClassTime(sceneName)
                }
                ClassAnalytics.showAllClassTime(sceneName)
            } else {
                holder.cancelClass.goneView()
            }

            // 预习

            if (item.previewID != 0L) {
                HomeTrackingReporter.showAllClassModule(sceneName, "课前预习")
                holder.llPreviewContainer.showView()
                holder.llPreviewContainer.setSafeOnClickListener {
                    val params = JsonMap()
                    params.set("lessonid", item.lessonId)
                    params.set("previewid", item.previewID)
                    params.set("reviewid", item.reviewID)
                    params.set("coursewareid", item.courseWareId)
                    params.set("kid", item.courseId)
                    PageRouter.openUrl(
                        holder.llPreviewContainer.context as Activity, "/courseware/view", params)
                    HomeTrackingReporter.clickAllClassModule(sceneName, "课前预习")
                }
            } else {
                holder.llPreviewContainer.goneView()
            }

            // 作业

            if (item.exerciseId > 0) {
                HomeTrackingReporter.showAllClassModule(sceneName, "课后作业")
                holder.llHomeworkContainer.showView()
                holder.homeworkStatus.showView()
                holder.llHomeworkContainer.setSafeOnClickListener {
                    openNewHomeworkPage(holder.llPreviewContainer.context as Activity, item)
                    HomeTrackingReporter.clickAllClassModule(sceneName, "课后作业")
                }
                if (item.isHomeworkFinished) {
                    holder.homeworkStatus.text = "(已完成)"
                    holder.homeworkStatus.setTextColor(Color.parseColor("#10a4ff"))
                } else {
                    holder.homeworkStatus.text = "(未完成)"
                    holder.homeworkStatus.setTextColor(Color.parseColor("#ff605f"))
                }
            } else {
                holder.llHomeworkContainer.goneView()
            }

            // 报告

            holder.reportStatus.showView()

            // A positive courseware id shows the report section; a non-empty afterClassReport
            // marks the report as generated and makes it clickable.
            if (item.courseWareId > 0) {
                holder.llReportContainer.showView()
                HomeTrackingReporter.showAllClassModule(sceneName, "课程报告")
                if (!TextUtils.isEmpty(item.afterClassReport)) {
                    holder.reportStatus.text = "(已生成)"
                    holder.reportStatus.setTextColor(Color.parseColor("#10a4ff"))

                    holder.llReportContainer.setSafeOnClickListener {
                        PageRouter.openUrl(holder.llReportContainer.context as Activity?,
                            item.afterClassReport + "&rendavel_orientation=v",
                            JsonMap())
                        HomeTrackingReporter.clickAllClassModule(sceneName, "课程报告")
                    }
                } else {
                    holder.reportStatus.text = "(未生成)"
                    holder.reportStatus.setTextColor(Color.parseColor("#ff605f"))
                    // Clears any listener left from an earlier bind, so a recycled row with no
                    // report does not open another order's report.
                    holder.llReportContainer.setOnClickListener(null)
                }
            } else {
                holder.llReportContainer.goneView()
            }
        }
    }

    /**
     * viewType is ignored; every row uses the pad or phone layout chosen by isPad.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        val holder = LectureViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (isPad) LayoutIds.item_class_junior_record_pad
                else LayoutIds.item_class_junior_record, parent, false
            )
        )

        return holder
    }
}
